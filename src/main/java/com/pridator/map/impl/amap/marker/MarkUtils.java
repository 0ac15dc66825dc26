/*
 * Registers map textures and 3D models with the map engine under integer marker ids, and defines
 * the table of those ids. Each texture helper decodes an Android drawable through the
 * application's Resources and copies the decoded pixels into a byte array. It then fills a
 * LayerTexture with that array, the bitmap's width and height and the render flags, and hands it
 * to MapView.addLayerTexture under the given marker id. The public addOverlayTexture overloads all
 * end in the nine-argument one, which supplies defaults for anchor, ratios and flags. A 3D model
 * is registered the same way, from raw file bytes wrapped in a BinaryStream.
 */
package com.pridator.map.impl.amap.marker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.autonavi.gbl.map.MapView;
import com.autonavi.gbl.map.layer.model.Layer3DModel;
import com.autonavi.gbl.map.layer.model.LayerTexture;
import com.autonavi.gbl.util.model.BinaryStream;
import com.pridator.commons.AbsMogoApplication;
import com.pridator.utils.logger.Logger;

import java.nio.ByteBuffer;

/**
 * Holds only static members. Nothing in the class links a constant to a drawable: a caller pairs
 * an id with a resource when it calls addOverlayTexture.
 */
public class MarkUtils {
    /**
     * Log tag; only the density-480 variant logs with it.
     */
    private static final String TAG = "MarkUtils";

    /**
     * Marker ids are grouped by feature, with gaps between groups, and the trailing notes name the
     * image each id is meant for. An id is what the texture helpers store in LayerTexture.resID,
     * the key under which a texture is registered with the MapView.
     */
    public static final int MARKER_ID_MAP_FRONTLR = 1002;        //路况正向未擦除
    public static final int MARKER_ID_MAP_LR = 1003;             //路况灰白已擦除
    public static final int MARKER_ID_MAP_AOLR = 1004;           //路况彩图
    public static final int MARKER_ID_BUBBLE_START = 1006;       //起点
    public static final int MARKER_ID_BUBBLE_END = 1007;         //终点
    public static final int MARKER_ID_BUBBLE_CAMERA = 1008;      //摄像头
    public static final int MARKER_ID_BUBBLE_MID = 1009;        //途经点
    public static final int MARKER_ID_BUBBLE_CAR = 1011;         //气泡小车
    public static final int MARKER_ID_BUBBLE_DIR = 1012;         //气泡箭头
    public static final int MARKER_ID_BUBBLE_CAR_FLASH = 1013;   //气泡小车闪动效果
    public static final int MARKER_ID_ARROW_LINE_INNER = 1014;
    public static final int MARKER_ID_ARROW_LINE_OUTER = 1015;
    public static final int MARKER_ID_TRAFFICLIGHT_R = 1017;     //交通灯
    public static final int MARKER_ID_LINE_DASH = 1018;          //长虚线样式
    public static final int MARKER_ID_ARROW_OUTER = 1019;        //外侧箭头样式（自车道圆弧区域）
    public static final int MARKER_ID_ARROW_INNER = 1020;        //内侧箭头样式（自车道圆弧区域）

    /**
     * Road-condition ids 1027 to 1029 rise in value as the congestion level described in their
     * notes rises, from slow to severe.
     */
    public static final int MARKER_ID_LR_SLOW = 1027;            //道路畅通缓慢状态路况
    public static final int MARKER_ID_LR_BAD = 1028;             //道路拥堵状态路况
    public static final int MARKER_ID_LR_VERY_DANGER = 1029;     //道路严重拥堵状态路况

    public static final int MARKER_ID_AG_ANCHOR_CENTER = 1034;       //编队模式中锚点车的位置正下方区域（打icon使用）
    public static final int MARKER_ID_CLICK_MAP_CENTER = 1036;       //手势点击范围

