/*
 * Shows the detail items of one point of interest in a RecyclerView, picking one of seven row
 * layouts from each item's integer type and filling it with text, an image, a rotated panorama, a
 * 360 still, a quiz, an audio entry or an ExoPlayer video. Each media path is resolved from the
 * item's data through MpTracksZippedFileHelper using the travel and track references, so those,
 * the items, the title and the listeners must be set before binding. Row taps are passed to the
 * listener interfaces. Adapter-wide lists link rows of one kind: text rows share the speech
 * strings, audio rows share wave animations, and video rows register their player views so that
 * playing one pauses the rest and the host's resume and destroy calls can reach every player.
 * Video bytes are read through a cache data source backed by one static SimpleCache.
 */
package com.dallevex.sdknavigation.poinative.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.style.Wave;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.dallevex.sdknavigation.R;
import com.dallevex.sdknavigation.navigation.fragments.MpMapFragment;
import com.dallevex.sdknavigation.navigation.models.MpAnswerList;
import com.dallevex.sdknavigation.poinative.enums.VideoOrder;
import com.dallevex.sdknavigation.poinative.fragment.MpVideoPlayerFullScreenActivity;
import com.dallevex.sdknavigation.poinative.interfaces.AudioPoiClickedInteraction;
import com.dallevex.sdknavigation.poinative.interfaces.ImagePoiClickInteraction;
import com.dallevex.sdknavigation.poinative.interfaces.ResponseQuizInteraction;
import com.dallevex.sdknavigation.poinative.interfaces.TextPoiReaderInteraction;
import com.dallevex.sdknavigation.poinative.interfaces.VideoPlayerInteraction;
import com.dallevex.sdknavigation.poinative.model.MpDetailsPoi;
import com.dallevex.sdknavigation.poinative.model.MpQuizz;
import com.dallevex.sdknavigation.poinative.utils.MPRotateTransformation;
import com.dallevex.sdknavigation.poinative.utils.MpTracksZippedFileHelper;

import java.io.File;
import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

/**
 * Adapter for a point-of-interest detail list. Each row's view type is the item's own getType()
 * value (0 to 6 below). Video, audio and text-to-speech rows also register in adapter-wide lists.
 * Audio and text rows are indexed by a per-type counter that grows with each bind, video rows by
 * their order among the video items.
 */
