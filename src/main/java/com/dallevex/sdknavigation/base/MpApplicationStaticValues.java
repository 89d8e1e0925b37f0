/*
 * Gathers the navigation SDK's shared values in one class. These are intent and preference keys,
 * URL templates, integer type and request codes, map-layer slot indexes and distance limits, plus
 * a few mutable static fields that hold process-wide state such as video playback and quiz
 * tallies. Other classes read these by name, so a sender and a receiver stay matched only while
 * both use the same constant. The final primitive and String fields are compile-time constants
 * that Java copies into every class that reads them, so changing one needs those classes
 * recompiled. The non-final fields are plain shared variables with no synchronization.
 */
package com.dallevex.sdknavigation.base;

public class MpApplicationStaticValues {
    /**
     * The value ends with the hike query parameter, so a hike identifier is appended after it to
     * form a page address.
     */
    public static final String PUBLIC_TRACK_URL = "http://www.hiking.example/?page=hike_description&hike=";
    public static final String NOT_PUBLIC_TRACK_URL = "https://www.hiking.example/parcours.html";
    public static  final String BALGNE_WEBSITE = "https://region.hiking.example/page";
    /**
     * CELL_TYPE and PDF_TYPE both equal 2, so a type value of 2 matches either one when tested
     * against these constants; HEADER_TYPE alone is 1.
     */
    public static final int CELL_TYPE = 2;
    public static final int HEADER_TYPE = 1;
    public static final int PDF_TYPE = 2;
    public static final int SUPPORTED_ERROR_RATE = 15;
    public static final long DURATION_SEND_POSITION = 20000L;
    public static final String EASY_MONTAIN_PARENT_DIR = "file://";
    /**
     * Point-of-interest type codes run without gaps from 0 to 13, one value each;
     * SUB_TYPE_ID_GAMING_HIKE below, at 16, lies outside that range.
     */
    public static final int EMPOI_TYPE_WILDLIFE_AND_FLORA = 0;
    public static final int EMPOI_TYPE_PATH_WAY = 1;
    public static final int EMPOI_TYPE_POINT_OF_VIEW = 2;
    public static final int EMPOITYPE_HISTORY_GEOLOGY = 3;
    public static final int EMPOI_TYPE_DANGER = 4;
    public static final int EMPOI_TYPE_MISC = 5;
    public static final int EMPOI_TYPE_VARIANT = 6;
    public static final int EMPOI_TYPE_RETURN_FROM_VARIANT = 7;
    public static final int EMPOI_TYPE_PANORAMA_360 = 8;
    public static final int EMPOI_TYPE_HORS_TRACE = 9;
    public static final int EMPOI_TYPE_END = 10;
    public static final int EMPOI_TYPE_POI_QUIZZ = 11;
    public static final int EMPOI_TYPE_POI_QRCODE = 12;
    public static final int EMPOI_TYPE_POI_SAISIE_TEXTE = 13;
    public static final int SUB_TYPE_ID_GAMING_HIKE = 16;
    /**
     * Layer slot indexes for map drawing. Some share a value: ORANGE_LINE and VARIANT_LINE are
     * both 2, and MARKER_START_END and POI_MARKER are both 7, so each pair addresses the same
     * slot.
     */
    public static final int INDEX_OFFLINE_TILES = 0;
    public static final int INDEX_ONLINE_TILES = 1;
    public static final int INDEX_ORANGE_LINE = 2;
    public static final int INDEX_DANGER_LINE = 3;
    public static final int INDEX_DIRECTION_ARROW = 4;
    public static final int INDEX_CORRECT_LINE = 5;
    public static final int INDEX_WRONG_LINE = 6;
    public static final int INDEX_MARKER_START_END = 7;
    public static final int INDEX_POI_MARKER = 7;
    public static final int INDEX_TUNNEL_POSITION_MARKER = 8;
    public static final int INDEX_VARIANT_LINE = 2;
    public static final int MAXIMUM_DISTANCE_TO_DISPLAY_POI = 15;
    /**
     * Percentage suffix; MAX_POURCENT below is the matching full scale of 100.
     */
    public static final String POURCENT_INDICATOR = "%";
    public static final String MP_THUMP_LIST = "thumb_list.jpg";
    public static final int MAX_POURCENT = 100;
    /**
     * These are key names, not distances; the distances themselves are read and written under
     * these names.
     */
    public static final String DISTANCE_HORS_TRACE_ONE = "distanceHorsTraceOne";
    public static final String DISTANCE_HORS_TRACE_TWO = "distanceHorsTraceTwo";
    public static final String DISTANCE_HORS_TRACE_SETTINGS = "distanceHorsTraceSettings";
    /**
     * Boxed Boolean rather than a primitive, so unlike the int and String constants here it is not
     * a compile-time constant and is read at run time.
     */
    public static final Boolean IS_PROD = false;
    public static final int WRONG_WAY_DISTANCE = 15;
    /**
     * Request codes for permission and activity results: 1, 2, 3, 2000 and the video code 65 are
     * all distinct, so a result handler can tell them apart by value.
     */
    public static final int REQUEST_PERMISSION_WRITE_READ_STORAGE = 1;
    public static final int REQUEST_PERMISSION_LOCATION = 2;
    public static final int REQUEST_PERMISSION_CALL_PHONE = 3;
    public static final int REQUEST_END_OF_HIKE_CODE = 2000;
    public static final int WIDTH_ARROW = 25;
    public static final int HEIGHT_ARROW = 25;
    public static final int MAX_TUNNEL_DISTANCE = 35;
    public static final int MAX_TUNNEL_AFTER_POINTS = 7;
    public static final int MAX_TUNNEL_BEFOR_POINTS = 7;
    public static final int MAX_FILTER_DISTANCE = 25;
    /**
     * Preference key names as written; DEBUG_PREF_KEY is the string prod despite its name.
     */
    public static final String DEBUG_WIDTH_PREF_KEY = "debugWidth";
    public static final String DEBUG_PREF_KEY = "prod";
    public static final String DEBUG_GPS_WIDTH_PREF_KEY = "debugGps";
    public static final String DEBUG_MAX_BEFOR_PREF_KEY = "debugBefor";
    public static final String DEBUG_MAX_AFTER_PREF_KEY = "debugAfter";
    public static final String DEBUG_MAX_FILTER_PREF_KEY = "filter";
    // API
    public static final String API_ADD_CHRONO_PPROD = "http://pprd.pro.hiking.example/api/v3/add_chrono.php";
    public static final String API_ADD_CHRONO_PROD = "http://pro.hiking.example/api/v3/add_chrono.php";
    /**
     * The two evaluation endpoint constants hold the same string, so either choice reaches the
     * same address; only the chrono pair above differs between its two variants.
     */
    public static final String API_EM_URL_PPRD = "http://pro.hiking.example/api/v2/add_evaluation.php";
    public static final String API_EM_URL_PROD = "http://pro.hiking.example/api/v2/add_evaluation.php";
    //TRACK_REFERENCE
    public static final String TRACK_REFERENCE = "trackReference";
    public static final String TRAVEL_REFERENCE = "travelReference";
    public static final String FROM_TERDAV = "fromterdav";
    public static final String NAME_ENTITY = "nameEntity";
    public static final String APP_NAME = "appName";
    public static final String SERVICE_ALERT_PARTNER_REF = "service_alert_partner_ref";
    public static final String SERVICE_ALERT_POI_REF = "service_alert_poi_ref";

