/*
 * Serves two unrelated roles chosen by how it is used. As an item click listener, it forwards to
 * AppRecommendActivityTest.onAppItemClick. As a listener event, it picks one of two
 * DefaultAnalyticsCollector calls by kind. Each role casts source and payload to its own types, so
 * a constructor call must pass the objects that role expects, or the cast throws
 * ClassCastException.
 */
package com.tallalix.apprecommend;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

import listener.OnItemClickListener;

public final class ClickDispatcher implements OnItemClickListener, ListenerSet.Event {
    public final int kind;
    public final Object source;
    public final Object payload;

    public ClickDispatcher(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Only kind 1 takes the Metadata branch; every other value, including 0, treats payload as
        // a PlaybackException.
        switch (kind) {
            case 1:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) source, (Metadata) payload, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.t((AnalyticsListener.EventTime) source, (PlaybackException) payload, (AnalyticsListener) listener);
                return;
        }
    }

    @Override // listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // kind plays no part here: source must be an AppRecommendActivityTest, and payload the
        // list that pos indexes.
        AppRecommendActivityTest.onAppItemClick((AppRecommendActivityTest) source, (List) payload, adapter, view, pos);
    }
}
