/*
 * A click listener tied to one adapter position that passes the position and the clicked view to a
 * static dispatch method. Kind 0 goes to AlbumAdapt, and any other kind goes to
 * UnlockImageListAdapt.
 */
package com.tallalix.privatealbum.adapt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallalix.unlockcapture.UnlockImageListAdapt;

public final class AdaptClickHandler implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;
    /**
     * Fixed when the listener is created and never updated afterwards.
     */
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlbumAdapt.dispatchItemClick((AlbumAdapt) this.adapter, this.position, view);
                return;
            default:
                UnlockImageListAdapt.dispatchItemClick((UnlockImageListAdapt) this.adapter, this.position, view);
                return;
        }
    }

    /**
     * The arguments come in the order adapter, position, kind, with the position before the kind.
     */
    public AdaptClickHandler(RecyclerView.Adapter adapter, int i, int i2) {
        this.kind = i2;
        this.adapter = adapter;
        this.position = i;
    }
}
