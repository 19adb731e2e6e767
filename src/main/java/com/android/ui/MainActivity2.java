/*
 * BaseActivity subclass that only inflates activity_main2 and leaves both service hooks empty; it
 * never calls connectService, so no binding starts from here.
 */
package com.android.ui;

import android.os.Bundle;

import com.android.battery.R;

public class MainActivity2 extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
    }

    @Override
    public void serviceConnected() {

    }

    @Override
    public void powerChange() {

    }
}
