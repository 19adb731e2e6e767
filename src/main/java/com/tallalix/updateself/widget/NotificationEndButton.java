package com.tallalix.updateself.widget;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * A notification with one action button after its text.
 */
public final class NotificationEndButton {

    private NotificationEndButton() {
    }

    public static class Builder extends Notification.Builder {
        private CharSequence mButtonText;
        private PendingIntent mButtonIntent;

        public Builder(Context context, String channelId) {
            super(context, channelId);
        }

        public Builder(Context context) {
            super(context);
        }

        public Builder setButtonText(CharSequence text) {
            mButtonText = text;
            return this;
        }

        public Builder setButtonIntent(PendingIntent intent) {
            mButtonIntent = intent;
            return this;
        }

        @Override
        public Builder setSmallIcon(int icon) {
            super.setSmallIcon(icon);
            return this;
        }

        @Override
        public Builder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public Builder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        @Override
        public Notification build() {
            if (mButtonIntent != null) {
                addAction(0, mButtonText, mButtonIntent);
                mButtonIntent = null;
            }
            return super.build();
        }
    }
}
