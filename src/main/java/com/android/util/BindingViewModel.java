/*
 * Data-binding adapters that let layouts set text and images from resource ids.
 */
package com.android.util;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/*
 * Binding adapters for dataBinding
 */
public class BindingViewModel {
    @BindingAdapter("android:loadTxt")
    public static void loadTxt(TextView textView, Integer res) {
        // The Integer is unboxed to an int resource id, so a null binding value throws
        // NullPointerException.
        textView.setText(res);
    }
    @BindingAdapter("android:loadSrcImg")
    public static void loadSrcImg(ImageView img, Integer res) {
        img.setImageResource(res);
    }

}
