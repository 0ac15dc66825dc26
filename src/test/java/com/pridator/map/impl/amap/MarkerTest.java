/*
 * Covers how markers reach the engine's custom point layers. A single marker lands on layer 20002
 * and a batch on layer 20001, each item with its own texture. A marker keeps following both its
 * options object and its own setters until it is removed, and then neither reaches the item again.
 * A tap on a marker calls the global listener first and then the marker's own listener.
 * MarkUtils.addOverlayTexture stores a drawable's unscaled pixels under a marker id.
 */
package com.pridator.map.impl.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.autonavi.gbl.layer.CustomPointLayerItem;
import com.autonavi.gbl.map.MapView;
import com.autonavi.gbl.map.layer.BaseLayer;
import com.autonavi.gbl.map.layer.LayerItem;
import com.autonavi.gbl.map.layer.model.LayerTexture;
import com.pridator.map.IMogoMap;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.amap.marker.MarkUtils;
import com.pridator.map.impl.amap.presenter.MapManager;
import com.pridator.map.impl.amap.utils.BizPresenter;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MarkerItemRelationShip;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.marker.MogoMarkersHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MarkerTest extends MapTestBase {

    private static MogoMarkerOptions iconOptions(double lat, double lng) {
        // An 8 by 6 ARGB_8888 bitmap has unequal sides, so swapped dimensions would fail, and it
        // holds 8*6*4 = 192 bytes, which is checked against the texture buffer.
        return new MogoMarkerOptions().setIcon(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)).setPosition(lat, lng);
    }

    private static BaseLayer layer(long id) {
        // Reads the layer straight from the business custom control rather than through the
        // marker, so the test shows the item really sits on that layer.
        return BizPresenter.getInstance().getBizCustomControl().getCustomLayer(id);
    }

    private LayerTexture textureOf(IMogoMarker marker) {
        // The texture is looked up by the item's ID string parsed as an int, so this helper
        // depends on marker item IDs being numeric.
        return MapManager.getInstance().getMapView().getLayerTexture(Integer.parseInt(((LayerItem) marker.getHost()).getID()));
    }

    @Test
    public void addMarkerPlacesAnItemWithItsOwnTextureOnLayer20002() {
        showMap();
        IMogoMap map = mapView.getMap();
        // Alpha, rotation and visibility are all set away from their defaults so each value can be
        // seen to reach the layer item.
        MogoMarkerOptions options = iconOptions(39.9, 116.4).setAlpha(0.5f).setRotate(30).setVisible(false);
        IMogoMarker marker = map.addMarker("single", options);

        CustomPointLayerItem item = (CustomPointLayerItem) marker.getHost();
        assertSame(item, layer(20002).getItem(item.getID()));
        assertEquals(116.4, item.getPosition().lon, 0);
        assertEquals(39.9, item.getPosition().lat, 0);
        assertEquals(0.5f, item.getAlpha(), 0);
        assertEquals(30f, item.getAngle(), 0);
        assertFalse(item.isVisible());
        // The marker was not set flat, so it is drawn as a billboard; the view marker below, set
        // flat, is not.
        assertTrue(item.isBillboard());
        assertEquals(8, textureOf(marker).width);
        assertEquals(6, textureOf(marker).height);
        // One 4-byte pixel for each of the 8*6 cells: 192 bytes.
        assertEquals(8 * 6 * 4, textureOf(marker).dataBuff.buffer.length);
        assertTrue(MogoMarkersHandler.getInstance().getMarkers("single").contains(marker));
        // The relationship table maps the engine item back to the same marker object.
        assertSame(marker, MarkerItemRelationShip.get(item));

        TextView label = new TextView(activity);
        label.setText("P");
        // A view icon must be measured when it is added, since its texture width equals the
        // label's measured width.
        IMogoMarker viewMarker = map.addMarker("single", new MogoMarkerOptions().setIconView(label).setFlat(true));
        LayerItem viewItem = (LayerItem) viewMarker.getHost();
        // Two markers added under the same name still get distinct item IDs, so their textures
        // stay apart.
        assertNotEquals(item.getID(), viewItem.getID());
        assertSame(viewItem, layer(20002).getItem(viewItem.getID()));
        assertEquals(label.getMeasuredWidth(), textureOf(viewMarker).width);
        assertFalse(viewItem.isBillboard());

        // Options with neither an icon bitmap nor an icon view give no marker at all.
        assertNull(map.addMarker("single", new MogoMarkerOptions().setPosition(1, 2)));
    }

    @Test
    public void addMarkersPutsABatchOnLayer20001UnderTheGivenOwner() {
        showMap();
        IMogoMap map = mapView.getMap();
        // Three options: an icon marker owned by batch-a, an icon-less one also owned by batch-a,
        // and a view marker measured to 5 by 5 and owned by batch-b; only two markers come back,
        // so the icon-less entry is skipped.
        ArrayList<MogoMarkerOptions> batch = new ArrayList<>(Arrays.asList(
                iconOptions(30, 120).setOwner("batch-a"),
                new MogoMarkerOptions().setOwner("batch-a"),
                new MogoMarkerOptions().setIconView(new View(activity) {
                    @Override
                    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                        setMeasuredDimension(5, 5);
                    }
                }).setPosition(31, 121).setOwner("batch-b")));

        ArrayList<IMogoMarker> markers = map.addMarkers("batch", batch, true);

        assertEquals(2, markers.size());
        for (IMogoMarker marker : markers) {
            assertSame(marker.getHost(), layer(20001).getItem(((LayerItem) marker.getHost()).getID()));
        }
        assertEquals(121, markers.get(1).getPosition().lng, 0);
        // The batch is filed under the name passed to addMarkers, not under each option's owner,
        // so nothing is filed under batch-a.
        assertEquals(markers, MogoMarkersHandler.getInstance().getMarkers("batch"));
        assertTrue(MogoMarkersHandler.getInstance().getMarkers("batch-a").isEmpty());
        // Both a null list and an empty list give null, not an empty result.
        assertNull(map.addMarkers("ignored", null, false));
        assertNull(map.addMarkers("ignored", new ArrayList<>(), false));
    }

    @Test
    public void aMarkerFollowsItsOptionsAndItsSettersUntilRemoved() {
        showMap();
        MogoMarkerOptions options = iconOptions(39.9, 116.4);
        IMogoMarker marker = mapView.getMap().addMarker("follow", options);
        CustomPointLayerItem item = (CustomPointLayerItem) marker.getHost();

        // Changing the options after the marker exists still reaches the item, so the options stay
        // linked to it.
        options.setAlpha(0.25f).setRotate(90).setVisible(false).setFlat(true);
        assertEquals(0.25f, item.getAlpha(), 0);
        assertEquals(90f, item.getAngle(), 0);
        assertFalse(item.isVisible());
        assertFalse(item.isBillboard());

        marker.setPosition(31.0, 121.0);
        assertEquals(31.0, marker.getPosition().lat, 0);
        assertEquals(121.0, item.getPosition().lon, 0);
        marker.setRotateAngle(45);
        marker.setAlpha(0.75f);
        marker.setVisible(true);
        marker.setZIndex(7);
        assertEquals(45f, item.getAngle(), 0);
        assertEquals(0.75f, item.getAlpha(), 0);
        assertTrue(item.isVisible());
        assertEquals(7, item.getPriority());

        MogoLatLng target = new MogoLatLng(39.95, 116.45);
        // Round trip: the target's screen point is fed back through setPositionByPixels; the 1e-4
        // tolerance absorbs rounding to whole pixels.
        marker.setPositionByPixels(mapView.getMap().getUIController().getLocationPointInScreen(target));
        assertEquals(target.lat, marker.getPosition().lat, 1e-4);
        assertEquals(target.lng, marker.getPosition().lng, 1e-4);

        // Removal takes the item off the layer and marks it deleted, and clears the marker's
        // position and owner; later setter or options changes no longer reach the item, so its
        // alpha stays 0.75.
        marker.remove();
        assertNull(layer(20002).getItem(item.getID()));
        assertTrue(item.isDeleted());
        assertNull(marker.getPosition());
        assertNull(marker.getOwner());
        marker.setAlpha(0.1f);
        options.setAlpha(0.2f);
        assertEquals(0.75f, item.getAlpha(), 0);
    }

    @Test
    public void aTapOnAMarkerReachesTheGlobalHookThenTheMarkersListener() {
        showMap();
        IMogoMap map = mapView.getMap();
        List<String> heard = new ArrayList<>();
        IMogoMarker marker = map.addMarker("tap", iconOptions(39.9, 116.4));
        // Each listener records a tag only for this marker, so a call with some other marker shows
        // up as a different entry.
        marker.setOnMarkerClickListener(clicked -> heard.add(clicked == marker ? "own" : "other own"));
        MogoMarkersHandler.getInstance().setGlobalMarkerClickListener(clicked -> heard.add(clicked == marker ? "global" : "other global"));
        try {
            Point point = map.getUIController().getLocationPointInScreen(marker.getPosition());
            // A tap 5 pixels right of and above the marker's screen point counts as a hit, while
            // one 100 pixels away reaches neither listener.
            tap(point.x + 5, point.y - 5);
            assertEquals(Arrays.asList("global", "own"), heard);

            heard.clear();
            tap(point.x + 100, point.y + 100);
            assertTrue(heard.isEmpty());
        } finally {
            // The global listener lives on a singleton, so it is cleared even if an assertion
            // fails.
            MogoMarkersHandler.getInstance().setGlobalMarkerClickListener(null);
        }

        AMapMarkerClickHandler handler = new AMapMarkerClickHandler();
        LayerItem item = (LayerItem) marker.getHost();
        // handleMarkerClicked returns what the marker's listener returns; it is false when the
        // marker has no listener and false for an item that maps to no marker.
        marker.setOnMarkerClickListener(clicked -> true);
        assertTrue(handler.handleMarkerClicked(layer(20002), item));
        marker.setOnMarkerClickListener(null);
        assertFalse(handler.handleMarkerClicked(layer(20002), item));
        assertFalse(handler.handleMarkerClicked(layer(20002), new LayerItem("unknown")));
    }

    private void tap(int x, int y) {
        // Events go to the engine's surface view, the map view's only child, as a down and an up
        // at the same point 10 ms apart.
        View surface = mapView.getChildAt(0);
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void addOverlayTextureRegistersTheDrawablesPixelsUnderTheMarkerId() {
        showMap();
        MapView engine = MapManager.getInstance().getMapView();
        BitmapFactory.Options unscaled = new BitmapFactory.Options();
        // Equal input and target densities stop decodeResource from scaling, so the reference
        // bitmap has the drawable's own size to compare with.
        unscaled.inDensity = 1;
        unscaled.inTargetDensity = 1;
        Bitmap star = BitmapFactory.decodeResource(activity.getResources(), android.R.drawable.star_on, unscaled);

        // Without an anchor argument the texture's anchor type is 4; with 2 passed it is 2, and
        // the boolean becomes isRepeat.
        MarkUtils.addOverlayTexture(engine, MarkUtils.MARKER_ID_OVERLAY_TEST, android.R.drawable.star_on, false);
        MarkUtils.addOverlayTexture(engine, MarkUtils.MARKER_ID_FAVORITE_HOME, android.R.drawable.star_on, true, 2);

        LayerTexture texture = engine.getLayerTexture(MarkUtils.MARKER_ID_OVERLAY_TEST);
        assertEquals(star.getWidth(), texture.width);
        assertEquals(star.getHeight(), texture.height);
        assertEquals(star.getByteCount(), texture.dataBuff.buffer.length);
        assertFalse(texture.isRepeat);
        assertEquals(4, texture.anchorType);
        LayerTexture anchored = engine.getLayerTexture(MarkUtils.MARKER_ID_FAVORITE_HOME);
        assertTrue(anchored.isRepeat);
        assertEquals(2, anchored.anchorType);

        // Each marker id gets its own texture object.
        MarkUtils.addOverlayTexture(engine, MarkUtils.MARKER_ID_PARKING_3, android.R.drawable.star_off, false);
        MarkUtils.addOverlayTexture(engine, MarkUtils.MARKER_ID_CRUISE_LINE_POINT, android.R.drawable.star_on, false);
        assertNotSame(engine.getLayerTexture(MarkUtils.MARKER_ID_PARKING_3), engine.getLayerTexture(MarkUtils.MARKER_ID_CRUISE_LINE_POINT));
    }
}