public class PoiNativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag for every Log.e call in the adapter and its holders.
     */
    private static final String TAG = PoiNativeAdapter.class.getSimpleName();
    /**
     * View type codes, matched against the raw value of MpDetailsPoi.getType() because
     * getItemViewType returns it unchanged; a value outside 0 to 6 reaches the default branch of
     * onCreateViewHolder.
     */
    private static final int IMAGE = 0;
    private static final int TEXT = 1;
    private static final int QUIZZ = 2;
    private static final int VIDEO = 3;
    private static final int PANORAMA = 4;
    private static final int AUDIO = 5;
    private static final int STILL360 = 6;
    /**
     * Kept as an Activity, not a plain Context, because the full-screen button calls
     * startActivityForResult on it; Glide requests and the quiz's dynamic buttons use it too.
     */
    private Activity context;
    /**
     * Read directly by getItemCount, getItemViewType, getVideoIndex and onBindViewHolder;
     * setPoiItemDetailOrders stores the caller's list itself.
     */
    private ArrayList<MpDetailsPoi> poiItemDetailOrders = new ArrayList<MpDetailsPoi>();
    /**
     * Receives true or false once the user taps a quiz answer.
     */
    private ResponseQuizInteraction responseQuizInteraction;
    /**
     * Entry i is the player view of the i-th video row. stopOtherVideo and onFragmentResumed
     * rely on this order, not on adapter positions.
     */
    private ArrayList<SimpleExoPlayerView> vidstaPlayers = new ArrayList<>();
    /**
     * Told true when a video goes full screen, false after a player is attached inline, and the
     * play state on every player state change.
     */
    private VideoPlayerInteraction videoPlayerInteraction;
    private ImagePoiClickInteraction imagePoiClickInteraction;
    private TextPoiReaderInteraction textPoiReaderInteraction;
    private AudioPoiClickedInteraction audioPoiClickedInteraction;
    /**
     * Text of each TEXT row in the order rows were bound; index i matches the number stored in the
     * content description of the i-th bound speech button.
     */
    private ArrayList<String> stringsToSpeech = new ArrayList<>();
    /**
     * Shown as the caption of image-like rows at position 0 and used as the fallback title in
     * those holders' getTitle.
     */
    private String titlePoi;
    /**
     * Number of audio rows bound so far; its value at bind time becomes the row's tag and its
     * index in waveList, and the row bound while it is 0 starts playing at once.
     */
    private int audioPoiIndex = 0;
    /**
     * One Wave animation per audio bind, in bind order, so its index equals the audioPoiIndex the
     * row was tagged with.
     */
    private ArrayList<Wave> waveList = new ArrayList<>();
    /**
     * Holds only the most recently created wave; each audio bind replaces it.
     */
    private Wave mWaveDrawable;
    /**
     * Next free slot in stringsToSpeech, increased once per text bind.
     */
    private int indexTextToSpeech = 0;
    private int videoPoiIndex = 0;
    /**
     * With refrenceTravel, passed to MpTracksZippedFileHelper to turn an item's file name into a
     * content path; both start as empty strings.
     */
    private String refrenceTrack = "";
    private String refrenceTravel = "";
    /**
     * Only stored and returned by the accessors below.
     */
    private boolean isDirection = false;


    /**
     * The activity is needed for the full-screen video request and for resources and Glide.
     */
    public PoiNativeAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Does not call notifyDataSetChanged; the list must be set before RecyclerView asks for items.
     */
    public void setPoiItemDetailOrders(ArrayList<MpDetailsPoi> poiItemDetailOrders) {
        this.poiItemDetailOrders = poiItemDetailOrders;
    }

    /**
     * Must be set before binding, since every media path is resolved from it at bind time.
     */
    public void setRefrenceTrack(String refrenceTrack) {
        this.refrenceTrack = refrenceTrack;
    }

    public void setRefrenceTravel(String refrenceTravel) {
        this.refrenceTravel = refrenceTravel;
    }

    /**
     * Read at bind time for position 0 and at tap time by the holders' getTitle.
     */
    public void setTitlePoi(String titlePoi) {
        this.titlePoi = titlePoi;
    }

    public boolean isDirection() {
        return isDirection;
    }

    public void setDirection(boolean direction) {
        isDirection = direction;
    }

    public void setResponseQuizInteraction(ResponseQuizInteraction responseQuizInteraction) {
        this.responseQuizInteraction = responseQuizInteraction;
    }

    public void setVideoPlayerInteraction(VideoPlayerInteraction videoPlayerInteraction) {
        this.videoPlayerInteraction = videoPlayerInteraction;
    }

    public void setImagePoiClickInteraction(ImagePoiClickInteraction imagePoiClickInteraction) {
        this.imagePoiClickInteraction = imagePoiClickInteraction;
    }

    public void setListenerTextPoiReaderInteraction(TextPoiReaderInteraction textPoiReaderInteraction) {
        this.textPoiReaderInteraction = textPoiReaderInteraction;
    }

    public void setListenerAudioPoiClickedInteraction(AudioPoiClickedInteraction audioPoiClickedInteraction) {
        this.audioPoiClickedInteraction = audioPoiClickedInteraction;
    }

    /**
     * Touches only the entry whose index equals viewPagerCurrentPosition, and that index counts
     * video rows, not adapter positions. For items [IMAGE, VIDEO, TEXT, VIDEO] the second video is
     * entry 1, the same value its full-screen intent sends as VIDEO_INDEX, so passing 1 seeks and
     * resumes that player while adapter position 3 plays no part.
     */
    public void onFragmentResumed(int viewPagerCurrentPosition, long currentPositionVideo, boolean playWhenReady) {
        if (vidstaPlayers != null && vidstaPlayers.size() != 0)
            for (int i = 0; i < vidstaPlayers.size(); i++) {
                // Entries with no player attached are skipped, and so is every other index.
                if (vidstaPlayers.get(i).getPlayer() != null && i == viewPagerCurrentPosition) {
                    vidstaPlayers.get(i).getPlayer().seekTo(currentPositionVideo);
                    vidstaPlayers.get(i).getPlayer().setPlayWhenReady(playWhenReady);
                }
            }
    }

    /**
     * Releases the player of each registered view; the views stay in vidstaPlayers afterwards and
     * nothing is reset in the holders.
     */
    public void onFragmentDestroyed() {
        if (vidstaPlayers != null && vidstaPlayers.size() != 0)
            for (int i = 0; i < vidstaPlayers.size(); i++) {
                if (vidstaPlayers.get(i).getPlayer() != null) {
                    vidstaPlayers.get(i).getPlayer().release();
                }
            }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case IMAGE:
                view = layoutInflater.inflate(R.layout.mp_poi_native_image_item, parent, false);
                holder = new ImageVH(view);
                break;
            case TEXT:
                view = layoutInflater.inflate(R.layout.mp_poi_native_text_item, parent, false);
                holder = new TextVH(view);
                break;
            case QUIZZ:
                view = layoutInflater.inflate(R.layout.mp_poi_native_quizz_item, parent, false);
                holder = new QuizzVH(view);
                break;
            case VIDEO:
                view = layoutInflater.inflate(R.layout.mp_poi_native_video_item, parent, false);
                holder = new VideoVH(view);
                break;
            case PANORAMA:
                view = layoutInflater.inflate(R.layout.mp_poi_native_panorama_item, parent, false);
                holder = new PanoramaVH(view);
                break;
            case AUDIO:
                view = layoutInflater.inflate(R.layout.mp_poi_native_audio_item, parent, false);
                holder = new AudioVH(view);
                break;
            case STILL360:
                view = layoutInflater.inflate(R.layout.mp_poi_native_still360_item, parent, false);
                holder = new Still360VH(view);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Binding has side effects: it appends to the shared speech, wave and player lists and
     * advances their counters. Binding the same row again adds it again, except that a video row
     * replaces its earlier player entry.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A non-recyclable holder is dropped, not reused, when its row leaves the screen, so
        // players, quiz buttons and tags never move to another row; a row that comes back is
        // created and bound afresh, which appends to the shared lists again.
        holder.setIsRecyclable(false);
        final MpDetailsPoi poi = poiItemDetailOrders.get(position);
        Log.e(TAG, " onBindViewHolder ===> " + poi.toString());

        // A null item leaves the holder as inflated.
        if (poi != null)
            switch (getItemViewType(position)) {
                case TEXT:
                    TextVH textVH = (TextVH) holder;
                    // Prefixing "" turns null data into the text "null" instead of throwing.
                    textVH.textPoiContent.setText("" + (String) poi.getData());
                    // The index travels as a string in the button's content description;
                    // TextVH.onClick parses it back with Integer.parseInt.
                    textVH.playPoiSpeechButton.setContentDescription("" + indexTextToSpeech);
                    // Both this list and indexTextToSpeech only grow here and together, so the
                    // index always equals the list size and the insert appends.
                    stringsToSpeech.add(indexTextToSpeech, (String) poi.getData());
                    // Gives the holder a copy taken now: with two text rows, the first holder's
                    // copy has one string and button "0", the second holder's has two strings and
                    // button "1".
                    textVH.setStringsToSpeech(stringsToSpeech);
                    indexTextToSpeech++;
                    break;

                case QUIZZ:
                    QuizzVH quizzVH = (QuizzVH) holder;
                    QuizzInitView(poi, quizzVH);
                    break;
                case IMAGE:
                    final ImageVH imageVH = (ImageVH) holder;
                    String imagePathFile = (String) poi.getData();


                    // Resolves the item's file name into a content path under the current travel
                    // and track.
                    String path = MpTracksZippedFileHelper.getDataContentPath(refrenceTravel, refrenceTrack, imagePathFile);
                    String imageMupFolder = MpTracksZippedFileHelper.getTrackImagePath(refrenceTravel, refrenceTrack);
                    // The raw item type (0 for these rows) is what the click callback reports.
                    imageVH.setTypeImage(poi.getType());
                    // Without a context or a non-empty path the placeholder view is shown and no
                    // load starts.
                    if (context != null && path != null && !path.equalsIgnoreCase("")) {
                        Glide.with(context)
                                .load(path).fitCenter().listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // A failed load shows the placeholder; returning false lets Glide
                                // go on with its own failure handling.
                                imageVH.carcasse.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // Returning false lets Glide put the loaded drawable into imagePoi
                                // itself.
                                return false;
                            }
                        }).into(imageVH.imagePoi);

                        // The resolved path, not the raw file name, is what a tap reports.
                        imageVH.setImagePath(path);
                    } else
                        imageVH.carcasse.setVisibility(View.VISIBLE);

                    // Only the list's first row shows a caption; other rows hide it and clear
                    // their title so getTitle falls back to titlePoi when tapped. A null titlePoi
                    // becomes the text "null" here.
                    if (position == 0) {
                        imageVH.titleImagePoi.setVisibility(View.VISIBLE);
                        imageVH.titleImagePoi.setText("" + titlePoi);
                        // Selection is what lets a TextView set to marquee ellipsizing scroll its
                        // text.
                        imageVH.titleImagePoi.setSelected(true);
                        imageVH.setTitle("" + titlePoi);
                    } else {
                        imageVH.titleImagePoi.setVisibility(View.GONE);
                        imageVH.setTitle("");
                    }
                    break;
                case PANORAMA:
                    final PanoramaVH panoramaVH = (PanoramaVH) holder;
                    String panoramaImagePathFile = (String) poi.getData();

                    // Resolved like the image row, but only null is checked below and no
                    // placeholder is shown on failure.
                    String imagePanoramaPath = MpTracksZippedFileHelper.getDataContentPath(refrenceTravel, refrenceTrack, panoramaImagePathFile);


                    // Type 4 is reported to onClickPanorama.
                    panoramaVH.setTypeImage(poi.getType());
                    if (context != null && imagePanoramaPath != null) {
                        // The image is turned by -90 degrees with MPRotateTransformation before
                        // fitCenter scales it into the view.
                        Glide.with(context)
                                .load(imagePanoramaPath)
                                .transform(new MPRotateTransformation(context, -90f))
                                .fitCenter()
                                .into(panoramaVH.imagePanoramaPoi);

                        panoramaVH.setImagePath(imagePanoramaPath);
                    }

                    // Same first-row caption rule as the image row.
                    if (position == 0) {
                        panoramaVH.titlePanoramaImagePoi.setVisibility(View.VISIBLE);
                        panoramaVH.titlePanoramaImagePoi.setText("" + titlePoi);
                        panoramaVH.titlePanoramaImagePoi.setSelected(true);
                        panoramaVH.setTitle("" + titlePoi);
                    } else {
                        panoramaVH.titlePanoramaImagePoi.setVisibility(View.GONE);
                        panoramaVH.setTitle("");
                    }

                    break;

                case AUDIO:
                    AudioVH audioVH = (AudioVH) holder;
                    String audioPathFile = (String) poi.getData();

                    // The resolved path is kept in the holder and handed to the audio listener
                    // when playback starts.
                    String audioPathContentTo = MpTracksZippedFileHelper.getDataContentPath(refrenceTravel, refrenceTrack, audioPathFile);
                    audioVH.setUrlAudioToPlay(audioPathContentTo);

                    // A fresh wave is created per bind with a 200 by 200 pixel bound and tinted
                    // from resources when a context exists.
                    mWaveDrawable = new Wave();
                    mWaveDrawable.setBounds(0, 0, 200, 200);
                    if (context != null) {
                        mWaveDrawable.setColor(context.getResources().getColor(R.color.sdk_uiinjection_wave_color));
                    }

                    // Both clickable views carry the same index; AudioVH.onClick reads it from
                    // textAudio for either tap.
                    audioVH.textAudio.setTag(audioPoiIndex);

                    audioVH.textAudio.setVisibility(View.VISIBLE);
                    audioVH.spinnerAudio.setImageDrawable(mWaveDrawable);
                    audioVH.spinnerAudio.setTag(audioPoiIndex);

                    // Appended at index audioPoiIndex, since both start at 0 and grow together.
                    waveList.add(mWaveDrawable);

                    // Only the first audio row bound auto-starts. startAudio(0) already stops
                    // every wave, starts wave 0 and notifies the listener; the stop and start that
                    // follow repeat that, so only wave 0 is left animating. A row bound again
                    // later sees a non-zero index and does not start again.
                    if (audioPoiIndex == 0) {
                        audioVH.startAudio(0);
                        audioVH.setButtonPlayClicked(true);
                        stopAllAnimateAudio();
                        OnAudioPlayerButtonClicked(0, true);
                    }
                    audioPoiIndex++;

                    // The audio container is made visible on every bind.
                    audioVH.mpPoiAudioRelative.setVisibility(View.VISIBLE);

                    break;

                case VIDEO:

                    VideoVH videoVH = (VideoVH) holder;
                    String videoPathFile = (String) poi.getData();

                    // Resolved content path of the video, stored in the VideoOrder below.
                    String path2 = MpTracksZippedFileHelper.getDataContentPath(refrenceTravel, refrenceTrack, videoPathFile);
                    // Index among the video items, so the second video in the list gets 1 whatever
                    // its adapter position.
                    int videoIndex = getVideoIndex(position);
                    // This tag must be in place before initializePlayer, which does nothing when
                    // the view has no tag, and onPlayerStateChanged reads it back for its index.
                    VideoOrder videoItem = new VideoOrder(videoIndex, path2);
                    videoVH.videoPlayer.setTag(videoItem);

                    // A row bound again replaces its earlier entry; a holder releases its own old
                    // player when it builds a new one. The resulting index equals
                    // VideoOrder.getPosition().
                    if (videoIndex < vidstaPlayers.size())
                        vidstaPlayers.set(videoIndex, videoVH.videoPlayer);
                    else
                        vidstaPlayers.add(videoVH.videoPlayer);
                    videoPoiIndex++;

                    // Builds or reattaches the player for the tagged path and wires the
                    // full-screen button.
                    videoVH.initializePlayer();

                    break;

                case STILL360:

                    final Still360VH image360VH = (Still360VH) holder;
                    String image360PathFile = (String) poi.getData();

                    // Resolved like the other media rows; a null path hides the image view.
                    String image360path = MpTracksZippedFileHelper.getDataContentPath(refrenceTravel, refrenceTrack, image360PathFile);
                    // Type 6 is reported to onClick360ImagePoi.
                    image360VH.setTypeImage(poi.getType());
                    if (context != null && image360path != null) {
                        // dontAnimate skips the fade-in, and DiskCacheStrategy.ALL keeps both the
                        // source and the resized result on disk.
                        Glide.with(context)
                                .load(image360path)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(image360VH.image360Poi);

                        image360VH.setImagePath(image360path);
                    } else {
                        image360VH.image360Poi.setVisibility(View.GONE);
                    }

                    // Same first-row caption rule as the image row.
                    if (position == 0) {
                        image360VH.title360ImagePoi.setVisibility(View.VISIBLE);
                        image360VH.title360ImagePoi.setText("" + titlePoi);
                        image360VH.title360ImagePoi.setSelected(true);
                        image360VH.setTitle("" + titlePoi);
                    } else {
                        image360VH.title360ImagePoi.setVisibility(View.GONE);
                        image360VH.setTitle("");
                    }
                    break;
                default:
                    break;
            }
    }

    /**
     * The loop only stops at i equal to position, so it acts on waveList.get(position) when 0 <=
     * position < size and does nothing otherwise. With three waves, (1, false) stops, resets and
     * redraws wave 1, while (5, true) changes nothing.
     */
    public void OnAudioPlayerButtonClicked(int position, boolean isPlay) {

        if (waveList != null && waveList.size() != 0)
            for (int i = 0; i < waveList.size(); i++) {
                if (position == i && isPlay) {
                    waveList.get(position).start();
                    return;
                } else if (position == i && !isPlay) {
                    waveList.get(position).stop();
                    waveList.get(position).reset();
                    waveList.get(position).invalidateSelf();
                    return;
                }
            }
    }

    /**
     * Stops, resets and redraws every wave so none keeps animating; callers then start the one
     * they want.
     */
    public void stopAllAnimateAudio() {
        if (waveList != null && waveList.size() != 0)
            for (int i = 0; i < waveList.size(); i++) {
                waveList.get(i).stop();
                waveList.get(i).reset();
                waveList.get(i).invalidateSelf();
            }
    }

    /**
     * Builds the quiz row at bind time: the question text, then one styled Button per answer laid
     * out in two horizontal rows, each with a click handler that locks the quiz and colours the
     * answers.
     */
    private void QuizzInitView(final MpDetailsPoi poi, final QuizzVH quizzVH) {
        // A null quiz leaves the row as inflated.
        final MpQuizz quizz = ((MpQuizz) poi.getData());
        if (quizz != null) {
            quizzVH.responseLayout.setOrientation(LinearLayout.VERTICAL);
            // A non-empty question is shown sentence-cased: "WHERE IS IT?" becomes "Where is it?".
            // An empty question is concatenated with itself and stays empty.
            if (!quizz.getQuestion().getContentQuestion().equals(""))
                quizzVH.quizzQuestion.setText(quizz.getQuestion().getContentQuestion().substring(0, 1).toUpperCase() + quizz.getQuestion().getContentQuestion().substring(1).toLowerCase());
            else
                quizzVH.quizzQuestion.setText(quizz.getQuestion().getContentQuestion() + quizz.getQuestion().getContentQuestion());

            // row1 takes answers 0 and 1 and wraps its height; row2 takes the rest and matches its
            // parent's height.
            final LinearLayout row1 = new LinearLayout(context);
            row1.setOrientation(LinearLayout.HORIZONTAL);

            final LinearLayout row2 = new LinearLayout(context);
            row2.setOrientation(LinearLayout.HORIZONTAL);

            row1.setGravity(Gravity.CENTER);
            row1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            row2.setGravity(Gravity.CENTER);
            row2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            for (int i = 0; i < quizz.getQuestion().getAnswerList().size(); i++) {

                // Final copy of i so the click handler can look up its own answer.
                final int index = i;
                final Button btnTag = new Button(context);

                // The corner radius switches to the alternative dimension only when
                // MpMapFragment.nameEntity equals one of the two fixed identifiers; otherwise the
                // standard radius is used.
                GradientDrawable shape = new GradientDrawable();
                if (MpMapFragment.nameEntity != null && (MpMapFragment.nameEntity.equals("5c34a15d923aa6.24052974") || MpMapFragment.nameEntity.equals("5b8e8ef58e05e4.88327295")))
                    shape.setCornerRadius(context.getResources().getDimension(R.dimen.sdk_uiinjection_quizz_radius_button_orcada));
                else
                    shape.setCornerRadius(context.getResources().getDimension(R.dimen.sdk_uiinjection_quizz_radius_button));
                shape.setColor(context.getResources().getColor(R.color.sdk_uiinjection_quizz_background_button_color));

                btnTag.setBackgroundDrawable(shape);
                btnTag.setTextColor(context.getResources().getColor(R.color.black));
                btnTag.setElevation(0.5f);
                // Every button gets the same weight, 110, so buttons in a row share its width
                // equally; the 10-pixel margins are set twice with the same values.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.bottomMargin = 10;
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;
                layoutParams.topMargin = 10;
                layoutParams.setMargins(10, 10, 10, 10);
                layoutParams.weight = 110;
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                btnTag.setLayoutParams(layoutParams);
                // The tag holds the answer object, which the wrong-answer branch casts back to
                // MpAnswerList to find the correct one.
                btnTag.setTag(quizz.getQuestion().getAnswerList().get(i));
                int heightViewDynamic = btnTag.getHeight() / 3;
                btnTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F);
                // The content description carries the answer's type string, such as "correct".
                btnTag.setContentDescription(quizz.getQuestion().getAnswerList().get(i).getType());
                String textAnswer = quizz.getQuestion().getAnswerList().get(i).getContentAnswer();
                btnTag.setPadding(5, 5, 5, 5);
                // Removing the transformation method, caps and state list animator shows the
                // answer text exactly as given, with no raised-on-press animation.
                btnTag.setTransformationMethod(null);
                btnTag.setAllCaps(false);
                btnTag.setStateListAnimator(null);

                btnTag.setText(textAnswer);
                btnTag.setElevation(0f);
                // Tapping an answer adds the icon_save drawable to the left of that button and
                // gives it a new rounded background, then colours it and settles every other
                // button.
                btnTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        btnTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_save, 0, 0, 0);
                        btnTag.setPadding(10, 0, 0, 0);

                        GradientDrawable shape = new GradientDrawable();
                        if (MpMapFragment.nameEntity != null && (MpMapFragment.nameEntity.equals("5c34a15d923aa6.24052974") || MpMapFragment.nameEntity.equals("5b8e8ef58e05e4.88327295")))
                            shape.setCornerRadius(context.getResources().getDimension(R.dimen.sdk_uiinjection_quizz_radius_button_orcada));
                        else
                            shape.setCornerRadius(context.getResources().getDimension(R.dimen.sdk_uiinjection_quizz_radius_button));
                        // This shape is already the button's background, so the later setColor
                        // changes the colour of the drawable on screen.
                        btnTag.setBackgroundDrawable(shape);
                        btnTag.setElevation(0f);
                        layoutParams.setMargins(10, 10, 10, 10);
                        btnTag.setLayoutParams(layoutParams);
                        // Answers count as correct only when their type equals "correct", ignoring
                        // case.
                        if (quizz.getQuestion().getAnswerList().get(index).getType().equalsIgnoreCase("correct")) {
                            // GREEN BUTTON
                            shape.setColor(context.getResources().getColor(R.color.quizz_response_true_color));
                            if (responseQuizInteraction != null)
                                responseQuizInteraction.showResponse(true);

                            // All buttons in both rows are disabled so the first answer is final;
                            // the others get the false background, while the tapped one gets the
                            // true resource and then the green shape, which replaces it.
                            for (int i = 0; i < row2.getChildCount(); i++) {
                                Button button = (Button) row2.getChildAt(i);
                                button.setEnabled(false);
                                if (button != btnTag) {
                                    button.setBackgroundResource(R.drawable.button_quizz_false);
                                } else {
                                    button.setBackgroundResource(R.drawable.button_quizz_true);
                                    btnTag.setBackgroundDrawable(shape);
                                }
                            }
                            for (int i = 0; i < row1.getChildCount(); i++) {
                                Button button = (Button) row1.getChildAt(i);
                                button.setEnabled(false);
                                if (button != btnTag) {
                                    button.setBackgroundResource(R.drawable.button_quizz_false);
                                } else {
                                    button.setBackgroundResource(R.drawable.button_quizz_true);
                                    btnTag.setBackgroundDrawable(shape);
                                }
                            }
                        } else {
                            // RED BUTTON
                            shape.setColor(context.getResources().getColor(R.color.quizz_response_false_color));
                            if (responseQuizInteraction != null)
                                responseQuizInteraction.showResponse(false);

                            // After a wrong answer the tapped button keeps its red shape and icon;
                            // every other button loses its icon and shows the true background if
                            // its own answer is correct. With answers A (correct), B and C,
                            // tapping B leaves B red, A marked true and C marked false.
                            for (int i = 0; i < row2.getChildCount(); i++) {
                                Button button = (Button) row2.getChildAt(i);
                                button.setEnabled(false);
                                if (button != btnTag) {
                                    MpAnswerList answerList = (MpAnswerList) row2.getChildAt(i).getTag();
                                    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    if (answerList.getType().equalsIgnoreCase("correct"))
                                        button.setBackgroundResource(R.drawable.button_quizz_true);
                                    else
                                        button.setBackgroundResource(R.drawable.button_quizz_false);
                                }
                            }
                            for (int i = 0; i < row1.getChildCount(); i++) {
                                Button button = (Button) row1.getChildAt(i);
                                button.setEnabled(false);
                                if (button != btnTag) {
                                    MpAnswerList answerList = (MpAnswerList) row1.getChildAt(i).getTag();
                                    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    if (answerList.getType().equalsIgnoreCase("correct"))
                                        button.setBackgroundResource(R.drawable.button_quizz_true);
                                    else
                                        button.setBackgroundResource(R.drawable.button_quizz_false);
                                }
                            }
                        }
                    }
                });
                // Answers at index 0 and 1 go to row1 and the rest to row2: with four answers,
                // row1 holds A and B and row2 holds C and D.
                if (i > 1)
                    row2.addView(btnTag);
                else
                    row1.addView(btnTag);
            }
            // Rows are added after being filled, below whatever responseLayout already holds.
            quizzVH.responseLayout.addView(row1);
            quizzVH.responseLayout.addView(row2);
        }
    }

    @Override
    public int getItemCount() {
        return poiItemDetailOrders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is used unchanged as the view type, so it must be one of the seven codes above.
        return poiItemDetailOrders.get(position).getType();
    }

    /**
     * Keeps the path, type and title captured at bind time and hands them to onClickImage when the
     * image is tapped.
     */
    protected class ImageVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imagePoi, carcasse;
        private TextView titleImagePoi;
        private String imagePath;
        private String title;
        private int typeImage;

        public ImageVH(View itemView) {
            super(itemView);
            imagePoi = itemView.findViewById(R.id.image_poi);
            carcasse = itemView.findViewById(R.id.carcasse);
            // Only the image is clickable; the caption is not.
            imagePoi.setOnClickListener(this);
            titleImagePoi = itemView.findViewById(R.id.image_poi_title);
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getTypeImage() {
            return typeImage;
        }

        public void setTypeImage(int typeImage) {
            this.typeImage = typeImage;
        }

        /**
         * Returns this row's own title when it is non-empty, otherwise the adapter's titlePoi as
         * it is at tap time.
         */
        public String getTitle() {
            if (title != null && !title.equalsIgnoreCase(""))
                return title;
            return titlePoi;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.image_poi) {
                if (imagePoiClickInteraction != null)
                    imagePoiClickInteraction.onClickImage(getImagePath(), getTypeImage(), getTitle());
            }
        }
    }

    /**
     * Holds its own copy of the speech strings and passes it, with its index and the button view,
     * to the text reader listener.
     */
    protected class TextVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textPoiContent;
        private ImageView playPoiSpeechButton;
        private ArrayList<String> stringsToSpeech = new ArrayList<>();

        public TextVH(View itemView) {
            super(itemView);
            textPoiContent = itemView.findViewById(R.id.text_poi_content);
            playPoiSpeechButton = itemView.findViewById(R.id.play_poi_speech_button);
            playPoiSpeechButton.setOnClickListener(this);
        }

        public ArrayList<String> getStringsToSpeech() {
            return stringsToSpeech;
        }

        /**
         * Copies the elements, so strings added to the adapter's list after this bind are not seen
         * by this holder.
         */
        public void setStringsToSpeech(ArrayList<String> stringsToSpeech) {
            this.stringsToSpeech.clear();
            this.stringsToSpeech.addAll(stringsToSpeech);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.play_poi_speech_button) {
                // The content description must still hold the integer string written at bind time,
                // or parseInt throws.
                int indexTextToSpeech = Integer.parseInt(playPoiSpeechButton.getContentDescription().toString());
                if (textPoiReaderInteraction != null)
                    textPoiReaderInteraction.onTextPoiReader(getStringsToSpeech(), indexTextToSpeech, playPoiSpeechButton);
            }
        }
    }

    protected class QuizzVH extends RecyclerView.ViewHolder {
        private AutofitTextView quizzQuestion;
        private LinearLayout responseLayout;

        public QuizzVH(View itemView) {
            super(itemView);
            quizzQuestion = itemView.findViewById(R.id.quizz_question_text);
            responseLayout = itemView.findViewById(R.id.response_layout);
        }
    }

    /**
     * Owns one ExoPlayer per holder, listens to that player's events to drive its buttons,
     * buffering view and the pausing of other videos, and keeps the play state across background
     * and foreground calls.
     */
    protected class VideoVH extends RecyclerView.ViewHolder implements Player.EventListener {

        private final boolean SHOULD_CACHE_VIDEO = true;
        private View view;
        private SimpleExoPlayerView videoPlayer;
        private ImageButton mIbFullScreen;
        private SimpleExoPlayer mPlayer;
        private Uri mUri;
        private View mBufferView;
        private View mPlayPauseView;
        private DataSource.Factory mMediaDataSourceFactory;
        private ImageButton playButton;
        private ImageButton pauseButton;
        private boolean isPlayerPlaying;
        private String currentVideoPath;

        public VideoVH(View itemView) {
            super(itemView);
            this.view = itemView;
            videoPlayer = itemView.findViewById(R.id.video_player);
            // RESIZE_MODE_FILL stretches the video to the whole view without keeping its aspect
            // ratio.
            videoPlayer.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            mIbFullScreen = itemView.findViewById(R.id.exo_fullscreen_btn);
            playButton = itemView.findViewById(R.id.exo_play_video);
            pauseButton = itemView.findViewById(R.id.exo_pause_video);
        }

        public String getCurrentVideoPath() {
            return currentVideoPath;
        }

        public void setCurrentVideoPath(String currentVideoPath) {
            this.currentVideoPath = currentVideoPath;
        }

        /**
         * Needs the VideoOrder tag set during binding; it then prepares or reattaches the player,
         * restores the saved play state and sets up the full-screen button.
         */
        public void initializePlayer() {

            if (videoPlayer != null && videoPlayer.getTag() != null) {

                videoPlayer.setControllerVisibilityListener(new PlaybackControlView.VisibilityListener() {
                    @Override
                    public void onVisibilityChange(int visibility) {
                        Log.e(TAG, " onVisibilityChange ===> visibility ==>  " + visibility);
                    }
                });

                // Final so the full-screen listener below can read the path and index.
                final VideoOrder videoOrder = (VideoOrder) videoPlayer.getTag();

                Log.e(TAG, " mVideoUrl ===> " + videoOrder.getUrlVideo());
                Log.e(TAG, " mSimpleExoPlayerView ===> " + videoPlayer.getId());

                prepareExoPlayerForUri(view.getContext(),
                        Uri.parse(videoOrder.getUrlVideo()), videoPlayer,
                        view.findViewById(R.id.pBarBuffer),
                        view.findViewById(R.id.container_play_pause)
                );

                // isPlayerPlaying is only set by goToBackground, so a new holder starts paused.
                goToForeground();

                // Sends the path, the current position as a string, the play state and the video
                // index as a string with request code 65, then pauses the inline player and tells
                // the listener full screen is on.
                mIbFullScreen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (context != null) {
                            Intent intent = new Intent(context, MpVideoPlayerFullScreenActivity.class);
                            intent.putExtra("VIDEO_URL", videoOrder.getUrlVideo());
                            intent.putExtra("VIDEO_POSITION", String.valueOf(mPlayer.getCurrentPosition()));
                            intent.putExtra("VIDEO_STATUS", mPlayer.getPlayWhenReady());
                            intent.putExtra("VIDEO_INDEX", String.valueOf(videoOrder.getPosition()));
                            context.startActivityForResult(intent, 65);
                            videoPlayer.getPlayer().setPlayWhenReady(false);
                            if (videoPlayerInteraction != null)
                                videoPlayerInteraction.onVideoPlayerFullScreen(true);
                        }
                    }
                });
            }

        }

        /**
         * Stores the buffering and play-pause views first, because onPlayerStateChanged shows and
         * hides them on every state change.
         */
        public void prepareExoPlayerForUri(Context context, Uri uri, SimpleExoPlayerView simpleExoPlayerView, View bufferView, View playPauseView) {
            this.mBufferView = bufferView;
            this.mPlayPauseView = playPauseView;
            if (context != null && uri != null && simpleExoPlayerView != null) {
                // A new player is built only when the URI changes or none exists yet. The
                // holder's previous player is released first; otherwise the existing player is
                // reattached to the view.
                if (!uri.equals(this.mUri) || mPlayer == null) {
                    this.mUri = uri;
                    releaseVideoPlayer();

                    // Adaptive track selection with a bandwidth meter and the default load
                    // control.
                    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                    AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                            new AdaptiveTrackSelection.Factory(bandwidthMeter);
                    TrackSelector trackSelector =
                            new DefaultTrackSelector(videoTrackSelectionFactory);
                    mPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector, new DefaultLoadControl());

                    // 100 * 1024 * 1024 = 104,857,600 bytes, used both as the total cache size and
                    // as the largest file fragment the cache sink writes.
                    DataSource.Factory dataSourceFactory = new CacheDataSourceFactory(context, 100 * 1024 * 1024, 100 * 1024 * 1024);
                    DataSpec dataSpec = new DataSpec(uri);
                    // The URI is opened through a FileDataSource before building the media source;
                    // an open failure is only printed and preparation goes on.
                    final FileDataSource fileDataSource = new FileDataSource();
                    try {
                        fileDataSource.open(dataSpec);
                    } catch (FileDataSource.FileDataSourceException e) {
                        e.printStackTrace();
                    }

                    // The extractor media source reads through the caching factory and picks the
                    // container format with the default extractors.
                    ExtractorMediaSource videoSource = new ExtractorMediaSource(fileDataSource.getUri(),
                            dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                    mPlayer.prepare(videoSource);
                }

                // The view gets focus and the player, and the player's surface is cleared and
                // reset to this view's SurfaceView so a reused player draws here.
                simpleExoPlayerView.requestFocus();
                simpleExoPlayerView.setPlayer(mPlayer);
                mPlayer.clearVideoSurface();
                mPlayer.setVideoSurfaceView((SurfaceView) simpleExoPlayerView.getVideoSurfaceView());
                mPlayer.addListener(this);

                // Seeks 1 ms past the current position; a freshly prepared player at 0 moves to 1
                // ms.
                mPlayer.seekTo(mPlayer.getCurrentPosition() + 1);

                // Tells the listener the video is shown inline.
                if (videoPlayerInteraction != null)
                    videoPlayerInteraction.onVideoPlayerFullScreen(false);
            }

            // The play and pause buttons only set playWhenReady; their visibility follows in
            // onPlayerStateChanged.
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlayer != null) {
                        mPlayer.setPlayWhenReady(true);
                    }
                }
            });

            pauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPlayer != null) {
                        mPlayer.setPlayWhenReady(false);
                    }
                }
            });
        }

        /**
         * Clearing mPlayer makes the next prepareExoPlayerForUri build a new player even for the
         * same URI.
         */
        public void releaseVideoPlayer() {
            if (mPlayer != null) {
                mPlayer.release();
            }
            mPlayer = null;
        }


        /**
         * Paired with goToForeground: saves whether the player meant to play and pauses it, so the
         * later call restores that state.
         */
        public void goToBackground() {
            if (mPlayer != null) {
                isPlayerPlaying = mPlayer.getPlayWhenReady();
                mPlayer.setPlayWhenReady(false);
            }
        }

        public void goToForeground() {
            if (mPlayer != null) {
                mPlayer.setPlayWhenReady(isPlayerPlaying);
            }
        }

        /**
         * Required by Player.EventListener; timeline changes need no handling here.
         */
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Log.e(TAG, " Video onTracksChanged = trackGroups = " + trackGroups.length);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Log.e(TAG, " Video onLoadingChanged = isLoading = " + isLoading);
        }

        /**
         * Buffering shows the spinner and hides the play-pause controls, and any other state does
         * the reverse. Playing swaps to the pause button, marks the VideoOrder as played and
         * pauses every other video.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.e(TAG, " Video onPlayerStateChanged = playWhenReady = " + playWhenReady + " playbackState " + playbackState);
            mBufferView.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
            mPlayPauseView.setVisibility(playbackState == Player.STATE_BUFFERING ? View.GONE : View.VISIBLE);

            // The tag was set during binding, before the player and this listener existed.
            VideoOrder videoOrder = (VideoOrder) videoPlayer.getTag();

            Log.e(TAG, " Video onPlayerStateChanged  = position = " + videoOrder.getPosition());

            if (playWhenReady) {
                playButton.setVisibility(View.GONE);
                pauseButton.setVisibility(View.VISIBLE);

                videoOrder.setPlayed(true);


                // Passes the video order index, which matches this view's slot in vidstaPlayers.
                stopOtherVideo(videoOrder.getPosition());

            } else {
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.GONE);

                videoOrder.setPlayed(false);
            }

            if (videoPlayerInteraction != null)
                videoPlayerInteraction.onVideoPlayerStarted(playWhenReady);

            // At the end the player goes back to the default position and pauses, so the next play
            // starts over.
            if (playbackState == ExoPlayer.STATE_ENDED) {
                mPlayer.seekToDefaultPosition();
                mPlayer.setPlayWhenReady(false);

                videoOrder.setPlayed(false);
            }
        }

        /**
         * Pauses the player of every registered view except the one at index position: with three
         * videos and position 1, entries 0 and 2 are paused.
         */
        private void stopOtherVideo(int position) {
            if (vidstaPlayers != null && vidstaPlayers.size() != 0)
                for (int i = 0; i < vidstaPlayers.size(); i++) {
                    if (i != position) {
                        vidstaPlayers.get(i).getPlayer().setPlayWhenReady(false);
                    }
                }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            Log.e(TAG, " Video onRepeatModeChanged = repeatMode = " + repeatMode);
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Only the cause is logged; the player state and buttons are left as they are.
            Log.e(TAG, " onPlayerError " + error.getCause());
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Log.e(TAG, " onPlaybackParametersChanged playbackParameters " + playbackParameters.speed);
        }

        @Override
        public void onSeekProcessed() {
        }
    }

    /**
     * One cache for the whole process, shared by every adapter and data source.
     */
    private static SimpleCache mediaCache;

    /**
     * Built lazily under the class lock; only the first call's directory and size are used, and
     * later arguments are ignored.
     */
    private static synchronized SimpleCache getMediaCache(File dir, long maxCacheSize) {
        if (mediaCache == null)
            mediaCache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(maxCacheSize));
        return mediaCache;
    }

    /**
     * Counts VIDEO items strictly before position. For [VIDEO, TEXT, VIDEO], position 0 gives 0
     * and position 2 gives 1.
     */
    private int getVideoIndex(int position) {
        int index = 0;
        for (int i = 0; i < position; i++) {
            if (poiItemDetailOrders.get(i).getType() == VIDEO)
                index++;
        }
        return index;
    }

    /**
     * Wraps DefaultDataSourceFactory, which reads local and network URIs, in a CacheDataSource so
     * media read once is kept in the shared cache.
     */
    @SuppressWarnings("WeakerAccess")
    protected class CacheDataSourceFactory implements DataSource.Factory {
        private final Context mContext;
        private final DefaultDataSourceFactory mDefaultDataSourceFactory;
        private final long maxCacheSize;
        private final long maxFileSize;

        CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
            super();
            this.mContext = context;
            this.maxCacheSize = maxCacheSize;
            this.maxFileSize = maxFileSize;
            // The HTTP user agent is built from the app_name string resource.
            String userAgent = Util.getUserAgent(context, mContext.getString(R.string.app_name));
            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
            // The bandwidth meter is shared with the HTTP factory so network reads are measured.
            mDefaultDataSourceFactory = new DefaultDataSourceFactory(this.mContext, bandwidthMeter,
                    new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
        }

        @Override
        public DataSource createDataSource() {

            // All calls share one SimpleCache over the "media" directory, built on first use.
            SimpleCache simpleCache = getMediaCache(new File(mContext.getCacheDir(), "media"), maxCacheSize);

            // Reads come from the shared cache through a FileDataSource and fall back to the
            // default source, writing fragments of at most maxFileSize into the cache.
            // FLAG_BLOCK_ON_CACHE waits for a locked cache entry instead of bypassing it, and
            // FLAG_IGNORE_CACHE_ON_ERROR switches to the upstream source after a cache read error.
            return new CacheDataSource(simpleCache, mDefaultDataSourceFactory.createDataSource(),
                    new FileDataSource(), new CacheDataSink(simpleCache, maxFileSize),
                    CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);

        }
    }

    /**
     * Keeps the path, type and title captured at bind time; the image and the caption both report
     * them through onClickPanorama.
     */
    protected class PanoramaVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imagePanoramaPoi;
        private TextView titlePanoramaImagePoi;
        private String imagePath;
        private String title;
        private int typeImage;

        public PanoramaVH(View itemView) {
            super(itemView);
            imagePanoramaPoi = itemView.findViewById(R.id.image_panorama_poi);
            imagePanoramaPoi.setOnClickListener(this);
            titlePanoramaImagePoi = itemView.findViewById(R.id.image_panorama_poi_title);
            titlePanoramaImagePoi.setOnClickListener(this);
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getTypeImage() {
            return typeImage;
        }

        public void setTypeImage(int typeImage) {
            this.typeImage = typeImage;
        }

        /**
         * Returns this row's own title when it is non-empty, otherwise the adapter's titlePoi as
         * it is at tap time.
         */
        public String getTitle() {
            if (title != null && !title.equalsIgnoreCase(""))
                return title;
            return titlePoi;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Both clickable views lead to the same callback with the same values.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.image_panorama_poi_title) {
                if (imagePoiClickInteraction != null)
                    imagePoiClickInteraction.onClickPanorama(getImagePath(), getTypeImage(), getTitle());
            } else if (v.getId() == R.id.image_panorama_poi) {
                if (imagePoiClickInteraction != null)
                    imagePoiClickInteraction.onClickPanorama(getImagePath(), getTypeImage(), getTitle());
            }
        }
    }

    /**
     * Holds the resolved audio path; a tap on its text or wave starts that clip through the audio
     * listener and animates only its own wave.
     */
    protected class AudioVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textAudio;
        private ImageView spinnerAudio;
        private String urlAudioToPlay;
        private RelativeLayout mpPoiAudioRelative;
        /**
         * Set to true when the row auto-starts; otherwise only read through its getter.
         */
        private boolean isButtonPlayClicked = false;

        public AudioVH(View itemView) {
            super(itemView);
            textAudio = itemView.findViewById(R.id.text_audio);
            textAudio.setOnClickListener(this);
            spinnerAudio = itemView.findViewById(R.id.spinner_audio);
            spinnerAudio.setOnClickListener(this);
            mpPoiAudioRelative = itemView.findViewById(R.id.mp_poi_audio_relative);
        }

        public boolean isButtonPlayClicked() {
            return isButtonPlayClicked;
        }

        public void setButtonPlayClicked(boolean buttonPlayClicked) {
            isButtonPlayClicked = buttonPlayClicked;
        }

        public String getUrlAudioToPlay() {
            return urlAudioToPlay;
        }

        public void setUrlAudioToPlay(String urlAudioToPlay) {
            this.urlAudioToPlay = urlAudioToPlay;
        }

        public void onClickButtonPlayAudio(final int index) {
            startAudio(index);
        }

        /**
         * The index is the row's audio bind order, which is also its wave's index: stop every
         * wave, start that one, then tell the listener the index, the resolved path and true.
         */
        public void startAudio(int index) {
            //stop all animate wave audio
            stopAllAnimateAudio();
            OnAudioPlayerButtonClicked(index, true);
            if (audioPoiClickedInteraction != null) {
                audioPoiClickedInteraction.OnAudioButtonClicked(index, getUrlAudioToPlay(), true);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.text_audio) {
                // The tag was set as an Integer at bind time, and both views carry the same value.
                onClickButtonPlayAudio((int) textAudio.getTag());
            } else if (v.getId() == R.id.spinner_audio) {
                onClickButtonPlayAudio((int) textAudio.getTag());
            }
        }
    }

    /**
     * Keeps the path, type and title captured at bind time; only the image is clickable and
     * reports them through onClick360ImagePoi.
     */
    protected class Still360VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image360Poi;
        private TextView title360ImagePoi;
        private String imagePath;
        private String title;
        private int typeImage;

        public Still360VH(View itemView) {
            super(itemView);
            image360Poi = itemView.findViewById(R.id.image_360_poi);
            image360Poi.setOnClickListener(this);
            title360ImagePoi = itemView.findViewById(R.id.image_360_poi_title);
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getTypeImage() {
            return typeImage;
        }

        public void setTypeImage(int typeImage) {
            this.typeImage = typeImage;
        }

        /**
         * Returns this row's own title when it is non-empty, otherwise the adapter's titlePoi as
         * it is at tap time.
         */
        public String getTitle() {
            if (title != null && !title.equalsIgnoreCase(""))
                return title;
            return titlePoi;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.image_360_poi) {
                if (imagePoiClickInteraction != null)
                    imagePoiClickInteraction.onClick360ImagePoi(getImagePath(), getTypeImage(), getTitle());
            }
        }
    }

}
