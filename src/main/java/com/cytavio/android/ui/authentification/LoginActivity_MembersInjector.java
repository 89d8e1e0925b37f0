/*
 * Fills the injectable fields of a LoginActivity that was constructed elsewhere, using the same
 * four providers and the same order as LoginActivity_Factory. The constructor and create() only
 * store the providers. Each injectMembers call asks every provider for a fresh value and passes it
 * to the static setters of DaggerAppCompatActivity_MembersInjector and
 * BaseActivity_MembersInjector. The class keeps no state beyond the providers.
 */
package com.cytavio.android.ui.authentification;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cytavio.android.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LoginViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    return new LoginActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelProvider,
        providerFactoryProvider);
  }

  /**
   * Overwrites whatever the four fields held before, so injecting the same activity twice replaces
   * the earlier values with new provider results.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The view model comes straight from its provider here, not from the ViewModelProvider.Factory
    // injected on the next line.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectProviderFactory(instance, providerFactoryProvider.get());
  }
}