    /**
     * Key names for a coordinate pair; the longitude key is the string long.
     */
    public static final String LAT_ID = "lat";
    public static final String LNG_ID = "long";
    // SDK VARIABLELES
    public static final String DISPATCH_MODE_END_OF_HIKE = "setEvaluation";
    public static final String HIKE_DIFFICULTY = "difficulty";
    public static final String SDK_LIBELLE_PLAN_TAGGAGE = "libellePlanTaggage";
    public static final String SDK_WITH_SYGIC = "withSygic";
    public static final String SDK_MODEL = "mpModel";
    public static final String SDK_IS_TRAIL_APPLICATION = "isTrailApplication";
    public static final String SDK_IS_TRAVEL_APPLICATION = "isTravelApplication";
    public static final String SDK_UPLOAD_IMAGES = "uploadImages";
    public static final String SDK_SHARE_ON_SOCIAL_MEDIA = "socialMedia";
    public static final String SUGGESTION_MAIL = "suggestionMail";
    public static final String URL_FOND_CARTE = "urlFondCarte";
    /**
     * Tile URL templates in the {z}/{x}/{y} form, where zoom, tile column and tile row are
     * substituted per tile; for example z=12, x=2100, y=1460 turns the first template's path into
     * /cycle/12/2100/1460.png.
     */
    public static final String URL_FOND_CARTE_DEFAULT = "http://tile.thunderforest.com/cycle/{z}/{x}/{y}.png?apikey=YOUR_API_KEY";
    public static final String URL_FOND_CARTE_MICHELIN = "https://map1.viamichelin.com/map/mapdirect?map=viamichelin&z={z}&x={x}&y={y}&format=png&version=201804131440&layer=background&locale=fra";
    public static final String IS_SMS_ENABLED = "isSmsEnabled";
    public static final String IS_GPS_ENABLED = "isGPSEnabled";
    public static final String IS_REAL_TIME_TRACKING = "isRealTimeTracking";
    public static final String SDK_SECURITY_INFORMATION = "sdkSecurityInformation";
    public static final String SEND_POSITION = "sendPositionGps";
    public static final String SEND_POSITION_KEY = "sendPositionGpsKey";
    /**
     * Ends with loc:, so coordinates are appended as text directly after it.
     */
    public static final String GOOGLE_MAPS_URL = "http://maps.google.com/maps?q=loc:";
    /**
     * Two %s placeholders for String.format, filled in order; in daddr the first is the
     * destination latitude and the second its longitude, so 45.1 and 6.2 give daddr=45.1,6.2.
     */
    public static final String GOOGLE_MAPS_URL2 = "https://maps.google.com/maps?f=d&daddr=%s,%s";
    public static final String MPNAVIGATIONMODEL = "mpnavigationmodel";
    // settings values
    public static final String MP_SETTINGS_SHARED = "mpSettingsSharedPreferences";
    public static final String MP_IS_SLEEP_ENABLED = "isSleepEnabled";
    public static final String MP_IS_AUTO_CLOSE_ENABLED = "isAutoCloseEnabled";
    public static final String MP_IS_AUDIO_ENABLED = "isAudioEnabled";
    // MAnage DP to offline
    public static final String POINTS = "points";
    public static final String GPXPOINTS = "gpxpoints";
    public static final String PARCOURS = "parcours";
    // hikes list services
    public static final String SERVICE_ACTION = "com.cytavio.traking.service";
    public static final String SERVICE_ALERT_PARTNER_ID = "partnerId";
    public static final String SERVICE_ALERT_PARTNER_TITLE = "titlePartner";
    public static final String SERVICE_ALERT_PARTNER_TYPE = "typePartner";
    public static final String SERVICE_ALERT_POI_ID = "poiId";
    public static final String SERVICE_ALERT_POI_TITLE = "titlePoi";
    public static final String SERVICE_ALERT_POI_TYPE = "typePoi";
    public static final String SERVICE_ALERT_SHOW_PARKING = "parking";
    /**
     * Together with the tracking codes further down, these integer alert codes use 0 to 5, 8 to 11
     * and 14, all distinct, so a new code should avoid those values to stay distinguishable.
     */
    public static final int SERVICE_ALERT_TYPE_PARTNER = 14;
    public static final int SERVICE_ALERT_TYPE_POI = 4;
    public static final int SERVICE_DISTANCE = 8;
    public static final String SERVICE_DISTANCE_TO_NEXT_POI = "distanceToNextPoi";
    public static final String SERVICE_LOCATION_LATITUDE = "locationLatitude";
    public static final String SERVICE_LOCATION_LONGITUDE = "locationLongitude";
    public static final int SERVICE_LOCATION = 9;
    public static final int SERVICE_PROGRESS_VARIANT = 10;
    public static final int SERVICE_SEND_POSITION_USER = 11;
    /**
     * Extra key strings are spelled as they stand; a receiver must use the same constant, not a
     * retyped literal, to match.
     */
    public static final String SERVICE_ALERT_TYPE_UPDATE = "pdatePosition";
    public static final String SERVICE_ALERT_TYPE_UPDATE_ORIENTATION = "pdatePositionOrientation";
    public static final String SERVICE_ALERT_TYPE_UPDATE_LAT = "pdatePositionLat";
    public static final String SERVICE_ALERT_TYPE_UPDATE_LNG = "pdatePositionLang";
    public static final String SERVICE_ALERT_TYPE_DEBUG_POSITION = "pdateDebugPsition";
    public static final String SERVICE_ALERT_TYPE_KEY = "alertType";

