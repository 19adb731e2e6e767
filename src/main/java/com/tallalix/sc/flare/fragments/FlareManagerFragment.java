/*
 * Builds a privacy management screen from a data-bound layout. It creates the permission-group
 * list adapter on an IO thread and attaches it on success, and it wires entries that open other
 * activities. The blank-pass entry is wired only when appops policy is supported, and the reset
 * entry is hidden when MsaRepair reports no support. onCreate logs one statistics event before the
 * view is created.
 */
package com.tallalix.sc.flare.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixvirex.libbase.msa.MsaRepair;
import com.tallalix.sc.common.statistics.DataStatisticsManager;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.flare.BlankPassActivity;
import com.tallalix.sc.flare.MiscActionClickListener;
import com.tallalix.sc.flare.R;
import com.tallalix.sc.flare.ResetActivity;
import com.tallalix.sc.flare.adapt.FlarePermissionAdapt;
import com.tallalix.sc.flare.bean.FlarePermissionBean;
import com.tallalix.sc.flare.databinding.LfFragmentFlareManagerBinding;

import java.util.ArrayList;
import java.util.List;

public class FlareManagerFragment extends Fragment {
    private LfFragmentFlareManagerBinding binding;

    /**
     * Lists five permission groups in a fixed order, each with an icon, a label and the platform
     * group name. A raw ArrayList is returned as the typed list.
     */
    private List<FlarePermissionBean> getList() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FlarePermissionBean(R.drawable.lf_location_manager, R.string.lf_get_location, "android.permission-group.LOCATION"));
        arrayList.add(new FlarePermissionBean(R.drawable.lf_contact_manager, R.string.lf_get_phone_book, "android.permission-group.CONTACTS"));
        arrayList.add(new FlarePermissionBean(R.drawable.lf_call_log_manager, R.string.lf_get_call_log, "android.permission-group.CALL_LOG"));
        arrayList.add(new FlarePermissionBean(R.drawable.lf_audio_record_manager, R.string.lf_use_audio_record, "android.permission-group.MICROPHONE"));
        arrayList.add(new FlarePermissionBean(R.drawable.lf_sdcard_manager, R.string.lf_read_sdcard, "android.permission-group.STORAGE"));
        return arrayList;
    }

    /**
     * Empty extras mean view-model factories that use this fragment's defaults receive no
     * application, saved-state or argument entries.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DataStatisticsManager.onEventObject(getActivity(), "privacy_2_s");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (LfFragmentFlareManagerBinding) DataBindingUtil.inflate(layoutInflater, R.layout.lf_fragment_flare_manager, viewGroup, false, null);
        // The adapter is constructed on an IO thread, and onSuccess runs on the main thread, where
        // it sets the list before attaching the adapter. Any exception in that step is dropped,
        // leaving the list without an adapter.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<FlarePermissionAdapt>() {
            @Override
            public FlarePermissionAdapt doInBackground() throws Throwable {
                FlarePermissionAdapt flarePermissionAdapt = new FlarePermissionAdapt(FlareManagerFragment.this.getContext());
                return flarePermissionAdapt;
            }

            @Override
            public void onSuccess(FlarePermissionAdapt flarePermissionAdapt) {
                try {
                    flarePermissionAdapt.setList(FlareManagerFragment.this.getList());
                    FlareManagerFragment.this.binding.permissionList.setAdapter(flarePermissionAdapt);
                } catch (Exception e) {
                }
            }
        });
        this.binding.allPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The activity is named by a class string within this context's package, and
                // startActivity throws if no such activity is declared.
                intent.setComponent(new ComponentName(FlareManagerFragment.this.getContext(), "com.tallalix.sc.smart.permission.SmartPermission_MainActivity"));
                FlareManagerFragment.this.startActivity(intent);
            }
        });
        // Without appops policy support, the blank-pass entry is hidden and gets no listener.
        if (C_C_Util.isSupportAppopsPolicy()) {
            this.binding.blankPass.setOnClickListener(new MiscActionClickListener(this, 1));
        } else {
            this.binding.blankPass.setVisibility(View.GONE);
        }
        this.binding.userInfoReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlareManagerFragment.this.startActivity(new Intent(FlareManagerFragment.this.getActivity(), ResetActivity.class));
            }
        });
        // The reset listener is already set, and the entry is hidden here when MsaRepair is
        // unsupported; getActivity() must be non-null at this point.
        if (!MsaRepair.getInstance(getActivity().getApplication()).isSupported()) {
            this.binding.userInfoReset.setVisibility(View.GONE);
        }
        return this.binding.getRoot();
    }

    private void startBlankPassActivity(View view) {
        startActivity(new Intent(getActivity(), BlankPassActivity.class));
    }

    /**
     * A static forwarder lets code outside the class open BlankPassActivity for a given fragment;
     * the view argument is passed along unused.
     */
    public static void onBlankPassClick(FlareManagerFragment flareManagerFragment, View view) {
        flareManagerFragment.startBlankPassActivity(view);
    }
}
