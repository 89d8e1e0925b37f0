/*
 * Builds LostPasswordViewModel instances. get() constructs one with the reset-password API from
 * its provider, then sets its mContext field through the view model's members injector before
 * returning it. The static newInstance does only the constructor step, so a view model made that
 * way has no mContext until something injects it.
 */
package com.cytavio.android.ui.lostpassword;

import android.app.Application;

import com.cytavio.android.ui.repository.network.ResetPasswordApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class LostPasswordViewModel_Factory implements Factory<LostPasswordViewModel> {
  private final Provider<ResetPasswordApi> mResetPasswordApiProvider;

  private final Provider<Application> mContextProvider;

  public LostPasswordViewModel_Factory(Provider<ResetPasswordApi> mResetPasswordApiProvider,
      Provider<Application> mContextProvider) {
    this.mResetPasswordApiProvider = mResetPasswordApiProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public LostPasswordViewModel get() {
    // The object must exist before its field can be set, so construction comes first and the
    // context is written second.
    LostPasswordViewModel instance = newInstance(mResetPasswordApiProvider.get());
    LostPasswordViewModel_MembersInjector.injectMContext(instance, mContextProvider.get());
    return instance;
  }

  public static LostPasswordViewModel_Factory create(
      Provider<ResetPasswordApi> mResetPasswordApiProvider, Provider<Application> mContextProvider) {
    return new LostPasswordViewModel_Factory(mResetPasswordApiProvider, mContextProvider);
  }

  public static LostPasswordViewModel newInstance(ResetPasswordApi mResetPasswordApi) {
    return new LostPasswordViewModel(mResetPasswordApi);
  }
}
