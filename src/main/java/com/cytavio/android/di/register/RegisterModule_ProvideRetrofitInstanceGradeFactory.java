/*
 * Produces a Retrofit from RegisterModule.provideRetrofitInstanceGrade, fed with an OkHttpClient
 * from its provider. This is a separate binding from provideRetrofitInstance, so the two Retrofits
 * can be configured differently inside the module.
 */
package com.cytavio.android.di.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegisterModule_ProvideRetrofitInstanceGradeFactory implements Factory<Retrofit> {
  private final RegisterModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RegisterModule_ProvideRetrofitInstanceGradeFactory(RegisterModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call fetches a client and runs provideRetrofitInstanceGrade anew, because this factory
    // stores no result.
    return provideRetrofitInstanceGrade(module, okHttpClientProvider.get());
  }

  public static RegisterModule_ProvideRetrofitInstanceGradeFactory create(RegisterModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RegisterModule_ProvideRetrofitInstanceGradeFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofitInstanceGrade(RegisterModule instance,
      OkHttpClient okHttpClient) {
    // If provideRetrofitInstanceGrade returns null, checkNotNull throws a NullPointerException
    // with this message, so get never yields null.
    return Preconditions.checkNotNull(instance.provideRetrofitInstanceGrade(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