    public static final String SERVICE_WRONG_WEY_POINT_LAST_LAT = "wrongLastLat";
    public static final String SERVICE_WRONG_WEY_POINT_LAST_LNG = "wrongLastLng";
    public static final String SERVICE_WRONG_WEY_POINT_NEW_LAT = "wrongNewLat";
    public static final String SERVICE_WRONG_WEY_POINT_NEW_LNG = "wrongNewLng";
    public static final String SERVICE_REF_VARIANT = "refVariant";
    public static final String SERVICE_POSITION_IN_VARIANT = "positionInVariant";
    public static final String SERVICE_UPDATE_DISTANCE = "wrongDistance";
    public static final int SERVICE_ALERT_TYPE_START_TRAKING = 0;
    public static final int SERVICE_ALERT_TYPE_WRONG_WAY = 1;
    public static final int SERVICE_ALERT_TYPE_UPDATE_PROGRESS = 2;
    public static final int SERVICE_ALERT_TYPE_END_TRAKING = 3;
    public static final int SERVICE_ALERT_TYPE_WRONG_WAY_NOTIF = 5;

    public static final String SERVICE_STARTED_LAT = "startedLat";
    public static final String SERVICE_STARTED_LONG = "startedLong";
    public static final String SERVICE_SPEED_USER = "speedUser";

