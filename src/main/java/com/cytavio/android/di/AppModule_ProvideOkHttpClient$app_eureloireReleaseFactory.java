/*
 * Supplies the OkHttpClient from AppModule; the method takes no arguments, so the factory holds
 * only the module and has no providers to call first.
 */
package com.cytavio.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClient$app_eureloireReleaseFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideOkHttpClient$app_eureloireReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient$app_eureloireRelease(module);
  }

  public static AppModule_ProvideOkHttpClient$app_eureloireReleaseFactory create(AppModule module) {
    return new AppModule_ProvideOkHttpClient$app_eureloireReleaseFactory(module);
  }

  public static OkHttpClient provideOkHttpClient$app_eureloireRelease(AppModule instance) {
    // A null client from AppModule throws here with this message rather than reaching code that
    // builds requests on it.
    return Preconditions.checkNotNull(instance.provideOkHttpClient$app_eureloireRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
