/*
 * Immutable holder for three colour channels: the private constructor forces callers through
 * create, and the getters return the stored values.
 */
package com.quasanex.app.huov7.view.widget;

/**
 * An immutable red, green and blue triple (0 to 255 each).
 */
public class RgbValue {

    private final int red;
    private final int green;
    private final int blue;

    private RgbValue(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Stores the values as given; nothing clamps them to 0..255.
     */
    public static RgbValue create(int red, int green, int blue) {
        return new RgbValue(red, green, blue);
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
