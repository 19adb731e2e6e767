package com.tallalix.dynamicisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;

import com.tallalix.dynamicisland.states.State;
import com.tallalix.dynamicisland.states.StateManager;
import com.tallalix.dynamicisland.view.IslandRootView;
import com.tallalix.dynamicisland.window.AnimationManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The island's reveal: its clip path morphs between states, and the end state becomes current. */
@RunWith(RobolectricTestRunner.class)
public class AnimationManagerTest {
    private final IslandRootView island = new IslandRootView(RuntimeEnvironment.getApplication());

    private RectF animateTo(State end) {
        new AnimationManager(island, end).getAnimatorSet().start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(end, StateManager.INSTANCE.getCurrentState());
        RectF bounds = new RectF();
        ((Path) ReflectionHelpers.getField(island, "mClipPath")).computeBounds(bounds, true);
        return bounds;
    }

    @Test
    public void openingGrowsTheClipAndClosingShrinksItBack() {
        State small = new State();
        StateManager.INSTANCE.setCurrentState(small);
        State wide = new State(10, 20, 300, 120, 40f, 48);

        assertEquals(new RectF(10, 20, 310, 140), animateTo(wide));
        assertEquals(new RectF(small.getX(), small.getY(), small.getX() + small.getWidth(),
                small.getY() + small.getHeight()), animateTo(new State()));
    }
}
