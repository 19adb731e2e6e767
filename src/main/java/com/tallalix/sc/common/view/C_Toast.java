package com.tallalix.sc.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.tallalix.sc.common.databinding.CToastLayoutBinding;

/** A toast with the app's layout: an optional icon before the text. */
public class C_Toast {
    /** duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    public static void show(Context context, String text, boolean showIcon, int duration) {
        CToastLayoutBinding binding = CToastLayoutBinding.inflate(LayoutInflater.from(context));
        binding.ctCleantaskToastText.setText(text);
        binding.ctCleantaskToastImg.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(binding.getRoot());
        toast.setDuration(duration);
        toast.show();
    }
}
