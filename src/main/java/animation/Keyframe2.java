package animation;

import android.view.animation.Interpolator;

/**
 * Keyframe at a fraction of the animation. getValue and copy are typed to Float and FloatKeyframe.
 */
public abstract class Keyframe2 implements Cloneable {
    public float fraction;
    public Interpolator interpolator = null;
    public boolean hasValue = false;
    public Class valueType;

    public abstract Float getValue();

    public abstract FloatKeyframe copy();

    public abstract void setValue(Object obj);

    public Class getType() {
        return this.valueType;
    }

    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public static final class FloatKeyframe extends Keyframe2 {
        public float value;

        public FloatKeyframe(float f, float f2) {
            this.fraction = f;
            this.value = f2;
            this.valueType = Float.TYPE;
            this.hasValue = true;
        }

        /**
         * Leaves the value at 0 with hasValue false until setValue supplies one.
         */
        public FloatKeyframe() {
            this.fraction = 0.0f;
            this.valueType = Float.TYPE;
        }

        @Override
        public final Float getValue() {
            return Float.valueOf(this.value);
        }

        @Override
        public final void setValue(Object obj) {
            // Only an exact Float is stored. Null, Double or Integer leave the keyframe unchanged
            // without error.
            if (obj != null && obj.getClass() == Float.class) {
                this.value = ((Float) obj).floatValue();
                this.hasValue = true;
            }
        }

        @Override
        public final FloatKeyframe copy() {
            // The copy shares the interpolator instance and always has hasValue true, even if the
            // original did not.
            FloatKeyframe floatKeyframe = new FloatKeyframe(this.fraction, this.value);
            floatKeyframe.interpolator = this.interpolator;
            return floatKeyframe;
        }

        @Override
        public final Object clone() throws CloneNotSupportedException {
            return copy();
        }
    }
}
