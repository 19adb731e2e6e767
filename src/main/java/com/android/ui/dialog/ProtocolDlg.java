/*
 * Shows a dialog titled with the privacy-policy string whose body text has two tappable ranges.
 * Each range opens an agreement screen that is looked up by class name, and the two differ only in
 * their entrance extra. onCreate inflates the content layout, fills the text through
 * getUserClickableSpan and enables link taps. The OK and cancel actions go to the callback passed
 * to the constructor.
 */
package com.android.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.battery.R;
import com.android.common.dialog.CommonDialog;

public class ProtocolDlg extends CommonDialog {

  /**
   * The callback field is inherited from CommonDialog; clickOk and clickCancle call it.
   */
  public ProtocolDlg(@NonNull Context context, CommonDialog.Callback callback) {
    super(context);
    this.callback = callback;
  }


  /**
   * Builds the text from bat_protocol3 and marks characters 2 to 7 and 9 to 14 (ends exclusive)
   * with a color and a click handler. The offsets are fixed, so the string must be at least 15
   * characters long in every locale, or setSpan throws IndexOutOfBoundsException.
   */
  private SpannableString getUserClickableSpan() {
    SpannableString spannableString = new SpannableString(mContext.getResources().getString(R.string.bat_protocol3) );
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#169BFF")), 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        try {
          // The class is loaded by name, so if it is absent the exception is caught below and the
          // tap only prints a stack trace.
          Class<?> clazz = Class.forName("com.obtezo.security.lite.agreement.UserAgreementActivity");
          Intent intent = new Intent(mContext, clazz);
          intent.putExtra("entrance", "user_agreement");
          mContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
        }
      }

      // Replaces the default link styling without calling super, so no underline is drawn and the
      // color comes from the ForegroundColorSpan on the same range.
      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
      }
    }, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#169BFF")), 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void onClick(@NonNull View widget) {
        try {
          Class<?> clazz = Class.forName("com.obtezo.security.lite.agreement.UserAgreementActivity");
          Intent intent = new Intent(mContext, clazz);
          // The entrance value is the only difference from the first span.
          intent.putExtra("entrance", "privacy_statement");
          mContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
      }
    }, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The layout is inflated with no parent, so the layout attributes on its root element are not
    // applied here.
    View view = inflater.inflate(R.layout.protocol_content, null);
    setTitles(mContext.getResources().getString(R.string.bat_privacy_policy));
    setContent(view);
    TextView textView = findViewById(R.id.tv_pro);
    // Spans respond to taps only when the TextView has a link movement method.
    textView.setText(getUserClickableSpan());
    textView.setMovementMethod(LinkMovementMethod.getInstance());

    CheckBox checkBox = findViewById(R.id.checkBox);
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

      }
    });
  }



  @Override
  public boolean clickOk() {
    callback.onOk();
    return true;
  }

  @Override
  public boolean clickCancle() {
    callback.onCancle();
    return true;
  }


}
