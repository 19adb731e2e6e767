package app.update;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ddu.security.R;
import com.tallalix.updateself.update.UpdateMonitor;

/** Tells that a newer version is out; "Update" hands over to the self-update download. */
public final class UpdateAppDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.update_app_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(view).create();
        view.findViewById(R.id.update).setOnClickListener(v -> {
            UpdateMonitor.doManualUpdate(requireContext());
            dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        return dialog;
    }

    public void show(FragmentManager manager) {
        show(manager, "UpdateAppDialog");
    }
}
