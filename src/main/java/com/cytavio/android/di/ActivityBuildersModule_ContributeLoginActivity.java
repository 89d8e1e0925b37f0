/*
 * Registers an injector for LoginActivity: the module declares a subcomponent carrying the login
 * modules and @LoginScope, then puts that subcomponent's factory into the map keyed by
 * LoginActivity.class, which dagger.android's dispatching injector searches when an activity asks
 * to be injected.
 */
package com.cytavio.android.di;

import com.cytavio.android.di.login.LoginModule;
import com.cytavio.android.di.login.LoginScope;
import com.cytavio.android.di.login.LoginViewModelsModule;
import com.cytavio.android.ui.authentification.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeLoginActivity {
  private ActivityBuildersModule_ContributeLoginActivity() {}

  @Binds
  @ClassKey(LoginActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {LoginViewModelsModule.class, LoginModule.class})
  @LoginScope
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
