package animation;

import android.animation.TypeEvaluator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;

public class KeyframeSet {
    public TypeEvaluator evaluator;
    public int count;
    public ArrayList<Keyframe2> keyframes;
    public Interpolator interpolator;

    /**
     * At least one keyframe is required, since an empty array makes get(0) throw. Keyframe
     * references are copied into a new list, so later replacements in the array are not seen.
     */
    public KeyframeSet(Keyframe2... keyframeArr) {
        this.count = keyframeArr.length;
        this.keyframes = new ArrayList<>();
        this.keyframes.addAll(Arrays.asList(keyframeArr));
        Keyframe2 first = this.keyframes.get(0);
        Keyframe2 last = this.keyframes.get(this.count - 1);
        // The set's interpolator is taken from the last keyframe.
        this.interpolator = last.interpolator;
    }

    @Override
    public final String toString() {
        String str = " ";
        for (int i = 0; i < this.count; i++) {
            str = new StringBuilder(str).append(this.keyframes.get(i).getValue()).append("  ").toString();
        }
        return str;
    }
}
