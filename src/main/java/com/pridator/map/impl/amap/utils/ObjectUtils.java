/*
 * Converts search and location models from the navigation SDK into the app's Mogo types through
 * static overloaded methods. Composite conversions call the single-item overloads for their parts:
 * a reverse-geocode result is built from crossroads, POIs and roads, and a POI result from
 * recommend POIs. Each method returns null for a null argument. Where the source nests lists, only
 * the first category or first poi supplies the top-level fields. Android Location fixes pass
 * through LocationConvert.Gps84ToGcj02, while SDK coordinates are copied as they are.
 */
package com.pridator.map.impl.amap.utils;

import android.location.Location;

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
import com.pridator.map.MogoLatLng;
import com.pridator.map.impl.amap.location.LocationConvert;
import com.pridator.map.location.MogoLocation;
import com.pridator.map.search.geo.MogoCrossroad;
import com.pridator.map.search.geo.MogoGeocodeAddress;
import com.pridator.map.search.geo.MogoGeocodeResult;
import com.pridator.map.search.geo.MogoPoiItem;
import com.pridator.map.search.geo.MogoRegeocodeAddress;
import com.pridator.map.search.geo.MogoRegeocodeResult;
import com.pridator.map.search.geo.MogoRegeocodeRoad;
import com.pridator.map.search.geo.MogoSubPoiItem;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.map.search.poisearch.MogoPoiResult;

import java.util.ArrayList;
import java.util.List;

public class ObjectUtils {

    /**
     * The converted pair is read as index 0 for latitude and index 1 for longitude; speed,
     * altitude, time, bearing, accuracy and provider are copied unchanged.
     */
    public static MogoLocation fromAMap(Location aLocation) {
        if (null == aLocation) {
            return null;
        }
        MogoLocation location = new MogoLocation();
        location.setSpeed(aLocation.getSpeed());
        double[] latLon = LocationConvert.Gps84ToGcj02(aLocation.getLatitude(), aLocation.getLongitude());
        location.setLatitude(latLon[0]);
        location.setLongitude(latLon[1]);
        location.setAltitude(aLocation.getAltitude());
        location.setTime(aLocation.getTime());
        location.setBearing(aLocation.getBearing());
        location.setAccuracy(aLocation.getAccuracy());
        location.setProvider(aLocation.getProvider());
        return location;
    }

    public static MogoLatLng fromAMap(Coord2DDouble coord2DDouble) {
        if (null == coord2DDouble) {
            return null;
        }

        // MogoLatLng is built latitude first, as everywhere else in this class.
        return new MogoLatLng(coord2DDouble.lat, coord2DDouble.lon);
    }

    /**
     * 转换交叉口数据
     */
    public static MogoCrossroad fromAMap(NearestCross amapItem) {
        if (null == amapItem) {
            return null;
        }
        MogoCrossroad mogoCrossroad = new MogoCrossroad();
        mogoCrossroad.setDirection(amapItem.direction);
        mogoCrossroad.setDistance(amapItem.distance);
        // The crossing's id and name fill the first-road fields; no second road is set.
        mogoCrossroad.setFirstRoadId(amapItem.crossid);
        mogoCrossroad.setFirstRoadName(amapItem.name);

        return mogoCrossroad;
    }

    public static MogoGeocodeAddress fromAMap(RecommendPoi recommendPoi) {
        if (null == recommendPoi) {
            return null;
        }
        MogoGeocodeAddress mogoGeocodeAddress = new MogoGeocodeAddress();
        mogoGeocodeAddress.setAdcode(recommendPoi.adcode);
        mogoGeocodeAddress.setCity(recommendPoi.cityname);
        mogoGeocodeAddress.setDistrict(recommendPoi.districtname);
        mogoGeocodeAddress.setFormatAddress(recommendPoi.address);
        mogoGeocodeAddress.setLatlng(new MogoLatLng(Double.valueOf(recommendPoi.latitude), Double.valueOf(recommendPoi.longitude)));
        // The rating fills the level field; the remaining fields are copied one to one.
        mogoGeocodeAddress.setLevel(recommendPoi.rating);
        mogoGeocodeAddress.setProvince(recommendPoi.provincename);
        return mogoGeocodeAddress;
    }

