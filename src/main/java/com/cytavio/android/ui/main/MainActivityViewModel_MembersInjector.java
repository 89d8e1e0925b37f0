/*
 * Writes an Application into the mContext field of a MainActivityViewModel. injectMembers pulls
 * the value from the stored provider each time it runs. The static injectMContext is the shared
 * path, called both here and by MainActivityViewModel_Factory.get().
 */
package com.cytavio.android.ui.main;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class MainActivityViewModel_MembersInjector implements MembersInjector<MainActivityViewModel> {
  private final Provider<Application> mContextProvider;

  public MainActivityViewModel_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<MainActivityViewModel> create(
      Provider<Application> mContextProvider) {
    return new MainActivityViewModel_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(MainActivityViewModel instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(MainActivityViewModel instance, Application mContext) {
    instance.mContext = mContext;
  }
}
