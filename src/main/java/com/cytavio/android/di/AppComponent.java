/*
 * Root singleton component that injects MhikesApplication, combining support-library injection,
 * the activity builders, AppModule and the view-model factory binding. Its builder needs
 * application(...) set before build(); that Application reaches the AppModule factories through
 * their Provider<Application>.
 */
package com.cytavio.android.di;

import android.app.Application;

import com.cytavio.android.base.MhikesApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AndroidSupportInjectionModule.class,
                ActivityBuildersModule.class,
                AppModule.class,
                ViewModelFactoryModule.class
        }
)
public interface AppComponent extends AndroidInjector<MhikesApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