    /**
     * Only the first category is read. The result is null when that category is absent or has no
     * pois.
     */
    public static MogoGeocodeResult fromAMap(SearchAroundRecommendResult recommendResult) {
        if (null == recommendResult) {
            return null;
        }
        if (null == recommendResult.categories || recommendResult.categories.isEmpty()) {
            return null;
        }
        if (null == recommendResult.categories.get(0)) {
            return null;
        }
        if (null == recommendResult.categories.get(0).pois || 0 == recommendResult.categories.get(0).pois.size()) {
            return null;
        }
        MogoGeocodeResult mogoGeocodeResult = new MogoGeocodeResult();
        List<MogoGeocodeAddress> mogoGeocodeAddresses = new ArrayList<>();
        // Nulls from the per-item overload are skipped, so the list may be shorter than the source
        // but never holds null.
        for (RecommendPoi recommendPoi : recommendResult.categories.get(0).pois) {
            MogoGeocodeAddress mogoGeocodeAddress = fromAMap(recommendPoi);
            if (null != mogoGeocodeAddress) {
                mogoGeocodeAddresses.add(mogoGeocodeAddress);
            }
        }
        mogoGeocodeResult.setAddresses(mogoGeocodeAddresses);
        return mogoGeocodeResult;
    }

    public static MogoRegeocodeRoad fromAMap(NearestRoad regeocodeRoad) {
        if (null == regeocodeRoad) {
            return null;
        }
        MogoRegeocodeRoad mogoRegeocodeRoad = new MogoRegeocodeRoad();
        mogoRegeocodeRoad.setDirection(regeocodeRoad.direction);
        mogoRegeocodeRoad.setDistance(regeocodeRoad.distance);
        mogoRegeocodeRoad.setId(regeocodeRoad.roadid);
        mogoRegeocodeRoad.setName(regeocodeRoad.name);
        // The coordinate goes through the Coord2DDouble overload, so a null coord leaves the point
        // null.
        mogoRegeocodeRoad.setPoint(fromAMap(regeocodeRoad.coord));
        return mogoRegeocodeRoad;
    }

    public static MogoSubPoiItem fromAMap(DetailPoi subPoiItem) {
        if (null == subPoiItem) {
            return null;
        }
        MogoSubPoiItem mogoSubPoiItem = new MogoSubPoiItem();
        // poiSrc serves as the id, and the name fills both sub-name and title.
        mogoSubPoiItem.setPoiId(subPoiItem.poiSrc);
        mogoSubPoiItem.setPoint(fromAMap(subPoiItem.point));
        //至酷地图不一样，直接将小poi的address作为MogoSubPoiItem的snippet
        mogoSubPoiItem.setSnippet(subPoiItem.address);
        mogoSubPoiItem.setSubName(subPoiItem.name);
        mogoSubPoiItem.setSubTypeDes(mogoSubPoiItem.getSubTypeDes());
        mogoSubPoiItem.setTitle(subPoiItem.name);
        return mogoSubPoiItem;
    }

    /**
     * Poiresult字段填充
     */
    public static MogoPoiItem fromPoiDetailAMap(SearchDetailInfoResult poiItem) {
        if (null == poiItem) {
            return null;
        }
        // Only the first detail poi supplies the item's own fields; a null or empty list returns
        // null.
        DetailPoi poi = null;
        if (poiItem.pois != null && !poiItem.pois.isEmpty()) {
            poi = poiItem.pois.get(0);
        } else {
            return null;
        }
        MogoPoiItem mogoPoiItem = new MogoPoiItem();
        // The ad code comes from the result's code field, not from the poi.
        mogoPoiItem.setAdCode(String.valueOf(poiItem.code));
        mogoPoiItem.setAdName(poi.name); //后期待扩展 返回点对应的行政区域名！
        mogoPoiItem.setCityCode(poi.citycode);
        mogoPoiItem.setPoiId(poi.poiSrc);
        mogoPoiItem.setPoint(fromAMap(poi.point));
        //至酷地图不一样，直接将poi的address作为MogoPoiItem的snippet
        mogoPoiItem.setSnippet(poi.address);

        //设置小poi
        List<MogoSubPoiItem> mogoSubPoiItems = null;
        if (null == poiItem.pois) {
            return null;
        }
        mogoSubPoiItems = new ArrayList<>();
        // Every poi in the list, the first one included, is also converted into a sub-poi, and
        // nulls are skipped.
        for (DetailPoi subPoiItem : poiItem.pois) {
            MogoSubPoiItem mogoSubPoiItem = fromAMap(subPoiItem);
            if (null != mogoSubPoiItem) {
                mogoSubPoiItems.add(mogoSubPoiItem);
            }
        }
        mogoPoiItem.setSubPois(mogoSubPoiItems);
        mogoPoiItem.setTel(poi.tel);
        //使用，至酷默认的title 为主该字段，不过这里至酷与按至酷为主写
        mogoPoiItem.setTitle(poi.name);
        return mogoPoiItem;
    }

