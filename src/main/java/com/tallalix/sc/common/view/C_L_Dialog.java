/*
 * Activity that shows a layout with title, message and position texts and two buttons; the setters
 * write text into those views, and both buttons send their clicks to onClick.
 */
package com.tallalix.sc.common.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tallalix.sc.common.R;

public class C_L_Dialog extends Activity implements android.view.View.OnClickListener {

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.c_l_dialog);
        // Both buttons share this activity as listener, so onClick must tell them apart by the
        // view it receives.
        findViewById(R.id.c_l_dialog_ok).setOnClickListener(this);
        findViewById(R.id.c_l_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View paramView) {
    }

    /**
     * Setters look their view up on each call, so they need onCreate to have set the content view
     * first; note this green label goes on the cancel button.
     */
    public void setButtonGreen(String greenbutton) {
        ((Button) (findViewById(R.id.c_l_dialog_cancel))).setText(greenbutton);
    }

    public void setButtonWhite(String whitebutton) {
        ((Button) (findViewById(R.id.c_l_dialog_ok))).setText(whitebutton);
    }

    public void setMessage(String message) {
        ((TextView) (findViewById(R.id.c_l_tv_message))).setText(message);
    }

    public void setPosition(String pos) {
        ((TextView) (findViewById(R.id.c_l_tv_position))).setText(pos);
    }

    /**
     * A String argument picks this overload of Activity.setTitle, which changes the layout's title
     * text rather than the window title.
     */
    public void setTitle(String title) {
        ((TextView) (findViewById(R.id.c_l_tv_title))).setText(title);
    }
}
