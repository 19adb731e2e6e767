package com.tallalix.sc.common;

import android.app.Activity;
import android.os.Bundle;

public class C_MainActivity extends Activity {


    public C_MainActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_main);
    }



}
