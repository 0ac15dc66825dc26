package com.pridator.map.impl.amap.bean;

import android.graphics.Color;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Holds a text span range with its background and foreground color spans.
 */
public class BarColorBean {
    public int startIndex;
    public int endIndex;
    public BackgroundColorSpan bgColorSpan;
    public ForegroundColorSpan fgColorSpan;

    public BarColorBean(int startIndex, int endIndex, String bgColor) {
        // The foreground defaults to white.
        this(startIndex, endIndex, bgColor, "#ffffff");
    }

    public BarColorBean(int startIndex, int endIndex, String bgColor, String fgColor) {
        this.startIndex = startIndex;
        // The third argument is a length: (3, 4, ...) gives endIndex 7.
        this.endIndex = startIndex + endIndex;
        // parseColor throws IllegalArgumentException on an unparseable string.
        this.bgColorSpan = new BackgroundColorSpan(Color.parseColor(bgColor));
        this.fgColorSpan = new ForegroundColorSpan(Color.parseColor(fgColor));
    }
}
