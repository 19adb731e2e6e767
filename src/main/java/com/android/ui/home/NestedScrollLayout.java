/*
 * A NestedScrollView that lets its own content take up nested vertical scroll while that content
 * still has room to move, and reports whether the bottom has been reached. The first child must be
 * a LinearLayout, because each check casts getChildAt(0) to one. onStartNestedScroll,
 * onNestedPreScroll and onScrollChanged each recompute the remaining distance and store the result
 * in the shared isCanScroll flag, and the scrollTo override reads that flag.
 */
package com.android.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class NestedScrollLayout extends NestedScrollView {

	public NestedScrollLayout(@NonNull Context context) {
		super(context);
	}

	public NestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public NestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	@Override
	public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
		super.onNestedPreScroll(target, dx, dy, consumed, type);

		int currentScrollY = getScrollY();
		LinearLayout child = (LinearLayout) getChildAt(0);
		// Remaining distance this view can still scroll before reaching the bottom of its child
		int canScrollY = child.getMeasuredHeight() - currentScrollY - getHeight();
		Log.d("canScroll", canScrollY + "");
		isCanScroll = canScrollY > 0;
		Log.d("canScroll", isCanScroll + "11111");
		if (isCanScroll) {
			// Downward moves are capped at the remaining distance. With 500 left and dy 600, the
			// view scrolls 500 and reports 500 consumed, so the other 100 stays with the nested
			// child.
			if (dy > 0) {
				if (canScrollY >= dy) {
					scrollBy(0, dy);
					consumed[1] = dy;
				} else {
					scrollBy(0, canScrollY);
					consumed[1] = canScrollY;
				}
			} else {
				// Upward moves (dy zero or negative) are applied and consumed in full, with no
				// check against the top edge.
				scrollBy(0, dy);
				consumed[1] = dy;
			}
		} else {
			consumed[1] = 0;
		}
	}
	/**
	 * Shared by all the overrides and refreshed by each distance check, so it reflects the most
	 * recent measurement.
	 */
	private boolean isCanScroll = true;

	/**
	 * Calls super.scrollTo directly, so this jump and scrollNews bypass the isCanScroll check in
	 * the override below.
	 */
	public void scrollToBattery() {
		super.scrollTo(0, 0);
	}

	public void scrollNews(int a) {
		super.scrollTo(0, a);
	}

	@Override
	public void scrollTo(int x, int y) {
		// While the content is at its bottom, programmatic scrollTo calls are dropped.
		if (isCanScroll) {
			super.scrollTo(x, y);
		} else {
			return;
		}
	}

	@Override
	public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
		int currentScrollY = getScrollY();

		LinearLayout child1 = (LinearLayout) getChildAt(0);
		int canScrollY = child1.getMeasuredHeight() - currentScrollY - getHeight();
		isCanScroll = canScrollY > 0;
		Log.d("canScroll", isCanScroll + "");
		// Accepts the nested scroll only when no distance is left, that is, when isCanScroll was
		// just set to false.
		return !isCanScroll;
	}

	private ChangeCallback changeCallback;

	public void setChangeCallback(ChangeCallback changeCallback) {
		this.changeCallback = changeCallback;
	}

	//得到滚动位置
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// With no callback set, isCanScroll is not refreshed here.
		if (changeCallback != null) {
			LinearLayout child2 = (LinearLayout) getChildAt(0);
			int canScrollY = child2.getMeasuredHeight() - getScrollY() - getHeight();
			isCanScroll = canScrollY > 0;
			if (isCanScroll) {
				// The callback receives true once the bottom is reached and false while room
				// remains.
				changeCallback.callBack(false);
			} else {
				changeCallback.callBack(true);
			}
		}

	}

	public interface ChangeCallback {
		void callBack(final boolean isChange);
	}

}
