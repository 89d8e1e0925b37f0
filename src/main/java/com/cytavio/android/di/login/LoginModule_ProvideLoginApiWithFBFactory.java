/*
 * Supplies LoginApiFacebook in the same way as the LoginApi factory: the Retrofit from its
 * provider goes to LoginModule.provideLoginApiWithFB. Both API factories take a
 * Provider<Retrofit>, so both interfaces can be built over the same Retrofit instance when the
 * provider returns one shared object.
 */
package com.cytavio.android.di.login;

import com.cytavio.android.ui.repository.network.LoginApiFacebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginModule_ProvideLoginApiWithFBFactory implements Factory<LoginApiFacebook> {
  private final LoginModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LoginModule_ProvideLoginApiWithFBFactory(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApiFacebook get() {
    return provideLoginApiWithFB(module, retrofitProvider.get());
  }

  public static LoginModule_ProvideLoginApiWithFBFactory create(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LoginModule_ProvideLoginApiWithFBFactory(module, retrofitProvider);
  }

  public static LoginApiFacebook provideLoginApiWithFB(LoginModule instance, Retrofit retrofit) {
    // The null check makes a null from provideLoginApiWithFB throw at once, with this message,
    // rather than fail later in login code.
    return Preconditions.checkNotNull(instance.provideLoginApiWithFB(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
