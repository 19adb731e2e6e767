/*
 * Confirmation dialog built on C_L_Dialog. Its confirm button opens CT_Settings and its cancel
 * button closes it, and every destroy marks the first tip as shown.
 */
package com.tallalix.sc.clean.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tallalix.sc.common.db.cleantask.CT_ConfigUtils;
import com.tallalix.sc.common.utils.C_C_Util;
import com.tallalix.sc.common.view.C_L_Dialog;

public class CT_Dialog extends C_L_Dialog {

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  @Override public void onClick(View v) {
    int i = v.getId();
    // Both branches finish the dialog; only confirm starts the settings screen first.
    if (i == R.id.c_l_dialog_ok) {
      startActivity(new Intent(this, CT_Settings.class));
      finish();
    } else if (i == R.id.c_l_dialog_cancel) {
      finish();
      // When the dialog is its task's root, C_C_Util.isTaskRootNeedKill receives its class name.
      if (isTaskRoot()) {
        C_C_Util.isTaskRootNeedKill(getLocalClassName());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(getString(R.string.ct_dialog_title));
    setMessage(getString(R.string.ct_dialog_msg));
    setPosition(getString(R.string.ct_dialog_postion));
    setButtonWhite(getString(R.string.ct_dialog_setting));
    setButtonGreen(getString(R.string.ct_dialog_ok));
    setFinishOnTouchOutside(false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs on every destroy, whichever button or back press closed the dialog.
    CT_ConfigUtils.getInstance(this).setFistTipShow(true);
  }
}