    public static MogoPoiItem fromAMap(NearestPoi poiItem) {
        if (null == poiItem) {
            return null;
        }
        MogoPoiItem mogoPoiItem = new MogoPoiItem();
        // Numeric ad and city codes are turned into strings with String.valueOf, so 110000 becomes
        // "110000".
        mogoPoiItem.setAdCode(String.valueOf(poiItem.nAdCode));
        mogoPoiItem.setAdName(poiItem.name);
        mogoPoiItem.setCityCode(String.valueOf(poiItem.nCityAdCode));
        mogoPoiItem.setDistance(poiItem.distance);
        mogoPoiItem.setPoiId(poiItem.poiid);
        mogoPoiItem.setPoint(fromAMap(poiItem.point));
        return mogoPoiItem;
    }

    public static MogoRegeocodeAddress fromDetailAMap(SearchNearestResult regeocodeAddress) {
        if (null == regeocodeAddress) {
            return null;
        }

        MogoRegeocodeAddress mogoRegeocodeAddress = new MogoRegeocodeAddress();
        mogoRegeocodeAddress.setAdCode(String.valueOf(regeocodeAddress.adcode));
        mogoRegeocodeAddress.setCity(regeocodeAddress.city);
        mogoRegeocodeAddress.setCityCode(String.valueOf(regeocodeAddress.cityadcode));
        // The province fills both the country field here and the province field below.
        mogoRegeocodeAddress.setCountry(regeocodeAddress.province);

        //设置路口
        if (null != regeocodeAddress.crossList) {
            List<MogoCrossroad> mogoCrossroads = new ArrayList<>();
            for (NearestCross crossItem : regeocodeAddress.crossList) {
                MogoCrossroad mogoCrossroad = fromAMap(crossItem);
                if (null != mogoCrossroad) {
                    mogoCrossroads.add(mogoCrossroad);
                }
            }
            mogoRegeocodeAddress.setCrossroads(mogoCrossroads);
        }

        mogoRegeocodeAddress.setDistrict(regeocodeAddress.district);

        mogoRegeocodeAddress.setFormatAddress(regeocodeAddress.desc);

        //设置其兴趣点
        if (null != regeocodeAddress.poi_list) {
            List<MogoPoiItem> mogoPoiItems = new ArrayList<>();
            // Unlike the crossroad and road loops, entries are added without a null check, so a
            // null in poi_list becomes a null element.
            for (NearestPoi poiItem : regeocodeAddress.poi_list) {
                MogoPoiItem mogoPoiItem = fromAMap(poiItem);
                mogoPoiItems.add(mogoPoiItem);
            }
            mogoRegeocodeAddress.setPois(mogoPoiItems);
        }
        mogoRegeocodeAddress.setProvince(regeocodeAddress.province);

        //设置道路信息
        if (null != regeocodeAddress.roadList) {
            List<MogoRegeocodeRoad> mogoRegeocodeRoads = new ArrayList<>();
            for (NearestRoad regeocodeRoad : regeocodeAddress.roadList) {
                MogoRegeocodeRoad mogoRegeocodeRoad = fromAMap(regeocodeRoad);
                if (null != mogoRegeocodeRoad) {
                    mogoRegeocodeRoads.add(mogoRegeocodeRoad);
                }
            }
            mogoRegeocodeAddress.setRoads(mogoRegeocodeRoads);
        }

        // Lists that are null in the source stay unset on the result rather than becoming empty.
        return mogoRegeocodeAddress;
    }

