/*
 * Wraps two objects for whichever of its three interfaces invokes it. bindAppList registers it as
 * the row click listener, passing the activity and its app list. The execute and invoke methods
 * read the same fields as other types, so an instance built for row clicks must not be used in
 * those roles, where the casts would throw ClassCastException.
 */
package com.tallalix.apprecommend;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

import listener.OnItemClickListener;

public final class ItemClickHandler implements OnItemClickListener, SynchronizationGuard.CriticalSection, ListenerSet.Event {
    public final Object source;
    public final Object argument;

    public ItemClickHandler(Object source, Object argument) {
        this.source = source;
        this.argument = argument;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return Uploader.d((Uploader) source, (TransportContext) argument);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) source, (PlaybackParameters) argument, (AnalyticsListener) listener);
    }

    @Override // listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // A row tap opens the detail screen for the item at pos; the adapter and view are passed
        // along but are not needed to pick the item.
        AppRecommendActivityTest2.openDetail((AppRecommendActivityTest2) source, (List) argument, adapter, view, pos);
    }
}
