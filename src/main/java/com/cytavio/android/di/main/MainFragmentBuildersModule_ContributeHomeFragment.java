/*
 * Registers how HomeFragment gets injected. The subcomponent factory is bound into a map keyed by
 * HomeFragment.class, where AndroidInjector dispatch looks it up to build a subcomponent that
 * injects each HomeFragment.
 */
package com.cytavio.android.di.main;

import com.cytavio.android.ui.home.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainFragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.class
)
public abstract class MainFragmentBuildersModule_ContributeHomeFragment {
  /**
   * The private constructor keeps this holder of abstract bindings from being instantiated.
   */
  private MainFragmentBuildersModule_ContributeHomeFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
  }
}
