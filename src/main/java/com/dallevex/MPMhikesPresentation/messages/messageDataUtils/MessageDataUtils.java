package com.dallevex.MPMhikesPresentation.messages.messageDataUtils;

import com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime;

import io.realm.Realm;

/**
 * The stored real-time messages: their type and their read flag.
 */
public class MessageDataUtils {

    private static final String ALERT = "alerte";
    private static final String NORMAL = "normal";

    /** "alerte" for a stored alert message, "normal" for any other. */
    public static String getMessageType(Integer idMessage) {
        // Each call opens its own Realm and the finally block closes it; only a String leaves the
        // method, so nothing managed is used after close.
        Realm realm = Realm.getDefaultInstance();
        try {
            messagesRealTime message = realm.where(messagesRealTime.class).equalTo("idMessage", idMessage).findFirst();
            // A missing message counts as normal. The type is compared ignoring case, but the
            // constant is returned, so callers always get one of the two exact spellings.
            return message != null && ALERT.equalsIgnoreCase(message.getType()) ? ALERT : NORMAL;
        } finally {
            realm.close();
        }
    }

    /** Marks the stored message as read. */
    public static void setMessageAssRead(final Integer idMessage) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The lookup and the flag change run in one transaction; an unknown id changes
            // nothing.
            realm.executeTransaction(r -> {
                messagesRealTime message = r.where(messagesRealTime.class).equalTo("idMessage", idMessage).findFirst();
                if (message != null) {
                    message.setIsRead(true);
                    r.copyToRealmOrUpdate(message);
                }
            });
        } finally {
            realm.close();
        }
    }
}
