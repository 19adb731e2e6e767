package model;

/** A row of the chat-app scan: a file group, scanning (state 0) or done (state 1) with its size. */
public class QqCleanItem {
    public final String title;
    public int state;
    /** Shown grey: found but left for the user to review. */
    public final boolean dimmed;
    public String cacheSize = "0";
    public String sizeUnit = "B";
    /** Shows the "suggested" hint once the size is known. */
    public final boolean showHint;

    public QqCleanItem(String title, boolean dimmed, boolean showHint) {
        this.title = title;
        this.dimmed = dimmed;
        this.showHint = showHint;
    }
}
