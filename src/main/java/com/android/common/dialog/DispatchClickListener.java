package com.android.common.dialog;

import android.view.View;

/**
 * sourceId picks the handler, and target must be of the matching type or the cast throws
 * ClassCastException.
 */
public final class DispatchClickListener implements View.OnClickListener {

    public final Object target;
    public final int sourceId;

    public DispatchClickListener(Object target, int sourceId) {
        this.sourceId = sourceId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.sourceId) {
            case 0:
                CommonDialog.dispatchCancelClick((CommonDialog) this.target, v);
                return;
        }
    }
}
