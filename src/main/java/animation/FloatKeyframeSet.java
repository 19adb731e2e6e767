package animation;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;

import java.util.ArrayList;

/**
 * Float keyframes; getValue maps an animation fraction to a value by interpolating between
 * neighbouring keyframes.
 */
public final class FloatKeyframeSet extends KeyframeSet {
    public float startValue = 0.0f;
    public float delta;
    public float endValue;
    /**
     * The two-keyframe cache is filled on the first getValue call, so later value changes to those
     * keyframes are not seen.
     */
    public boolean needsSetup = true;

    @Override
    public final FloatKeyframeSet clone() {
        ArrayList<Keyframe2> keyframes = this.keyframes;
        int size = keyframes.size();
        Keyframe2.FloatKeyframe[] floatKeyframeArr = new Keyframe2.FloatKeyframe[size];
        for (int i = 0; i < size; i++) {
            floatKeyframeArr[i] = keyframes.get(i).copy();
        }
        return new FloatKeyframeSet(floatKeyframeArr);
    }

    /**
     * Needs at least two keyframes in ascending fraction order. With one keyframe, f at or below 0
     * or at or above 1 makes the list lookup throw.
     */
    public final float getValue(float f) {
        int i = this.count;
        // Two keyframes ignore their fractions and map f straight across. For example, start 10,
        // end 30 and f 0.25 give 10 + 0.25 * 20 = 15.
        if (i == 2) {
            if (this.needsSetup) {
                this.needsSetup = false;
                this.startValue = ((Keyframe2.FloatKeyframe) super.keyframes.get(0)).getValue().floatValue();
                this.endValue = ((Keyframe2.FloatKeyframe) super.keyframes.get(1)).getValue().floatValue();
                this.delta = this.endValue - this.startValue;
            }
            TimeInterpolator interpolator = super.interpolator;
            if (interpolator != null) {
                f = interpolator.getInterpolation(f);
            }
            TypeEvaluator evaluator = this.evaluator;
            return evaluator == null ? (f * this.delta) + this.startValue : ((Number) evaluator.evaluate(f, Float.valueOf(this.startValue), Float.valueOf(this.endValue))).floatValue();
        } else if (f <= 0.0f) {
            Keyframe2.FloatKeyframe floatKeyframe = (Keyframe2.FloatKeyframe) super.keyframes.get(0);
            Keyframe2.FloatKeyframe floatKeyframe2 = (Keyframe2.FloatKeyframe) super.keyframes.get(1);
            float floatValue = floatKeyframe.getValue().floatValue();
            float floatValue2 = floatKeyframe2.getValue().floatValue();
            float fraction = floatKeyframe.fraction;
            float fraction2 = floatKeyframe2.fraction;
            TimeInterpolator interpolator2 = floatKeyframe2.interpolator;
            if (interpolator2 != null) {
                f = interpolator2.getInterpolation(f);
            }
            // t can fall below 0 here. For example, fractions 0 and 0.5 with f -0.5 give t = (-0.5
            // - 0) / 0.5 = -1.
            float f2 = (f - fraction) / (fraction2 - fraction);
            TypeEvaluator evaluator = super.evaluator;
            return evaluator == null ? ((floatValue2 - floatValue) * f2) + floatValue : ((Number) evaluator.evaluate(f2, Float.valueOf(floatValue), Float.valueOf(floatValue2))).floatValue();
        } else if (f >= 1.0f) {
            Keyframe2.FloatKeyframe floatKeyframe3 = (Keyframe2.FloatKeyframe) super.keyframes.get(i - 2);
            Keyframe2.FloatKeyframe floatKeyframe4 = (Keyframe2.FloatKeyframe) super.keyframes.get(this.count - 1);
            float floatValue3 = floatKeyframe3.getValue().floatValue();
            float floatValue4 = floatKeyframe4.getValue().floatValue();
            float fraction3 = floatKeyframe3.fraction;
            float fraction4 = floatKeyframe4.fraction;
            TimeInterpolator interpolator3 = floatKeyframe4.interpolator;
            if (interpolator3 != null) {
                f = interpolator3.getInterpolation(f);
            }
            float f3 = (f - fraction3) / (fraction4 - fraction3);
            TypeEvaluator evaluator = super.evaluator;
            return evaluator == null ? ((floatValue4 - floatValue3) * f3) + floatValue3 : ((Number) evaluator.evaluate(f3, Float.valueOf(floatValue3), Float.valueOf(floatValue4))).floatValue();
        } else {
            Keyframe2.FloatKeyframe floatKeyframe5 = (Keyframe2.FloatKeyframe) super.keyframes.get(0);
            for (int i2 = 1; i2 < this.count; i2++) {
                Keyframe2.FloatKeyframe floatKeyframe6 = (Keyframe2.FloatKeyframe) super.keyframes.get(i2);
                if (f < floatKeyframe6.fraction) {
                    TimeInterpolator interpolator4 = floatKeyframe6.interpolator;
                    if (interpolator4 != null) {
                        // The end keyframe's interpolator reshapes the overall f, not the position
                        // within the segment, before normalising.
                        f = interpolator4.getInterpolation(f);
                    }
                    // For example, fractions 0.2 and 0.6 with f 0.3 give (0.3 - 0.2) / 0.4 = 0.25.
                    float fraction5 = (f - floatKeyframe5.fraction) / (floatKeyframe6.fraction - floatKeyframe5.fraction);
                    float floatValue5 = floatKeyframe5.getValue().floatValue();
                    float floatValue6 = floatKeyframe6.getValue().floatValue();
                    TypeEvaluator evaluator = super.evaluator;
                    return evaluator == null ? ((floatValue6 - floatValue5) * fraction5) + floatValue5 : ((Number) evaluator.evaluate(fraction5, Float.valueOf(floatValue5), Float.valueOf(floatValue6))).floatValue();
                }
                floatKeyframe5 = floatKeyframe6;
            }
            // Reached when f is at or past every later fraction, for example when the last
            // fraction is below 1.
            return super.keyframes.get(this.count - 1).getValue().floatValue();
        }
    }

    public FloatKeyframeSet(Keyframe2.FloatKeyframe... floatKeyframeArr) {
        super(floatKeyframeArr);
    }
}
