/*
 * Builds LoginActivity objects for Dagger and fills in their injected fields. The constructor only
 * stores four providers. get() creates the activity with its no-argument constructor, asks each
 * provider for a value and hands that value to the member injectors of DaggerAppCompatActivity and
 * BaseActivity. create() is a static shorthand for the constructor. newInstance() does the bare
 * construction only, with no injection.
 */
package com.cytavio.android.ui.authentification;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cytavio.android.base.BaseActivity_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginActivity_Factory implements Factory<LoginActivity> {
  /**
   * Supplies the injector used for androidx support fragments hosted by the activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Supplies the injector for framework android.app fragments, which are kept apart from the
   * support fragments above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  public LoginActivity_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  @Override
  public LoginActivity get() {
    // Each call to get() asks every provider again, so two activities built by the same factory
    // can receive different objects if a provider returns a new one on each call.
    LoginActivity instance = newInstance();
    // The two DaggerAppCompatActivity fields are set first, then the two BaseActivity fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectProviderFactory(instance, providerFactoryProvider.get());
    return instance;
  }

  public static LoginActivity_Factory create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    return new LoginActivity_Factory(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelProvider,
        providerFactoryProvider);
  }

  /**
   * The returned activity has none of its injected fields set, so a caller using it must inject
   * them before the activity relies on them.
   */
  public static LoginActivity newInstance() {
    return new LoginActivity();
  }
}
