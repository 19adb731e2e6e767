package com.obtezo.security.service.packageinstaller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ddu.security.R;
import com.tallalix.sc.common.utils.CommonInstall;
import com.tallalix.sc.common.utils.install.PackageInstallerImpl;

import java.io.File;

/**
 * Installs the confirmed package through the system's PackageInstaller and shows the outcome. The
 * result (EXTRA_INSTALL_RESULT 1 on success, else the failure status) goes back to whoever asked
 * for it through PackageInstallerActivity.
 */
public class InstallAppProgress extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pi_install_progress);
        ((TextView) findViewById(R.id.install_app_label)).setText(getIntent().getCharSequenceExtra("packageApp"));
        TextView status = findViewById(R.id.install_status);
        View progress = findViewById(R.id.install_progress);
        View done = findViewById(R.id.install_done);
        done.setOnClickListener(v -> finish());
        CommonInstall.installApp(this, new File(getIntent().getData().getPath()),
                getIntent().getStringExtra("packageName"), new PackageInstallerImpl.InstallListener() {
                    @Override
                    public void installBeginning() {
                        status.setText(R.string.pi_installing);
                    }

                    @Override
                    public void installSucceeded() {
                        showResult(R.string.pi_install_done, RESULT_OK, 1);
                    }

                    @Override
                    public void installFailed(int errCode, String errorDesc) {
                        showResult(R.string.pi_install_failed, RESULT_FIRST_USER, errCode);
                    }

                    private void showResult(int text, int resultCode, int installResult) {
                        status.setText(text);
                        progress.setVisibility(View.GONE);
                        done.setVisibility(View.VISIBLE);
                        setResult(resultCode, new Intent().putExtra(Intent.EXTRA_INSTALL_RESULT, installResult));
                    }
                });
    }
}
