/*
 * Sets the mContext field of an existing LoginViewModel from an Application provider, either
 * through injectMembers or through the static injectMContext that LoginViewModel_Factory calls
 * directly.
 */
package com.cytavio.android.ui.authentification;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<Application> mContextProvider;

  public LoginViewModel_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<LoginViewModel> create(Provider<Application> mContextProvider) {
    return new LoginViewModel_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Writes the field directly, so mContext must stay visible to this package and not become
   * private.
   */
  public static void injectMContext(LoginViewModel instance, Application mContext) {
    instance.mContext = mContext;
  }
}
