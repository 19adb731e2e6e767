/*
 * Shows a PowerModel's settings in a dialog flagged isBottom and lets the user confirm it. It uses
 * a SaverModelOtherViewModel taken from the host context, which must be a ViewModelStoreOwner and
 * a LifecycleOwner, and seeds it from the model. OK dismisses, shows a success toast and passes
 * the model to the callback; cancel only dismisses. When select is true, OK is disabled, relabeled
 * and given a disabled background.
 */
package com.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.battery.R;
import com.android.battery.databinding.BatSavermodelOtherDialogBinding;
import com.android.common.dialog.BaseDialog;
import com.android.common.util.ToastUtil;
import com.android.ui.savermodel.power.entity.PowerModel;

public class SaverModelOtherDialog extends BaseDialog {
    public Callback callback;
    private BatSavermodelOtherDialogBinding binding;
    private PowerModel powerModel;
    private SaverModelOtherViewModel viewModel;
    /**
     * When true, initView disables OK and relabels it with bat_savemode_opened.
     */
    private boolean select;

    public SaverModelOtherDialog(@NonNull Context context, PowerModel powerModel, Callback callback, boolean select) {
        super(context);
        isBottom = true;
        this.powerModel = powerModel;
        this.callback = callback;
        this.select = select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (BatSavermodelOtherDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.bat_savermodel_other_dialog, null, false, null);
        // The same view model instance serves every such dialog on one host, so whatever it holds
        // is shared between them.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) mContext).get(SaverModelOtherViewModel.class);

        binding.setViewmodel(viewModel);
        binding.setDlg(this);
        binding.setLifecycleOwner((LifecycleOwner) mContext);

        setContentView(binding.getRoot());

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        // Re-seeds the shared view model from this model, overwriting values left by any earlier
        // dialog on the same host.
        viewModel.init(powerModel);

        TextView ok = findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ToastUtil.show(mContext.getString(R.string.bat_changemodel_success));
                if (callback != null) {
                    // Passes the model given to the constructor, not one rebuilt from the view
                    // model.
                    callback.onOk(powerModel);
                }
            }
        });
        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initView();
        initData();
    }

    /**
     * Call this only after onCreate, because binding is created there.
     */
    public void setTitle(String title) {
        binding.otherusertitle.setText(title);
    }

    private void initView() {
        if (select) {
            binding.ok.setEnabled(false);
            binding.ok.setText(R.string.bat_savemode_opened);
            binding.ok.setBackgroundResource(R.drawable.round_disable_bg_alert_dialog);
        }
    }

    private void initData() {
    }

    public interface Callback {
        void onOk(PowerModel powerModel);

        void onCancle();
    }

}
