/*
 * Fills the injectable fields of a MainActivity from five providers: the support and framework
 * fragment injectors, the activity's view model, a view-model factory and a Glide RequestManager.
 * The providers are captured once in final fields, by the constructor or the static create method.
 * injectMembers reads each one with get() at the moment of injection. The first four values are
 * written through the injectors of the parent activity classes, and the RequestManager last
 * through this class's own static method.
 */
package com.cytavio.android.ui.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.RequestManager;
import com.cytavio.android.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternal")
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<MainActivityViewModel> viewModelProvider;

  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  /**
   * The Glide RequestManager is the one dependency here that the lost-password activity's injector
   * does not take.
   */
  private final Provider<RequestManager> requestManagerProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MainActivityViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<MainActivityViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new MainActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelProvider,
        providerFactoryProvider,
        requestManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Parent-class fields are set before the activity's own field, so the base members are already
    // in place by the time requestManager is written.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectProviderFactory(instance, providerFactoryProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
  }

  /**
   * A direct field write: requestManager must not be private, and passing null leaves the field
   * null.
   */
  public static void injectRequestManager(MainActivity instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }
}
