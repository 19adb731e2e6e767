package g7;

/** One row of the one-click optimization: a check with its title, hint and state (0 running, else done). */
public final class OneStepClearItem {
    public String title;
    public String hint;
    public int iconRes;
    public int statusIconRes;
    public int status;

    public OneStepClearItem(String title, String hint, int iconRes) {
        this.title = title;
        this.hint = hint;
        this.iconRes = iconRes;
        this.statusIconRes = com.ddu.security.R.drawable.sc_onestep_clear_loading;
    }
}
