/*
 * Binds a list of messages to RecyclerView rows. Unread messages show as bold red HTML without
 * images, and read ones as full HTML with images fetched over HTTP; each row gets a formatted date
 * line, and alert-type messages get an alert badge. The first tap on an unread row reports it to
 * the server through ReadMessagePresenter, whose replies are only logged, marks it read through
 * MessageDataUtils, re-renders it, and rewrites a header label with the unread count out of the
 * total. That unread count is adapter state decremented on each first tap, so it must start in
 * step with the list's unread items.
 */
package com.dallevex.MPMhikesPresentation.messages.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dallevex.MPMhikesPresentation.R;
import com.dallevex.MPMhikesPresentation.messages.messageDataUtils.MessageDataUtils;
import com.dallevex.MPMhikesPresentation.messages.model.messagesRealTime;
import com.dallevex.MPMhikesPresentation.messages.presenter.ReadMessagePresenter;
import com.dallevex.MPMhikesPresentation.requests.readMessage.ReadMessageListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.xml.sax.XMLReader;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MyViewHolder> implements ReadMessageListener {
    private List<messagesRealTime> listMessage = new ArrayList<>();
    private ReadMessagePresenter mReadMessagePresenter;
    boolean isTextViewClicked = false;
    private Context context;
    private OnItemMessageClicked mListener;
    TextView NonLuMessageView;
    /**
     * Unread count shown before the slash in the header; allmessage is the total shown after it.
     */
    int messagaeNonLu;
    int allmessage;
    /**
     * Never assigned in this class, so the bold and normal styles are applied with a null
     * typeface.
     */
    Typeface typeface;
    int messageclick;
    public MessagesAdapter(List<messagesRealTime> listMessages, Context context, OnItemMessageClicked listener, TextView UnReadMessageView, int messagaeNonLu, int allmessage) {
        this.listMessage = listMessages;
        this.context = context;
        mListener = listener;
        this.NonLuMessageView = UnReadMessageView;
        this.messagaeNonLu = messagaeNonLu;
        this.allmessage = allmessage;
        // The adapter is the presenter's listener, so the read-request outcomes arrive in the
        // three logging callbacks below.
        mReadMessagePresenter = new ReadMessagePresenter(this);
        setHasStableIds(true);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.messages_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final messagesRealTime message = listMessage.get(position);
        // Null or empty messages leave the inflated row untouched.
        if (message != null && !message.getMessage().isEmpty()) {
            //check if message is an alert
            String messageType = MessageDataUtils.getMessageType(message.getIdMessage());
            // Only shows the badge; non-alert rows keep the badge visibility from the layout,
            // which holds because holders are never recycled.
            if (messageType.equals("alerte")) {
                //alerte Messages
                holder.alert_badge.setVisibility(View.VISIBLE);
            }
            if (message.isRead() == false) {
                // Unread text goes through Html.fromHtml with no image getter, so embedded images
                // are not fetched until the message is read.
                String readMessage = "<font color='red'><b><p>" + message.getMessage() + "</p></b></font> ";
                holder.messageContent.setText(Html.fromHtml(readMessage));
                holder.messageTime.setTypeface(typeface, Typeface.BOLD);
            } else {
                holder.messageContent.setHtml(message.getMessage(),
                        new HtmlHttpImageGetter(holder.messageContent));
                holder.messageTime.setTypeface(typeface, Typeface.NORMAL);
            }
            SimpleDateFormat sdf_date = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat sdf_hours = new SimpleDateFormat("HH:mm");
            // getDateMessage holds seconds since the epoch as a string; multiplying by 1000 gives
            // milliseconds, which are formatted in the device's default time zone as
            // day/month/year and 24-hour time.
            Date date = new Date(Long.valueOf(message.getDateMessage()) * 1000);
            final String formattedDate = sdf_date.format(date);
            final String Hours = sdf_hours.format(date);

            holder.messageTime.setVisibility(View.VISIBLE);
            holder.messageTime.setText(formattedDate + " "+ context.getString(R.string.at) +" "  + Hours);
            holder.messageContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the first tap on an unread message sends the request and updates
                    // storage and the counter; later taps just reset the time style.
                    if (message.isRead() == false) {
                        //send network to MarkAsread
                        Long startTime = System.currentTimeMillis();
                        sendReadMessageToServer(message.getIdMessage(), startTime);
                        MessageDataUtils.setMessageAssRead(message.getIdMessage());
                        holder.messageContent.setHtml(message.getMessage(),
                                new HtmlHttpImageGetter(holder.messageContent));
                        // With 3 unread of 10, the header becomes the messages label followed by
                        // [2/10]; reading the last unread message leaves the bare label.
                        int remainingMsg = messagaeNonLu - 1;
                        if (remainingMsg != 0) {
                            NonLuMessageView.setText(context.getResources().getString(R.string.messages) + " [" + remainingMsg + "/" + allmessage + "]");
                        } else {
                            NonLuMessageView.setText(context.getResources().getString(R.string.messages));
                        }
                        messagaeNonLu--;
                        // Flipping the model's flag makes later taps on this row skip the whole
                        // block.
                        message.setIsRead(true);
                    }
                    holder.messageTime.setTypeface(null, Typeface.NORMAL);
                }
            });

        }
    }

    private void sendReadMessageToServer(Integer idMessage, Long startTime) {
        if (mReadMessagePresenter != null) {
            mReadMessagePresenter.sendReadMessage(idMessage, startTime);
        }
    }

    /**
     * With stable ids turned on, each row's id is just its position.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each position gets its own view type, so RecyclerView never hands one position's holder to
     * another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return listMessage.size();
    }

    @Override
    public void readMessageRequestSucceeded(int idMessage) {
Log.d("Request", "readMessageRequestSucceeded "+idMessage);
    }

    @Override
    public void readMessageRequestFailed() {
        Log.d("Request", "readMessageRequestFailed");
    }

    @Override
    public void readMessageRequestDidtimeOut() {

        Log.d("Request", "readMessageRequestDidtimeOut");
    }



    /**
     * Formats list items: ul and ol tags reset the numbering, and li events alternate through
     * first. Openings add a bullet or number, while closings only reset the flag; the opening
     * argument is not consulted. For <ol><li>a</li><li>b</li></ol> the output is \n\t1. a\n\t2. b,
     * and a newline is added before a marker only when the text does not already end in one.
     */
    public class UlTagHandler implements Html.TagHandler {

        boolean first = true;
        String parent = null;
        int index = 1;

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

            if (tag.equals("ul")) {
                parent = "ul";
                index=1;
            }
            else if (tag.equals("ol")) {
                parent = "ol";
                index=1;
            }
            if (tag.equals("li")) {
                char lastchar = 0;
                if (output.length() > 0)
                    lastchar = output.charAt(output.length() - 1);
                if (parent.equals("ul")) {
                    if (first) {
                        if(lastchar=='\n') {
                            output.append("\t•  ");
                        }
                        else {
                            output.append("\n\t•  ");
                        }
                        first= false;
                    } else {
                        first = true;
                    }
                }
                else {
                    if (first) {
                        if(lastchar=='\n') {
                            output.append("\t" + index+". ");}
                        else {
                            output.append("\n\t" + index+". ");
                        }
                        first= false;
                        index++;
                    } else {
                        first = true;
                    }
                }
            }
        }
    }

    /**
     * Looks views up by id and then runs ButterKnife.bind, and marks itself not recyclable so each
     * row keeps its own bound state.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        HtmlTextView messageContent;
        TextView messageTime;
        RelativeLayout clickMessages;
        ImageView arrowMessages;
        RelativeLayout layoutBackground;
        ImageView alert_badge;

        public MyViewHolder(View itemView) {
            super(itemView);
            messageContent = (HtmlTextView) itemView.findViewById(R.id.message_content);
            messageTime = (TextView) itemView.findViewById(R.id.time_message);
            layoutBackground = (RelativeLayout) itemView.findViewById(R.id.layout_background);
            arrowMessages = (ImageView) itemView.findViewById(R.id.arrow_messages);
            clickMessages = (RelativeLayout) itemView.findViewById(R.id.message);
            alert_badge = (ImageView) itemView.findViewById(R.id.alert_badge);
            setIsRecyclable(false);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemMessageClicked {
        void isClickedItem();
    }
}
