package com.cytavio.android.di;

import com.cytavio.android.di.main.MainFragmentBuildersModule;
import com.cytavio.android.di.main.MainScope;
import com.cytavio.android.di.main.MainViewModelsModule;
import com.cytavio.android.ui.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers MainActivitySubcomponent as a child of whichever component installs this module.
 */
@dagger.Module(subcomponents = ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeMainActivity {
  /**
   * Never instantiated; the module only declares an abstract binding.
   */
  private ActivityBuildersModule_ContributeMainActivity() {}

  /**
   * Puts the subcomponent factory into the map keyed by MainActivity.class; a second binding with
   * the same key fails the build as a duplicate map key.
   */
  @Binds
  @ClassKey(MainActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * MainScope bindings are shared within one subcomponent instance. The view model and fragment
   * bindings are visible only inside it.
   */
  @Subcomponent(modules = {MainViewModelsModule.class, MainFragmentBuildersModule.class})
  @MainScope
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // Dagger implements this factory; create(activity) binds the activity instance into the
    // subcomponent.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
