/*
 * Custom title bar that inflates a fixed toolbar layout into itself and exposes its title, text,
 * image and divider children through getters and setters. When XML attributes are given, builder
 * reads them once at construction and pushes each value through the same public setters used at
 * runtime, so the zero-color and null-listener rules apply to both paths. Visibility, image
 * resources, text, sizes and colors are all set there, and the TypedArray is recycled at the end.
 */
package com.tallalix.sc.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallalix.sc.common.R;

/**
 * 公共头部工具栏
 */
public class TitleBar extends RelativeLayout {

	/**
	 * References to the inflated children, filled once in builder. Every getter and setter goes
	 * through them, so each is non-null only if toolbar_layout holds the matching id.
	 */
	private RelativeLayout mLayoutTitle;
	private TextView mTitleText;
	private TextView mOneLeftText;
	private TextView mLeftText;
	private ImageView mLeftImage;
	private ImageView mRightImage;
	private TextView mRightText;
	private View mDivider;



	/**
	 * With no AttributeSet, builder still inflates the layout but skips all attribute reading, so
	 * the children keep the look defined in the layout file.
	 */
	public TitleBar(Context context) {
		this(context, null);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		builder(context, attrs, defStyle);
	}

	private void builder(Context context, AttributeSet attrs, int defStyle) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// attachToRoot true adds the inflated children under this RelativeLayout, which is why
		// findViewById on this view finds them.
		inflater.inflate(R.layout.toolbar_layout, this, true);
		mLayoutTitle = findViewById(R.id.layout_title);
		mTitleText = findViewById(R.id.text_title);
		mOneLeftText = findViewById(R.id.text_one_left);
		mLeftText = findViewById(R.id.text_left);
		mLeftImage = findViewById(R.id.img_left);
		mRightText = findViewById(R.id.text_right);
		mRightImage = findViewById(R.id.img_right);
		mDivider = findViewById(R.id.divider);

		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
			if (ta != null) {
				// The default 0 means an absent attribute leaves the layout's own background,
				// because setTitleBackgroundColor ignores 0.
				setTitleBackgroundColor(ta.getColor(R.styleable.TitleBar_layout_background_color, 0));
				boolean isleftTextShow = ta.getBoolean(R.styleable.TitleBar_left_text_visible, false);
				if (isleftTextShow) {
					mLeftText.setVisibility(View.GONE);
				} else {
					mLeftText.setVisibility(View.VISIBLE);
				}
				// The final visibility comes from this setter call, which runs after the if/else
				// above. Attribute true gives VISIBLE and false (the default) gives GONE. The same
				// pattern holds for the other texts and images below.
				setLeftTextVisible(isleftTextShow);

				boolean isOneLeftTextShow = ta.getBoolean(R.styleable.TitleBar_left_one_text_visible, false);
				if (isOneLeftTextShow) {
					mOneLeftText.setVisibility(View.GONE);
				} else {
					mOneLeftText.setVisibility(View.VISIBLE);
				}
				setLeftOneTextVisible(isOneLeftTextShow);

				boolean isImgShow = ta.getBoolean(R.styleable.TitleBar_left_img_visible, true);
				if (isImgShow) {
					mLeftImage.setVisibility(View.VISIBLE);
				} else {
					mLeftImage.setVisibility(View.GONE);
				}
				setLeftImageVisible(isImgShow);

				boolean istitleTextShow = ta.getBoolean(R.styleable.TitleBar_title_text_visible, true);
				if (istitleTextShow) {
					mTitleText.setVisibility(View.GONE);
				} else {
					mTitleText.setVisibility(View.VISIBLE);
				}
				// The title defaults to true here, so it stays visible unless the attribute is
				// explicitly false.
				setTitleTextVisible(istitleTextShow);

				boolean israightTextShow = ta.getBoolean(R.styleable.TitleBar_right_text_visible, false);
				if (israightTextShow) {
					mRightText.setVisibility(View.GONE);
				} else {
					mRightText.setVisibility(View.VISIBLE);
				}
				setRightTextVisible(israightTextShow);

				boolean isrightimgShow = ta.getBoolean(R.styleable.TitleBar_right_img_visible, false);
				if (isrightimgShow) {
					mRightImage.setVisibility(View.GONE);
				} else {
					mRightImage.setVisibility(View.VISIBLE);
				}
				setRightimgVisible(isrightimgShow);

				// The divider has no setter call after it. It shows only when the attribute is
				// true and is hidden by default.
				boolean isDividerShow = ta.getBoolean(R.styleable.TitleBar_divider_visible, false);
				if (isDividerShow) {
					mDivider.setVisibility(View.VISIBLE);
				} else {
					mDivider.setVisibility(View.GONE);
				}

				// Both images fall back to the same back icon. The right image resource is applied
				// even when that view is hidden.
				final int leftImage = ta.getResourceId(R.styleable.TitleBar_left_img, R.mipmap.nav_icon_back);
				final int rightImage = ta.getResourceId(R.styleable.TitleBar_right_img, R.mipmap.nav_icon_back);
				setRightImage(rightImage);
				setLeftImage(leftImage);

				// The fallback 15 is returned unchanged by getDimensionPixelSize, so an absent
				// size means 15 raw pixels, not scaled by screen density.
				int leftTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_left_text_size, 15);
				String leftText = ta.getString(R.styleable.TitleBar_left_text);
				int leftTextColor = ta.getColor(R.styleable.TitleBar_left_textcolor, 0);

