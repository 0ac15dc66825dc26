/*
 * Converts engine search and location results into the module's own result objects through
 * ObjectUtils and checks field by field what survives. Each test builds engine model objects by
 * hand, converts them, and then changes or empties lists to pin down which nulls are dropped,
 * which are kept, and when a whole result becomes null. Robolectric runs the tests because
 * android.location.Location is used.
 */
package com.pridator.map.impl.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;

import com.autonavi.gbl.common.model.Coord2DDouble;
import com.autonavi.gbl.search.model.DetailPoi;
import com.autonavi.gbl.search.model.NearestCross;
import com.autonavi.gbl.search.model.NearestPoi;
import com.autonavi.gbl.search.model.NearestRoad;
import com.autonavi.gbl.search.model.RecommendCategory;
import com.autonavi.gbl.search.model.RecommendPoi;
import com.autonavi.gbl.search.model.SearchAroundRecommendResult;
import com.autonavi.gbl.search.model.SearchDetailInfoResult;
import com.autonavi.gbl.search.model.SearchNearestResult;
import com.autonavi.gbl.search.model.SearchPoi;
import com.autonavi.gbl.search.model.SearchPoiBase;
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.amap.utils.ObjectUtils;
import com.pridator.map.location.MogoLocation;
import com.pridator.map.search.geo.MogoGeocodeAddress;
import com.pridator.map.search.geo.MogoPoiItem;
import com.pridator.map.search.geo.MogoRegeocodeAddress;
import com.pridator.map.search.geo.MogoRegeocodeRoad;
import com.pridator.map.search.geo.MogoSubPoiItem;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.map.search.poisearch.MogoPoiResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    /**
     * Takes latitude first, while Coord2DDouble's constructor takes longitude first, so expected
     * pairs appear swapped against the fixtures. The tolerance is 1e-9.
     */
    private static void assertPoint(double lat, double lng, MogoLatLng point) {
        assertEquals(lat, point.lat, 1e-9);
        assertEquals(lng, point.lng, 1e-9);
    }

    @Test
    public void aNearestResultGivesTheAddressWithItsCrossroadsPoisAndRoads() {
        SearchNearestResult nearest = new SearchNearestResult();
        // The int adcode comes back as the string "110101".
        nearest.adcode = 110101;
        nearest.city = "Beijing";
        nearest.desc = "Dongcheng, near Tiananmen";
        NearestCross cross = new NearestCross();
        cross.crossid = "c1";
        cross.name = "Nanchizi";
        cross.distance = 40;
        // The null crossing is dropped: two entries in, one crossroad out.
        nearest.crossList = new ArrayList<>(Arrays.asList(null, cross));
        NearestPoi poi = new NearestPoi();
        poi.poiid = "p1";
        poi.nCityAdCode = 110000;
        poi.distance = 25;
        poi.point = new Coord2DDouble(116.397, 39.908);
        // The null POI is kept, so the converted list has size 2 with null at index 1, unlike
        // crossings and roads.
        nearest.poi_list = new ArrayList<>(Arrays.asList(poi, null));
        NearestRoad road = new NearestRoad();
        road.roadid = "r1";
        road.name = "Chang'an Avenue";
        road.coord = new Coord2DDouble(116.40, 39.907);
        // As with crossings, the null road is dropped.
        nearest.roadList = new ArrayList<>(Arrays.asList(road, null));

        MogoRegeocodeAddress address = ObjectUtils.fromAMap(nearest).getRegeocodeAddress();
        assertEquals("110101", address.getAdCode());
        assertEquals("Beijing", address.getCity());
        assertEquals("Dongcheng, near Tiananmen", address.getFormatAddress());
        assertEquals(1, address.getCrossroads().size());
        assertEquals("c1", address.getCrossroads().get(0).getFirstRoadId());
        assertEquals("Nanchizi", address.getCrossroads().get(0).getFirstRoadName());
        assertEquals(40, address.getCrossroads().get(0).getDistance());
        assertEquals(2, address.getPois().size());
        MogoPoiItem item = address.getPois().get(0);
        assertEquals("p1", item.getPoiId());
        assertEquals("110000", item.getCityCode());
        assertEquals(25, item.getDistance());
        // Coord2DDouble(116.397, 39.908) becomes a point with lat 39.908 and lng 116.397.
        assertPoint(39.908, 116.397, item.getPoint());
        assertNull(address.getPois().get(1));
        assertEquals(1, address.getRoads().size());
        MogoRegeocodeRoad mogoRoad = address.getRoads().get(0);
        assertEquals("r1", mogoRoad.getId());
        assertPoint(39.907, 116.40, mogoRoad.getPoint());

        // A null crossing list gives null crossroads, not an empty list.
        nearest.crossList = null;
        assertNull(ObjectUtils.fromAMap(nearest).getRegeocodeAddress().getCrossroads());
        // The cast picks the SearchNearestResult overload, and null input gives a null result.
        assertNull(ObjectUtils.fromAMap((SearchNearestResult) null));
    }

    @Test
    public void anAroundRecommendResultGivesAddressesAndPoisOfItsFirstCategory() {
        RecommendPoi poi = new RecommendPoi();
        poi.id = "B0001";
        poi.name = "Wangfujing";
        poi.latitude = "39.9149";
        poi.longitude = "116.4110";
        // The string distance "12.7" comes back as 12, so the fraction is dropped rather than
        // rounded, which would give 13.
        poi.distance = "12.7";
        poi.rating = "4.5";
        // Only the first entrance becomes the enter point, and an empty exit list gives a null
        // exit.
        poi.entrances = new ArrayList<>(Arrays.asList(new Coord2DDouble(116.41, 39.91), new Coord2DDouble(1, 1)));
        poi.exits = new ArrayList<>();
        RecommendCategory first = new RecommendCategory();
        // The null POI is skipped in the address list (size 1) but kept in the POI list (size 2).
        first.pois = new ArrayList<>(Arrays.asList(poi, null));
        RecommendCategory second = new RecommendCategory();
        second.pois = new ArrayList<>();
        SearchAroundRecommendResult result = new SearchAroundRecommendResult();
        result.categories = new ArrayList<>(Arrays.asList(first, second));

        MogoGeocodeAddress address = ObjectUtils.fromAMap(result).getAddresses().get(0);
        assertEquals(1, ObjectUtils.fromAMap(result).getAddresses().size());
        assertPoint(39.9149, 116.4110, address.getLatlng());
        // The address level is taken from the rating string.
        assertEquals("4.5", address.getLevel());
        MogoPoiResult poiResult = ObjectUtils.fromPoiAMap(result);
        assertEquals(2, poiResult.getPois().size());
        MogoPoiItem item = poiResult.getPois().get(0);
        assertEquals("B0001", item.getPoiId());
        assertEquals("Wangfujing", item.getTitle());
        assertEquals(12, item.getDistance());
        assertPoint(39.9149, 116.4110, item.getPoint());
        assertPoint(39.91, 116.41, item.getEnter());
        assertNull(item.getExit());
        assertNull(poiResult.getPois().get(1));

        // With the empty category now first, fromAMap gives null because no address results, while
        // fromPoiAMap still gives an empty list.
        result.categories.remove(0);
        assertNull(ObjectUtils.fromAMap(result));
        assertTrue(ObjectUtils.fromPoiAMap(result).getPois().isEmpty());
        // A null POI list in the first category also makes fromAMap null.
        second.pois = null;
        assertNull(ObjectUtils.fromAMap(result));
        // With no categories at all, both converters give null, unlike the empty-list case above.
        result.categories.clear();
        assertNull(ObjectUtils.fromAMap(result));
        assertNull(ObjectUtils.fromPoiAMap(result));
        result.categories = null;
        assertNull(ObjectUtils.fromAMap(result));
        assertNull(ObjectUtils.fromPoiAMap(result));
    }

    @Test
    public void detailsTipsAndFixesConvertAndNullGivesNull() {
        DetailPoi main = new DetailPoi();
        main.poiSrc = "main";
        main.name = "Palace Museum";
        main.tel = "010-1";
        main.point = new Coord2DDouble(116.397, 39.916);
        DetailPoi gate = new DetailPoi();
        gate.poiSrc = "gate";
        gate.name = "Meridian";
        gate.address = "Meridian Gate";
        gate.point = new Coord2DDouble(116.3975, 39.913);
        SearchDetailInfoResult detail = new SearchDetailInfoResult();
        // The detail code becomes the item's adCode as a string.
        detail.code = 110101;
        detail.pois = new ArrayList<>(Arrays.asList(main, gate));

        MogoPoiItem item = ObjectUtils.fromPoiDetailAMap(detail);
        assertEquals("Palace Museum", item.getTitle());
        assertEquals("110101", item.getAdCode());
        assertEquals("010-1", item.getTel());
        assertPoint(39.916, 116.397, item.getPoint());
        // Takes the last sub POI, so the check doesn't depend on whether the main POI is also
        // listed among them.
        MogoSubPoiItem sub = item.getSubPois().get(item.getSubPois().size() - 1);
        assertEquals("gate", sub.getPoiId());
        // The snippet comes from address, both subName and title from name, and the id from
        // poiSrc.
        assertEquals("Meridian Gate", sub.getSnippet());
        assertEquals("Meridian", sub.getSubName());
        assertEquals("Meridian", sub.getTitle());
        assertPoint(39.913, 116.3975, sub.getPoint());
        // An empty POI list gives a null item.
        detail.pois.clear();
        assertNull(ObjectUtils.fromPoiDetailAMap(detail));

        SearchPoi searchPoi = new SearchPoi();
        searchPoi.poi = new SearchPoiBase();
        searchPoi.poi.adcode = 110105;
        searchPoi.poi.poiid = "tip";
        searchPoi.poi.typecode = "150200";
        searchPoi.poi.poi_loc = new Coord2DDouble(116.48, 39.99);
        MogoTip tip = ObjectUtils.fromAMap(searchPoi);
        assertEquals("110105", tip.getAdCode());
        assertEquals("tip", tip.getPoiID());
        assertEquals("150200", tip.getTypeCode());
        assertPoint(39.99, 116.48, tip.getPoint());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.908823);
        fix.setLongitude(116.397470);
        fix.setSpeed(10);
        MogoLocation location = ObjectUtils.fromAMap(fix);
        // The conversion shifts the fix by +0.001403 in latitude and +0.006244 in longitude:
        // 39.908823 becomes 39.910226 and 116.397470 becomes 116.403714, within 1e-5. Speed and
        // provider pass through unchanged.
        assertEquals(39.910226, location.getLatitude(), 1e-5);
        assertEquals(116.403714, location.getLongitude(), 1e-5);
        assertEquals(10, location.getSpeed(), 0);
        assertEquals(LocationManager.GPS_PROVIDER, location.getProvider());

        // Each converter returns null for null input; the casts select the overload being checked.
        assertNull(ObjectUtils.fromPoiDetailAMap(null));
        assertNull(ObjectUtils.fromAMap((SearchPoi) null));
        assertNull(ObjectUtils.fromAMap((Location) null));
        assertNull(ObjectUtils.fromAMap((SearchAroundRecommendResult) null));
        assertNull(ObjectUtils.fromPoiAMap((SearchAroundRecommendResult) null));
    }
}
