/*
 * Makes RegisterActivity injectable: the module names a subcomponent that combines the register
 * view model module and RegisterModule under @RegisterScope, and binds that subcomponent's factory
 * into the class-keyed map that AppComponent's injection machinery consults when a
 * RegisterActivity calls for injection.
 */
package com.cytavio.android.di;

import com.cytavio.android.di.lostpassword.RegisterViewModelsModule;
import com.cytavio.android.di.register.RegisterModule;
import com.cytavio.android.di.register.RegisterScope;
import com.cytavio.android.ui.register.RegisterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeRegisterActivity.RegisterActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeRegisterActivity {
  private ActivityBuildersModule_ContributeRegisterActivity() {}

  /**
   * The factory is stored under the wildcard type so it shares one map with the other activities'
   * factories; lookup is by the activity's exact class.
   */
  @Binds
  @ClassKey(RegisterActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {RegisterViewModelsModule.class, RegisterModule.class})
  @RegisterScope
  public interface RegisterActivitySubcomponent extends
      AndroidInjector<RegisterActivity> {
    // Each call on this factory yields a new subcomponent, so @RegisterScope objects are not
    // shared between two RegisterActivity instances.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterActivity> {}
  }
}
