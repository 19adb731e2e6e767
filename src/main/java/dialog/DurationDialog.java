package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.RadioGroup;

import com.ddu.security.R;

/**
 * Asks how many days a recommendation switch stays off (0 keeps it on). One dialog shared by the
 * flare, light, battery and network settings screens.
 */
public class DurationDialog extends Dialog {
    public interface DurationListener {
        void onCancel();

        void onOk(int duration);
    }

    public interface DurationDialogListener extends DurationListener {
    }

    public DurationDialog(Context context, DurationListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.duration_dialog);
        RadioGroup group = findViewById(R.id.duration_group);
        findViewById(R.id.duration_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        findViewById(R.id.duration_ok).setOnClickListener(v -> {
            dismiss();
            listener.onOk(Integer.parseInt((String) findViewById(group.getCheckedRadioButtonId()).getTag()));
        });
    }
}
