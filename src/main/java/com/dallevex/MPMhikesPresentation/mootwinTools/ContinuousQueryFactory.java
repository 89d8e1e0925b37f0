/*
 * Builds Query objects from SQL string templates with positional parameters. The real-time message
 * query fills the table and column names from M once. It then binds one entity id to its single
 * placeholder.
 */
package com.dallevex.MPMhikesPresentation.mootwinTools;

import com.google.common.collect.ImmutableList;
import com.fenrero.android.streamdata.Query;

public class ContinuousQueryFactory {

    private static final String PARAMETRED_QUERY4 = "SELECT * FROM %s WHERE %s=? AND %s=? ORDER BY  %s ASC ,  %s ASC ";
    private static final String PARAMETRED_QUERY3 = "SELECT * FROM %s WHERE %s=?";
    private static final String PARAMETRED_QUERY2 = "SELECT * FROM %s WHERE %s=? AND %s=? ";


    private static final String PARAMETRED_QUERY = "SELECT * FROM %s WHERE %s=?";
    private static final String NOT_PARAMETRED_QUERY = "SELECT * FROM %s ";

    private static final String REAL_TIME_MESSAGE_QUERY = "SELECT * FROM messagesRealTime WHERE %s=?";


    /**
     * Formatted once at class load to "SELECT * FROM messagesRealTime WHERE entityId=?", using
     * M.messagesRealTime's names.
     */
    private static final String ALL_REAL_TIME_MESSAGE_QUERY = String.format(PARAMETRED_QUERY, M.messagesRealTime.DATA_BASE, M.messagesRealTime.ENTITY_ID);

    /**
     * @param entityId
     * @return
     */
    public static Query createMessageRealTimeQuery(final String entityId) {
        // The entityId becomes the value for the query's only "?".
        return createParametredQueryRealTimeMsg(ALL_REAL_TIME_MESSAGE_QUERY, entityId);

    }

    /**
     * Instanciate the query of class fenrero
     * @param string
     */
    public static Query createParametredQueryRealTimeMsg(final String string, String value) {
        // Guava's ImmutableList.of rejects null elements, so a null value throws
        // NullPointerException here.
        final ImmutableList queryParam = ImmutableList.of(value);
        return new Query(string, queryParam);
    }


}
