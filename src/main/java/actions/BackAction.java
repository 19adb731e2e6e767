package actions;

import android.app.Dialog;
import android.view.View;

import com.android.ui.home.guard.ChargAdSetActivity;
import com.obtezo.security.service.packageinstaller.PackageInstallerActivity;

/**
 * One back/close listener shared by several screens; kind picks the target's type.
 */
public final class BackAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ChargAdSetActivity.onBackClick((ChargAdSetActivity) target, view);
                return;
            case 5:
                ((Dialog) target).dismiss();
                return;
            case 6:
                ((PackageInstallerActivity) target).startInstall(3);
                return;
        }
    }
}
