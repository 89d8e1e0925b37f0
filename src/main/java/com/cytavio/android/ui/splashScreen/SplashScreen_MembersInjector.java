/*
 * Fills SplashScreen's injected fields for Dagger from five providers. injectMembers sets the two
 * fragment injectors through the DaggerAppCompatActivity helpers, then the view model and
 * ViewModelProvider.Factory through the BaseActivity helpers, and finally SplashScreen's own
 * prodiverFactory field. Each provider is asked for a value on every injection, so whether
 * instances are reused depends on the providers.
 */
package com.cytavio.android.ui.splashScreen;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cytavio.android.base.BaseActivity_MembersInjector;
import com.cytavio.android.viewmodels.ViewModelProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SplashScreenViewModel> viewModelProvider;

  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  /**
   * Supplies the concrete ViewModelProviderFactory for SplashScreen's own field, separate from the
   * ViewModelProvider.Factory passed to the base class.
   */
  private final Provider<ViewModelProviderFactory> prodiverFactoryProvider;

  public SplashScreen_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SplashScreenViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<ViewModelProviderFactory> prodiverFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.prodiverFactoryProvider = prodiverFactoryProvider;
  }

  /**
   * Static entry point Dagger uses. It only wraps the providers, and nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<SplashScreen> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SplashScreenViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<ViewModelProviderFactory> prodiverFactoryProvider) {
    return new SplashScreen_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        viewModelProvider,
        providerFactoryProvider,
        prodiverFactoryProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    // Base-class fields go first and the subclass field comes last, following the class hierarchy.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseActivity_MembersInjector.injectProviderFactory(instance, providerFactoryProvider.get());
    injectProdiverFactory(instance, prodiverFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so prodiverFactory on SplashScreen must stay visible to this
   * package and keep this exact name.
   */
  public static void injectProdiverFactory(SplashScreen instance,
      ViewModelProviderFactory prodiverFactory) {
    instance.prodiverFactory = prodiverFactory;
  }
}
