/*
 * Sets the two field-injected members of an existing RegisterViewModel: the Glide RequestManager
 * and the Application context. injectMembers reads both providers on each call.
 * RegisterViewModel_Factory also calls the static setters directly, right after it constructs a
 * view model.
 */
package com.cytavio.android.ui.register;

import android.app.Application;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterViewModel_MembersInjector implements MembersInjector<RegisterViewModel> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Application> mContextProvider;

  public RegisterViewModel_MembersInjector(
      Provider<RequestManager> requestManagerProvider, Provider<Application> mContextProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<RegisterViewModel> create(
      Provider<RequestManager> requestManagerProvider, Provider<Application> mContextProvider) {
    return new RegisterViewModel_MembersInjector(requestManagerProvider, mContextProvider);
  }

  @Override
  public void injectMembers(RegisterViewModel instance) {
    injectRequestManager(instance, requestManagerProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectRequestManager(
      RegisterViewModel instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  /**
   * The field receives the Application, not an Activity, so the view model keeps no reference to a
   * screen.
   */
  public static void injectMContext(RegisterViewModel instance, Application mContext) {
    instance.mContext = mContext;
  }
}
