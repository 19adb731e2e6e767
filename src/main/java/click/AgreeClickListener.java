package click;

import android.content.Intent;
import android.view.View;

import com.obtezo.security.lite.activity.ClearFinishActivity;
import com.obtezo.security.lite.agreement.AboutMeActivity;
import com.obtezo.security.lite.fragment.HomeFragment;

import app.common.Launcher;

/**
 * Clicks of several screens, chosen by kind: 3 the chat clean result's update row, 4 the About version
 * line, 5 the home settings button.
 */
public final class AgreeClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public AgreeClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                Launcher.openAppStore((ClearFinishActivity) target, "ddumarket://appupdate/",
                        "com.ddu.appstore.module.splash.SplashActivity");
                break;
            case 4:
                AboutMeActivity.showDebugInfo((AboutMeActivity) target);
                break;
            case 5:
                HomeFragment fragment = (HomeFragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), AboutMeActivity.class));
                break;
        }
    }
}
