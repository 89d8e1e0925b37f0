/*
 * Supplies a UserRanksApi by giving a Retrofit from its provider to
 * RegisterModule.provideUserRanksApi. Use create with get for instance access, or the static
 * provideUserRanksApi with an existing Retrofit.
 */
package com.cytavio.android.di.register;

import com.cytavio.android.ui.repository.network.UserRanksApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterModule_ProvideUserRanksApiFactory implements Factory<UserRanksApi> {
  private final RegisterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterModule_ProvideUserRanksApiFactory(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserRanksApi get() {
    // A Retrofit is fetched and the module called again on every get, because this class caches
    // nothing between calls.
    return provideUserRanksApi(module, retrofitProvider.get());
  }

  public static RegisterModule_ProvideUserRanksApiFactory create(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterModule_ProvideUserRanksApiFactory(module, retrofitProvider);
  }

  public static UserRanksApi provideUserRanksApi(RegisterModule instance, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException carrying this message rather
    // than a returned null.
    return Preconditions.checkNotNull(instance.provideUserRanksApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
