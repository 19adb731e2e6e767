package com.android.ui.home.guard;

import android.content.Intent;
import android.view.View;

import com.android.ui.view.CustomSwitch;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.y4_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ddu.security.R;
import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;
import com.tallalix.sc.common.view.SuperTextView;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.vungle.ads.BannerView;
import com.obtezo.security.lite.activity.ClearFinishActivity;
import com.obtezo.security.lite.activity.ShowFileActivity;
import com.obtezo.security.lite.activity.ShowPictureActivity;
import com.obtezo.security.lite.activity.ShowVideoActivity;
import com.obtezo.security.lite.activity.ShowVoiceActivity;
import com.obtezo.security.lite.agreement.AboutMeActivity;

import rubbish.RubbishTypeItem;

import function.ApplyFunction;

import listener.OnItemClickListener;

/**
 * Forwards several callback interfaces to the wrapped target object.
 */
public final class CallbackDelegate implements CustomSwitch.CallBack, ApplyFunction, SynchronizationGuard.CriticalSection, RequirementsWatcher.Listener, com.vungle.ads.internal.c_2.b_2, OnItemClickListener, SuperTextView.OnSuperTextViewClickListener {
    /**
     * Forwards many interfaces, each casting target to a different type. The instance must only be
     * used through the interface matching its target, or a ClassCastException follows.
     */
    public final Object target;

    public CallbackDelegate(Object obj) {
        this.target = obj;
    }

    @Override // com.tallalix.sc.common.view.SuperTextView.OnSuperTextViewClickListener
    public final void onClickListener(SuperTextView superTextView) {
        AboutMeActivity aboutMeActivity = (AboutMeActivity) this.target;
        aboutMeActivity.openAgreement(C_UserAgreement.APP_PRIVILEGE);
    }

    @Override // listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ClearFinishActivity clearFinishActivity = (ClearFinishActivity) this.target;
        RubbishTypeItem rubbishTypeItem = (RubbishTypeItem) baseQuickAdapter.getItem(position);
        // Labels are matched against the localized resource strings. A label matching none starts
        // nothing. Every screen uses request code 1.
        if (clearFinishActivity.getString(R.string.sc_picture_label).equals(rubbishTypeItem.label)) {
            clearFinishActivity.startActivityForResult(new Intent(clearFinishActivity.mContext, ShowPictureActivity.class), 1);
        } else if (clearFinishActivity.getString(R.string.sc_video_label).equals(rubbishTypeItem.label)) {
            clearFinishActivity.startActivityForResult(new Intent(clearFinishActivity.mContext, ShowVideoActivity.class), 1);
        } else if (clearFinishActivity.getString(R.string.sc_file_label).equals(rubbishTypeItem.label)) {
            clearFinishActivity.startActivityForResult(new Intent(clearFinishActivity.mContext, ShowFileActivity.class), 1);
        } else if (clearFinishActivity.getString(R.string.sc_voice_label).equals(rubbishTypeItem.label)) {
            clearFinishActivity.startActivityForResult(new Intent(clearFinishActivity.mContext, ShowVoiceActivity.class), 1);
        }
    }

    @Override // com.android.ui.view.CustomSwitch.CallBack
    public final boolean beforChange() {
        // The result comes straight from GuardActivity.onChargeGuardToggle, so this works only
        // when the target is a GuardActivity.
        return GuardActivity.onChargeGuardToggle((GuardActivity) this.target);
    }

    @Override // com.vungle.ads.internal.c_2.b_2
    public final void onImpression(View view) {
        BannerView.a((BannerView) this.target, view);
    }

    @Override // function.ApplyFunction
    public final Object apply(Object obj) {
        return AppLovinNativeAdImpl.y((AppLovinNativeAdImpl) this.target, (y4_2) obj);
    }

    @Override // com.google.android.exoplayer2.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int index) {
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, index);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Returns the result of cleanUp as the critical section's result.
        return ((EventStore) this.target).cleanUp();
    }
}
