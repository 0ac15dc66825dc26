package com.pridator.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The view that a host puts on its screen. A subclass makes the map implementation in
 * createMapView; this view shows the implementation's view across its whole area.
 */
public abstract class MogoBaseMapView extends FrameLayout {
    private final IMogoMapView mMapView;

    public MogoBaseMapView(Context context) {
        this(context, null);
    }

    public MogoBaseMapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MogoBaseMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMapView = createMapView(context);
        addView(mMapView.getMapView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract IMogoMapView createMapView(Context context);

    public IMogoMap getMap() {
        return mMapView.getMap();
    }
}
