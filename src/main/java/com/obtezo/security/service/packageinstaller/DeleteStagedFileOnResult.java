/*
 * Copies the file this activity was opened with into a staged copy in the cache directory, and
 * hands that copy to PackageInstallerActivity. When the result comes back, it deletes the copy.
 * onCreate rewrites the activity's own intent to point at the staged file, so the path
 * onActivityResult deletes is the copy. onActivityResult also forwards the installer's result code
 * and data to this activity's caller before finishing.
 */
package com.obtezo.security.service.packageinstaller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.tallalix.healthcontrol.external.HCManager;
import com.tallalix.sc.common.utils.log.CommonLog;

import java.io.File;

public class DeleteStagedFileOnResult extends Activity {
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// In teen-phone mode, onCreate has already finished this activity, and nothing is deleted
		// or forwarded here.
		if(HCManager.getInstance().isTeenPhoneSupport()) {
			return;
		}
		Intent intent = getIntent();
		if (intent != null && (intent.getData() != null)) {
			String fileLocation = intent.getData().getPath();
			if (!TextUtils.isEmpty(fileLocation)) {
				// Always get rid of the temporary file.
				new File(fileLocation).delete();
				setResult(resultCode, data);
				CommonLog.d("security_install", "********DeleteStagedFileOnResult ******" + fileLocation);
				finish();
			}
		}
	}

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the installer gets a staged copy, which onActivityResult deletes; the opened file stays
        Uri opened = getIntent().getData();
        File staged = new File(getCacheDir(), "staged.apk");
        // setIntent runs on every creation, recreation included, so getIntent in onActivityResult
        // always names the staged copy rather than the opened URI.
        setIntent(new Intent(getIntent()).setDataAndType(Uri.fromFile(staged), getIntent().getType()));

        // Only the first creation copies and launches; a recreated activity waits for the result
        // already requested.
        if (savedInstanceState == null) {
            boolean copied = false;
            try {
                copied = FileIOUtils.writeFileFromIS(staged, getContentResolver().openInputStream(opened));
            } catch (Exception e) {
                CommonLog.d("security_install", "staging failed: " + e);
            }
            // A failed or partial copy is deleted and reported to the caller as cancelled.
            if (!copied) {
                staged.delete();
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            Intent intent = new Intent(getIntent());
            intent.setClass(this, PackageInstallerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // onActivityResult does not check request code 0, so any returned result triggers the
            // cleanup.
            startActivityForResult(intent, 0);
            if(HCManager.getInstance().isTeenPhoneSupport()) {
                finish();
            }
        }
    }
}
