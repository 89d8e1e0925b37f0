/*
 * Shows one entity's messages in a list and keeps the list in step with the real-time query. The
 * first list comes from the host activity, with the counts passed as arguments. After that, each
 * batch the presenter delivers is written to Realm, and new messages are acknowledged through the
 * receive presenter. The list is then rebuilt from the stored messages and its unread count
 * recounted. The query runs only between onResume and onPause.
 */
package com.dallevex.MPMhikesPresentation.messages.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.messages.adapter.MessagesAdapter;
import com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime;
import com.dallevex.MPMhikesPresentation.messages.presenter.MessagesRealTimePresenter;
import com.dallevex.MPMhikesPresentation.messages.presenter.ReceiveMessagePresenter;
import com.dallevex.MPMhikesPresentation.messages.view.MessagesRealTime;
import com.dallevex.MPMhikesPresentation.requests.receiveMessage.ReceiveMessageListener;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * The entity's messages, newest first: those stored on the device, then each one the real-time
 * query brings while the screen is shown (stored, and acknowledged to the server with
 * "receiveMessage"). A tap on an unread message marks it read (the adapter sends "readMessage").
 */
public class MessagesListFragment extends Fragment implements MessagesRealTime.MessagesRealTimeRemoteView,
        MessagesAdapter.OnItemMessageClicked, ReceiveMessageListener {

    private static final String ARG_ENTITY_ID = "mpMsgEntityId";
    private static final String ARG_ALL = "mpAllMsg";
    private static final String ARG_UNREAD = "mpNoReadMsg";

    /** The host gives the stored messages. */
    public interface OnFragmentMessagesInteractionListener {
        List<messagesRealTime> getRealTimeMessageFromRealm();
    }

    private OnFragmentMessagesInteractionListener mListener;
    private MessagesRealTimePresenter realTimePresenter;
    private ReceiveMessagePresenter receivePresenter;
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView emptyView;
    private String entityId;

    /**
     * The two counts are used only for the first title, before any real-time batch causes a
     * recount.
     */
    public static MessagesListFragment newInstance(String entityId, int allMessages, int unreadMessages) {
        MessagesListFragment fragment = new MessagesListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ENTITY_ID, entityId);
        args.putInt(ARG_ALL, allMessages);
        args.putInt(ARG_UNREAD, unreadMessages);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface gives no stored messages, and the list then
        // starts empty.
        if (context instanceof OnFragmentMessagesInteractionListener) {
            mListener = (OnFragmentMessagesInteractionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments entityId is null, and it is still handed to the presenter.
        entityId = getArguments() != null ? getArguments().getString(ARG_ENTITY_ID) : null;
        receivePresenter = new ReceiveMessagePresenter(this);
        realTimePresenter = new MessagesRealTimePresenter(this, requireContext(), entityId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages_list, container, false);
        titleView = view.findViewById(R.id.messages_title);
        emptyView = view.findViewById(R.id.messages_empty);
        recyclerView = view.findViewById(R.id.messages_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.icon_back_messages).setOnClickListener(v -> requireActivity().onBackPressed());
        // Missing arguments count as 0, which shows the plain title.
        showMessages(storedMessages(), getArguments() != null ? getArguments().getInt(ARG_UNREAD, 0) : 0,
                getArguments() != null ? getArguments().getInt(ARG_ALL, 0) : 0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        realTimePresenter.startContinuousQuery();
    }

    @Override
    public void onPause() {
        realTimePresenter.stopContinuousQuery();
        super.onPause();
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }

    private List<messagesRealTime> storedMessages() {
        return mListener != null ? mListener.getRealTimeMessageFromRealm() : new ArrayList<>();
    }

    /** The list, and the title with "[unread/all]" while some are unread. */
    private void showMessages(List<messagesRealTime> messages, int unread, int all) {
        // If onCreateView has not yet set the views, there is nothing to fill, so the method
        // returns.
        if (recyclerView == null) {
            return;
        }
        recyclerView.setAdapter(new MessagesAdapter(messages, getContext(), this, titleView, unread, all));
        emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        // With 3 unread out of 10, the title is the messages string followed by " [3/10]"; with 0
        // unread it is the string alone.
        titleView.setText(unread > 0 ? getString(R.string.messages) + " [" + unread + "/" + all + "]" : getString(R.string.messages));
    }

    private void refresh() {
        List<messagesRealTime> messages = storedMessages();
        int unread = 0;
        // The unread count comes from the stored read flags, not from the arguments; all is the
        // list size.
        for (messagesRealTime message : messages) {
            if (!message.isRead()) {
                unread++;
            }
        }
        showMessages(messages, unread, messages.size());
    }

    @Override
    public void onRealTimeMessagesSuccess(ArrayList<messagesRealTime> messagesCollection) {
        final List<messagesRealTime> received = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        try {
            // One transaction covers the whole batch. A message not yet stored is new and goes to
            // the acknowledgement list. A stored one takes the stored read flag, so a message read
            // on this device stays read when the query sends it again.
            realm.executeTransaction(r -> {
                for (messagesRealTime message : messagesCollection) {
                    messagesRealTime stored = r.where(messagesRealTime.class).equalTo("idMessage", message.getIdMessage()).findFirst();
                    if (stored == null) {
                        received.add(message);
                    } else {
                        message.setIsRead(stored.isRead());
                    }
                    // Writes or replaces the row by its primary key, so a repeated message updates
                    // the stored copy instead of adding another.
                    r.copyToRealmOrUpdate(message);
                }
            });
        } finally {
            // The Realm instance is closed in finally, even when the transaction throws, because
            // each getDefaultInstance call must be matched by a close.
            realm.close();
        }
        // Acknowledgements go out after the transaction, one per new message, stamped with the
        // device clock in milliseconds; a message already stored is not acknowledged again.
        for (messagesRealTime message : received) {
            receivePresenter.sendReceiveMessage(message.getIdMessage(), System.currentTimeMillis());
        }
        // With no activity the fragment is detached and the list is not refreshed; refresh touches
        // views, so it is posted to the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::refresh);
        }
    }

    @Override
    public void onRealTimeMessagesFailure(int errorCode) {
        // nothing new: the stored messages stay shown
    }

    @Override
    public void showMessageAlert() {
    }

    @Override
    public void isClickedItem() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * The acknowledgement's result is ignored; a failed or timed-out request is not sent again.
     */
    @Override
    public void receiveMessageRequestSucceeded(int codeResponse) {
    }

    @Override
    public void receiveMessageRequestFailed() {
    }

    @Override
    public void receiveMessageRequestDidtimeOut() {
    }
}
