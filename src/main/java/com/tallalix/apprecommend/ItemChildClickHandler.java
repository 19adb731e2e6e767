/*
 * Holds two objects and serves one of three roles, depending on which interface calls it. The
 * activity registers it as the install-button listener, passing itself and its app list. As a
 * critical section and as a listener event, it reads the same two fields as other types. Each
 * construction must therefore match the role it will be used in, or the casts throw
 * ClassCastException.
 */
package com.tallalix.apprecommend;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

import listener.OnItemChildClickListener;

public final class ItemChildClickHandler implements OnItemChildClickListener, SynchronizationGuard.CriticalSection, ListenerSet.Event {
    public final Object source;
    public final Object argument;

    public ItemChildClickHandler(Object source, Object argument) {
        this.source = source;
        this.argument = argument;
    }

    @Override // listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // Forwards to the activity's static entry point, which acts only when the clicked child is
        // the install button.
        AppRecommendActivityTest2.onInstallClick((AppRecommendActivityTest2) source, (List) argument, adapter, view, pos);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return Uploader.b((Uploader) source, (TransportContext) argument);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.G((AnalyticsListener.EventTime) source, (DeviceInfo) argument, (AnalyticsListener) listener);
    }
}
