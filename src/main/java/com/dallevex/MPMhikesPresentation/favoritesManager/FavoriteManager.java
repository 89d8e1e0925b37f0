/*
 * Keeps a local Realm copy of the user's favorite hikes and answers lookups against it.
 * getFavoriteListFromServer fetches the list for the connected user with a bearer token and, on an
 * HTTP 200 reply, hands the results to storeFavoritesHikeToRealm, which replaces every stored
 * FavoriteHike with them. The lookup methods match a hike reference against the stored objectId
 * field, opening and closing the default Realm on each call, so they only see favorites saved by
 * an earlier successful fetch.
 */
package com.dallevex.MPMhikesPresentation.favoritesManager;

import android.content.Context;

import com.dallevex.MPMhikesPresentation.dataStorage.models.hike.MPHike;
import com.dallevex.MPMhikesPresentation.models.ConnectedUser;
import com.dallevex.MPMhikesPresentation.models.FavoriteHike;
import com.dallevex.MPMhikesPresentation.network.Client;
import com.dallevex.MPMhikesPresentation.network.Responses.GetFavoritesListResponse;
import com.dallevex.MPMhikesPresentation.utils.SharedPrefUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteManager {
    /**
     * Created lazily by getInstance; every other method is static and does not use it.
     */
    private static FavoriteManager INSTANCE = null;

    public static FavoriteManager getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new FavoriteManager();
        }
        return INSTANCE;
    }

    /**
     * Returns the stored favorite's id for the hike whose objectId equals the given reference, or
     * 0 when no favorite matches.
     */
    public static Integer getFavoriteIdByHikeReference(String hikeRefeence){
        Realm realm;
        FavoriteHike mFavoriteHike;
        realm = Realm.getDefaultInstance();
        Integer favoriteHikeId = 0;
        realm.beginTransaction();
        mFavoriteHike = realm.where(FavoriteHike.class).equalTo("objectId", hikeRefeence).findFirst();
        if (mFavoriteHike != null) {
           favoriteHikeId = mFavoriteHike.getId();
        }
        realm.commitTransaction();
        if (realm != null) {
            realm.close();
        }
        return favoriteHikeId;
    }

    public static boolean isHikeInFavoriteList(String hikeReference) {
        FavoriteHike mFavoriteHike;
        Realm realm;
        realm = Realm.getDefaultInstance();
        // Any transaction still open on this Realm is rolled back first, because beginTransaction
        // below cannot start while another one is active.
        if (realm.isInTransaction())
            realm.cancelTransaction();

        realm.beginTransaction();
        mFavoriteHike = realm.where(FavoriteHike.class).equalTo("objectId", hikeReference).findFirst();
        realm.commitTransaction();
        if (realm != null) {
            realm.close();
        }
        return mFavoriteHike != null;
    }

    public static void storeFavoritesHikeToRealm(final List<GetFavoritesListResponse.ResultsModel> favoriteHikesList) {

        try (Realm realm = Realm.getDefaultInstance()) {

            if (realm.isInTransaction())
                realm.cancelTransaction();

            if (!realm.isInTransaction()) {

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm mRealm) {
                        // All existing favorites are deleted before inserting, so after the
                        // transaction the stored set equals the given list; an empty list leaves
                        // no favorites.
                        mRealm.delete(FavoriteHike.class);
                        RealmList<FavoriteHike> localList = new RealmList<FavoriteHike>();
                        for (GetFavoritesListResponse.ResultsModel item : favoriteHikesList
                                ) {
                            FavoriteHike mFavoriteHike = new FavoriteHike(item.getId(),item.getObjectId(), item.getObjectType(),item.getUserId());
                            localList.add(mFavoriteHike);
                        }
                        mRealm.insertOrUpdate(localList);
                    }
                });
            }
        }
    }

    /**
     * Keeps input order and filters each hike by its reference; each check opens its own Realm, so
     * a list of n hikes costs n Realm opens and queries.
     */
    public static ArrayList<MPHike> showOnlyHikeInFavoriteList(ArrayList<MPHike> hikesList) {
        ArrayList<MPHike> localList = new ArrayList<MPHike>();
        for (MPHike item : hikesList
                ) {
            if(isHikeInFavoriteList(item.getReference())){
                localList.add(item);
            }
        }
        return localList;
    }

    public  static void getFavoriteListFromServer(final Context context,String typeFavorite) {
        SharedPrefUtils prefs = new SharedPrefUtils(context);
        ConnectedUser loggedUser = prefs.getConnectedUser();
        // Without a connected user no request is sent and the stored favorites stay as they are.
        if(loggedUser != null) {
            String token = loggedUser.getUserToken();
            String userId = loggedUser.getUserId().toString();
            Client client = new Client(context).getInstance(context);

            client.getService().getFavoritesList("Bearer " + token, typeFavorite, userId).enqueue(new Callback<GetFavoritesListResponse>() {
                @Override
                public void onResponse(Call<GetFavoritesListResponse> call, Response<GetFavoritesListResponse> response) {

                    // Only status 200 updates storage; other codes, and failures reaching
                    // onFailure, leave the stored favorites unchanged.
                    if (response.code()==200) {
                        GetFavoritesListResponse body = response.body();
                        storeFavoritesHikeToRealm(body.getResults());
                    }
                }
                @Override
                public void onFailure(Call<GetFavoritesListResponse> call, Throwable t) {
                }
            });

        }
    }

}
