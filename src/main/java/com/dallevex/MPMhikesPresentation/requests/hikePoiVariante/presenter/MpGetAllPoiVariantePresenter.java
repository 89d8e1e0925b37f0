/*
 * Fetches the POI variants of a hike from the server and stores them in Realm.
 * sendGetAllPoiVarianteRequest sends a "getHikePoiVariante" request with this presenter as the
 * callback. On success, the hike id from the sent content and the returned list go to
 * saveAllVariantHike, which runs getObservableVariant on an IO thread and only logs the outcome on
 * the main thread. Failure and timeout both reach the optional view through its single failure
 * method, and success is never reported to it.
 */
package com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.presenter;

import android.util.Log;

import com.dallevex.MPMhikesPresentation.download.models.GetHikePoiRequestContent;
import com.dallevex.MPMhikesPresentation.mootwinTools.MpFenreroFacade;
import com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteContent;
import com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.model.HikePoiVarianteList;
import com.dallevex.MPMhikesPresentation.requests.hikePoiVariante.view.IGetAllPoiVarianteRequesRemoteViews;
import com.fenrero.android.network.request.Request;
import com.fenrero.android.network.request.RequestError;
import com.fenrero.android.network.request.RequestImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.List;
import java.util.concurrent.Callable;

public class MpGetAllPoiVariantePresenter implements Request.Callback<GetHikePoiRequestContent, HikePoiVarianteList>
{
	/**
	 * Optional view. It is null after the no-arg constructor or removeListener, so every use of it
	 * is null-checked.
	 */
	private IGetAllPoiVarianteRequesRemoteViews mIGetAllPoiVarianteRequesRemoteViews;
	private String TAG = MpGetAllPoiVariantePresenter.class.getName ();

	public MpGetAllPoiVariantePresenter () {}

	public MpGetAllPoiVariantePresenter (IGetAllPoiVarianteRequesRemoteViews mIGetAllPoiVarianteRequesRemoteViews) {
		this.mIGetAllPoiVarianteRequesRemoteViews = mIGetAllPoiVarianteRequesRemoteViews;
	}

	public void addListener (IGetAllPoiVarianteRequesRemoteViews mIGetAllPoiVarianteRequesRemoteViews) {
		this.mIGetAllPoiVarianteRequesRemoteViews = mIGetAllPoiVarianteRequesRemoteViews;
	}

	public void removeListener () {
		this.mIGetAllPoiVarianteRequesRemoteViews = null;
	}

	//************************************************
	//****** sendGetAllPoiVarianteRequest ************
	//************************************************

	public void sendGetAllPoiVarianteRequest (GetHikePoiRequestContent content) {
		Log.i ("MpGetAllPoiVarianteP", "sendGetAllPoiVarianteRequest ====>" + content);
		RequestImpl<GetHikePoiRequestContent, HikePoiVarianteList> request = new RequestImpl<GetHikePoiRequestContent, HikePoiVarianteList>("getHikePoiVariante", content);
		// The channel reports back through the three callbacks below, with 60000 passed as the
		// timeout. The request id the call returns is not kept here.
		MpFenreroFacade.getClientChannel ().sendRequest (request, this, 60000);
	}

	//************************************************
	//****** Request CallBack ************************
	//************************************************

	@Override
	public void requestDidSucceed (Request<GetHikePoiRequestContent, HikePoiVarianteList> request) {
		Log.i (TAG, "requestDidSucceed ===>");
		// The hike id is read from the request that was sent, not from the response, so each
		// stored variant is tied to the hike that was asked for.
		saveAllVariantHike (request.getContent ().getHikeId (), request.getResponseContent ().getListe ());
	}

	@Override
	public void requestDidFailWithError (Request<GetHikePoiRequestContent, HikePoiVarianteList> request, RequestError requestError) {
		Log.i (TAG, "requestDidFailWithError ===>");
		if (mIGetAllPoiVarianteRequesRemoteViews != null) {
			mIGetAllPoiVarianteRequesRemoteViews.onRequestGetAllPoiVarianteFailed ();
		}
	}

	@Override
	public void requestDidTimeout (Request<GetHikePoiRequestContent, HikePoiVarianteList> request) {
		Log.i (TAG, "requestDidTimeout ===>");
		// A timeout is reported through the same method as an error, so the view cannot tell the
		// two apart.
		if (mIGetAllPoiVarianteRequesRemoteViews != null) {
			mIGetAllPoiVarianteRequesRemoteViews.onRequestGetAllPoiVarianteFailed ();
		}
	}

	//************************************************
	//****** Save POIVariante *************************
	//************************************************

	// Enregistre les variantes dans Realm en leur associant l'idHike de la requête.
	public void saveAllVariantHike (final String hikeId, final List<HikePoiVarianteContent> list) {
		// subscribeOn runs the deferred Realm writes on the IO scheduler, and observeOn brings the
		// logging callbacks back to the main thread.
		getObservableVariant (hikeId, list).subscribeOn (Schedulers.io ())
			 .observeOn (AndroidSchedulers.mainThread ())
			 .subscribeWith (new Observer<Integer> () {
				 @Override
				 public void onSubscribe (Disposable d) {
					 Log.i ("getObservableVariant", "getObservablePoi ====>");
				 }

				 @Override
				 public void onNext (Integer bool) {
					 // Receives the single value 1 emitted after every variant has been written.
					 Log.i ("getObservableVariant", "onNext ====>" + bool.toString ());
				 }

				 @Override
				 public void onError (Throwable e) {
					 // A failed write ends here: the error is only logged, and no view is told.
					 Log.i ("getObservableVariant", "onError ====>");
				 }

				 @Override
				 public void onComplete () {
					 Log.i ("getObservableVariant", "onComplete ====>");
				 }
			 });
	}

	Observable<Integer> getObservableVariant (final String hikeId, final List<HikePoiVarianteContent> list) {
		// defer postpones the loop until subscription, so the writes run on the scheduler chosen
		// by the caller. An exception thrown inside call is emitted as onError rather than thrown
		// to the caller.
		return Observable.defer (new Callable<ObservableSource<? extends Integer>> () {
			@Override
			public ObservableSource<? extends Integer> call () throws Exception {
				// Each variant gets its own Realm instance and transaction, so variants committed
				// before a failing one stay stored. An empty list writes nothing but still emits
				// 1. A null list throws at the loop and reaches onError.
				for (HikePoiVarianteContent article : list) {
					Realm realm = Realm.getDefaultInstance ();
					try {
					realm.beginTransaction ();
					article.setIdHike (hikeId);
					Log.i ("saveAllVariantHike", "saveAllVariantHike ====>" + article.getIdPoint () + " ====>" + article.getIdHike () + " ====>" + article.getRefPoiVariante ());
					// Realm inserts the object or replaces the stored one with the same primary
					// key, so repeating the request updates rows instead of adding duplicates.
					realm.copyToRealmOrUpdate (article);
					realm.commitTransaction ();
					} catch (Exception e) {
						// The open write is rolled back before the finally block closes the
						// instance. Rethrowing then stops the loop and fails the observable.
						if (realm.isInTransaction ()) {
							realm.cancelTransaction ();
						}
						throw e;
					} finally {
						// Releases the instance obtained for this iteration, whether the write
						// succeeded or failed.
						realm.close ();
					}
				}
				// Reached only when every variant was committed; the 1 is just a completion
				// marker.
				return Observable.just (1);
			}
		});
	}
}
