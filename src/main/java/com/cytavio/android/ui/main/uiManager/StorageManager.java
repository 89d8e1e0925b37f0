/*
 * Stores lists of HikeGroup on disk through RxPaperBook, in a book named RxPaperHikeGroup where
 * each list is keyed by a language code. setHikeGroupInCache writes under whatever language the
 * caller passes. getHikeGroupFromCache reads the key Locale.getDefault().getLanguage(), so a
 * stored list is found only if it was written under that same code. Both methods initialise
 * RxPaperBook with the stored context before using the book.
 */
package com.cytavio.android.ui.main.uiManager;

import android.content.Context;
import android.util.Log;

import com.dallevex.MPMhikesPresentation.requests.carousel.model.HikeGroup;
import com.dorvibex.rxpaper.RxPaperBook;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.CompletableSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class StorageManager {

    private static final String TAG = StorageManager.class.getSimpleName();

    private static StorageManager INSTANCE;

    private List<HikeGroup> groupOfHikes = new ArrayList<>();
    private List<String> listCountries = new ArrayList<>();

    private Context context;

    public StorageManager(Context context) {
        this.context = context;
    }

    /**
     * The first call creates the instance with that call's context. Later calls return the same
     * instance and do not use their context argument.
     */
    public static StorageManager getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = new StorageManager(context);
        return INSTANCE;
    }

    public void setHikeGroupInCache(List<HikeGroup> hikeGroupList, final String language) {

        RxPaperBook.init(context);
        RxPaperBook.with(Schedulers.io());
        RxPaperBook.with("RxPaperHikeGroup").write(language, hikeGroupList)
                .subscribe(new CompletableSubscriber() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "groupOfHikes ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", " groupOfHikes " + e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Subscription d) {
                        Log.e("onNext success!!! ", "groupOfHikes success Inserted " + hikeGroupList.size());
                    }
                });
    }

    /**
     * Empties the groupOfHikes field, then adds to it whatever the read emits. The same list
     * object is returned on each call, so clearing it also empties a list that an earlier caller
     * of this instance still holds.
     */
    public List<HikeGroup> getHikeGroupFromCache() {

        // Clear list
        groupOfHikes.clear();


        RxPaperBook.init(context);
        RxPaperBook.with(Schedulers.immediate());
        RxPaperBook.with("RxPaperHikeGroup").read(Locale.getDefault().getLanguage(), groupOfHikes)
                .subscribe(new Subscriber<List<HikeGroup>>() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", " groupOfHikes ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", " groupOfHikes " + e.getMessage());
                    }

                    @Override
                    public void onNext(List<HikeGroup> hikeGroupList) {
                        Log.e("onNext ", " groupOfHikes success ===> " + hikeGroupList.size());
                        groupOfHikes.addAll(hikeGroupList);
                    }
                });

        return groupOfHikes;
    }
}
