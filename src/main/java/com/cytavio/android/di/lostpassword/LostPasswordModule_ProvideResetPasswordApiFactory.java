/*
 * Supplies a ResetPasswordApi by passing a Retrofit from its provider to
 * LostPasswordModule.provideResetPasswordApi. Callers either build an instance with create and
 * call get, or call the static provideResetPasswordApi with a Retrofit they already hold.
 */
package com.cytavio.android.di.lostpassword;

import com.cytavio.android.ui.repository.network.ResetPasswordApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LostPasswordModule_ProvideResetPasswordApiFactory implements Factory<ResetPasswordApi> {
  private final LostPasswordModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LostPasswordModule_ProvideResetPasswordApiFactory(LostPasswordModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResetPasswordApi get() {
    // Each call asks the provider for a Retrofit and runs the module method again, because this
    // class keeps no result between calls.
    return provideResetPasswordApi(module, retrofitProvider.get());
  }

  public static LostPasswordModule_ProvideResetPasswordApiFactory create(LostPasswordModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LostPasswordModule_ProvideResetPasswordApiFactory(module, retrofitProvider);
  }

  public static ResetPasswordApi provideResetPasswordApi(LostPasswordModule instance,
      Retrofit retrofit) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get never hands out null.
    return Preconditions.checkNotNull(instance.provideResetPasswordApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
