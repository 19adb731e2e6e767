package com.tallalix.dynamicisland.view;

import android.graphics.Path;

/**
 * A view that supports view clip with path.
 */
public interface ClipPathView {
    /**
     * Clips the view, to draw custom shape.
     */
    void setClipPath(Path path);
}
