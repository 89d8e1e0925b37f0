/*
 * Turns the cursor from the messages continuous query into a list of messagesRealTime objects, one
 * per row, in cursor order. It closes the cursor itself, so callers must not read it afterwards.
 */
package com.dallevex.MPMhikesPresentation.continuousQuery.message;

import android.database.Cursor;

import com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime;
import com.dallevex.MPMhikesPresentation.mootwinTools.M;
import com.google.common.base.Preconditions;

import java.util.ArrayList;

public class MessageCQHelper {

    /**
     * Reads every row of a real-time messages cursor, then closes the cursor.
     */
    public static ArrayList<messagesRealTime> createRealTimeMessages(Cursor cursor) {
        Preconditions.checkNotNull(cursor, "Cursor cannot be null");
        ArrayList<messagesRealTime> messages = new ArrayList<>();
        // Column positions are looked up once by name rather than for each row; a column missing
        // from the query gives -1.
        int idIndex = cursor.getColumnIndex(M.messagesRealTime.ID_MESSAGE);
        int entityIndex = cursor.getColumnIndex(M.messagesRealTime.ENTITY_ID);
        int messageIndex = cursor.getColumnIndex(M.messagesRealTime.MESSAGE);
        int typeIndex = cursor.getColumnIndex(M.messagesRealTime.TYPE);
        int dateIndex = cursor.getColumnIndex(M.messagesRealTime.DATE_MESSAGE);
        int timestampIndex = cursor.getColumnIndex(M.messagesRealTime.TIME_STIMP);
        // An empty cursor makes moveToFirst false, so the result is an empty list, and the cursor
        // is still closed.
        if (cursor.moveToFirst()) {
            do {
                messagesRealTime message = new messagesRealTime(cursor.getInt(idIndex), cursor.getString(entityIndex),
                        cursor.getString(messageIndex), cursor.getString(typeIndex), cursor.getLong(dateIndex));
                // The timestamp is not a constructor argument, so it is set after construction.
                message.setTimestimp(cursor.getLong(timestampIndex));
                messages.add(message);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return messages;
    }
}
