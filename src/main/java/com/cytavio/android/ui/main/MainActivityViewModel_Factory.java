/*
 * Creates MainActivityViewModel objects with the no-argument constructor, then fills their
 * mContext field from the application provider via MainActivityViewModel_MembersInjector. Each
 * get() returns a new instance, while newInstance alone skips the mContext step.
 */
package com.cytavio.android.ui.main;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<Application> mContextProvider;

  public MainActivityViewModel_Factory(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public MainActivityViewModel get() {
    MainActivityViewModel instance = newInstance();
    MainActivityViewModel_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static MainActivityViewModel_Factory create(Provider<Application> mContextProvider) {
    return new MainActivityViewModel_Factory(mContextProvider);
  }

  public static MainActivityViewModel newInstance() {
    return new MainActivityViewModel();
  }
}
