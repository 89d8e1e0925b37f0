/*
 * Dagger members injector for BaseActivity. It keeps one Provider per injected member, and each
 * injectMembers call asks every provider for a value, so whether the same factory or view model
 * comes back each time depends on the providers' scope. Values are written straight into the
 * activity's fields, so those fields cannot be private.
 */
package com.cytavio.android.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of BaseActivity: the dagger-android fragment injectors of its
 * DaggerAppCompatActivity base, then the view model factory and the view model. The static
 * inject methods are what the injectors of its subclasses call.
 */
public final class BaseActivity_MembersInjector<B extends ViewDataBinding, VM extends ViewModel> implements MembersInjector<BaseActivity<B, VM>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  /**
   * Typed by the subclass's view model, so each concrete activity's injector supplies its own view
   * model type.
   */
  private final Provider<VM> viewModelProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<VM> viewModelProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static <B extends ViewDataBinding, VM extends ViewModel> MembersInjector<BaseActivity<B, VM>> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<VM> viewModelProvider) {
    return new BaseActivity_MembersInjector<B, VM>(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        providerFactoryProvider,
        viewModelProvider);
  }

  @Override
  public void injectMembers(BaseActivity<B, VM> instance) {
    // The base class's fragment injectors are set before this class's own fields, so the
    // superclass members come first.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The factory is set before the view model; neither setter reads the other field.
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <B extends ViewDataBinding, VM extends ViewModel> void injectProviderFactory(
      BaseActivity<B, VM> instance, ViewModelProvider.Factory providerFactory) {
    // A plain field store: it neither checks for null nor validates the factory.
    instance.providerFactory = providerFactory;
  }

  public static <B extends ViewDataBinding, VM extends ViewModel> void injectViewModel(
      BaseActivity<B, VM> instance, VM viewModel) {
    instance.viewModel = viewModel;
  }
}
