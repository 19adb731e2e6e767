/*
 * Stand-in for the cleaning SDK's language switch (pelmelix.common, not served by any registry):
 * the texts the SDK puts in its results (descriptions, group titles) are Chinese until the app
 * notifies another language. One setting for the whole process.
 */
package pelmelix.common.module.lang;

public class MultiLangManager {
    public static final int LANG_CHINESE = 1;
    public static final int LANG_ENGLISH = 2;

    private static volatile int sLang = LANG_CHINESE;

    public void onCurrentLangNotify(int lang) {
        sLang = lang;
    }

    /** The SDK's text in the current language. */
    public static String text(String chinese, String english) {
        return sLang == LANG_ENGLISH ? english : chinese;
    }
}
