package com.dallevex.MPMhikesPresentation.continuousQuery.listComments.factory;

import com.dallevex.MPMhikesPresentation.mootwinTools.M;
import com.fenrero.android.streamdata.Query;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * Builds the continuous queries of the comments and clubs lists.
 */
public class MpCommentFactory {

    public static final String CLUBS_TABLE = "clubs";
    public static final String CLUB_REGION = "region";

    /**
     * One positional parameter: the hike id passed to createCommentListQuery.
     */
    private static final String COMMENT_LIST_QUERY = String.format("SELECT * FROM %s WHERE %s=?",
            M.hikeComments.entityName(), M.hikeComments.HIKE_ID);

    /**
     * The clubs of a region, nearest first: the position goes as named parameters, from which the
     * back end computes each club's distance.
     */
    private static final String CLUB_LIST_QUERY = String.format("SELECT * FROM %s WHERE %s=? ORDER BY %s ASC",
            CLUBS_TABLE, CLUB_REGION, M.Clubs.CLUB_DISTANCE);

    /**
     * Only static factories; no instances.
     */
    private MpCommentFactory() {
    }

    public static Query createCommentListQuery(String hikeId) {
        // ImmutableList rejects null, so a null hikeId throws NullPointerException.
        return new Query(COMMENT_LIST_QUERY, ImmutableList.<Object>of(hikeId));
    }

    public static Query createClubQuery(double latitude, double longitude, String region) {
        // region fills the single ?. The coordinates go as named parameters, and a null region
        // throws NullPointerException.
        return new Query(CLUB_LIST_QUERY, ImmutableList.<Object>of(region),
                ImmutableMap.<String, Object>of(M.Clubs.CLUB_LATITUDE, latitude, M.Clubs.CLUB_LONGITUDE, longitude));
    }
}
