/*
 * Loads every stored message from the default Realm and gives the view one of two results: a
 * failure call when there are none, or a list of detached copies. The copies are needed because
 * the Realm is closed at the end of the method, and managed results cannot be read once their
 * Realm is closed.
 */
package com.dallevex.MPMhikesPresentation.messages.presenter;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime;
import com.dallevex.MPMhikesPresentation.messages.view.MessagesView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class MessagesPresenter implements MessagesView.TravelMessageAction {

    private MessagesView.TravelMessageRemoteView travelMessageRemoteView;
    private static final String TAG = MessagesPresenter.class.getSimpleName();

    public MessagesPresenter(MessagesView.TravelMessageRemoteView travelMessageRemoteView) {

        this.travelMessageRemoteView = travelMessageRemoteView;

    }

    @Override
    public void getAllMessageFromRealm() {
        // A Realm instance is opened on each call and closed after either branch, so no instance
        // is held between calls.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<messagesRealTime> results = realm.where(messagesRealTime.class).findAll();

        // An empty table is reported as a failure, and no list reaches the view in that case.
        if (results == null || results.isEmpty()) {

            travelMessageRemoteView.onTravelMessageFailure();

        } else {
            List<messagesRealTime> messageRealTimes = new ArrayList<>();
            for (int i = 0; i < results.size(); i++) {
                messagesRealTime result = results.get(i);
                Log.i(TAG, "getPartnerByHike: " + results.get(i));
                // The copy takes the id, text, date, entity id, type and read flag but not
                // timestimp, which stays null on the copy.
                messagesRealTime newMessage = new messagesRealTime();
                newMessage.setIdMessage(result.getIdMessage());
                newMessage.setMessage(result.getMessage());
                newMessage.setDateMessage(result.getDateMessage());
                newMessage.setEntityId(result.getEntityId());
                newMessage.setType(result.getType());
                newMessage.setIsRead(result.isRead());
                messageRealTimes.add(newMessage);
            }
            travelMessageRemoteView.onTravelMessageSuccess(messageRealTimes);
        }
        realm.close();
    }
}
