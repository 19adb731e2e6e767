/*
 * Small factory of text spans: a bold style span, and a clickable span that opens an agreement
 * screen inside the host app. The clickable span passes its entrance value as an intent extra and
 * draws its text in a fixed color without an underline.
 */
package com.tallalix.sc.common.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.tallalix.sc.common.buried.useragreement.C_UserAgreement;

public class XySpanStyle {

    /**
     * A new instance on each call, so each span can be attached to its own range of text.
     */
    public static StyleSpan boldSpan(){
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        return boldSpan;
    }

    public static ClickableSpan clickSpan(final Context context, final String entranceUrl){
        // Delegates to the three-argument form with an empty third argument.
        return clickSpan(context,entranceUrl,"");
    }

    public static ClickableSpan clickSpan(final Context context, final String entranceUrl, final String url){
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent();
                // The component pairs the caller's own package name with a fixed class name, so
                // the start succeeds only if that activity exists in the running app.
                intent.setComponent(new ComponentName(context.getPackageName(), "com.obtezo.security.lite.agreement.UserAgreementActivity"));
                intent.putExtra(C_UserAgreement.ENTRANCE,entranceUrl);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look: the underline is removed, and the color is
                // parsed from a fixed hex string instead of the theme's link color.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#22C580"));
            }
        };
        return span;
    }

}
