/*
 * Shows the reset screen, where tapping the item opens ResetDialogActivity. Each resume queries
 * the device OAID through FreemeIds, appends it to the description text and stores it in
 * OaidConstants.text.
 */
package com.tallalix.sc.flare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.msasdk.FreemeIds;
import com.android.msasdk.IConnect;
import com.tallalix.sc.common.buried.C_GlobalActivity;
import com.tallalix.sc.flare.databinding.LfResetActivityBinding;

import oaid.OaidConstants;

public class ResetActivity extends C_GlobalActivity {

    private LfResetActivityBinding binding;


    /**
     * Shows the OAID in the description only when the connect callback reports support and the
     * supplier also reports support. Otherwise the text keeps its previous value. shutDown is
     * called on both paths.
     */
    private void getOaid() {
        // A new supplier is built on every resume, so each call connects once and shuts that
        // supplier down in the callback.
        FreemeIds idSupplier = new FreemeIds(this);
        idSupplier.connect(new IConnect() {
            @Override
            public void connectSuccess(boolean isSupport) {
                if (isSupport && idSupplier.isSupported()){
                    //第一步，获取设备的 OAID
                    String oaid = idSupplier.getOAID();
                    //第二步，关闭引用
                    idSupplier.shutDown();
                    //第三步，更新到 UI
                    binding.resetDes.setText(getString(R.string.lf_reset_msa_content) + oaid);
                    // The static field keeps the last OAID obtained after this activity closes.
                    OaidConstants.text =  oaid;
                } else {
                    idSupplier.shutDown();
                }
            }
        });
    }

    private void showDailog() {
        startActivity(new Intent(this, ResetDialogActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar()!= null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        System.out.println("cccc ResetActivity create");
        // The binding must be set before the listener below, which uses binding.userResetItem.
        binding = DataBindingUtil.setContentView(this, R.layout.lf_reset_activity);
        binding.userResetItem.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        System.out.println("cccc ResetActivity click");
                        showDailog();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running in onResume rather than onCreate refreshes the OAID whenever the screen returns
        // to the front.
        getOaid();
    }

}
