package com.fenrero.android.streamdata.database;

/**
 * Provides SQL-related constants and utility methods.
 *
 */
public class SQLUtils {

    public static final String PRIMARY_KEY  = "_id";
    public static final String SQL_INT      = "INTEGER";
    public static final String SQL_TEXT     = "TEXT";
    /**
     * SQL has no boolean type, so booleans are stored as INTEGER 0 or 1.
     */
    public static final String SQL_BOOLEAN  = "INTEGER"; // 0 or 1
    public static final String SQL_FLOAT    = "REAL";
    public static final String SQL_DOUBLE   = "DOUBLE";
    public static final String SQL_BLOB     = "BLOB";

    /**
     * Utility class. No instances.
     */
    private SQLUtils() {
    }

    /**
     * Converts a {@link ColumnType} ordinal to a SQL type.
     *
     * @param aType the ordinal of one of the {@link ColumnType} values
     *
     * @return the matching SQL type, or {@code null} if the given {@code
     * aType} has no SQL type.
     */
    public static String convertToSQLType(int aType) {

        String sqlType;

        if (aType == ColumnType.STRING.ordinal()) {
            sqlType = SQL_TEXT;
        } else if (aType == ColumnType.BOOLEAN.ordinal()
                || aType == ColumnType.INTEGER.ordinal()
                || aType == ColumnType.LONG.ordinal()) {
                sqlType = SQL_INT;
        } else if (aType == ColumnType.FLOAT.ordinal()) {
            sqlType = SQL_FLOAT;
        } else if (aType == ColumnType.DOUBLE.ordinal()) {
            sqlType = SQL_DOUBLE;
        } else if (aType == ColumnType.BLOB.ordinal()) {
            sqlType = SQL_BLOB;
        } else {
            // UNKNOWN and any out-of-range ordinal end up here.
            sqlType = null;
        }

        return sqlType;
    }

    /**
     * Reordering these constants changes every ordinal, and therefore any stored ordinal passed to
     * convertToSQLType.
     */
    public enum ColumnType {
        UNKNOWN,
        STRING,
        BOOLEAN,
        INTEGER,
        LONG,
        FLOAT,
        DOUBLE,
        BLOB
    }
}
