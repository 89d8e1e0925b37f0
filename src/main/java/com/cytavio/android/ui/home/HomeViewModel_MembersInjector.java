/*
 * Sets the mContext field of an existing HomeViewModel from an Application provider, either via
 * injectMembers or via the static injectMContext used by HomeViewModel_Factory.
 */
package com.cytavio.android.ui.home;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<Application> mContextProvider;

  public HomeViewModel_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<HomeViewModel> create(Provider<Application> mContextProvider) {
    return new HomeViewModel_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * Assigns the field directly, so it must remain accessible from this package.
   */
  public static void injectMContext(HomeViewModel instance, Application mContext) {
    instance.mContext = mContext;
  }
}
