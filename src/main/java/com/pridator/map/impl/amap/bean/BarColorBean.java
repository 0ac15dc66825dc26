/*
 * Holds a character range and the background and foreground spans to apply over it when coloring
 * part of a text; the three-argument constructor defaults the foreground to white.
 */
package com.pridator.map.impl.amap.bean;

import android.graphics.Color;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

public class BarColorBean {
    public int startIndex;
    public int endIndex;
    public BackgroundColorSpan bgColorSpan;
    public ForegroundColorSpan fgColorSpan;

    public BarColorBean(int startIndex, int length, String bgColor) {
        this(startIndex, length, bgColor, "#ffffff");
    }

    public BarColorBean(int startIndex, int length, String bgColor, String fgColor) {
        this.startIndex = startIndex;
        // The second argument is a length: (3, 4, ...) gives endIndex 7.
        this.endIndex = startIndex + length;
        // Color.parseColor throws IllegalArgumentException on an unparseable color string, so a
        // bad bgColor or fgColor makes construction fail.
        this.bgColorSpan = new BackgroundColorSpan(Color.parseColor(bgColor));
        this.fgColorSpan = new ForegroundColorSpan(Color.parseColor(fgColor));
    }
}
