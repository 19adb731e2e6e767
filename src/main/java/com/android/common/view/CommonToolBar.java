/*
 * Toolbar whose title, back-arrow flag and title gravity come from XML attributes. It sizes itself
 * to the theme's action bar height and draws the title in its own bold TextView. That TextView is
 * marked with a tag so setTitle can find and update it rather than add another. Tapping the
 * navigation icon finishes the hosting Activity, so the toolbar must be created with an Activity
 * context.
 */
package com.android.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.android.common.R;
import com.android.common.util.AppUtils;
import com.android.common.util.CommonUtils;

public class CommonToolBar extends Toolbar {

    private Context context;
    /**
     * Tag that identifies the single title TextView among this toolbar's children.
     */
    private static final String TITLETAG = "title_tag";

    public CommonToolBar(Context context) {
        this(context, null);
    }

    public CommonToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public static void finishActivity(Context context, View view) {
       finishHost(context,view);
    }

    /**
     * Precondition: context must be an Activity, since it is cast directly before finish().
     */
    private static void finishHost(Context context,View v){
        ((Activity)context).finish();
    }


    /**
     * Static form of toggling the back arrow; flag must be non-null because it is unboxed.
     */
    public static void showBack(CommonToolBar commonToolBar, Boolean flag) {
        if (flag) {
            commonToolBar.setNavigationIcon(R.drawable.c_tab_back_icon_new);
        } else {
            commonToolBar.setNavigationIcon(null);
        }
    }


    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonToolBar);
        String title = typedArray.getString(R.styleable.CommonToolBar_toolbarTitle);
        // Defaults to true, so the back arrow shows unless the layout sets back to false.
        boolean back = typedArray.getBoolean(R.styleable.CommonToolBar_back, true);
        String gravity = typedArray.getString(R.styleable.CommonToolBar_titleGravity);
        typedArray.recycle();

        // Reads the theme's actionBarSize in pixels, falling back to 0 if the theme lacks it; this
        // value is both the fixed height and the minimum height.
        TypedArray barSize = context.obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        int actionBarSize = barSize.getDimensionPixelSize(0, 0);
        barSize.recycle();
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                actionBarSize, Gravity.CENTER);
        setLayoutParams(layoutParams);
        setMinimumHeight(actionBarSize);
        if (back) {
            setNavigationIcon(R.drawable.c_tab_back_icon_new);
        }

        int navHeight = AppUtils.getStatusBarHeight(context);
        // Moves Toolbar's built-in title margin down by the status bar height; the custom title
        // TextView added by setTitle is a separate child.
        setTitleMarginTop(navHeight);

        getBackground();
        setPadding(0,0,CommonUtils.dip2px(context,16),0);


        // Only the exact value "left" left-aligns the title; null or any other value centers it.
        if("left".equals(gravity)){
            setTitle(title, Gravity.LEFT);
        }else{
            setTitle(title, Gravity.CENTER);
        }
        setNavigationOnClickListener(view -> finishActivity(context, view));

    }

    /**
     * The first call creates the title TextView with the given gravity; later calls only replace
     * the text, and their gravity argument has no effect.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setTitle(String title, int gravity) {
        TextView titleTextView = (TextView) findViewWithTag(TITLETAG);
        if (null == titleTextView) {
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, gravity);
            TextView textView = new TextView(context);
            textView.setLayoutParams(layoutParams);
            textView.setText(title);
            textView.setTextSize(18);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTag(TITLETAG);
            // 16dp left padding, matched by the 16dp right padding set on the toolbar in init.
            textView.setPadding(CommonUtils.dip2px(context,16),0,0,0);
            addView(textView);
        } else {
            titleTextView.setText(title);
        }
    }



}
