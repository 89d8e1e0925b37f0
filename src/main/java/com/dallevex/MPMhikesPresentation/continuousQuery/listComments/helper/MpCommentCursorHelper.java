/*
 * The cursor's rows become MpComment objects in cursor order. Column positions are looked up by
 * the M.hikeComments names once, before the loop, and then read for each row. The cursor is closed
 * before the list is returned, so the caller must not read it afterwards.
 */
package com.dallevex.MPMhikesPresentation.continuousQuery.listComments.helper;

import android.database.Cursor;

import com.dallevex.MPMhikesPresentation.continuousQuery.listComments.model.MpComment;
import com.dallevex.MPMhikesPresentation.mootwinTools.M;
import com.google.common.base.Preconditions;

import java.util.ArrayList;

public class MpCommentCursorHelper {

    /**
     * Reads every row of a comments cursor, in the cursor's order, then closes the cursor.
     */
    public static ArrayList<MpComment> FetchCommentList(Cursor cursor) {
        // A null cursor fails at once with a NullPointerException carrying this message.
        Preconditions.checkNotNull(cursor, "Cursor cannot be null");
        ArrayList<MpComment> comments = new ArrayList<>();
        int idIndex = cursor.getColumnIndex(M.hikeComments.ID_COMMENT);
        int hikeIdIndex = cursor.getColumnIndex(M.hikeComments.HIKE_ID);
        int commentIndex = cursor.getColumnIndex(M.hikeComments.COMMENT);
        int firstNameIndex = cursor.getColumnIndex(M.hikeComments.FIRST_NAME);
        int lastNameIndex = cursor.getColumnIndex(M.hikeComments.LAST_NAME);
        int gradeIndex = cursor.getColumnIndex(M.hikeComments.GRADE_USER);
        int noteIndex = cursor.getColumnIndex(M.hikeComments.NOTE);
        // moveToFirst returns false for an empty cursor, so the loop is skipped and an empty list
        // is returned; the cursor is still closed.
        if (cursor.moveToFirst()) {
            do {
                // Only the id is read as an int, and note comes back as a String. The arguments
                // follow the constructor's order, which must match because several parameters
                // share the String type.
                comments.add(new MpComment(cursor.getInt(idIndex), cursor.getString(hikeIdIndex),
                        cursor.getString(commentIndex), cursor.getString(firstNameIndex),
                        cursor.getString(lastNameIndex), cursor.getString(gradeIndex), cursor.getString(noteIndex)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return comments;
    }
}
