/*
 * Creates HomeViewModel objects with the no-argument constructor and then assigns the Application
 * to mContext through HomeViewModel_MembersInjector. newInstance() skips that second step.
 */
package com.cytavio.android.ui.home;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> mContextProvider;

  public HomeViewModel_Factory(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public HomeViewModel get() {
    // mContext is still unset while the HomeViewModel constructor runs.
    HomeViewModel instance = newInstance();
    HomeViewModel_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<Application> mContextProvider) {
    return new HomeViewModel_Factory(mContextProvider);
  }

  public static HomeViewModel newInstance() {
    return new HomeViewModel();
  }
}
