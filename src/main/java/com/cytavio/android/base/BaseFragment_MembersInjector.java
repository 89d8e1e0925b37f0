/*
 * Dagger members injector for BaseFragment. It works like the activity injector but has one base
 * member, the child fragment injector. Each injectMembers call pulls a fresh value from each
 * provider and stores it directly into the fragment's fields.
 */
package com.cytavio.android.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of BaseFragment: the child fragment injector of its DaggerFragment
 * base, then the view model factory and the view model. The static inject methods are what the
 * injectors of its subclasses call.
 */
public final class BaseFragment_MembersInjector<B extends ViewDataBinding, VM extends ViewModel> implements MembersInjector<BaseFragment<B, VM>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  private final Provider<VM> viewModelProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<VM> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static <B extends ViewDataBinding, VM extends ViewModel> MembersInjector<BaseFragment<B, VM>> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider,
      Provider<VM> viewModelProvider) {
    return new BaseFragment_MembersInjector<B, VM>(
        childFragmentInjectorProvider, providerFactoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(BaseFragment<B, VM> instance) {
    // The DaggerFragment member is injected first, then this class's own fields, in
    // superclass-first order.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <B extends ViewDataBinding, VM extends ViewModel> void injectProviderFactory(
      BaseFragment<B, VM> instance, ViewModelProvider.Factory providerFactory) {
    // A direct field write with no null check. The field must be visible from this package for the
    // assignment to compile.
    instance.providerFactory = providerFactory;
  }

  public static <B extends ViewDataBinding, VM extends ViewModel> void injectViewModel(
      BaseFragment<B, VM> instance, VM viewModel) {
    // Replaces any view model already on the instance. Nothing here checks its type at run time
    // beyond the generic cast.
    instance.viewModel = viewModel;
  }
}
