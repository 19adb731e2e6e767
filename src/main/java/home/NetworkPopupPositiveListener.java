package home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.obtezo.security.lite.activity.SC_OneClickOptimizationActivity;
import com.obtezo.security.lite.fragment.HomeFragment;
import com.tallalix.sc.common.utils.CommonSharedP;

/**
 * The network-check notice's OK: it is not shown again, and the one-click optimization opens with
 * the home score, answering to the home screen.
 */
public final class NetworkPopupPositiveListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Dialog dialog;

    public NetworkPopupPositiveListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        CommonSharedP.set(fragment.requireContext(), "isShowNetworkPopDialog", true);
        Intent intent = new Intent(fragment.requireContext(), SC_OneClickOptimizationActivity.class);
        intent.putExtra("scoreResult", fragment.getScore());
        fragment.startActivityForResult(intent, fragment.getScoreRequestCode());
    }
}
