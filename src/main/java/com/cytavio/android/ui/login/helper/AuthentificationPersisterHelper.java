/*
 * Persists login credentials and an application state flag in Android SharedPreferences and reads
 * them back. The last values read are kept in two static fields shared across the process. Each
 * item has a direct method that works on the calling thread and an RX variant that builds a
 * deferred Observable, runs the preference work on the io scheduler and delivers results on the
 * main thread. The observer only logs and, for reads, updates the static field. Credentials are
 * stored as strings made by ObjectSerializer, while the flag is stored as a boolean. The RX
 * methods return void, so results reach callers only through the static fields.
 */
package com.cytavio.android.ui.login.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.cytavio.android.ui.authentification.model.AuthentificationCredentials;
import com.cytavio.android.utils.AppConstants;
import com.cytavio.android.utils.ObjectSerializer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.Callable;

public class AuthentificationPersisterHelper {

    /**
     * Holds the last credentials read. It is written by getMemorizedAuthentificationCredentials on
     * success and by the observer in getMemorizedAuthentification.
     */
    private static AuthentificationCredentials authentification;

    /**
     * Starts as false and changes when getStateApplication reads the flag or when a read started
     * by getStateApplicationRX delivers its value.
     */
    private static Boolean isApplicationInstalled = false;

    /**
     * Serializes on the calling thread. A serialization IOException reaches the caller before
     * anything is written.
     */
    public static void saveAuthentificationCredentials(AuthentificationCredentials aAuthentificationCredentials, Context mContext) throws IOException {
        String authentificationString = ObjectSerializer.serialize(aAuthentificationCredentials);
        SharedPreferences mSharedPreferences =
                mContext.getApplicationContext().getSharedPreferences("PrefSubcriptionBayardConfiguration", Context.MODE_PRIVATE);
        Editor mEditor = mSharedPreferences.edit();
        mEditor.putString("SubcriptionConfiguration", authentificationString);
        mEditor.apply();
    }