    public static final int MARKER_ID_DOT_CAR = 1039;                //点状小车
    public static final int MARKER_ID_DOT_CAR_LIGHT = 1040;          //点状小车高亮
    public static final int MARKER_ID_MAP_LR_ROAD_WHITE_FRONT_UNSELECT = 1041;         //前方未擦除分段纹理
    public static final int MARKER_ID_MAP_LR_ROAD_WHITE_BACK_UNSELECT = 1042;         //后方未擦除分段纹理
    public static final int MARKER_ID_MAP_TRAFFIC_PLATENUM_RESTRICT_LIGHT = 1043;   //小车限行第二面骨架纹理
    public static final int MARKER_ID_MAP_TRAFFIC_PLATENUM_RESTRICT_HL = 1044;       //小车限行第二面骨架纹理高亮纹理
    public static final int MARKER_ID_NO_FREEROAD = 1046;             //底盘上的纹理
    public static final int MARKER_ID_EDGLEYE_START = 1047;    //鹰眼  起点
    public static final int MARKER_ID_EDGLEYE_END = 1048;      //鹰眼  终点
    public static final int MARKER_ID_EDGLEYE_CAR = 1049;      //鹰眼  小车
    public static final int MARKER_ID_MAP_LR_FEEROAD = 1054;    //底盘上的纹理     免费道路
    public static final int MARKER_ID_MAP_LR_GREEN = 1055;      //底盘上的绿色纹理（填色使用）
    public static final int MARKER_ID_BUBBLE_CAR_GRAY = 1056;   //已走过路带灰色小车
    public static final int MARKER_ID_BUBBLE_DIR_NIGHT = 1057;  //气泡箭头-夜间
    public static final int MARKER_ID_B_POI = 1060;             //万能气泡
    public static final int MARKER_ID_B_POI_HL = 1061;          //万能气泡
    public static final int MARKER_ID_TAIL_FLAME = 1062;        //算路区间尾焰

    public static final int MARKER_ID_BUBBLE_CARARC = 1067;    //气泡圆弧
    public static final int MARKER_ID_ARROW_3D_SHADOW = 1068;    //3d箭头材质

    public static final int MARKER_ID_CRUISE_CAMERA_DAY = 1082; //巡航摄像头(白天)
    public static final int MARKER_ID_CRUISE_CAMERA_NIGHT = 1083; //巡航摄像头（夜间）
    public static final int MARKER_ID_CRUISE_CONGESTION_EVENT = 1085; //巡航拥堵-底盘车道+气泡图标

    //ID_AUTO_IC区间：1090-1200

    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_VILLAGE = 1094; //巡航设施（村）
    /**
     * Ids 1094 to 1108 sit inside the 1090–1200 block that the surrounding notes reserve for the
     * AUTO_IC group, so new ids for that group belong inside those bounds.
     */
    public static final int MARKER_ID_CROSS_DAY_BG = 1095; //巡航路口-背景（其他）
    public static final int MARKER_ID_EXTERNAL_CROSS_BG = 1096; //外部数据巡航路口-背景（白天）
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_THE_WIND = 1097; //设施-急风
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_RIGHT_LANE_NARROWING = 1098; //设施-右侧车道变窄
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_RIGHT_IN = 1099; //设施-右侧车道汇入
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_RAILWAY_CROSSING = 1100; //设施-铁路道口
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_LEFT_LANE_NARROWING = 1101; //设施-左侧车道变窄
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_LEFT_IN = 1102; //设施-左侧车道汇入
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_LANE_NARROWING_ON_BOTH_SIDES = 1103; //设施-两侧车道变窄
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_FALLING_ROCKS = 1104; //设施-落石
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_EASY_SLIP_ROAD = 1105; //设施-容易打滑路段
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_CONTINUOUS_CURVE = 1106; //设施-连续弯路
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_BENDS = 1107; //设施-弯道
    public static final int MARKER_ID_AUTO_IC_ROAD_FACILITIES_ACCIDENT_PRONE_SECTIONS = 1108; //设施-易发生事故区段
    //ID_AUTO_IC区间：1090-1200

    public static final int MARKER_ID_TRAFFIC_WATER_BLOCK = 1117;          // 天气-积水阻断
    public static final int MARKER_ID_TRAFFIC_NORMAL_BLOCK = 1118;         // 天气-通用阻断
    public static final int MARKER_ID_TRAFFIC_AVOID_JAM = 1119;            // 天气-避开拥堵

