package com.tallalix.sc.clean.task;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.view.SuperTextView;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.obtezo.security.lite.agreement.AboutMeActivity;

import u2.d_2;

/**
 * One class serves four unrelated callback interfaces. Each method casts target to a different
 * type, so target must match the callback actually invoked, or a ClassCastException follows.
 */
public final class DelegatingCallback
        implements d_2, ListenerSet.Event, Deferred.DeferredHandler, SuperTextView.OnSuperTextViewClickListener {

    public final Object target;

    public DelegatingCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Only valid when target is a CT_MainActivity.
        CT_MainActivity.onMemoryItemClick((CT_MainActivity) this.target, adapter, v, position);
    }

    @Override
    public final void onClickListener(SuperTextView view) {
        AboutMeActivity activity = (AboutMeActivity) this.target;
        int i = AboutMeActivity.INITIAL_VALUE;
        activity.getClass();
        // Only valid when target is an AboutMeActivity. Opens the qualification statement
        // agreement.
        activity.openAgreement(C_UserAgreement.QUALIFICATION_STATEMENT);
    }

    @Override
    public final void handle(Provider provider) {
        // Only valid when target is a CrashlyticsNativeComponentDeferredProxy.
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
    }

    @Override
    public final void invoke(Object listener) {
        // target must be an EventTime and listener an AnalyticsListener.
        DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.target, (AnalyticsListener) listener);
    }
}