    /**
     * Serializes and stores the credentials in the shared preferences in the background.
     */
    public static void saveMemorizedAuthentificationRX(AuthentificationCredentials aAuthentificationCredentials, Context mContext) {
        // The composite is local and never returned, so callers get no handle on the work. The
        // subscription ends by itself after one value and completion.
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // subscribeOn moves the deferred preference work onto an io thread, and observeOn moves
        // the logging callbacks onto the main thread.
        compositeDisposable.add(
                saveAuthentificationRXObservable(aAuthentificationCredentials, mContext)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<String, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(String s) throws Exception {
                                // Passes each value through unchanged as a one-item Observable.
                                return Observable.fromArray(s);
                            }
                        })
                        .subscribeWith(new DisposableObserver<String>() {
                            @Override
                            public void onError(Throwable e) {
                                Log.e("saveAuthentification", "onError" + e.toString());
                            }

                            @Override
                            public void onNext(String value) {
                                Log.d("saveAuthentification", "onNext");
                            }

                            @Override
                            public void onComplete() {
                                Log.d("saveAuthentification", "onComplete");
                            }
                        })

        );
    }

    private static Observable<String> saveAuthentificationRXObservable(final AuthentificationCredentials aAuthentificationCredentials, final Context aContext) {
        // defer postpones the serialization and write until subscription, so they run on the io
        // thread chosen by subscribeOn and not on the thread building the chain.
        return Observable.defer(new Callable<Observable<String>>() {
            @Override
            public Observable<String> call() throws Exception {

                // Stays empty if serialization throws. The IOException is only logged, and the
                // stream still emits the empty string and completes without reaching onError.
                String authentificationString = "";
                try {
                    authentificationString = ObjectSerializer.serialize(aAuthentificationCredentials);
                    SharedPreferences mSharedPreferences =
                            aContext.getApplicationContext().getSharedPreferences("PrefSubcriptionBayardConfiguration", Context.MODE_PRIVATE);
                    Editor mEditor = mSharedPreferences.edit();
                    mEditor.putString("SubcriptionConfiguration", authentificationString);
                    mEditor.apply();
                } catch (IOException e) {
                    Log.e("Serializer Error", "Cannot Serialize the Object");
                }

                return Observable.fromArray(authentificationString);
            }
        });
    }

    /**
     * Stores the application state flag in the shared preferences.
     */
    public static void saveStateApplication(boolean statusApplication, Context mContext) {
        // apply() updates the preferences in memory at once and writes to disk in the background.
        mContext.getApplicationContext().getSharedPreferences(new AppConstants().getALERT_CGU_PREF_KEY(), Context.MODE_PRIVATE)
                .edit().putBoolean(new AppConstants().getALERT_CGU_KEY(), statusApplication).apply();

    }

    /**
     * Follows the same chain as saveMemorizedAuthentificationRX but for the state flag. The value
     * emitted is always the empty string, so onNext logs only its prefix.
     */
    public static void saveStateApplicationRX(boolean statusApplication, Context mContext) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(
                saveStateApplicationRXObservable(statusApplication, mContext)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<String, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(String s) throws Exception {
                                return Observable.fromArray(s);
                            }
                        })
                        .subscribeWith(new DisposableObserver<String>() {
                            @Override
                            public void onError(Throwable e) {
                                Log.e("saveStateApplication", "onError" + e.toString());
                            }

                            @Override
                            public void onNext(String value) {
                                Log.d("saveStateApplication", "onNext" + value);
                            }

                            @Override
                            public void onComplete() {
                                Log.d("saveStateApplication", "onComplete");
                            }
                        })

        );
    }

    private static Observable<String> saveStateApplicationRXObservable(final boolean statusApplication, final Context aContext) {
        return Observable.defer(new Callable<Observable<String>>() {
            @Override
            public Observable<String> call() throws Exception {
                // Any exception here is logged and swallowed, so this stream always emits one
                // empty string and completes.
                try {
                    SharedPreferences mSharedPreferences =
                            aContext.getApplicationContext().getSharedPreferences(new AppConstants().getALERT_CGU_PREF_KEY(), Context.MODE_PRIVATE);

                    Editor mEditor = mSharedPreferences.edit();
                    mEditor.putBoolean(new AppConstants().getALERT_CGU_KEY(), statusApplication);
                    // commit() writes synchronously and its boolean result is ignored. The wait
                    // happens on the io thread, not on the caller's thread.
                    mEditor.commit();
                } catch (Exception e) {
                    Log.e("Error", "Error shared pref");
                }

                return Observable.fromArray("");
            }
        });
    }

    /**
     * Reads the stored flag on the calling thread, updates the cache and returns it.
     */
    public static boolean getStateApplication(Context mContext) {
        // getBoolean returns the default false when no value was stored yet, so a missing flag
        // reads as false.
        isApplicationInstalled = mContext.getApplicationContext()
                .getSharedPreferences(new AppConstants().getALERT_CGU_PREF_KEY(), Context.MODE_PRIVATE)
                .getBoolean(new AppConstants().getALERT_CGU_KEY(), false);
        return isApplicationInstalled;
    }

    /**
     * Returns before the read finishes. The value lands in isApplicationInstalled only later, when
     * onNext runs on the main thread.
     */
    public static void getStateApplicationRX(Context context) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(
                stateApplicationObservable(context)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(Boolean aBoolean) throws Exception {
                                return Observable.fromArray(aBoolean);
                            }
                        })
                        .subscribeWith(new DisposableObserver<Boolean>() {

                            @Override
                            public void onError(Throwable e) {
                                Log.e("Authentification", "onError" + e.toString());
                            }

                            @Override
                            public void onNext(Boolean stateApplication) {
                                Log.d("Authentification", "onNext" + stateApplication);
                                // Replaces the cached flag on the main thread with the value just
                                // read.
                                isApplicationInstalled = stateApplication;
                            }

                            @Override
                            public void onComplete() {
                                Log.d("Authentification", "onComplete");
                            }
                        })

        );
    }

    private static Observable<Boolean> stateApplicationObservable(final Context aContext) {
        return Observable.defer(new Callable<ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> call() throws Exception {
                Boolean stateApplication;
                AppConstants constants = new AppConstants();
                // getBoolean yields a primitive with default false, so the emitted Boolean is
                // never null. The stream emits exactly one item unless preference access throws,
                // which defer turns into onError.
                stateApplication = aContext.getApplicationContext()
                        .getSharedPreferences(constants.getALERT_CGU_PREF_KEY(), Context.MODE_PRIVATE)
                        .getBoolean(new AppConstants().getALERT_CGU_KEY(), false);

                return Observable.fromArray(stateApplication);
            }
        });
    }


    /**
     * Return the value of the authentification subscription
     */
    public static AuthentificationCredentials getMemorizedAuthentificationCredentials(Context context) {
        // Stays null when nothing is stored or deserialization fails, so callers must handle a
        // null result.
        AuthentificationCredentials authentification = null;
        new AuthentificationCredentials();

        SharedPreferences mSharedPreferences =
                context.getApplicationContext().getSharedPreferences(
                        "PrefSubcriptionBayardConfiguration", Context.MODE_PRIVATE);


        String authentificationKey = mSharedPreferences.getString(
                "SubcriptionConfiguration", null);
        if (authentificationKey != null) {
            try {
                // The chained assignment returns the credentials and also caches them in the
                // static field. When deserialization fails, the cache keeps its previous value. A
                // stored object of another type makes the cast throw ClassCastException to the
                // caller.
                authentification = AuthentificationPersisterHelper.authentification =
                        (AuthentificationCredentials) ObjectSerializer.deserialize(authentificationKey);

            } catch (IOException e) {
                Log.e("Serializer Error", "Cannot Deserialise the Object");
            }

        }
        return authentification;
    }

    /**
     * An asynchronous counterpart that fills the static cache. The method returns before the read
     * completes, so the cache is not yet updated when the call returns.
     */
    public static void getMemorizedAuthentification(Context context) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(
                authentificationObservable(context)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<AuthentificationCredentials, ObservableSource<AuthentificationCredentials>>() {
                            @Override
                            public ObservableSource<AuthentificationCredentials> apply(AuthentificationCredentials authentification) throws Exception {
                                return Observable.fromArray(authentification);
                            }
                        })
                        .subscribeWith(new DisposableObserver<AuthentificationCredentials>() {

                            @Override
                            public void onError(Throwable e) {
                                Log.e("Authentification", e.toString());
                            }

                            @Override
                            public void onNext(AuthentificationCredentials authentificationCredentials) {
                                Log.d("Authentification", "onNext");
                                // Runs on the main thread and replaces the cached credentials with
                                // the value read.
                                authentification = authentificationCredentials;
                            }

                            @Override
                            public void onComplete() {
                                Log.d("Authentification", "onComplete");
                            }
                        })

        );
    }

    /**
     * Unlike getMemorizedAuthentificationCredentials, it looks up the preference file and key
     * through AppConstants instead of the literal names.
     */
    private static Observable<AuthentificationCredentials> authentificationObservable(final Context aContext) {
        return Observable.defer(new Callable<ObservableSource<? extends AuthentificationCredentials>>() {
            @Override
            public ObservableSource<? extends AuthentificationCredentials> call() throws Exception {
                AuthentificationCredentials authentification = null;
                new AuthentificationCredentials();

                SharedPreferences mSharedPreferences =
                        aContext.getApplicationContext().getSharedPreferences(
                                new AppConstants().getSUBSCRIPTION_BAYARD_CONFIGURATION_PREF_KEY(), Context.MODE_PRIVATE);


                String authentificationKey = mSharedPreferences.getString(
                        new AppConstants().getSUBSCRIPTION_CONFIGURATION_KEY(), null);
                // A missing value or a failed deserialization leaves the result null.
                if (authentificationKey != null) {
                    try {
                        authentification = (AuthentificationCredentials) ObjectSerializer.deserialize(authentificationKey);

                    } catch (IOException e) {
                        Log.e("Serializer Error", "Cannot Deserialise the Object");
                    }
                }
                // A null value cannot be emitted as an RxJava 2 item, so when nothing was read the
                // stream ends in onError and the static cache keeps its previous value.
                return Observable.fromArray(authentification);
            }
        });
    }


}
