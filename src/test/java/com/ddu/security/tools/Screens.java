package com.ddu.security.tools;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Helpers to "look at" a Robolectric screen: visible texts with view ids, and a PNG rendering. */
public final class Screens {
    private Screens() {
    }

    /** "@id/name Class: text" for every visible TextView (buttons included), in view-tree order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(idName(v) + v.getClass().getSimpleName() + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return "";
        }
        try {
            return "@id/" + v.getResources().getResourceEntryName(v.getId()) + " ";
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** The first visible view with that id name in the dialog showing over the activity, else in its window. */
    public static View findById(Activity a, String name) {
        int resId = a.getResources().getIdentifier(name, "id", a.getPackageName());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View found = resId == 0 || d == null || !d.isShowing() ? null : find(d.getWindow().getDecorView(), resId);
        return found != null || resId == 0 ? found : find(a.getWindow().getDecorView(), resId);
    }

    private static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void hideScrollBars(View v) {
        v.setVerticalScrollBarEnabled(false);
        v.setHorizontalScrollBarEnabled(false);
        v.setScrollbarFadingEnabled(true);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                hideScrollBars(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Draws the view (needs @GraphicsMode(NATIVE) for real pixels) and writes a PNG. */
    public static File savePng(View root, File file) throws IOException {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            throw new IllegalStateException("view not laid out: " + root.getWidth() + "x" + root.getHeight());
        }
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
