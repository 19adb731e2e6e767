/*
 * Routes one value to a static handler chosen by kind, using the stored owner. Kind 0 hands a List
 * to PhotoListActivity.observePhotoList, and any other kind hands an Album to
 * AlbumFragment.onAlbumSelected.
 */
package com.tallalix.privatealbum;

import com.tallalix.privatealbum.db.entity.Album;
import com.tallalix.privatealbum.fragment.AlbumFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PrivateListCallback implements Function1 {
    public final int kind;
    public final Object owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every nonzero kind takes the default branch, so only 0 selects the photo list.
        switch (this.kind) {
            case 0:
                return PhotoListActivity.observePhotoList((PhotoListActivity) this.owner, (List) obj);
            default:
                return AlbumFragment.onAlbumSelected((AlbumFragment) this.owner, (Album) obj);
        }
    }

    public PrivateListCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