    public static final int MARKER_ID_TRAFFIC_JAM_TIME = 1129;        //设施-拥堵时间
    public static final int MARKER_ID_CROSS_BACKGROUD = 1130;           //路口预览图纹理资源
    //交通标识
    public static final int MARKER_ID_GUIDE_TRAFFIC_LIGHT_LEFT_1 = 1131;
    /**
     * Traffic-light guide ids are consecutive: left 1–4 take 1131–1134 and right 1–4 take
     * 1135–1138.
     */
    public static final int MARKER_ID_GUIDE_TRAFFIC_LIGHT_LEFT_2 = 1132;
    public static final int MARKER_ID_GUIDE_TRAFFIC_LIGHT_LEFT_3 = 1133;
    public static final int MARKER_ID_GUIDE_TRAFFIC_LIGHT_LEFT_4 = 1134;
    public static final int MARKER_ID_GUIDE_TRAFFIC_LIGHT_RIGHT_1 = 1135;
    public static final int MARKER_ID_GUIDE_TRAFFIC_LIGHT_RIGHT_2 = 1136;
    public static final int MARKER_ID_GUIDE_TRAFFIC_LIGHT_RIGHT_3 = 1137;
    public static final int MARKER_ID_GUIDE_TRAFFIC_LIGHT_RIGHT_4 = 1138;

    public static final int MARKER_ID_WEATHER_102_103 = 1139;
    public static final int MARKER_ID_WEATHER_312_311 = 1140;
    public static final int MARKER_ID_WEATHER_406_405_404 = 1141;
    public static final int MARKER_ID_WEATHER_308 = 1142;
    public static final int MARKER_ID_WEATHER_LEFTUP = 1143;
    public static final int MARKER_ID_WEATHER_RIGHTUP = 1144;

    public static final int MARKER_ID_GUIDE_INTERVAL_CAMERA = 1145;        //区间测速摄像头

    /**
     * Mixed-fork guide ids follow the same layout as the traffic-light ids: left 1–4 take
     * 1146–1149 and right 1–4 take 1150–1153.
     */
    public static final int MARKER_ID_GUIDE_MIX_FORK_LEFT1 = 1146;
    public static final int MARKER_ID_GUIDE_MIX_FORK_LEFT2 = 1147;
    public static final int MARKER_ID_GUIDE_MIX_FORK_LEFT3 = 1148;
    public static final int MARKER_ID_GUIDE_MIX_FORK_LEFT4 = 1149;
    public static final int MARKER_ID_GUIDE_MIX_FORK_RIGHT1 = 1150;
    public static final int MARKER_ID_GUIDE_MIX_FORK_RIGHT2 = 1151;
    public static final int MARKER_ID_GUIDE_MIX_FORK_RIGHT3 = 1152;
    public static final int MARKER_ID_GUIDE_MIX_FORK_RIGHT4 = 1153;

    // TMC
    public static final int MARKER_ID_TMC_LINE_NEW_RIGHT = 1154;
    public static final int MARKER_ID_TMC_LINE_OLD_RIGHT = 1155;

    public static final int MARKER_ID_TRAFFIC_LOADING = 1156;
    public static final int MARKER_ID_BICYCLE_LANE_LOADING = 1157;
    public static final int MARKER_ID_BUS = 1158;
    public static final int MARKER_ID_CAMERA = 1159;
    public static final int MARKER_ID_CAMERA_LOADING = 1160;
    public static final int MARKER_ID_EMERGENCY_LINE = 1161;

    //////限速标志
    public static final int MARKER_ID_LIMIT_SPEED = 1162;
    //////限速标志

    //////指南针
    public static final int MARKER_ID_DIRECTION = 1163;
    public static final int MARKER_ID_EAST = 1164;
    public static final int MARKER_ID_SOUTH = 1165;
    public static final int MARKER_ID_WEST = 1166;
    public static final int MARKER_ID_NORTH = 1167;
    //////指南针

    //地图上的类型框
    public static final int MARKER_ID_WEATHER_CLICK = 1168;

    public static final int MARKER_ID_END_NAME = 1169;        //导航路线终点名

