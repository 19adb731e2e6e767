/*
 * Forwards an item to one of two static handlers chosen by kind. Kind 0 sends a Photo to
 * PhotoListActivity.openPhoto, and any other kind sends an Album to AlbumFragment.openAlbumPhotos.
 */
package com.tallalix.privatealbum;

import com.tallalix.privatealbum.db.entity.Album;
import com.tallalix.privatealbum.db.entity.Photo;
import com.tallalix.privatealbum.fragment.AlbumFragment;

import kotlin.jvm.functions.Function1;

public final class PrivateItemCallback implements Function1 {
    public final int kind;
    public final Object owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The owner must match the class its branch casts to, or invoke throws ClassCastException.
        switch (this.kind) {
            case 0:
                return PhotoListActivity.openPhoto((PhotoListActivity) this.owner, (Photo) obj);
            default:
                return AlbumFragment.openAlbumPhotos((AlbumFragment) this.owner, (Album) obj);
        }
    }

    public PrivateItemCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
