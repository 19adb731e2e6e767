/*
 * Holds a toolbar's views and the time of its last accepted click, shows a clickable banner text
 * and centres the title. The click time is shared by the banner's listener and by every
 * DebouncedClickListener owning this controller, so an accepted click on one blocks the others for
 * 700 ms.
 */
package app.clicks;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ToolbarController {
    public Button actionButton;
    public ImageButton bannerCloseButton;
    public RelativeLayout bannerContainer;
    public TextView bannerText;
    public ImageButton closeButton;
    public View divider;
    /**
     * Zero until the first accepted click, so the first click passes the 700 ms check.
     */
    public long lastClickTime = 0;
    public RelativeLayout rootLayout;
    public TextView subtitleText;
    public TextView titleText;

    public final void showBanner(String bannerTextStr, View.OnClickListener onClickListener) {
        // If either view is unset or the text is null or empty, nothing is shown and no listener
        // is set.
        if (this.bannerContainer != null && this.bannerText != null && !TextUtils.isEmpty(bannerTextStr)) {
            this.bannerContainer.setVisibility(View.VISIBLE);
            this.bannerText.setVisibility(View.VISIBLE);
            this.bannerText.setText(bannerTextStr);
            // Each call installs a new listener, replacing any set by an earlier call.
            this.bannerText.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    long now = System.currentTimeMillis();
                    long elapsed = now - lastClickTime;
                    // Ignore clicks that come within 700 ms of the last accepted one
                    boolean debounced = (0 < elapsed && elapsed < 700);
                    if (debounced) {
                        return;
                    }
                    lastClickTime = now;
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            });
        }
    }

    public final void centerTitle() {
        if (this.titleText != null) {
            // Fresh params replace the old ones, so any earlier rules or margins on the title are
            // dropped.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.titleText.setLayoutParams(layoutParams);
        }
    }
}
