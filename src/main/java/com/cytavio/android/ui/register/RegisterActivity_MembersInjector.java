/*
 * Injects a RegisterActivity's dependencies after the activity has been constructed. It pulls one
 * value from each of five providers and writes it into the activity. The two fragment injectors go
 * through the DaggerAppCompatActivity helpers, the view model and its factory through
 * BaseActivity's helpers, and the Glide RequestManager is assigned straight to the activity's own
 * field. The providers are fixed at construction, and every injectMembers call asks each of them
 * again.
 */
package com.cytavio.android.ui.register;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.RequestManager;
import com.cytavio.android.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<RegisterViewModel> viewModelProvider;

  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  private final Provider<RequestManager> requestManagerProvider;

  public RegisterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<RegisterViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  /**
   * Only wraps the five providers and calls none of them; nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<RegisterViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new RegisterActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelProvider,
        providerFactoryProvider,
        requestManagerProvider);
  }

  /**
   * Superclass members are set first and the activity's own field last; if a provider throws, the
   * fields set before it stay set.
   */
  @Override
  public void injectMembers(RegisterActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectProviderFactory(instance, providerFactoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it writes the package-visible
   * requestManager field directly with no null check.
   */
  public static void injectRequestManager(RegisterActivity instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
