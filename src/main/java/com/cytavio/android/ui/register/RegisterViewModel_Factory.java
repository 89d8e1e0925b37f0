/*
 * Builds RegisterViewModel instances. get() fetches the three network API objects and passes them
 * to the constructor, then sets the RequestManager and Application fields through
 * RegisterViewModel_MembersInjector. Because construction comes before field injection, the
 * constructor cannot read requestManager or mContext; they are still unset while it runs.
 */
package com.cytavio.android.ui.register;

import android.app.Application;

import com.bumptech.glide.RequestManager;
import com.cytavio.android.ui.repository.network.EditProfileApi;
import com.cytavio.android.ui.repository.network.RegisterApi;
import com.cytavio.android.ui.repository.network.UserRanksApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<RegisterApi> mRegisterApiProvider;

  private final Provider<EditProfileApi> mEditProfileApiProvider;

  private final Provider<UserRanksApi> mUserRanksApiProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Application> mContextProvider;

  public RegisterViewModel_Factory(
      Provider<RegisterApi> mRegisterApiProvider,
      Provider<EditProfileApi> mEditProfileApiProvider,
      Provider<UserRanksApi> mUserRanksApiProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<Application> mContextProvider) {
    this.mRegisterApiProvider = mRegisterApiProvider;
    this.mEditProfileApiProvider = mEditProfileApiProvider;
    this.mUserRanksApiProvider = mUserRanksApiProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * Each call creates a new view model and queries every provider again; this factory caches no
   * instance.
   */
  @Override
  public RegisterViewModel get() {
    RegisterViewModel instance =
        newInstance(
            mRegisterApiProvider.get(), mEditProfileApiProvider.get(), mUserRanksApiProvider.get());
    RegisterViewModel_MembersInjector.injectRequestManager(instance, requestManagerProvider.get());
    RegisterViewModel_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  /**
   * Static builder equivalent to the constructor; it keeps the providers unread until get() is
   * called.
   */
  public static RegisterViewModel_Factory create(
      Provider<RegisterApi> mRegisterApiProvider,
      Provider<EditProfileApi> mEditProfileApiProvider,
      Provider<UserRanksApi> mUserRanksApiProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<Application> mContextProvider) {
    return new RegisterViewModel_Factory(
        mRegisterApiProvider,
        mEditProfileApiProvider,
        mUserRanksApiProvider,
        requestManagerProvider,
        mContextProvider);
  }

  /**
   * Runs the constructor only, so a view model made here has requestManager and mContext unset
   * unless a caller injects them afterwards.
   */
  public static RegisterViewModel newInstance(
      RegisterApi mRegisterApi, EditProfileApi mEditProfileApi, UserRanksApi mUserRanksApi) {
    return new RegisterViewModel(mRegisterApi, mEditProfileApi, mUserRanksApi);
  }
}
