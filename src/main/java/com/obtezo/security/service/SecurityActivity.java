package com.obtezo.security.service;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ddu.security.R;

public class SecurityActivity extends Activity implements View.OnClickListener{

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		TextView tv = (TextView) findViewById(R.id.ver);
	}
	
	
	@Override
	public void onClick(View v) {
	}
}
