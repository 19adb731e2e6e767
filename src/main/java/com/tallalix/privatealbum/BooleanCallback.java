/*
 * Exposes the stored owner as a Kotlin function that forwards a Boolean to
 * PhotoListActivity.toggleActionMode.
 */
package com.tallalix.privatealbum;

import kotlin.jvm.functions.Function1;

public final class BooleanCallback implements Function1 {
    public final Object owner;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The owner must be a PhotoListActivity, or this cast throws.
        return PhotoListActivity.toggleActionMode((PhotoListActivity) this.owner, (Boolean) obj);
    }

    public BooleanCallback(Object obj) {
        this.owner = obj;
    }
}
