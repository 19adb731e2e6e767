/*
 * Forwards a click to FlareManagerFragment.onBlankPassClick when constructed with type 1.
 */
package com.tallalix.sc.flare;

import android.view.View;

import com.tallalix.sc.flare.fragments.FlareManagerFragment;

/**
 * The class of target depends on type: 1 needs a FlareManagerFragment.
 */
public final class MiscActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MiscActionClickListener(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any other type ignores the click. Type 1 casts target, which must then be a
        // FlareManagerFragment.
        switch (this.type) {
            case 1:
                FlareManagerFragment.onBlankPassClick((FlareManagerFragment) this.target, view);
                return;
        }
    }
}
