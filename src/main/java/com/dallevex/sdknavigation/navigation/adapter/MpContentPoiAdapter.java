/*
 * Turns a list of content items for one point of interest into RecyclerView rows of seven kinds:
 * image, plain text, quiz answer buttons, QR code scan, free text entry, video and audio.
 * getItemViewType picks each row's kind from the adapter's poiType and the item's type string.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and wires its
 * buttons. State shared across rows includes an attempt counter that quiz and text entry rows
 * raise and report through ResponseQuizInteraction, and references to the last started video or
 * audio, which are paused when another starts and reported through VideoPlayerInteraction. A
 * nested factory builds cached ExoPlayer data sources.
 */
package com.dallevex.sdknavigation.navigation.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.google.zxing.integration.android.IntentIntegrator;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.base.MpApplicationStaticValues;
import com.dallevex.sdknavigation.poiGamingQuizz.ScanActivity;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpContentPoi;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpQuizzGaming;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpReponseGaming;
import com.dallevex.sdknavigation.poiGamingQuizz.model.MpTypeDetails;
import com.dallevex.sdknavigation.poinative.interfaces.ResponseQuizInteraction;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class MpContentPoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>    {
    private static final String TAG = MpContentPoiAdapter.class.getSimpleName();

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     * onBindViewHolder switches on the same values written as the literals 0 to 6, so renumbering
     * one means changing both switches.
     */
    private static final int IMAGE=0;
    private static final int TEXT=1;
    private static final int QUIZZ=2;
    private static final int QRCODE=3;
    private static final int TEXTENTRY=4;
    private static final int VIDEO=5;
    private static final int AUDIO=6;

    /**
     * The Activity supplies resources and drawables, creates the quiz buttons, backs Glide loads
     * and hosts the QR scan, so the scan result returns to this Activity.
     */
    private Activity context;
    /**
     * Each adapter instance reads and clears its own list. Assigning a new list in one adapter
     * replaces it only for that adapter.
     */
    private List<MpContentPoi> contentPoiList;
    /**
     * These four references point at the video or audio last started from any row. Starting new
     * media pauses what they hold. Pausing the same media clears only the view or player
     * reference; the button reference keeps the last started button.
     */
    private VideoView currentVideoView;
    private MediaPlayer currentMediaPlayer;
    private Button currentVideoButton;
    private Button currentAudioButton;
    private Button currentPauseButton;
    /**
     * Forms the media folder: download path, then this reference twice, then "data", then the
     * item's value as the file name.
     */
    private String hikeReference;
    private MpTypeDetails mpTypeDetails;
    /**
     * Overwritten on each bind of a QR code row, so it holds the value of the most recently bound
     * one.
     */
    private String poiQrCodeValue;
    private VideoPlayerInteraction videoPlayerInteraction;
    private ResponseQuizInteraction responseQuizInteraction;
    /**
     * Starts at 0 and is raised by every quiz answer click and every text entry validation in any
     * row of this adapter; nothing here resets it. For example, a wrong click then a right one
     * reports 1 and then 2.
     */
    private int currentAttempt;
    /**
     * The values 11, 12 and 13 make getItemViewType default rows to quiz, QR code or text entry.
     */
    private int mPoiType;
    /**
     * Set once the first text entry holder is created; from then on, onCreateViewHolder no longer
     * blocks focus on the parent.
     */
    private boolean textEntryCreated;

    public MpContentPoiAdapter(Activity context, String hikeReference, List<MpContentPoi> contentPoiList, MpTypeDetails mpTypeDetails, int poiType) {
        this.context = context;
        this.hikeReference=hikeReference;
        this.contentPoiList = contentPoiList;
        this.mpTypeDetails=mpTypeDetails;
        this.mPoiType = poiType;
        currentAttempt=0;
    }

    public void setVideoPlayerInteraction(VideoPlayerInteraction videoPlayerInteraction){
        this.videoPlayerInteraction=videoPlayerInteraction;
    }

    /**
     * Read at click time, so it may be set after binding. The QR "not found" button calls it with
     * no null check, so it has to be set before that button is clicked.
     */
    public void setResponseQuizInteraction(ResponseQuizInteraction responseQuizInteraction){
        this.responseQuizInteraction=responseQuizInteraction;
    }

    public class ContentPoiHolder extends RecyclerView.ViewHolder {
        ImageView contentPoiImage;
        public ContentPoiHolder(View itemView) {
            super(itemView);
            this.contentPoiImage= (ImageView) itemView.findViewById(R.id.content_poi_image);
        }
    }

    /**
     * Shows a text item. hideElements hides the speech button and the item_view on every bind, so
     * only the text is visible.
     */
    protected class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView textPoiContent;
        private ImageView playPoiSpeechButton;
        private View viewItem;

        public TextViewHolder(View itemView) {
            super(itemView);
            this.textPoiContent=(TextView) itemView.findViewById(R.id.text_poi_content);
            this.playPoiSpeechButton=(ImageView) itemView.findViewById(R.id.play_poi_speech_button);
            this.viewItem=(View) itemView.findViewById(R.id.item_view);
        }

        public void setTextPoiContent(String text){
            this.textPoiContent.setText(text);
        }

        public void hideElements(){
            this.playPoiSpeechButton.setVisibility(View.GONE);
            this.viewItem.setVisibility(View.GONE);

        }
    }

    /**
     * Shows a question, and answer buttons built in code inside responseLayout.
     */
    protected class QuizzViewHolder extends RecyclerView.ViewHolder{
        private AutofitTextView quizzQuestion;
        private LinearLayout responseLayout;

        public QuizzViewHolder(View itemView) {
            super(itemView);
            this.quizzQuestion=(AutofitTextView) itemView.findViewById(R.id.quizz_question_text);
            this.responseLayout=(LinearLayout) itemView.findViewById(R.id.response_layout);
        }

        private void setQuizzQuestion(String question){
            this.quizzQuestion.setText(question);

        }

        /**
         * Builds one styled button per answer and places them in two horizontal rows stacked in
         * responseLayout. Each click counts an attempt, recolours the clicked button green or red
         * by its type, and reports the count and the outcome.
         */
        private void quizzInitView(final MpQuizzGaming mpQuizzGaming, QuizzViewHolder quizzViewHolder){

            List<MpReponseGaming> listeResponse=mpQuizzGaming.getListeReponse();
            // Read once at bind time and passed unchanged to every report made by these buttons.
            final int attempts=mpTypeDetails.getAttempts();

            // With a null or empty answer list no rows are added, so the row shows only the
            // question.
            if(listeResponse!=null && !listeResponse.isEmpty()){
                quizzViewHolder.responseLayout.setOrientation(LinearLayout.VERTICAL);
                final LinearLayout firstLinearLayout=new LinearLayout(context);
                firstLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                final LinearLayout secondLinearLayout=new LinearLayout(context);
                secondLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                firstLinearLayout.setGravity(Gravity.CENTER);
                firstLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                secondLinearLayout.setGravity(Gravity.CENTER);
                secondLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                for(int i=0;i<listeResponse.size();i++){

                    final Button btnTag=new Button(context);

                    final GradientDrawable gradientDrawablePressed=new GradientDrawable();

                    gradientDrawablePressed.setCornerRadius(context.getResources().getDimension(R.dimen.sdk_uiinjection_quizz_radius_button));
                    gradientDrawablePressed.setColor(context.getResources().getColor(R.color.sdk_uiinjection_quizz_background_button_color));
                    btnTag.setBackgroundDrawable(gradientDrawablePressed);

                    btnTag.setTextColor(context.getResources().getColor(R.color.sdk_uiinjection_quizz_button_text_color));


                    // Every button gets the same weight, so buttons in a row share its width
                    // evenly. With three answers, the first row has two half-width buttons and the
                    // second has one full-width button.
                    final LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin=10;
                    layoutParams.leftMargin=10;
                    layoutParams.rightMargin=10;
                    layoutParams.topMargin=10;
                    layoutParams.setMargins(10,10,10,10);
                    layoutParams.weight=110f;
                    layoutParams.height=LinearLayout.LayoutParams.MATCH_PARENT;

                    btnTag.setLayoutParams(layoutParams);
                    // The tag keeps the answer object. The content description keeps its type,
                    // which the click handler compares with "correct".
                    btnTag.setTag(listeResponse.get(i));

                    final int size=btnTag.getHeight()/3;

                    btnTag.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP,17);

                    btnTag.setContentDescription(listeResponse.get(i).getType());

                    final String text=listeResponse.get(i).getContenuReponse();
                    // Clearing the transformation and all-caps shows the answer text as written,
                    // not in the upper case that buttons use by default.
                    btnTag.setTransformationMethod(null);
                    btnTag.setAllCaps(false);
                    btnTag.setText(text);

                    btnTag.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // A fresh drawable per click recolours only the clicked button. Its
                            // margins grow from 10 to 13 to mark the choice.
                            final GradientDrawable gradientDrawable=new GradientDrawable();
                            gradientDrawable.setCornerRadius(context.getResources().getDimension(R.dimen.sdk_uiinjection_quizz_radius_button));
                            btnTag.setBackgroundDrawable(gradientDrawable);
                            layoutParams.setMargins(13,13,13,13);
                            btnTag.setLayoutParams(layoutParams);

                            // An exact, case-sensitive match on the type string held in the
                            // content description.
                            if(btnTag.getContentDescription().equals("correct")){
                                // The attempt is counted before the report, so the first click of
                                // any kind reports 1 along with the attempts limit.
                                currentAttempt++;
                                gradientDrawable.setColor(context.getResources().getColor(R.color.quizz_response_true_color));
                                if(responseQuizInteraction!=null){
                                    responseQuizInteraction.updateLevel(currentAttempt,attempts,true);
                                }

                                // In both rows, the other buttons lose their compound drawables.
                                // The clicked button first gets the true-answer resource, then
                                // setBackgroundDrawable replaces it, so the coloured gradient is
                                // what remains.
                                for(int j=0;j<secondLinearLayout.getChildCount();j++){
                                    final Button currentElement=(Button)secondLinearLayout.getChildAt(j);
                                    if(currentElement!=btnTag){
                                        currentElement.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }else{
                                        currentElement.setBackgroundResource(R.drawable.button_quizz_true);
                                        btnTag.setBackgroundDrawable(gradientDrawable);

                                    }
                                }

                                for(int j=0;j<firstLinearLayout.getChildCount();j++){
                                    final Button currentElement=(Button)firstLinearLayout.getChildAt(j);

                                    if(currentElement!=btnTag){
                                        currentElement.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }else{
                                        currentElement.setBackgroundResource(R.drawable.button_quizz_true);
                                        btnTag.setBackgroundDrawable(gradientDrawable);
                                    }
                                }
                            }else{
                                // A wrong answer is counted and reported the same way, with false.
                                // The clicked button keeps the red gradient; only the other
                                // buttons are touched by the loops.
                                currentAttempt++;
                                gradientDrawable.setColor(context.getResources().getColor(R.color.quizz_response_false_color));

                                if(responseQuizInteraction!=null){
                                    responseQuizInteraction.updateLevel(currentAttempt,attempts, false);
                                }

                                for(int j=0;j<secondLinearLayout.getChildCount();j++){
                                    final Button currentElement=(Button)secondLinearLayout.getChildAt(j);
                                    if(currentElement!=btnTag){
                                        currentElement.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                }

                                for(int j=0;j<firstLinearLayout.getChildCount();j++){
                                    final Button currentElement=(Button)firstLinearLayout.getChildAt(j);
                                    if(currentElement!=btnTag){
                                        currentElement.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                }
                            }
                        }
                    });

                    // the first two answers go on the first row, the rest on the second
                    if(i>1){
                        // Indices 2 and up; for example, with four answers, indices 0 and 1 go to
                        // the first row and 2 and 3 to the second.
                        secondLinearLayout.addView(btnTag);
                    }else{
                        firstLinearLayout.addView(btnTag);
                    }

                }
                // The rows are added in order, the second one even when it has no buttons.
                quizzViewHolder.responseLayout.addView(firstLinearLayout);
                quizzViewHolder.responseLayout.addView(secondLinearLayout);
            }
        }
    }

    /**
     * Offers a scan button and a "not found" button for a code to be searched on site.
     */
    protected class QrCodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView qrCodeText;
        private String qrCodeValue;
        private Button qrCodeButton;
        private Button qrCodeNotFoundButton;

        public QrCodeViewHolder(View itemView) {
            super(itemView);
            this.qrCodeText=(TextView) itemView.findViewById(R.id.qr_code_text);
            this.qrCodeButton=(Button) itemView.findViewById(R.id.qr_code_button);
            this.qrCodeNotFoundButton=(Button) itemView.findViewById(R.id.qr_code_not_found_button);
        }

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.qr_code_not_found_button){
                responseQuizInteraction.showResponse(false);
            }
            if(v.getId()==R.id.qr_code_button){
                IntentIntegrator qrcodeIntentIntegrator = new IntentIntegrator(context);
                qrcodeIntentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                qrcodeIntentIntegrator.setPrompt("Scan");
                qrcodeIntentIntegrator.setCaptureActivity(ScanActivity.class);
                qrcodeIntentIntegrator.setCameraId(0);
                qrcodeIntentIntegrator.setBeepEnabled(false);
                qrcodeIntentIntegrator.setBarcodeImageEnabled(false);
                qrcodeIntentIntegrator.addExtra("QR_CODE_VALUE",poiQrCodeValue);
                qrcodeIntentIntegrator.initiateScan();
            }
        }

        /**
         * Wires both buttons. Scanning starts a QR-only capture in ScanActivity on camera 0, with
         * no beep and no barcode image, and passes the expected value as an extra. "Not found"
         * reports a failed response.
         */
        private void scanQrCode(){
            qrCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentIntegrator qrcodeIntentIntegrator = new IntentIntegrator(context);
                    qrcodeIntentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                    qrcodeIntentIntegrator.setPrompt("Scan");
                    qrcodeIntentIntegrator.setCaptureActivity(ScanActivity.class);
                    qrcodeIntentIntegrator.setCameraId(0);
                    qrcodeIntentIntegrator.setBeepEnabled(false);
                    qrcodeIntentIntegrator.setBarcodeImageEnabled(false);
                    // qrCodeValue is set by onBindViewHolder just before this method is called,
                    // and it is read when the click happens.
                    qrcodeIntentIntegrator.addExtra("QR_CODE_VALUE",qrCodeValue);
                    qrcodeIntentIntegrator.initiateScan();
                }
            });

            qrCodeNotFoundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   responseQuizInteraction.showResponse(false);
                }
            });


        }
    }

    /**
     * Shows a prompt, an input field and a validate button that checks the typed answer.
     */
    protected class TextEntryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView textEntry;
        private EditText textEntryResponse;
        private Button textEntryButtonValidate;

        public TextEntryViewHolder(View itemView) {
            super(itemView);
            this.textEntry=(TextView) itemView.findViewById(R.id.text_entry);
            this.textEntryResponse=(EditText) itemView.findViewById(R.id.text_entry_response);
            this.textEntryButtonValidate=(Button) itemView.findViewById(R.id.text_entry_button_validate);
        }

        @Override
        public void onClick(View v) {
        }

        /**
         * Registers the validate click, which compares the typed text with the expected answer
         * passed in at bind time.
         */
        private void checkResponse(final String response){

            textEntryButtonValidate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden first so the result shown by the interaction is not
                    // covered.
                    InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    final int attempts=mpTypeDetails.getAttempts();
                    // Counted on every click, even when no interaction is set or the field is
                    // empty.
                    currentAttempt++;

                    if(responseQuizInteraction!=null){
                        if(textEntryResponse.getText()!=null){
                            // Case-insensitive and untrimmed: with "Paris" expected, "paris"
                            // matches but " paris" does not.
                            if(textEntryResponse.getText().toString().equalsIgnoreCase(response)){
                                responseQuizInteraction.updateLevel(currentAttempt,attempts,true);
                                // The field is emptied after either result, so the next try starts
                                // blank.
                                textEntryResponse.setText("");
                            }else{
                                responseQuizInteraction.updateLevel(currentAttempt,attempts,false);
                                textEntryResponse.setText("");
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Plays one local video file with a single play/pause button.
     */
    protected class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private VideoView videoPlayer;
        private Button playPauseVideoButton;

        public VideoViewHolder(View itemView) {
            super(itemView);

            this.videoPlayer = (VideoView) itemView.findViewById(R.id.video_view);
            this.playPauseVideoButton=(Button) itemView.findViewById(R.id.play_pause_video_button);
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Points the VideoView at the local file and wires the toggle that pauses other tracked
         * media, starts or pauses this video, and reports the result.
         */
        private void prepareVideo(String value, final VideoViewHolder holder){
            // For example, reference "h1" and value "clip.mp4" give SDK_DOWNLOAD_PATH +
            // "h1/h1/data/clip.mp4".
            final String path=MpApplicationStaticValues.SDK_DOWNLOAD_PATH+hikeReference+"/"+hikeReference+"/data/"+value;
            Uri videoURI = Uri.parse(path);

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            this.videoPlayer.setVideoURI(videoURI);
            this.videoPlayer.setVideoPath(path);

            // Moves the position to 1 ms before any playback.
            this.videoPlayer.seekTo(1);
            this.videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                }
            });


            this.playPauseVideoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whether this video is already playing decides between start and pause.
                    if (!videoPlayer.isPlaying()) {
                        // pause whatever video or audio is currently playing before starting this one
                        if(currentVideoView!=null || currentMediaPlayer!=null){

                                // The tracked video's button goes back to the play icon before the
                                // reference is cleared.
                                if(currentVideoView!=null){
                                    currentVideoView.pause();
                                    currentVideoButton.setBackground(context.getDrawable(R.drawable.play_video_button));
                                    currentVideoView=null;
                                }

                                if(currentMediaPlayer!=null){
                                    currentMediaPlayer.pause();
                                    currentAudioButton.setBackground(context.getDrawable(R.drawable.play_audio_video_button));
                                    currentMediaPlayer=null;
                                }

                        }
                        // This video starts and becomes the tracked one, with its button showing
                        // pause.
                        videoPlayer.start();

                        playPauseVideoButton.setBackground(context.getDrawable(R.drawable.pause_video_button));

                        currentVideoView=videoPlayer;
                        currentVideoButton=playPauseVideoButton;
                    } else {
                        // Pausing clears tracking only when this video is the tracked one, so
                        // another row's tracked media is kept.
                        videoPlayer.pause();

                        playPauseVideoButton.setBackground(context.getResources().getDrawable(R.drawable.play_video_button));
                        if(currentVideoView==videoPlayer){
                            currentVideoView=null;
                        }
                    }
                    // Receives the tracked video after the toggle, which is null when this one was
                    // paused, along with the last started video button.
                    if(videoPlayerInteraction!=null){
                        videoPlayerInteraction.playVideo(currentVideoView, currentVideoButton);
                    }
                }
            });
        }
    }

    /**
     * Each holder owns its own MediaPlayer, created at bind time and released on rebind or
     * recycle.
     */
    protected class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private Button playPauseAudioButton;
        private MediaPlayer mpMediaPlayer;

        public AudioViewHolder(View itemView) {
            super(itemView);
            this.playPauseAudioButton=(Button) itemView.findViewById(R.id.play_pause_audio_button);
        }

        /**
         * If this holder's player is the tracked one, tracking is cleared and the interaction is
         * told null before the player is released.
         */
        private void releaseMediaPlayer(){
            if(mpMediaPlayer!=null){
                if(currentMediaPlayer==mpMediaPlayer){
                    currentMediaPlayer=null;
                    if(videoPlayerInteraction!=null){
                        videoPlayerInteraction.playAudio(currentMediaPlayer, currentAudioButton);
                    }
                }
                mpMediaPlayer.release();
                mpMediaPlayer=null;
            }
        }

        @Override
        public void onClick(View v) {

        }

        /**
         * Releases any earlier player, then creates and prepares a new one for the file. Failures
         * are only logged, and the method goes on, so the button is wired even when the player is
         * unprepared.
         */
        private void prepareMediaPlayer(String str){
            releaseMediaPlayer();
            mpMediaPlayer = new MediaPlayer();
            final Uri rawmpUri = Uri.parse(MpApplicationStaticValues.SDK_DOWNLOAD_PATH+hikeReference+"/"+hikeReference+"/data/"+str);

            // The stream type is set before the data source and prepare, since MediaPlayer fixes
            // it when it prepares.
            mpMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mpMediaPlayer.setDataSource(context, rawmpUri);
            } catch (IllegalArgumentException e) {
                Log.i(TAG, "You might not set the URI correctly!");
            } catch (SecurityException e) {
                Log.i(TAG, "You might not set the URI correctly!");
            } catch (IllegalStateException e) {
                Log.i(TAG, "You might not set the URI correctly!");
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // prepare is synchronous. It returns once the file is ready or throws, and it
                // blocks the calling thread until then.
                mpMediaPlayer.prepare();
            } catch (IllegalStateException e) {
                Log.i(TAG, "You might not set the URI correctly!");
            } catch (IOException e) {
                Log.i(TAG, "You might not set the URI correctly!");
            }

           playPauseAudioButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                   // Whether this player is already playing decides between start and pause.
                   if(!mpMediaPlayer.isPlaying()){

                       // pause whatever video or audio is currently playing before starting this one
                       if(currentVideoView!=null || currentMediaPlayer!=null){

                           if(currentVideoView!=null){
                               currentVideoView.pause();
                               currentVideoButton.setBackground(context.getDrawable(R.drawable.play_video_button));
                               currentVideoView=null;
                           }

                           if(currentMediaPlayer!=null){
                               currentMediaPlayer.pause();
                               currentAudioButton.setBackground(context.getDrawable(R.drawable.play_audio_video_button));
                               currentMediaPlayer=null;
                           }

                       }
                       mpMediaPlayer.start();
                       playPauseAudioButton.setBackground(context.getDrawable(R.drawable.pause_audio_video_button));

                       // This player becomes the tracked audio, so the next video or audio started
                       // will pause it.
                       currentMediaPlayer=mpMediaPlayer;
                       currentAudioButton=playPauseAudioButton;

                   }else{
                       mpMediaPlayer.pause();
                       playPauseAudioButton.setBackground(context.getResources().getDrawable(R.drawable.play_audio_video_button));
                       // Tracking is cleared only when it points at this player.
                       if(currentMediaPlayer==mpMediaPlayer){
                           currentMediaPlayer=null;
                       }
                   }

                   // Receives the tracked player after the toggle, which is null after a pause,
                   // along with the last started audio button.
                   if(videoPlayerInteraction!=null){
                       videoPlayerInteraction.playAudio(currentMediaPlayer, currentAudioButton);
                   }

               }
           });
        }
    }

    /**
     * Shows one picture file from local storage.
     */
    protected class ImageViewHolder extends RecyclerView.ViewHolder{
        private ImageView contentPoiImage;

        ImageViewHolder(View itemView) {
            super(itemView);
            this.contentPoiImage=(ImageView) itemView.findViewById(R.id.content_poi_image);
        }

        /**
         * Loads only when the file exists; otherwise the ImageView is left untouched. Glide reads
         * the file and keeps it in its disk cache.
         */
        private void setContentPoiImage(String path){
            File imgFile = new  File(path);
            if(imgFile.exists()){
                Glide.with(context)
                        .load(imgFile)
                        .crossFade()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(this.contentPoiImage);
            }
        }
    }

    /**
     * The size is read before clearing so the removal notice covers every row. The list object
     * held by this adapter is emptied in place.
     */
    public void clear(){
        final int size = contentPoiList.size();
        this.contentPoiList.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Only the reference changes and no change is notified, so the caller has to notify the
     * RecyclerView for the new rows to appear.
     */
    public void updateAdapterList(List<MpContentPoi> contentPoiList){
        this.contentPoiList=contentPoiList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder=null;

        // Until a text entry holder exists, each creation blocks focus for the parent's
        // descendants. After the first text entry, the flag stops this from being undone.
        if(!textEntryCreated){
            parent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }

        switch(viewType) {

            case IMAGE:
                View imageViewPoi = inflater.inflate(R.layout.mp_poi_image_item, parent, false);
                viewHolder = new ImageViewHolder(imageViewPoi);
                break;
            case TEXT:
                View textViewPoi = inflater.inflate(R.layout.mp_poi_native_text_item, parent, false);
                viewHolder = new TextViewHolder(textViewPoi);
                break;
            case QUIZZ:
                View quizzViewPoi = inflater.inflate(R.layout.mp_gaming_poi_quizz_item, parent, false);
                viewHolder = new QuizzViewHolder(quizzViewPoi);
                break;
            case QRCODE:
                View qrCodeViewPoi = inflater.inflate(R.layout.mp_qr_code_item, parent, false);
                viewHolder = new QrCodeViewHolder(qrCodeViewPoi);
                break;
            case TEXTENTRY:
                // the text entry needs its EditText to be focusable
                textEntryCreated=true;
                ((ViewGroup)parent).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                View textEntryViewPoi = inflater.inflate(R.layout.mp_text_entry_item, parent, false);
                viewHolder = new TextEntryViewHolder(textEntryViewPoi);
                break;
            case VIDEO:
                View videoViewPoi = inflater.inflate(R.layout.mp_video_item, parent, false);
                viewHolder = new VideoViewHolder(videoViewPoi);
                break;
            case AUDIO:
                View audioViewPoi = inflater.inflate(R.layout.mp_audio_item, parent, false);
                viewHolder = new AudioViewHolder(audioViewPoi);
                break;
        }
        // Null for any view type outside 0 to 6, which getItemViewType never returns.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Keeps this holder from being reused for another position, so the buttons and listeners
        // added during binding stay with their item.
        holder.setIsRecyclable(false);
        MpContentPoi mpContentPoi = contentPoiList.get(position);
        String value;

        switch(getItemViewType(position)) {
            case 0:
                ImageViewHolder imageVh = (ImageViewHolder)holder;
                value=mpContentPoi.getValue();
                // Unlike the video and audio paths, a "/" is inserted after the download path.
                imageVh.setContentPoiImage(MpApplicationStaticValues.SDK_DOWNLOAD_PATH+"/"+hikeReference+"/"+hikeReference+"/data/"+value);
                break;
            case 1:
                TextViewHolder textVh = (TextViewHolder)holder;
                textVh.setTextPoiContent(contentPoiList.get(position).getValue());
                textVh.hideElements();
                break;
            case 2:
                QuizzViewHolder quizzVh = (QuizzViewHolder)holder;
                quizzVh.setQuizzQuestion(contentPoiList.get(position).getQuizz().getQuestion());
                // Adds the answer rows under the question just set.
                quizzVh.quizzInitView(contentPoiList.get(position).getQuizz(),quizzVh);
                break;
            case 3:
                QrCodeViewHolder qrCodeVh = (QrCodeViewHolder)holder;
                // The code to be found goes with the scan request.
                poiQrCodeValue = contentPoiList.get(position).getValue();
                qrCodeVh.qrCodeValue = poiQrCodeValue;
                // Runs after qrCodeValue is set so the scan listener sends this row's code.
                qrCodeVh.scanQrCode();
                break;
            case 4:
                TextEntryViewHolder textEntryVh = (TextEntryViewHolder)holder;
                // The item's value is the expected answer.
                textEntryVh.checkResponse(contentPoiList.get(position).getValue());
                break;
            case 5:
                VideoViewHolder videoVh = (VideoViewHolder)holder;
                videoVh.prepareVideo(contentPoiList.get(position).getValue(),videoVh);
                break;
            case 6:
                AudioViewHolder audioVh = (AudioViewHolder)holder;
                // Releases any player this holder prepared before creating a new one.
                audioVh.prepareMediaPlayer(contentPoiList.get(position).getValue());
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Releases an audio row's player so it stops holding the decoder and file, and clears
        // tracking if it was the playing one.
        super.onViewRecycled(holder);
        if(holder instanceof AudioViewHolder){
            ((AudioViewHolder)holder).releaseMediaPlayer();
        }
    }

    @Override
    public int getItemCount() {
        return contentPoiList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The default is IMAGE. poiType 11 gives QUIZZ, 12 gives QRCODE, and 13 gives TEXTENTRY
        // when the item has text entry content. A type string of picture, text, video or audio, in
        // any case, then overrides that choice. For example, poiType 11 with type "Text" gives
        // TEXT, and poiType 10 with type "other" gives IMAGE.
        int viewType=0;
        String contentPoiType=contentPoiList.get(position).getType();

        if(mPoiType==11) {
            viewType=QUIZZ;
        }

        if(mPoiType==12){
            viewType=QRCODE;
        }

        if(mPoiType==13){
            if(contentPoiList.get(position).getContentTextEntry()!=null){
                viewType=TEXTENTRY;
            }
        }

        // Runs last, so a known type string wins over the poiType default.
        if(contentPoiList.get(position).getType()!=null){
            if (contentPoiList.get(position).getType().equalsIgnoreCase("picture")){
                viewType=IMAGE;
            } else if(contentPoiList.get(position).getType().equalsIgnoreCase("text")){
                viewType=TEXT;
            } else if(contentPoiList.get(position).getType().equalsIgnoreCase("video")){
                viewType=VIDEO;
            }else if(contentPoiList.get(position).getType().equalsIgnoreCase("audio")){
                viewType=AUDIO;
            }
        }
        return viewType;
    }

    /**
     * Builds ExoPlayer data sources that read through a local cache and fetch over HTTP or from
     * local files on a miss.
     */
    protected class CacheDataSourceFactory implements DataSource.Factory {

        private final Context mContext;
        private final long maxCacheSize;
        private final long maxFileSize;
        private final DefaultDataSourceFactory mDefaultDataSourceFactory;

        CacheDataSourceFactory(final Context context, final long maxCacheSize, final long maxFileSize) {

            super();

            this.mContext = context;
            this.maxCacheSize = maxCacheSize;
            this.maxFileSize = maxFileSize;

            // The HTTP user agent is built from the app name, and one bandwidth meter is shared by
            // the default and HTTP factories.
            String userAgent = Util.getUserAgent(mContext, mContext.getString(R.string.app_name));
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            mDefaultDataSourceFactory = new DefaultDataSourceFactory(mContext,
                            bandwidthMeter,
                            new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
        }

        @Override
        public DataSource createDataSource() {

            // Each call builds a new least-recently-used evictor capped at maxCacheSize, and a new
            // cache over the "media" folder in the app cache directory.
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
            SimpleCache simpleCache = new SimpleCache(new File(mContext.getCacheDir(), "media"), evictor);
            // Reads go to the cache through FileDataSource, and writes go through a sink that
            // splits files at maxFileSize. Reads wait while the cache is locked, and fall back to
            // the upstream source when the cache fails.
            return new CacheDataSource(simpleCache, mDefaultDataSourceFactory.createDataSource(),
                            new FileDataSource(), new CacheDataSink(simpleCache, maxFileSize),
                            CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
        }
    }
}
