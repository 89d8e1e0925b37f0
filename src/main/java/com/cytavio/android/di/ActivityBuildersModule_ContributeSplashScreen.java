/*
 * Lets the SplashScreen activity be injected: a subcomponent containing only the splash view model
 * module under @SplashScope is declared, and its factory goes into the class-keyed injector map so
 * injecting a SplashScreen instance resolves to this subcomponent.
 */
package com.cytavio.android.di;

import com.cytavio.android.di.splash.SplashScope;
import com.cytavio.android.di.splash.SplashViewModelsModule;
import com.cytavio.android.ui.splashScreen.SplashScreen;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeSplashScreen.SplashScreenSubcomponent.class)
public abstract class ActivityBuildersModule_ContributeSplashScreen {
  private ActivityBuildersModule_ContributeSplashScreen() {}

  /**
   * The map key is the exact class, so a subclass of SplashScreen would find no entry here.
   */
  @Binds
  @ClassKey(SplashScreen.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashScreenSubcomponent.Factory builder);

  @Subcomponent(modules = SplashViewModelsModule.class)
  @SplashScope
  public interface SplashScreenSubcomponent extends AndroidInjector<SplashScreen> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashScreen> {}
  }
}
