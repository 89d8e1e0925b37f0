/*
 * Sets the mContext field of an existing LostPasswordViewModel to the Application from its
 * provider. injectMembers fetches a value from the provider on each call. The static
 * injectMContext takes the value directly, and LostPasswordViewModel_Factory also calls it right
 * after construction.
 */
package com.cytavio.android.ui.lostpassword;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class LostPasswordViewModel_MembersInjector implements MembersInjector<LostPasswordViewModel> {
  private final Provider<Application> mContextProvider;

  public LostPasswordViewModel_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<LostPasswordViewModel> create(
      Provider<Application> mContextProvider) {
    return new LostPasswordViewModel_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(LostPasswordViewModel instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(LostPasswordViewModel instance, Application mContext) {
    instance.mContext = mContext;
  }
}
