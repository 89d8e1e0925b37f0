/*
 * Supplies LoginApi by handing the Retrofit taken from its provider to
 * LoginModule.provideLoginApi. Each get() asks the provider again, so whether the same Retrofit is
 * reused depends on the provider passed to create.
 */
package com.cytavio.android.di.login;

import com.cytavio.android.ui.repository.network.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginModule_ProvideLoginApiFactory implements Factory<LoginApi> {
  private final LoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginModule_ProvideLoginApiFactory(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApi get() {
    return provideLoginApi(module, retrofitProvider.get());
  }

  public static LoginModule_ProvideLoginApiFactory create(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginModule_ProvideLoginApiFactory(module, retrofitProvider);
  }

  public static LoginApi provideLoginApi(LoginModule instance, Retrofit retrofit) {
    // A null LoginApi from the module throws a NullPointerException carrying this message, so a
    // missing API fails at injection time.
    return Preconditions.checkNotNull(instance.provideLoginApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
