/*
 * Fills the injectable fields of an existing HomeFragment from three providers. The child fragment
 * injector goes through DaggerFragment_MembersInjector, and the view model and
 * ViewModelProvider.Factory go through BaseFragment_MembersInjector. The constructor and create()
 * only store the providers. Each injectMembers call asks every provider for a value at that
 * moment. The class never constructs the fragment itself.
 */
package com.cytavio.android.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cytavio.android.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<HomeViewModel> viewModelProvider;

  private final Provider<ViewModelProvider.Factory> providerFactoryProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HomeViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<HomeViewModel> viewModelProvider,
      Provider<ViewModelProvider.Factory> providerFactoryProvider) {
    return new HomeFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The child fragment injector is set before the two BaseFragment fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // The view model arrives from its own provider, alongside a separate ViewModelProvider.Factory
    // set on the next line.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    BaseFragment_MembersInjector.injectProviderFactory(instance, providerFactoryProvider.get());
  }
}
