/*
 * Fills the injectable fields of a LostPasswordActivity from five providers, one per dependency.
 * The providers are handed in once, through the constructor or the static create method, and kept
 * in final fields. Each call to injectMembers then calls get() on every provider and writes the
 * results into the activity. The fragment injectors go in first, then the view model and its
 * factory through the base activity's injector, and the application context last. The static
 * injectMContext lets other code set that one field without building a whole injector.
 */
package com.cytavio.android.ui.lostpassword;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cytavio.android.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class LostPasswordActivity_MembersInjector implements MembersInjector<LostPasswordActivity> {
  /**
   * Support-library fragments and framework android.app.Fragment are different types, so each
   * needs its own dispatching injector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LostPasswordViewModel> viewModelProvider;

  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  private final Provider<Application> mContextProvider;

  public LostPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LostPasswordViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<Application> mContextProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<LostPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LostPasswordViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<Application> mContextProvider) {
    return new LostPasswordActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelProvider,
        providerFactoryProvider,
        mContextProvider);
  }

  @Override
  public void injectMembers(LostPasswordActivity instance) {
    // get() is called again on every injection, so whether two activities share a view model or
    // factory depends on how each provider is scoped, not on this class.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectProviderFactory(instance, providerFactoryProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  /**
   * A plain field write: mContext must be reachable from this package, and a null argument is
   * stored as it is.
   */
  public static void injectMContext(LostPasswordActivity instance, Application mContext) {
    instance.mContext = mContext;
  }
}
