/*
 * Holds string and number constants in a few groups. Nested classes give per-entity column names.
 * Top-level strings name request types, and the rest set the database name and request timeouts.
 * ContinuousQueryFactory reads messagesRealTime.DATA_BASE and ENTITY_ID to build its SQL, and
 * MpFenreroFacade passes DATABASE_NAME when building the query factory.
 */
package com.dallevex.MPMhikesPresentation.mootwinTools;

/**
 * Column names, request types and timeouts shared with the Fenrero backend; the strings must match
 * the server side exactly.
 */
public class M {


    /**
     * Column names for club records.
     */
    public static class Clubs {
        public final static String CLUB_ENTITY_ID = "entityId";
        public final static String CLUB_ID = "idClub";
        public final static String CLUB_NAME = "name";
        public final static String CLUB_DISTANCE = "distance";
        public final static String CLUB_LONGITUDE = "longitude";
        public final static String CLUB_LATITUDE = "latitude";
        public final static String CLUB_URL_PICTURE = "urlPicture";
        public final static String CLUB_URL_MOMENTO = "urlMomento";
        /**
         * Matching uses the literal value "discriptionClub", so the value must not be changed to
         * follow the constant's name.
         */
        public final static String CLUB_DESCRIPTION = "discriptionClub";
        public final static String CLUB_DESTINATION = "destination";
    }

    /**
     * Message status identifiers, kept outside the request-types block.
     */
    public static final String READ_MESSAGE= "readMessage";
    public static final String RECEIVE_MESSAGE= "receiveMessage";

    /**
     * Column and table names for real-time messages; DATA_BASE is the table that
     * ContinuousQueryFactory queries.
     */
    public static final class messagesRealTime {

        public final static String DATA_BASE = "messagesRealTime";
        /**
         * Returns the nested class's simple name, "messagesRealTime", the same text as DATA_BASE.
         * Renaming the class would change only this value.
         */
        public static final String entityName() {
            return messagesRealTime.class.getSimpleName();
        }
        /**
         * The filter column in ContinuousQueryFactory's real-time message query.
         */
        public final static String ENTITY_ID = "entityId";
        public final static String ID_MESSAGE = "idMessage";
        public final static String MESSAGE = "message";
        /**
         * The value is "timestamp" whatever the constant's spelling.
         */
        public final static String TIME_STIMP = "timestamp";
        public final static String DATE_MESSAGE = "dateMessage";
        public final static String TYPE = "type";

    }

//************************ request types*******************************
    public static final String AGENDA = "agenda";
    /**
     * Each value is a request type name sent to the backend.
     */
    public static final String HIKES_BY_AUTHOR = "getHikesByAuthor";
    public static final String ADD_USER_POSITION = "addUserPosition";
    public static final String GET_ALL_GPX_HIKE_REQUEST_TYPE = "getGpxHike";
    public static final String GET_DETAIL_HIKES_REQUEST_TYPE = "getHikeDetails";
    public static final String SEND_TOKEN = "sendToken";
    public static final String GET_ALL_POI__VARIANTE_REQUEST_TYPE = "getHikePoiVariante";
    public static final String GET_ALL_POI_REQUEST_TYPE = "getHikePoi";
    public static final String GET_ENTITY_DETAILS = "entityDetails";
    public static final String GET_KIOSK_CAROUSEL_REQUEST_TYPE = "kioskCarousel";
    public static final String PROFIL_AUTHOR = "getUserProfile";
    public static final String GET_GPX_POI_GAMING = "getGpxPoiGaming";
    public static final String GET_HIKE_POI_GAMING = "hikePoiGaming";
    public static final String KAPPA_CLUB_LIST_REQUEST_TYPE = "getClubs";
    public static final String GET_Search_Criteria_REQUEST_TYPE = "getSearchCriteria";
    public static final String GET_Search_Hikes_REQUEST_TYPE = "searchHikes";
    public static final String GET_HIKES_REQUEST_TYPE = "getHikes";
    public static final String GET_CLOSEST_HIKE = "hikeClosest";

    //*************************end request types*************************************

    /**
     * constants names to connect to the database
     */
    public static final String DATABASE_NAME = "SDK_LIST_MAP_DB";

    /**
     * Time for requests.
     */
    public static final int REQUEST_TIMEOUT_Get_Hikes = 30000;
    /**
     * The general limit, in milliseconds, is 60000 ms (one minute), twice the 30000 ms used for
     * hike lists and hike details.
     */
    public static final int REQUEST_TIMEOUT = 60000;
    public static final int REQUEST_TIMEOUT_REQUEST_DETAIL_HIKE = 30000;

    /**
     * Type le commentaire.
     *
     */
    public static final  class hikeComments {
        /**
         * Column names for hike comment records.
         */
        public final static String COMMENT = "comment";
        public final static String FIRST_NAME = "firstName";
        public final static String LAST_NAME = "lastName";
        public final static String GRADE_USER = "gradeUser";
        public final static String NOTE = "note";
        /**
         * Links a comment to its hike.
         */
        public static final String  HIKE_ID = "hikeId";
        public final static String ID_COMMENT = "idComment";

        /**
         * Returns "hikeComments", the nested class's simple name.
         */
        public static final String entityName() {
            return hikeComments.class.getSimpleName();
        }

    }

}