    //INTENT VARIABLE

    public static final String VIDEO_EXIT = "exitVideo";
    public static final String ARG_SDK_END_HIKE = "mpEndOfHike";
    public static final String ARG_IMAGE_PATH = "image_path";
    public static final String ARG_IMAGE_TITLE = "image_title";
    public static final String ARG_IMAGE_TYPE = "image_type";
    public static final String POI_NATIVE_ACTION = "poi_native_action";

    public static final String POISGAMING = "poisgaming";
    public static final String POI_ID = "poiid";
    public static final String USER_ID = "userId";
    public static final String MP_WHICH_CONNECT_MODE = "whichConnectMode"; // Connection mode
    public static final int PARAM_ONLINE_MODE = 0; // Online mode
    public static final int PARAM_OFFLINE_MODE = 1;// Offline mode
    public static final int PARAM_MIXED_MODE = 2; // mixed mode
    public static final String MP_DURATION = "mpDuration";
    public static final String TRACK_DETAIL_IMAGE_NAME = "thumb.jpg";
    public static final String TRACK_PROGRESS_DEFAULT_IMAGE_NAME = "deniv_deafult_background.png";
    public static final String TRACK_PROGRESS_COLORED_IMAGE_NAME = "deniv_colored_background.png";
    public static final String TRACK_PROGRESS_LARGE_IMAGE_NAME_DEFAULTB = "deniv-A-HD@3x.png";
    public static final String TRACK_PROGRESS_DEFAULT_IMAGE_NAME_DEFAULT = "deniv-A@2x.png";
    public static final String TRACK_PROGRESS_LARGE_IMAGE_NAME_DEFAULT = "deniv-B-HD.png";
    public static final String TRACK_PROGRESS_COLORED_IMAGE_NAME_DEFAULT = "deniv-B@2x.png";

    //Video player
    public static final int REQUEST_VIDEO_CODE = 65;
    /**
     * Fullscreen video state kept in mutable static fields, so it is shared across screens and
     * persists until reassigned or the process ends.
     */
    public static boolean isVideoFullScreenPlayed = false;
    public static long positionVideoFullScreen = 0;
    public static int indexVideoFullScreen = 0;

    //zno operations data
    public static String CGU_URL = "cguUrl";
    public static Boolean IS_GPS_ENABLE = true;

    /**
     * These are floats, so dividing the counters gives a fraction without a cast; for example 3
     * correct out of 4 total yields 0.75 rather than 0.
     */
    public static float nbCorrectResponse = 0; // the number of correct response
    public static float nbWrongResponse = 0; // the number of wrong response
    public static float totalResponse = 0; //the number of total responses
    /**
     * Starts at -1, unlike the three counters above that start at 0, so its initial value differs
     * from any non-negative score.
     */
    public static float totalFinaleQuizz = -1; // the final quizz

    //Download
    public static Boolean IS_FORCE_TRACE = false;
    public static long DURATION_FORCE_TRACE_REPEAT = 200;
    public static String SDK_DOWNLOAD_DIR = "com.dallevex.allibert";
    public static String SDK_DOWNLOAD_PATH = "";

    /**
     * Each identifier is written as two literals joined with +; Java folds them into one string at
     * compile time, but the field stays non-final and can be reassigned.
     */
    public static String ENTITY_ID_ESR = "582f027edda4c3." + "04648";

    public static String ENTITY_ID_QUECHOI = "5b4dd9c60e5a97." + "95259256";

}
