/*
 * Produces a RegisterApi from a Retrofit supplied by its provider, through
 * RegisterModule.provideRegisterApi. The create and get pair serves instance use, while the static
 * provideRegisterApi takes a ready Retrofit.
 */
package com.cytavio.android.di.register;

import com.cytavio.android.ui.repository.network.RegisterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterModule_ProvideRegisterApiFactory implements Factory<RegisterApi> {
  private final RegisterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterModule_ProvideRegisterApiFactory(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterApi get() {
    // Every get pulls a Retrofit from the provider and calls the module again, because no
    // RegisterApi is kept here.
    return provideRegisterApi(module, retrofitProvider.get());
  }

  public static RegisterModule_ProvideRegisterApiFactory create(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterModule_ProvideRegisterApiFactory(module, retrofitProvider);
  }

  public static RegisterApi provideRegisterApi(RegisterModule instance, Retrofit retrofit) {
    // The module must not return null: checkNotNull throws a NullPointerException with this
    // message if it does.
    return Preconditions.checkNotNull(instance.provideRegisterApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
