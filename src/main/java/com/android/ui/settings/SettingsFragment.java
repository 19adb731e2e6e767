package com.android.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.android.battery.R;
import com.android.battery.databinding.FragmentSettingsBinding;
import com.android.common.dialog.CommonDialog;
import com.android.common.ui.WebViewActivity;
import com.android.third.Updates;
import com.android.ui.dialog.ProtocolDlg;

/**
 * Settings screen: the layout is bound to the view model and to this fragment, which exposes
 * public on-methods that open the about screen, show the privacy dialog, open the agreement page
 * or start an upgrade check. onShare and onFeedback do nothing.
 */
public class SettingsFragment extends Fragment {
    private FragmentSettingsBinding binding;
    private SettingsViewModel settingsViewModel;

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // The view model factory receives no default extras such as the application or saved-state
        // data; SettingsViewModel's no-argument constructor needs none.
        return CreationExtras.Empty.INSTANCE;
    }

    public void onAbout() {
        try {
            Intent intent = new Intent(getActivity(), AboutActivity.class);
            // Launch failures, including a null activity context, are caught and only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the fragment, so the same view model is returned when the view is recreated.
        settingsViewModel =
                new ViewModelProvider(this).get(SettingsViewModel.class);
        binding = FragmentSettingsBinding.inflate(inflater);
        binding.setViewmodel(settingsViewModel);
        binding.setActivity(this);
        // LiveData in the layout is observed against the fragment view's lifecycle.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    public void onShare() {
    }

    public void onPrivacy() {
        // The web page opens only after the user confirms in the dialog; cancelling does nothing.
        ProtocolDlg showDialog = new ProtocolDlg(getActivity(), new CommonDialog.Callback() {
            @Override
            public void onOk() {
                // The current time is appended as a query value, so each request URL differs.
                String intentUrl = new StringBuilder("https://agreement.example/xcx_detail/agree/agree.html?time=")
                        .append(System.currentTimeMillis()).toString();
                try {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("entrance", "user_agreement");
                    intent.putExtra("intentUrl", intentUrl);
                    intent.putExtra("titleStr", getString(R.string.bat_privacy_policy));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onCancle() {

            }
        });
        showDialog.show();
    }

    public void onUser() {
        // Same page and extras as the privacy path, including the privacy title, but opened
        // directly without a dialog.
        String intentUrl = new StringBuilder("https://agreement.example/xcx_detail/agree/agree.html?time=")
                .append(System.currentTimeMillis()).toString();
        try {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("entrance", "user_agreement");
            intent.putExtra("intentUrl", intentUrl);
            intent.putExtra("titleStr", getString(R.string.bat_privacy_policy));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onVersion() {
        Updates.getInstance().startUpgrade(getActivity());
    }

    public void onFeedback() {

    }


}
