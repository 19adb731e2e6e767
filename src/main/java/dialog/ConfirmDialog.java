package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import com.ddu.security.R;

import app.databinding.ConfirmDialogBinding;

/** Asks before something is done: a title, a message and the cancel and OK buttons. */
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Context context, String message, String title, String okText, String cancelText,
                         ConfirmDialogListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ConfirmDialogBinding binding = new ConfirmDialogBinding(null,
                LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null));
        setContentView(binding.getRoot());
        ((TextView) binding.getRoot().findViewById(R.id.title)).setText(title);
        ((TextView) binding.getRoot().findViewById(R.id.content_text)).setText(message);
        binding.leftButton.setText(cancelText);
        binding.rightButton.setText(okText);
        binding.leftButton.setOnClickListener(v -> {
            dismiss();
            listener.onCancle();
        });
        binding.rightButton.setOnClickListener(v -> {
            dismiss();
            listener.onOk();
        });
    }
}
