package com.ddu.security.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test (surefire's default includes don't match the name): started by {@link AppLauncher}.
 * Starts the manifest's MAIN/LAUNCHER activity (or -Dlaunch.activity, a class name or an intent
 * action), prints the visible texts with their view ids, clicks the views named in
 * -Dlaunch.clicks one by one, follows any activity a step starts, and saves a PNG after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String what = System.getProperty("launch.activity", "").trim();
        Intent intent;
        if (what.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else if (what.contains(".") && classExists(what)) {
            intent = new Intent().setClassName(ctx, what);
        } else {
            intent = new Intent(what);
        }
        intent.setPackage(ctx.getPackageName());
        ResolveInfo ri = ctx.getPackageManager().resolveActivity(intent, 0);
        if (ri == null) {
            throw new IllegalStateException("no activity in the manifest for " + intent);
        }
        intent.setClassName(ctx, ri.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity a = start(intent);
        File dir = new File(System.getProperty("launch.dir", "target/screens"));
        a = show(a, dir, 0, "launched " + a.getClass().getName());
        int step = 0;
        for (String id : System.getProperty("launch.clicks", "").split(",")) {
            if (id.isBlank()) {
                continue;
            }
            View v = Screens.findById(a, id.trim());
            if (v == null) {
                System.out.println("!! no visible view with id '" + id + "'");
                continue;
            }
            v.performClick();
            // the screen as it is a second after the click (delayed steps such as a splash run)
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            a = show(a, dir, ++step, "clicked @id/" + id);
        }
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Prints the screen; when the activity started another one, moves on to that one first. */
    private static Activity show(Activity a, File dir, int step, String what) throws Exception {
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            System.out.println("-> " + next.getComponent().getClassName());
            a = start(next);
            next = Shadows.shadowOf(a).getNextStartedActivity();
        }
        ShadowLooper.idleMainLooper();
        View root = a.getWindow().getDecorView();
        System.out.println("== " + what + "  [" + a.getClass().getSimpleName() + (a.isFinishing() ? ", finishing" : "") + "]");
        for (String t : Screens.visibleTexts(root)) {
            System.out.println("   " + t);
        }
        System.out.println("   png: " + Screens.savePng(root, new File(dir, "screen-" + step + ".png")).getAbsolutePath());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            View dialogRoot = d.getWindow().getDecorView();
            System.out.println("   dialog:");
            for (String t : Screens.visibleTexts(dialogRoot)) {
                System.out.println("   " + t);
            }
            File png = new File(dir, "screen-" + step + "-dialog.png");
            try {
                Screens.savePng(dialogRoot, png);
            } catch (NullPointerException e) {
                // Robolectric draws no scroll bar for a view whose bars were switched on in code
                Screens.hideScrollBars(dialogRoot);
                Screens.savePng(dialogRoot, png);
            }
            System.out.println("   png: " + png.getAbsolutePath());
        }
        return a;
    }
}
