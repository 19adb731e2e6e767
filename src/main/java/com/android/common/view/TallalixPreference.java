/*
 * Settings-row layout that inflates its own row layout and holds four parts: left text, right
 * text, right image and bottom line. XML attributes supply the texts, three visibilities and the
 * line's right padding, applied through the same public setters callers use later. Static helpers
 * apply text or click listeners to a given instance or view.
 */
package com.android.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.common.R;

public class TallalixPreference extends RelativeLayout {
    private Context context;
    private View view;

    private TextView leftText;
    private TextView righttextView;
    private ImageView rightimage;
    private View bottomview;

    public TallalixPreference(Context context) {
        this(context,null);
    }

    public TallalixPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TallalixPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public void init(Context context, AttributeSet attrs){
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TallalixPreference);
        String lefttext = typedArray.getString(R.styleable.TallalixPreference_lefttext);
        String righttext = typedArray.getString(R.styleable.TallalixPreference_righttext);
        // Visibility attributes are read as raw ints defaulting to VISIBLE and passed straight to
        // setVisibility, so they must hold View.VISIBLE, INVISIBLE or GONE values.
        int rightviewVisibility = typedArray.getInt(R.styleable.TallalixPreference_rightviewVisibility,VISIBLE);
        int righttextVisibility = typedArray.getInt(R.styleable.TallalixPreference_righttextVisibility,VISIBLE);
        int lineVisibility = typedArray.getInt(R.styleable.TallalixPreference_lineVisibility,VISIBLE);
        // Pixel dimension, 0 when absent.
        float linerightpadding = typedArray.getDimension(R.styleable.TallalixPreference_linerightpadding,0);
        typedArray.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the returned view is this layout itself, so the lookups below
        // search its inflated children.
        view = inflater.inflate(R.layout.tallalix_preference_layout,this,true);
        leftText = view.findViewById(R.id.leftText);
        righttextView = view.findViewById(R.id.righttext);
        rightimage = view.findViewById(R.id.rightimage);
        bottomview = view.findViewById(R.id.bottomview);
        // lefttext and righttext are null when their attributes are missing and are passed through
        // unchanged.
        setLeftText(lefttext);
        setRightText(righttext);
        setRightviewVisibility(rightviewVisibility);
        setRighttextVisibility(righttextVisibility);
        setlineVisibility(lineVisibility);
        setlinerightpadding(linerightpadding);
    }

    public void setLeftText(@NonNull String text){
        leftText.setText(text);
    }

    public void setRightText(@NonNull String text){
        righttextView.setText(text);
    }

    public void setRighttextVisibility(int visibility){
        righttextView.setVisibility(visibility);
    }

    public void setRightviewVisibility(int visibility){
        rightimage.setVisibility(visibility);
    }

    public void setlineVisibility(int visibility){
        bottomview.setVisibility(visibility);
    }

    public void setlinerightpadding(float linerightpadding){
        // The float is truncated, e.g. 12.7px becomes 12, and top, left and bottom padding are
        // reset to 0.
        bottomview.setPadding(0,0,(int)linerightpadding,0);
    }


    /**
     * Static setters taking the target instance first; the click helpers work on any View.
     */
    public static void lefttext(TallalixPreference tallalixPreference, String lefttext){
        tallalixPreference.setLeftText(lefttext);
    }
    public static void righttext(TallalixPreference tallalixPreference, String righttext){
        tallalixPreference.setRightText(righttext);
    }
    public static void onClick(View view, View.OnClickListener onClickListener) {
        view.setOnClickListener(onClickListener);
    }
    public static void onLongClick(View view, View.OnLongClickListener onLongClickListener) {
        view.setOnLongClickListener(onLongClickListener);
    }
}