    /**
     * Continuous-limit ids come in left/right pairs, with left on the even value and right on the
     * next odd one, from 1172/1173 up to 1184/1185.
     */
    public static final int MARKER_ID_LIMIT_SPEED_CONTINUOUS_LEFT = 1172;
    public static final int MARKER_ID_LIMIT_SPEED_CONTINUOUS_RIGHT = 1173;
    public static final int MARKER_ID_LIMIT_CAMERA_CONTINUOUS_LEFT = 1174;
    public static final int MARKER_ID_LIMIT_CAMERA_CONTINUOUS_RIGHT = 1175;
    public static final int MARKER_ID_LIMIT_BUSWAY_CONTINUOUS_LEFT = 1176;
    public static final int MARKER_ID_LIMIT_BUSWAY_CONTINUOUS_RIGHT = 1177;
    public static final int MARKER_ID_LIMIT_BICYCLE_CONTINUOUS_LEFT = 1178;
    public static final int MARKER_ID_LIMIT_BICYCLE_CONTINUOUS_RIGHT = 1179;
    public static final int MARKER_ID_LIMIT_TRAFFICLIGHT_CONTINUOUS_LEFT = 1180;
    public static final int MARKER_ID_LIMIT_TRAFFICLIGHT_CONTINUOUS_RIGHT = 1181;
    public static final int MARKER_ID_LIMIT_EMERGENCYLANE_CONTINUOUS_LEFT = 1182;
    public static final int MARKER_ID_LIMIT_EMERGENCYLANE_CONTINUOUS_RIGHT = 1183;
    public static final int MARKER_ID_LIMIT_SURVEILLANCE_CONTINUOUS_LEFT = 1184;
    public static final int MARKER_ID_LIMIT_SURVEILLANCE_CONTINUOUS_RIGHT = 1185;


    ////// 底盘贴图
    public static final int MARKER_ID_SPEED_DIR = 1200;        // 速度仪表盘-指针图标纹理
    /**
     * Chassis texture ids run from 1200 to 1205 and then jump to 1209; this table declares no 1206
     * to 1208.
     */
    public static final int MARKER_ID_SPEED_BASE = 1201;       // 速度仪表盘-底盘图标纹理
    public static final int MARKER_ID_SPEED_VALUE = 1202;       // 速度仪表盘-数字图标纹理（自制）
    public static final int MARKER_ID_MODEL_SUBSTRATE = 1203;       // 车辆模块-渲染底盘
    public static final int MARKER_ID_MODEL_CHASSIS = 1204;       // 车辆模块-底盘图标
    public static final int MARKER_ID_ENERGY_EMPTY = 1205;       //空电状态图标
    public static final int MARKER_ID_ENERGY_REMAIN = 1209;       //续航里程状态图标
    ////// 底盘贴图

    public static final int MARKER_ID_LEFT_TURN = 1210;  //导航左转标识
    public static final int MARKER_ID_RIGHT_FALLING_ROCKS = 1211;  //行车建议落石
    public static final int MARKER_ID_RAILWAY_WITH_GATES = 1212;  //带道闸的铁路
    public static final int MARKER_ID_RAILWAY_WITHOUT_GATES = 1213;  //不带道闸的铁路
    //-------老鹰眼开始
    public static final int MARKER_ID_EDGLEYE_VIA = 1214;    //鹰眼  途经点
    //-------老鹰眼结束
    public static final int MARKER_ID_RCT_CROSS_FILL = 1215;    //RCT 路口底盘材质
    public static final int MARKER_ID_GUIDE_CONGERTION_RIGHTUP = 1216; //设施-右上拥堵
    public static final int MARKER_ID_GUIDE_CONGERTION_LEFTUP = 1217; //设施-左上拥堵
    public static final int MARKER_ID_GUIDE_CONGERTION_LEFTDOWN = 1218; //设施-左下拥堵
    public static final int MARKER_ID_GUIDE_CONGERTION_RIGHTDOWN = 1219; //设施-右下拥堵


    /**
     * 老的模型id，标记为low
     */
    public static final int MODEL_ID_CAR_AUTO = 2000;       //本车
    /**
     * Model ids start at 2000, a range separate from the 1xxx marker ids. The 2001 entry is the
     * non-rendered variant named in its note.
     */
    public static final int MODEL_ID_CAR_AUTO_LOW = 2001;    //本车-非渲染

