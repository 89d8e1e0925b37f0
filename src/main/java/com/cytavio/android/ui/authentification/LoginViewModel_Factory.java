/*
 * Creates LoginViewModel objects in two steps. Both API clients are passed to the constructor, and
 * the Application is assigned to the mContext field afterwards through
 * LoginViewModel_MembersInjector. The constructor and create() only store the three providers.
 * newInstance() performs the constructor step alone.
 */
package com.cytavio.android.ui.authentification;

import android.app.Application;

import com.cytavio.android.ui.repository.network.LoginApi;
import com.cytavio.android.ui.repository.network.LoginApiFacebook;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginApi> mLoginApiProvider;

  private final Provider<LoginApiFacebook> mLoginApiWithFBProvider;

  private final Provider<Application> mContextProvider;

  public LoginViewModel_Factory(
      Provider<LoginApi> mLoginApiProvider,
      Provider<LoginApiFacebook> mLoginApiWithFBProvider,
      Provider<Application> mContextProvider) {
    this.mLoginApiProvider = mLoginApiProvider;
    this.mLoginApiWithFBProvider = mLoginApiWithFBProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public LoginViewModel get() {
    // The constructor runs before mContext is assigned, so code in the LoginViewModel constructor
    // still sees mContext unset.
    LoginViewModel instance = newInstance(mLoginApiProvider.get(), mLoginApiWithFBProvider.get());
    LoginViewModel_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(
      Provider<LoginApi> mLoginApiProvider,
      Provider<LoginApiFacebook> mLoginApiWithFBProvider,
      Provider<Application> mContextProvider) {
    return new LoginViewModel_Factory(mLoginApiProvider, mLoginApiWithFBProvider, mContextProvider);
  }

  /**
   * Leaves mContext unset; only get() or a members injector fills it.
   */
  public static LoginViewModel newInstance(LoginApi mLoginApi, LoginApiFacebook mLoginApiWithFB) {
    return new LoginViewModel(mLoginApi, mLoginApiWithFB);
  }
}
