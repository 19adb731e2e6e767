/*
 * Maps enum ordinals of SVGA shape types, line caps and line joins to small case numbers starting
 * at 1. Each array is sized by its enum's values().length, so any constant not listed here maps to
 * 0.
 */
package app.weltaza;

import com.opensource.svgaplayer.proto.ShapeEntity;

/**
 * Ordinal lookup tables used when switching over shape types, line caps and line joins.
 */
public final class ShapeSwitchMap {
    public static final int[] SHAPE_TYPE = new int[ShapeEntity.ShapeType.values().length];
    public static final int[] LINE_CAP;
    public static final int[] LINE_JOIN;

    static {
        // For example, SHAPE_TYPE[RECT.ordinal()] is 2 and SHAPE_TYPE[KEEP.ordinal()] is 4.
        SHAPE_TYPE[ShapeEntity.ShapeType.SHAPE.ordinal()] = 1;
        SHAPE_TYPE[ShapeEntity.ShapeType.RECT.ordinal()] = 2;
        SHAPE_TYPE[ShapeEntity.ShapeType.ELLIPSE.ordinal()] = 3;
        SHAPE_TYPE[ShapeEntity.ShapeType.KEEP.ordinal()] = 4;
        // LINE_CAP and LINE_JOIN are created here, in the same static block, and then filled from
        // 1 to 3 in the order shown.
        LINE_CAP = new int[ShapeEntity.ShapeStyle.LineCap.values().length];
        LINE_CAP[ShapeEntity.ShapeStyle.LineCap.LineCap_BUTT.ordinal()] = 1;
        LINE_CAP[ShapeEntity.ShapeStyle.LineCap.LineCap_ROUND.ordinal()] = 2;
        LINE_CAP[ShapeEntity.ShapeStyle.LineCap.LineCap_SQUARE.ordinal()] = 3;
        LINE_JOIN = new int[ShapeEntity.ShapeStyle.LineJoin.values().length];
        LINE_JOIN[ShapeEntity.ShapeStyle.LineJoin.LineJoin_BEVEL.ordinal()] = 1;
        LINE_JOIN[ShapeEntity.ShapeStyle.LineJoin.LineJoin_MITER.ordinal()] = 2;
        LINE_JOIN[ShapeEntity.ShapeStyle.LineJoin.LineJoin_ROUND.ordinal()] = 3;
    }
}
