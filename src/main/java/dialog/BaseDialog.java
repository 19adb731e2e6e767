package dialog;

import android.app.Dialog;
import android.content.Context;

/** Base of the app's own dialogs. */
public class BaseDialog extends Dialog {

    /** The answer of a confirm dialog. */
    public interface ConfirmDialogListener {
        void onOk();

        void onCancle();
    }

    public BaseDialog(Context context) {
        super(context);
    }
}
