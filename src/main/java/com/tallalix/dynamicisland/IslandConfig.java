/*
 * Plain mutable holder for an island's position, size, corner radius, opacity and three spacing
 * values, with defaults of a 40 by 40 box at the origin.
 */
package com.tallalix.dynamicisland;

public class IslandConfig {
    public int x = 0;
    public int y = 0;

    public float radius = 20;
    public int width = 40;
    public int height = 40;

    public float alpha = 1;

    public int horizontalSpacing = 80;
    public int horizontalMusicSpacing = 40;
    public int reservedSpacing = 80;

    /**
     * The three spacing fields are left out of this string, and the label printed is
     * RootIconConfig rather than the class name.
     */
    @Override
    public String toString() {
        return "RootIconConfig{" +
                "x=" + x +
                ", y=" + y +
                ", radius=" + radius +
                ", width=" + width +
                ", height=" + height +
                ", alpha=" + alpha +
                '}';
    }
}
