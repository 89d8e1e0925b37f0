/*
 * Turns a cursor of club rows into a list of Club objects. Column positions are looked up by name
 * once, then each row is read in order from the first one, and the cursor is closed after the last
 * row.
 */
package com.dallevex.MPMhikesPresentation.listClubContinuesQuery.helper;

import android.database.Cursor;

import com.google.common.base.Preconditions;
import com.dallevex.MPMhikesPresentation.listClubContinuesQuery.model.Club;

import java.util.ArrayList;

public class ClubCQHelper {

        public static ArrayList<Club> getClubList(Cursor cursor) {

            // A null cursor fails here with a NullPointerException carrying this message, before
            // any column is read.
            Preconditions.checkNotNull(cursor, "Cursor cannot be null");
            ArrayList<Club> mClubList = new ArrayList<Club>();
            int idIndex = cursor.getColumnIndex("idClub");
            int titleIndex = cursor.getColumnIndex("name");
            int distanceIndex = cursor.getColumnIndex("distance");
            int urlMomentoIndex = cursor.getColumnIndex("urlMomento");
            int urlPictureIndex = cursor.getColumnIndex("urlPicture");
            // The entityId column is passed to Club as its character id.
            int characterIndex = cursor.getColumnIndex("entityId");

            int lonClubIndex = cursor.getColumnIndex("longitude");
            int latClubIndex = cursor.getColumnIndex("latitude");
            int discriptionClubIndex = cursor.getColumnIndex("discriptionClub");
            int destinationIndex = cursor.getColumnIndex("destination");

            if (cursor.moveToFirst()) {
                do {
                    String id = cursor.getString(idIndex);
                    String title = cursor.getString(titleIndex);
                    Long distance = cursor.getLong(distanceIndex);
                    String urlMomento = cursor.getString(urlMomentoIndex);
                    String urlPicture = cursor.getString(urlPictureIndex);
                    String idCharacter = cursor.getString(characterIndex);

                    double lon = cursor.getDouble(lonClubIndex);
                    double lat = cursor.getDouble(latClubIndex);
                    String discription = cursor.getString(discriptionClubIndex);
                    String destination = cursor.getString(destinationIndex);

                    Club item = new Club(id, title, urlPicture,distance, discription, urlMomento, idCharacter, lon, lat, destination);

                    mClubList.add(item);
                } while (cursor.moveToNext());
                // The cursor is closed only when it had at least one row; for an empty cursor the
                // list comes back empty and the cursor stays open.
                cursor.close();
            }
            return mClubList;
        }


    }
