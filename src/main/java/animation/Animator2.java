package animation;

import java.util.ArrayList;

public abstract class Animator2 implements Cloneable {
    public ArrayList<AnimatorListener> listeners = null;

    /**
     * Shallow clone with its own listener list. Adding or removing listeners on the copy leaves
     * the original's list alone, but listener objects are shared. A null list stays null.
     */
    public Animator2 copy() {
        try {
            Animator2 animator = (Animator2) super.clone();
            ArrayList<AnimatorListener> arrayList = listeners;
            if (arrayList != null) {
                animator.listeners = new ArrayList<>();
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    animator.listeners.add(arrayList.get(i));
                }
            }
            return animator;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public interface AnimatorListener {
        void onAnimationCancel(Animator2 animator);

        void onAnimationEnd(Animator2 animator);

        void onAnimationRepeat(Animator2 animator);

        void onAnimationStart(Animator2 animator);
    }
}