    public static final int MARKER_ID_PARKING_SMALL = 2003;       //停车场占位id
    public static final int MARKER_ID_PARKING_1 = 2004;   // 气球蓝色
    public static final int MARKER_ID_PARKING_2 = 2005;   // 气球紫色
    public static final int MARKER_ID_PARKING_3 = 2006;   // 气球灰色

    /**
     * The line-point id (2008) is declared before the line id (2007); only the values matter, not
     * the order of declaration.
     */
    public static final int MARKER_ID_CRUISE_LINE_POINT = 2008;    //巡航热力点
    public static final int MARKER_ID_CRUISE_LINE = 2007;      //巡航线

    public static final int MARKER_ID_SEARCH_POI_1_USUAL = 3001;   //搜索poi marker
    public static final int MARKER_ID_SEARCH_POI_1_FOCUS = 3002;   //搜索poi marker 高亮
    public static final int MARKER_ID_SEARCH_POI_2_USUAL = 3003;   //搜索poi marker
    public static final int MARKER_ID_SEARCH_POI_2_FOCUS = 3004;   //搜索poi marker 高亮
    public static final int MARKER_ID_SEARCH_POI_3_USUAL = 3005;   //搜索poi marker
    public static final int MARKER_ID_SEARCH_POI_3_FOCUS = 3006;   //搜索poi marker 高亮
    public static final int MARKER_ID_SEARCH_POI_4_USUAL = 3007;   //搜索poi marker
    public static final int MARKER_ID_SEARCH_POI_4_FOCUS = 3008;   //搜索poi marker 高亮
    public static final int MARKER_ID_SEARCH_POI_5_USUAL = 3009;   //搜索poi marker
    public static final int MARKER_ID_AGROUP_MEMBER = 3030;        // 车队成员
    public static final int MARKER_ID_AGROUP_MEMBER_FOCUS = 3028;  // 车队长
    public static final int MARKER_ID_ALONG_SEARCH_CHARGE_ICON = 3029;  // 沿途搜索充电

    /**
     * From the fifth focus entry on, search POI ids use five-digit values 30010–30020 rather than
     * continuing after 3009. This table declares nothing from 3010 to 3027; the team and charge
     * ids 3028–3030 sit just above that gap.
     */
    public static final int MARKER_ID_SEARCH_POI_5_FOCUS = 30010;   //搜索poi marker 高亮
    public static final int MARKER_ID_SEARCH_POI_6_USUAL = 30011;   //搜索poi marker
    public static final int MARKER_ID_SEARCH_POI_6_FOCUS = 30012;   //搜索poi marker 高亮
    public static final int MARKER_ID_SEARCH_POI_7_USUAL = 30013;   //搜索poi marker
    public static final int MARKER_ID_SEARCH_POI_7_FOCUS = 30014;   //搜索poi marker 高亮
    public static final int MARKER_ID_SEARCH_POI_8_USUAL = 30015;   //搜索poi marker
    public static final int MARKER_ID_SEARCH_POI_8_FOCUS = 30016;   //搜索poi marker 高亮
    public static final int MARKER_ID_SEARCH_POI_9_USUAL = 30017;   //搜索poi marker
    public static final int MARKER_ID_SEARCH_POI_9_FOCUS = 30018;   //搜索poi marker 高亮
    public static final int MARKER_ID_SEARCH_POI_10_USUAL = 30019;   //搜索poi marker
    public static final int MARKER_ID_SEARCH_POI_10_FOCUS = 30020;   //搜索poi marker 高亮

    /**
     * Along-route search icons come in pairs: the odd id is the normal icon and the next even id
     * is its big variant, for example 30021/30022 for ATM and 30027/30028 for toilets.
     */
    public static final int MARKER_ID_ALONG_SEARCH_ATM_ICON = 30021; //沿途搜索atm
    public static final int MARKER_ID_ALONG_SEARCH_ATM_BIG_ICON = 30022;//高精之后icon
    public static final int MARKER_ID_ALONG_SEARCH_GAS_STATION_ICON = 30023; //沿途搜索加油站
    public static final int MARKER_ID_ALONG_SEARCH_GAS_STATION_BIG_ICON = 30024;//高精之后icon
    public static final int MARKER_ID_ALONG_SEARCH_REPAIR_ICON = 30025; //沿途搜索维修点
    public static final int MARKER_ID_ALONG_SEARCH_REPAIR_BIG_ICON = 30026;//高精之后icon
    public static final int MARKER_ID_ALONG_SEARCH_WC_ICON = 30027; //沿途搜索卫生间
    public static final int MARKER_ID_ALONG_SEARCH_WC_BIG_ICON = 30028;//高精之后icon
    public static final int MARKER_ID_CAR_TEAM_END_POINT = 30030;

