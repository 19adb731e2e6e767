/*
 * Shows the about screen and fills its version text with the app's version name from PackageUtil.
 */
package com.android.ui.settings;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.battery.R;
import com.android.util.PackageUtil;

public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_bat);
        TextView tvVname = findViewById(R.id.tv_vname);
        tvVname.setText(PackageUtil.getVersionName(this));
    }
}
