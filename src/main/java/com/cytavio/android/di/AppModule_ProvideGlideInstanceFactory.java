/*
 * Supplies Glide's RequestManager by passing the Application from its provider to
 * AppModule.provideGlideInstance. The static create method and the static provide method let
 * callers either hold a factory or call the module directly with an Application already in hand.
 */
package com.cytavio.android.di;

import android.app.Application;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGlideInstanceFactory implements Factory<RequestManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideGlideInstanceFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RequestManager get() {
    return provideGlideInstance(module, applicationProvider.get());
  }

  public static AppModule_ProvideGlideInstanceFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideGlideInstanceFactory(module, applicationProvider);
  }

  public static RequestManager provideGlideInstance(AppModule instance, Application application) {
    // checkNotNull throws a NullPointerException with this message if AppModule returns null, so a
    // missing RequestManager fails at injection instead of later, at its first use.
    return Preconditions.checkNotNull(instance.provideGlideInstance(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