    /**
     * Favorite ids use the 4001–4004 block.
     */
    public static final int MARKER_ID_FAVORITE_HOME = 4001;        //收藏家id
    public static final int MARKER_ID_FAVORITE_OFFICE = 4002;       //收藏公司id
    public static final int MARKER_ID_FAVORITE_POI = 4003;     //收藏点
    public static final int MARKER_ID_FAVORITE_MAIN = 4004;     //收藏Tab图标

    public static final int MARKER_ID_OVERLAY_TEST = 4005;

    public static void createRouteMarker(MapView mapView) {
    }

    /**
     * Registers a texture with fixed settings: repeat on, anchor 4, zero x/y ratios, no mipmaps
     * and no premultiplied alpha. Unlike the public overloads, it passes the boolean from
     * addLayerTexture back to its caller.
     */
    private static boolean addOverlayTexture(MapView mapView, int markerId, int sourceId) {
        final LayerTexture textureProperty = new LayerTexture();

        // Giving inDensity and inTargetDensity the same value makes the decode scale factor 1. The
        // bitmap therefore keeps the pixel size stored in the file, whatever density folder the
        // resource sits in and whatever the screen density; a 128x64 image stays 128x64.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = 1;
        options.inTargetDensity = 1;

        // sourceId must name a decodable bitmap resource. decodeResource returns null otherwise,
        // and getByteCount on the next line would then throw.
        Bitmap bitmap = BitmapFactory.decodeResource(
                AbsMogoApplication.getApp().getResources(),
                sourceId, options);
        // The buffer is sized by getByteCount, which is row bytes times height. With the default
        // ARGB_8888 config, a 128x64 bitmap needs 128*4*64 = 32768 bytes, filled with raw pixels
        // in the bitmap's own config.
        final ByteBuffer data = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(data);

        textureProperty.resID = markerId;
        // iconType is set to 2 in every texture helper in this class.
        textureProperty.iconType = 2;
        // allocate gives a heap buffer, so array() returns the whole backing array even though
        // copyPixelsToBuffer has moved the position. The width and height set next tell the engine
        // how to lay out those bytes.
        textureProperty.dataBuff = new BinaryStream(data.array());
        textureProperty.width = bitmap.getWidth();
        textureProperty.height = bitmap.getHeight();
        textureProperty.isRepeat = true;
        textureProperty.anchorType = 4;
        textureProperty.xRatio = 0.f;
        textureProperty.yRatio = 0.f;
        textureProperty.isGenMipmaps = false;
        textureProperty.isPreMulAlpha = false;

        return mapView.addLayerTexture(textureProperty);
    }

    /**
     * Runs the same steps as the fixed-setting variant, but decodes with density scaling and
     * returns nothing.
     */
    private static void addOverlayTexture(boolean isCompat, MapView mapView, int markerId, int sourceId) {
        final LayerTexture textureProperty = new LayerTexture();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only inDensity is set, so the source is treated as 480 dpi. Because inTargetDensity is
        // left at 0, decodeResource fills in the display's densityDpi, and the bitmap is scaled by
        // densityDpi/480. On a 240 dpi screen a 200x100 image decodes to 100x50; on a 480 dpi
        // screen it stays 200x100.
        options.inDensity = 480;

        Bitmap bitmap = BitmapFactory.decodeResource(
                AbsMogoApplication.getApp().getResources(),
                sourceId, options);
        final ByteBuffer data = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(data);

        textureProperty.resID = markerId;
        textureProperty.iconType = 2;
        textureProperty.dataBuff = new BinaryStream(data.array());
        textureProperty.width = bitmap.getWidth();
        textureProperty.height = bitmap.getHeight();
        textureProperty.isRepeat = true;
        textureProperty.anchorType = 4;
        textureProperty.xRatio = 0.f;
        textureProperty.yRatio = 0.f;
        textureProperty.isGenMipmaps = false;
        textureProperty.isPreMulAlpha = false;

        // Logs the size after scaling, which is the width and height written into the texture, so
        // the density scaling above can be checked in the log.
        Logger.d(TAG, "addOverlayTexture: textureProperty.mBitmap:width:" + bitmap.getWidth() + ",textureProperty.mBitmap:height:" + bitmap.getHeight());

        mapView.addLayerTexture(textureProperty);
    }

