/*
 * Builds the AMap-backed map view for the shared MogoBaseMapView. Before the wrapper exists,
 * createMapView prepares layer styles, app config and the navigation manager.
 */
package com.pridator.map.impl.amap;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.autonavi.gbl.map.adapter.MapSurfaceView;
import com.pridator.commons.AbsMogoApplication;
import com.pridator.map.IMogoMapView;
import com.pridator.map.MogoBaseMapView;
import com.pridator.map.impl.amap.presenter.InitConfigPresenter;
import com.pridator.map.impl.amap.presenter.NaviManager;
import com.pridator.map.impl.amap.utils.CommonUtil;
import com.pridator.utils.logger.Logger;

public class AMapBaseMapView extends MogoBaseMapView {

    public AMapBaseMapView(Context context) {
        super(context);
    }

    public AMapBaseMapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapBaseMapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected IMogoMapView createMapView(Context context) {
        CommonUtil.initLayerStyle();
        new InitConfigPresenter(AbsMogoApplication.getApp());
        // The navigation init result is only logged; the wrapper is still created when it reports
        // false.
        boolean initTbt = NaviManager.getInstance().init();
        Logger.i("NaviManager", "initTbt: init = " + initTbt);
        return new AMapNaviViewWrapper(context, new MapSurfaceView(context));
    }

}
