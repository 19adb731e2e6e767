package stats;

/** Page statistics shared by every BaseActivity: start time, page count and whether to count. */
public final class PageStats {
    public static long startTime = -1;
    public static int pageCount = 1;
    public static boolean remember = false;

    private PageStats() {
    }
}