    public static void createMakerByText(MapView mapView, String text,
                                         int background, int resID) {

        createMakerByText(mapView, text, background, resID, 1);
    }

    private static void createMakerByText(MapView mapView, String text,
                                          int background, int resID, int byText) {
    }

    /**
     * Keeps the caller's repeat flag and anchor type, and fills in zero x/y ratios with mipmaps
     * and premultiplied alpha off.
     */
    public static void addOverlayTexture(MapView mapView, int markerId, int sourceId, boolean isRepeat, int anchorType) {
        addOverlayTexture(mapView, markerId, sourceId, isRepeat, anchorType, 0f, 0f, false, false);
    }

    /**
     * 以默认锚点（4）为Marker资源ID<code>markerId</code>添加由资源<code>sourceId</code>解码得到的纹理
     * <p>
     * {@link MapView#addLayerTexture(LayerTexture)}
     */
    public static void addOverlayTexture(MapView mapView, int markerId, int sourceId, boolean isRepeat) {
        // Uses the same defaults as the five-argument overload, with the anchor fixed at 4, the
        // same anchor the private variants use.
        addOverlayTexture(mapView, markerId, sourceId, isRepeat, 4, 0f, 0f, false, false);
    }


    /**
     * Does the work for the public overloads: it builds the LayerTexture from the decoded resource
     * and the caller's settings, then registers it. The boolean from addLayerTexture is not passed
     * back, so a caller of this method cannot tell whether registration succeeded.
     */
    public static void addOverlayTexture(MapView mapView, int markerId, int sourceId, boolean isRepeat, int anchorType, float xRatio, float yRatio, boolean isGenMipmaps, boolean isPreMulAlpha) {
        final LayerTexture textureProperty = new LayerTexture();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Uses the same 1:1 density as the private boolean variant: no scaling, and the file's
        // pixel size is kept.
        options.inDensity = 1;
        options.inTargetDensity = 1;

        Bitmap bitmap = BitmapFactory.decodeResource(
                AbsMogoApplication.getApp().getResources(),
                sourceId, options);
        final ByteBuffer data = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(data);

        textureProperty.resID = markerId;
        textureProperty.iconType = 2;
        textureProperty.dataBuff = new BinaryStream(data.array());
        textureProperty.width = bitmap.getWidth();
        textureProperty.height = bitmap.getHeight();
        // Only these five fields vary with the caller's arguments. resID, iconType, the pixel data
        // and the size are set exactly as in the private variants.
        textureProperty.isRepeat = isRepeat;
        textureProperty.anchorType = anchorType;
        textureProperty.xRatio = xRatio;
        textureProperty.yRatio = yRatio;
        textureProperty.isGenMipmaps = isGenMipmaps;
        textureProperty.isPreMulAlpha = isPreMulAlpha;

        mapView.addLayerTexture(textureProperty);
    }

    /**
     * 为地图添加<code>markId</code>对应的3D模型效果：如：导航状态下的车
     *
     * @param mapView {@link MapView}
     * @param markId  marker id
     * @param file    marker 模型文件
     */
    private static void addLayer3DModel(MapView mapView, int markId, byte[] file) {
        // Wraps the model file bytes unparsed in a BinaryStream and registers them with markId as
        // resourceID. Nothing here checks the byte format; it is whatever MapView.addLayer3DModel
        // accepts.
        final Layer3DModel layer3DModel = new Layer3DModel();
        layer3DModel.resourceID = markId;
        layer3DModel.dataBuff = new BinaryStream(file);
        mapView.addLayer3DModel(layer3DModel);
    }
}
