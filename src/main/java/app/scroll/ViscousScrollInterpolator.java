/*
 * Provides a viscous-fluid easing curve used as an Interpolator, a dp-to-pixel conversion, and
 * hit-test walks that follow a touch point down the view tree to decide whether the content under
 * it can still scroll. isTouchPointInView converts the point into a child's coordinates.
 * canChildScrollUp and canChildScrollDown recurse through the topmost touched child, shifting the
 * shared PointF in and back out, and stop at children tagged as fixed. measureViewHeight measures
 * a view with no parent limits.
 */
package app.scroll;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

import com.ddu.security.R;

import widget.NestedScrollable;

public final class ViscousScrollInterpolator implements Interpolator {

    /**
     * Converts the given dp value to pixels.
     */
    public static int dp2px(float dp) {
        // Rounds half up by adding 0.5 before truncating. For example, 10 dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * viscousFluid(1) is about 0.99942, so normalizer is just above 1 and scales the curve to end
     * at 1. offset then holds only the leftover float rounding.
     */
    public static final float normalizer = 1.0f / viscousFluid(1.0f);

    public static final float offset = 1.0f - normalizer * viscousFluid(1.0f);

    /**
     * Read once from the system display metrics when the class loads.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    @Override
    public float getInterpolation(float t) {
        float viscousFluid = normalizer * ViscousScrollInterpolator.viscousFluid(t);
        // Adding offset only to positive values keeps an input of 0 mapped exactly to 0.
        if (viscousFluid > 0) {
            viscousFluid += offset;
        }
        return viscousFluid;
    }

    /**
     * Viscous fluid curve used for over-scrolling.
     */
    public static float viscousFluid(float x)
    {
        // Inputs 0..1 are stretched to 0..8. Below 1 the value is x minus (1 - e^-x), so t 0.0625
        // gives x 0.5 and about 0.1065. From 1 upward the value rises toward 1, and both branches
        // give about 0.3679 at x 1.
        x *= 8.0f;
        if (x < 1.0f)
            x -= (1.0f - (float)Math.exp(-x));
        else
            x = ((1.0F - (float)Math.exp(1F - x)) * 0.63212055f) + 0.36787945f;
        return x;
    }

    /**
     * Checks whether the point (given in the parent's coordinates) lies inside the visible child;
     * if so, stores the offset to the child's coordinates in {@code out}.
     */
    public static boolean isTouchPointInView(@NonNull View parent, @NonNull View child, float x, float y, PointF out) {
        if (child.getVisibility() == View.VISIBLE) {
            float[] point = {x, y};
            // Adding the parent's scroll and subtracting the child's left and top gives
            // child-local coordinates. For example, scrollY 100, child top 300 and y 250 give 50.
            // A hit must fall within [0, width) and [0, height).
            point[0] = parent.getScrollX() - child.getLeft() + x;
            point[1] = y + (parent.getScrollY() - child.getTop());
            if (point[0] >= 0 && point[1] >= 0 && point[0] < child.getWidth() && point[1] < child.getHeight()) {
                out.set(point[0] - x, point[1] - y);
                return true;
            }
        }
        return false;
    }

    public static boolean canChildScrollUp(@NonNull View view, PointF point) {
        // A visible view that can still scroll toward its top ends the search with false.
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (view instanceof ViewGroup && point != null) {
            ViewGroup vp = (ViewGroup) view;
            PointF childOffset = new PointF();
            // Walks children from last to first, so the one drawn on top is tested first. Only the
            // first child containing the point is followed.
            for (int i = vp.getChildCount(); i > 0; ) {
                View child = vp.getChildAt(--i);
                if (isTouchPointInView(vp, child, point.x, point.y, childOffset)) {
                    Object tag = child.getTag(R.id.srl_tag);
                    // a fixed child ends the search
                    if(("fixed".equals(tag) || "fixed-bottom".equals(tag))){
                        return false;
                    }
                    // The point is moved into the child's coordinates for the recursive call and
                    // then restored, so the caller's PointF is unchanged on return.
                    point.offset(childOffset.x, childOffset.y);
                    boolean v = canChildScrollUp(child, point);
                    point.offset(-childOffset.x, -childOffset.y);
                    return v;
                }
            }
        }
        return true;
    }

    public static boolean canChildScrollDown(@NonNull View view, PointF point, boolean canInterceptScrollEvent) {
        if (view.canScrollVertically(1) && (view.getVisibility() == View.VISIBLE)) {
            return false;
        }
        if (view instanceof ViewGroup && point != null) {
            // Common scrolling containers are not searched into unless they implement
            // NestedScrollable; their own scroll check above decides for them.
            boolean isNoTouchView = !(view instanceof NestedScrollable) && (
                    view instanceof AbsListView ||
                    view instanceof ScrollView ||
                    view instanceof NestedScrollingChild ||
                    view instanceof WebView ||
                    view instanceof ScrollingView);
            if(!isNoTouchView) {
                ViewGroup vp = (ViewGroup) view;
                PointF childOffset = new PointF();
                for (int i = vp.getChildCount(); i > 0; ) {
                    View child = vp.getChildAt(--i);
                    if (isTouchPointInView(vp, child, point.x, point.y, childOffset)) {
                        Object tag = child.getTag(R.id.srl_tag);
                        // a fixed child ends the search
                        if(("fixed".equals(tag) || "fixed-top".equals(tag))){
                            return false;
                        }
                        point.offset(childOffset.x, childOffset.y);
                        boolean v = canChildScrollDown(child, point, canInterceptScrollEvent);
                        point.offset(-childOffset.x, -childOffset.y);
                        return v;
                    }
                }
            }
        }
        // With no deeper answer, the result is true when interception is allowed or when the view
        // can scroll toward its top.
        return canInterceptScrollEvent || view.canScrollVertically(-1);
    }

    public static boolean isScrollableView(View view) {
        if (view instanceof NestedScrollable) {
            return false;
        }
        boolean isNoTouchView = view instanceof AbsListView ||
                view instanceof ScrollView ||
                view instanceof NestedScrollingChild ||
                view instanceof WebView ||
                view instanceof ScrollingView;
        return isNoTouchView
                || view instanceof ViewPager
                || view instanceof NestedScrollingParent;
    }

    public static int measureViewHeight(View view) {
        int spec;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A parent spec of 0 is UNSPECIFIED with size 0. An explicit width therefore gives an
            // EXACTLY spec, while match_parent or wrap_content gives an unspecified one.
            spec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        } else {
            spec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        }
        int height = lp.height;
        int visibleHeight;
        // Only a positive layout height is exact; 0, match_parent and wrap_content are measured
        // unconstrained.
        if (height > 0) {
            visibleHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
            visibleHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(spec, visibleHeight);
        return view.getMeasuredHeight();
    }
}