				int leftOneTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_left_one_text_size, 15);
				String leftOneText = ta.getString(R.styleable.TitleBar_left_one_text);
				int leftOneTextColor = ta.getColor(R.styleable.TitleBar_left_one_textcolor, 0);

				int rightTextSize = ta.getDimensionPixelSize(R.styleable.TitleBar_right_text_size, 15);
				String rightText = ta.getString(R.styleable.TitleBar_right_text);
				int rightTextColor = ta.getColor(R.styleable.TitleBar_right_textcolor, 0);

				// Unlike the side texts, the title's fallback comes from a dimension resource, so
				// it is already converted to pixels for the device.
				int centerTextsize = ta.getDimensionPixelSize(R.styleable.TitleBar_title_text_size,context.getResources().getDimensionPixelSize(R.dimen.size_18));

				String centerText = ta.getString(R.styleable.TitleBar_title_text);
				int centerTextColor = ta.getColor(R.styleable.TitleBar_title_textcolor, 0);

				// COMPLEX_UNIT_PX is used because the values read above are already pixels. The
				// public size setters instead pass plain numbers, which TextView treats as sp.
				mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextsize);
				// getString returns null for a missing attribute, and TextView shows null text as
				// empty.
				setTitleText(centerText);
				setTitleTextColor(centerTextColor);

				mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
				setLeftText(leftText);
				setLeftTextColor(leftTextColor);
				
				mOneLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftOneTextSize);
				setLeftOneText(leftOneText);
				setLeftOneTextColor(leftOneTextColor);

				mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
				setRightText(rightText);
				setRightTextColor(rightTextColor);

				// Recycled only after every read above, since a TypedArray must not be used once
				// returned to the pool.
				ta.recycle();
			}
		}
	}

	public RelativeLayout getLayoutTitle() {
		return mLayoutTitle;
	}

	public ImageView getLeftImage() {
		return mLeftImage;
	}

	public TextView getLeftText() {
		return mLeftText;
	}

	public TextView getOneLeftText() {
		return mOneLeftText;
	}

	public ImageView getRightImage() {
		return mRightImage;
	}
	
	public TextView getRightText() {
		return mRightText;
	}

	public TextView getTitleText() {
		return mTitleText;
	}
	/*leftImage*/
	public void setLeftImage(int res_id) {
		mLeftImage.setImageResource(res_id);
	}

	public void setLeftImageOnClickListener(OnClickListener onClickListener) {
		// A null listener is ignored rather than set, so these methods cannot clear a listener
		// already attached.
		if (null != onClickListener) {
			mLeftImage.setOnClickListener(onClickListener);
		}
	}

	public void setLeftImageVisible(boolean visible) {
		mLeftImage.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	/*leftOneText*/
	public void setLeftOneText(String text) {
		mOneLeftText.setText(text);
	}

	public void setLeftOneTextColor(int color) {
		// Zero is treated as "no color", so a fully transparent value (0) can never be applied
		// through this setter.
		if (color != 0) {
			mOneLeftText.setTextColor(color);
		}
	}

	public void setLeftOneTextOnClickListener(OnClickListener onClickListener) {
		if (null != onClickListener) {
			mOneLeftText.setOnClickListener(onClickListener);
		}
	}

	public void setLeftOneTextSize(int size) {
		// TextView.setTextSize(float) uses sp units. For example, 15 here is larger on dense
		// screens than the 15 px fallback used in builder.
		mOneLeftText.setTextSize(size);
	}

	public void setLeftOneTextVisible(boolean visible) {
		mOneLeftText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	/*leftText*/
	public void setLeftText(String text) {
		mLeftText.setText(text);
	}

	public void setLeftTextColor(int color) {
		if (color != 0) {
			mLeftText.setTextColor(color);
		}
	}

	public void setLeftTextOnClickListener(OnClickListener onClickListener) {
		if (null != onClickListener) {
			mLeftText.setOnClickListener(onClickListener);
		}
	}

	public void setLeftTextSize(int size) {
		mLeftText.setTextSize(size);
	}

	public void setLeftTextVisible(boolean visible) {
		mLeftText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	/*rightImage*/
	public void setRightImage(int res_id) {
		mRightImage.setImageResource(res_id);
	}

	public void setRightImageOnClickListener(OnClickListener onClickListener) {
		if (null != onClickListener) {
			mRightImage.setOnClickListener(onClickListener);
		}
	}

	/*rightText*/
	public void setRightText(String text) {
		mRightText.setText(text);
	}

	/**
	 * Resolves a string resource id instead of taking literal text.
	 */
	public void setRightText(int res_id) {
		mRightText.setText(res_id);
	}

	public void setRightTextColor(int color) {
		if (color != 0) {
			mRightText.setTextColor(color);
		}
	}

	public void setRightTextOnClickListener(OnClickListener onClickListener) {
		if (null != onClickListener) {
			mRightText.setOnClickListener(onClickListener);
		}
	}

	public void setRightTextSize(int size) {
		mRightText.setTextSize(size);
	}

	public void setRightTextVisible(boolean visible) {
		mRightText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setRightimgVisible(boolean visible) {
		mRightImage.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/*titleBar*/
	public void setTitleBackgroundColor(int color) {
		// Same zero-means-unset rule as the text colors, and it applies to the inner title layout
		// rather than to this view itself.
		if (color != 0) {
			mLayoutTitle.setBackgroundColor(color);
		}
	}

	public void setTitleText(String text) {
		mTitleText.setText(text);
	}

	public void setTitleTextColor(int color) {
		if (color != 0) {
			mTitleText.setTextColor(color);
		}
	}

	public void setTitleTextOnClickListener(OnClickListener onClickListener) {
		if (null != onClickListener) {
			mTitleText.setOnClickListener(onClickListener);
		}
	}

	public void setTitleTextSize(int size) {
		mTitleText.setTextSize(size);
	}

	public void setTitleTextVisible(boolean visible) {
		mTitleText.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

}