    public static MogoRegeocodeResult fromAMap(SearchNearestResult regeocodeResult) {
        if (null == regeocodeResult) {
            return null;
        }
        MogoRegeocodeResult mogoRegeocodeResult = new MogoRegeocodeResult();
        // The address is never null here, because the input was already checked for null.
        MogoRegeocodeAddress mogoRegeocodeAddress = fromDetailAMap(regeocodeResult);
        mogoRegeocodeResult.setRegeocodeAddress(mogoRegeocodeAddress);

        return mogoRegeocodeResult;
    }

    public static MogoTip fromAMap(SearchPoi searchPoi) {
        if (null == searchPoi) {
            return null;
        }
        MogoTip mogoTip = new MogoTip();
        // Requires searchPoi.poi and its poi_loc to be non-null; either being null throws
        // NullPointerException. The city name fills the district field.
        mogoTip.setAdCode(String.valueOf(searchPoi.poi.adcode));
        mogoTip.setAddress(searchPoi.poi.address);
        mogoTip.setDistrict(searchPoi.poi.cityname);
        mogoTip.setName(searchPoi.poi.name);
        mogoTip.setPoiID(searchPoi.poi.poiid);
        mogoTip.setPoint(new MogoLatLng(searchPoi.poi.poi_loc.lat, searchPoi.poi.poi_loc.lon));
        mogoTip.setTypeCode(searchPoi.poi.typecode);
        return mogoTip;
    }

    public static MogoPoiResult fromPoiAMap(SearchAroundRecommendResult poiResult) {
        if (null == poiResult) {
            return null;
        }
        if (null == poiResult.categories || poiResult.categories.isEmpty()) {
            return null;
        }
        if (null == poiResult.categories.get(0)) {
            return null;
        }
        // Unlike fromAMap for the same type, a null or empty pois list still yields a result: pois
        // stays unset when null and becomes an empty list when empty.
        MogoPoiResult mogoPoiResult = new MogoPoiResult();
        if (null != poiResult.categories.get(0).pois) {
            List<RecommendPoi> poiItems = poiResult.categories.get(0).pois;
            ArrayList<MogoPoiItem> mogoPoiItems = new ArrayList<>(poiItems.size());
            for (RecommendPoi poiItem : poiItems) {
                // Null elements in the source become null elements here, since the item overload
                // returns null for them.
                mogoPoiItems.add(fromPoiAMap(poiItem));
            }
            mogoPoiResult.setPois(mogoPoiItems);
        }
        return mogoPoiResult;
    }

    /**
     * 至酷默认的adcode  关键字段
     */
    public static MogoPoiItem fromPoiAMap(RecommendPoi poiItem) {
        if (null == poiItem) {
            return null;
        }
        MogoPoiItem mogoPoiItem = new MogoPoiItem();
        mogoPoiItem.setAdCode(String.valueOf(poiItem.adcode));
        mogoPoiItem.setAdName(poiItem.name); //后期待扩展 返回点对应的行政区域名！
        mogoPoiItem.setCityCode(poiItem.citycode);
        mogoPoiItem.setCityName(poiItem.cityname);
        // distance arrives as text. parseDouble throws NumberFormatException on non-numeric text,
        // and the int cast truncates, so "12.9" becomes 12.
        mogoPoiItem.setDistance((int) Double.parseDouble(poiItem.distance));
        // Only the first entrance and first exit are kept, each converted through the matching
        // fromAMap overload.
        if (null != poiItem.entrances && !poiItem.entrances.isEmpty()) {
            mogoPoiItem.setEnter(fromAMap(poiItem.entrances.get(0)));
        }
        if (null != poiItem.exits && !poiItem.exits.isEmpty()) {
            mogoPoiItem.setExit(fromAMap(poiItem.exits.get(0)));
        }

        mogoPoiItem.setPoiId(poiItem.id);
        // The point is built latitude first from the poi's latitude and longitude fields.
        mogoPoiItem.setPoint(new MogoLatLng(Double.valueOf(poiItem.latitude), Double.valueOf(poiItem.longitude)));
        mogoPoiItem.setProvinceCode(poiItem.provincecode);
        mogoPoiItem.setProvinceName(poiItem.provincename);
        //地址使用的snippet
        mogoPoiItem.setSnippet(poiItem.address);
        mogoPoiItem.setTel(poiItem.tel);
        mogoPoiItem.setTypeCode(poiItem.typecode);
        //使用，至酷默认的title 为主该字段
        mogoPoiItem.setTitle(poiItem.name);
        return mogoPoiItem;
    }
}
