package agreement;

import com.tallalix.sc.common.view.SuperTextView;

/** Takes a row's click and does nothing. */
public final class EmptySuperTextClickListener implements SuperTextView.OnSuperTextViewClickListener {
    @Override
    public void onClickListener(SuperTextView superTextView) {
    }
}
