/*
 * Builds an EditProfileApi by handing a Retrofit from its provider to
 * RegisterModule.provideEditProfileApi. Either create an instance and call get, or call the static
 * provideEditProfileApi directly when a Retrofit is already at hand.
 */
package com.cytavio.android.di.register;

import com.cytavio.android.ui.repository.network.EditProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterModule_ProvideEditProfileApiFactory implements Factory<EditProfileApi> {
  private final RegisterModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegisterModule_ProvideEditProfileApiFactory(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EditProfileApi get() {
    // Fetches a Retrofit and calls the module afresh on each get, because this class stores no
    // built EditProfileApi.
    return provideEditProfileApi(module, retrofitProvider.get());
  }

  public static RegisterModule_ProvideEditProfileApiFactory create(RegisterModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegisterModule_ProvideEditProfileApiFactory(module, retrofitProvider);
  }

  public static EditProfileApi provideEditProfileApi(RegisterModule instance, Retrofit retrofit) {
    // A null from the module is turned into a NullPointerException with this message, so no null
    // EditProfileApi escapes.
    return Preconditions.checkNotNull(instance.provideEditProfileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
