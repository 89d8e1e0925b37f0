/*
 * Wires LostPasswordActivity into dagger.android: a subcomponent holding the lost-password modules
 * under @LostPasswordScope is declared, and its factory is entered in the class-keyed injector
 * map, so injecting a LostPasswordActivity builds one such subcomponent and fills the activity's
 * fields from it.
 */
package com.cytavio.android.di;

import com.cytavio.android.di.lostpassword.LostPasswordModule;
import com.cytavio.android.di.lostpassword.LostPasswordScope;
import com.cytavio.android.di.lostpassword.LostPasswordViewModelsModule;
import com.cytavio.android.ui.lostpassword.LostPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuildersModule_ContributeLostPasswordActivity.LostPasswordActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeLostPasswordActivity {
  private ActivityBuildersModule_ContributeLostPasswordActivity() {}

  /**
   * Keying by LostPasswordActivity.class means a second binding with the same key would be a
   * duplicate map entry, which Dagger rejects when it builds the graph.
   */
  @Binds
  @ClassKey(LostPasswordActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LostPasswordActivitySubcomponent.Factory builder);

  /**
   * The scope here must match the one the lost-password modules use for their scoped bindings, or
   * the graph will not build.
   */
  @Subcomponent(modules = {LostPasswordViewModelsModule.class, LostPasswordModule.class})
  @LostPasswordScope
  public interface LostPasswordActivitySubcomponent extends
      AndroidInjector<LostPasswordActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LostPasswordActivity> {}
  }
}
