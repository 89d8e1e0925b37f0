/*
 * Supplies a Drawable by calling AppModule.provideAppDrawable with the Application taken from its
 * provider. get() fetches the Application and forwards on every call, so nothing is cached here;
 * any reuse depends on how the caller wraps this factory.
 */
package com.cytavio.android.di;

import android.app.Application;
import android.graphics.drawable.Drawable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideAppDrawableFactory implements Factory<Drawable> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppDrawableFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Drawable get() {
    return provideAppDrawable(module, applicationProvider.get());
  }

  public static AppModule_ProvideAppDrawableFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppDrawableFactory(module, applicationProvider);
  }

  /**
   * Unlike the other provider factories here, the result goes back with no null check, so whatever
   * AppModule returns, null included, is handed on.
   */
  public static Drawable provideAppDrawable(AppModule instance, Application application) {
    return instance.provideAppDrawable(application);
  }
}
