/*
 * Wires the application's dependency graph by hand from Dagger providers. The root component
 * caches one OkHttpClient and one Glide RequestManager and has one subcomponent type for each
 * activity (splash, login, lost password, register, main), with a HomeFragment subcomponent nested
 * inside the main-activity one. Control starts at builder().application(...).build(), which runs
 * initialize to create every root provider. inject(MhikesApplication) then gives the application
 * dispatching injectors whose class-keyed maps point at the activity subcomponent factories. When
 * an activity is injected, its factory builds a fresh subcomponent: its initialize chains a
 * Retrofit provider into API and ViewModel providers, and its inject method fills the activity's
 * view model, ViewModelProviderFactory and fragment injectors.
 */
package com.cytavio.android.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.RequestManager;
import com.cytavio.android.base.BaseActivity_MembersInjector;
import com.cytavio.android.base.BaseFragment_MembersInjector;
import com.cytavio.android.base.MhikesApplication;
import com.cytavio.android.di.login.LoginModule;
import com.cytavio.android.di.login.LoginModule_ProvideLoginApiFactory;
import com.cytavio.android.di.login.LoginModule_ProvideLoginApiWithFBFactory;
import com.cytavio.android.di.login.LoginModule_ProvideRetrofitInstanceFactory;
import com.cytavio.android.di.lostpassword.LostPasswordModule;
import com.cytavio.android.di.lostpassword.LostPasswordModule_ProvideResetPasswordApiFactory;
import com.cytavio.android.di.lostpassword.LostPasswordModule_ProvideRetrofitInstanceFactory;
import com.cytavio.android.di.main.MainFragmentBuildersModule_ContributeHomeFragment;
import com.cytavio.android.di.register.RegisterModule;
import com.cytavio.android.di.register.RegisterModule_ProvideEditProfileApiFactory;
import com.cytavio.android.di.register.RegisterModule_ProvideRegisterApiFactory;
import com.cytavio.android.di.register.RegisterModule_ProvideRetrofitInstanceFactory;
import com.cytavio.android.di.register.RegisterModule_ProvideRetrofitInstanceGradeFactory;
import com.cytavio.android.di.register.RegisterModule_ProvideUserRanksApiFactory;
import com.cytavio.android.ui.authentification.LoginActivity;
import com.cytavio.android.ui.authentification.LoginViewModel;
import com.cytavio.android.ui.authentification.LoginViewModel_Factory;
import com.cytavio.android.ui.authentification.LoginViewModel_MembersInjector;
import com.cytavio.android.ui.home.HomeFragment;
import com.cytavio.android.ui.home.HomeViewModel;
import com.cytavio.android.ui.home.HomeViewModel_Factory;
import com.cytavio.android.ui.home.HomeViewModel_MembersInjector;
import com.cytavio.android.ui.lostpassword.LostPasswordActivity;
import com.cytavio.android.ui.lostpassword.LostPasswordActivity_MembersInjector;
import com.cytavio.android.ui.lostpassword.LostPasswordViewModel;
import com.cytavio.android.ui.lostpassword.LostPasswordViewModel_Factory;
import com.cytavio.android.ui.lostpassword.LostPasswordViewModel_MembersInjector;
import com.cytavio.android.ui.main.MainActivity;
import com.cytavio.android.ui.main.MainActivityViewModel;
import com.cytavio.android.ui.main.MainActivityViewModel_Factory;
import com.cytavio.android.ui.main.MainActivityViewModel_MembersInjector;
import com.cytavio.android.ui.main.MainActivity_MembersInjector;
import com.cytavio.android.ui.register.RegisterActivity;
import com.cytavio.android.ui.register.RegisterActivity_MembersInjector;
import com.cytavio.android.ui.register.RegisterViewModel;
import com.cytavio.android.ui.register.RegisterViewModel_Factory;
import com.cytavio.android.ui.register.RegisterViewModel_MembersInjector;
import com.cytavio.android.ui.repository.network.EditProfileApi;
import com.cytavio.android.ui.repository.network.LoginApi;
import com.cytavio.android.ui.repository.network.LoginApiFacebook;
import com.cytavio.android.ui.repository.network.RegisterApi;
import com.cytavio.android.ui.repository.network.ResetPasswordApi;
import com.cytavio.android.ui.repository.network.UserRanksApi;
import com.cytavio.android.ui.splashScreen.SplashScreen;
import com.cytavio.android.ui.splashScreen.SplashScreenViewModel;
import com.cytavio.android.ui.splashScreen.SplashScreenViewModel_Factory;
import com.cytavio.android.ui.splashScreen.SplashScreen_MembersInjector;
import com.cytavio.android.viewmodels.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The raw Provider casts below are needed to put typed factory providers into maps whose value
 * type is Provider<AndroidInjector.Factory<?>> or Provider<ViewModel>. Java generics are
 * invariant, so without them the puts would not compile.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Wraps the application passed to the builder. It is set in initialize and shared with the Glide
  // provider and with every ViewModel factory that takes the application as an argument.
  private Provider<Application> applicationProvider;

  // Memoized through DoubleCheck, so every subcomponent's Retrofit providers receive the same
  // OkHttpClient for the life of this component.
  private Provider<OkHttpClient> provideOkHttpClient$app_eureloireReleaseProvider;

  // This and the next four fields are anonymous providers that return a new subcomponent factory
  // on every get(). They are the values of the activity-class map that the dispatching injectors
  // search.
  private Provider<ActivityBuildersModule_ContributeSplashScreen.SplashScreenSubcomponent.Factory> splashScreenSubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeLostPasswordActivity.LostPasswordActivitySubcomponent.Factory> lostPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  // Memoized once per component and handed to RegisterActivity, RegisterViewModel and
  // MainActivity, so all three share one RequestManager.
  private Provider<RequestManager> provideGlideInstanceProvider;

  // Plain application object, used for direct member injection through the injectMContext methods
  // instead of going through applicationProvider.
  private final Application application;

  // Reachable only through Builder.build, which always supplies a new AppModule and a non-null
  // application.
  private DaggerAppComponent(AppModule appModuleParam, Application application) {
    this.application = application;
    initialize(appModuleParam, application);
  }

  // Callers must call application(...) before build(); otherwise build throws.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new five-entry map on each call, keyed by exact activity class, whose values are the
  // subcomponent factory providers. The provider fields are null until initialize runs, so this
  // must not be called earlier.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // The capacity of 5 matches the five puts. HomeFragment is absent here, so injectors built
    // from this map find no factory for it.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5)
        .put(SplashScreen.class, (Provider) splashScreenSubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(LostPasswordActivity.class,
            (Provider) lostPasswordActivitySubcomponentFactoryProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .build();
  }

  // All six dispatching-injector getters pass the same class map and an empty string-keyed map, so
  // they differ only in type parameter. Each call creates a new injector over a freshly built map.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // The map holds only activity classes, so this injector has no entry for any receiver class.
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Framework android.app.Fragment variant. The non-main activities receive it as their framework
  // fragment injector.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Like the receiver variant, the map holds no Service class.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // The map holds no ContentProvider class either.
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // AndroidX fragment variant, used as the support fragment injector for the application and for
  // the splash, login, lost-password and register activities. HomeFragment is not in its map.
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Creates every root provider. The order matters for the last step: applicationProvider must be
  // assigned before the Glide factory captures it, or that factory would hold null. The five
  // anonymous providers capture nothing and could be assigned anywhere.
  private void initialize(final AppModule appModuleParam, final Application applicationParam) {
    // These anonymous providers keep no cache, so each get() returns a new factory bound to this
    // component instance.
    this.splashScreenSubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeSplashScreen.SplashScreenSubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeSplashScreen.SplashScreenSubcomponent.Factory get() {
        return new SplashScreenSubcomponentFactory();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory get(
          ) {
        return new LoginActivitySubcomponentFactory();
      }
    };
    this.lostPasswordActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeLostPasswordActivity.LostPasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeLostPasswordActivity.LostPasswordActivitySubcomponent.Factory get(
          ) {
        return new LostPasswordActivitySubcomponentFactory();
      }
    };
    this.registerActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Factory get(
          ) {
        return new RegisterActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // DoubleCheck calls AppModule's provider on the first get() and returns that same client on
    // every later get, across threads too.
    this.provideOkHttpClient$app_eureloireReleaseProvider = DoubleCheck.provider(AppModule_ProvideOkHttpClient$app_eureloireReleaseFactory.create(appModuleParam));
    // InstanceFactory returns the given application object on every get.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Also memoized, so there is one RequestManager per component. It depends on
    // applicationProvider from the previous step.
    this.provideGlideInstanceProvider = DoubleCheck.provider(AppModule_ProvideGlideInstanceFactory.create(appModuleParam, applicationProvider));
  }

  // Without this call the application's five framework injectors and its support fragment injector
  // stay unassigned.
  @Override
  public void inject(MhikesApplication mhikesApplication) {
    injectMhikesApplication(mhikesApplication);
  }

  // Assigns the five DaggerApplication injector fields, each built from the activity-keyed map,
  // then calls injectSetInjected, then sets the AndroidX fragment injector. It returns the same
  // instance it received.
  private MhikesApplication injectMhikesApplication(MhikesApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // Runs the application's setInjected member only after all five injector fields above have
    // been assigned.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Uses the support-library variant of DaggerApplication_MembersInjector, a different class
    // from the one named in the lines above.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  // Collects the component's single required input; build() refuses to run without it.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException on a null argument, so the field never receives
      // null from this method.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application when application(...) was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Creates a new AppModule on each build, so each built component has its own cached
      // OkHttpClient and RequestManager.
      return new DaggerAppComponent(new AppModule(), application);
    }
  }

  // Each of the five activity factories rejects a null activity with NullPointerException and
  // returns a new subcomponent. Every injection therefore gets its own set of subcomponent-level
  // providers.
  private final class SplashScreenSubcomponentFactory implements ActivityBuildersModule_ContributeSplashScreen.SplashScreenSubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeSplashScreen.SplashScreenSubcomponent create(
        SplashScreen splashScreen) {
      Preconditions.checkNotNull(splashScreen);
      return new SplashScreenSubcomponentImpl(splashScreen);
    }
  }

  private final class LoginActivitySubcomponentFactory implements ActivityBuildersModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeLoginActivity.LoginActivitySubcomponent create(
        LoginActivity loginActivity) {
      Preconditions.checkNotNull(loginActivity);
      // A new LoginModule for each subcomponent makes the memoized Retrofit and APIs belong to one
      // LoginActivity injection, while the OkHttpClient beneath them is shared.
      return new LoginActivitySubcomponentImpl(new LoginModule(), loginActivity);
    }
  }

  private final class LostPasswordActivitySubcomponentFactory implements ActivityBuildersModule_ContributeLostPasswordActivity.LostPasswordActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeLostPasswordActivity.LostPasswordActivitySubcomponent create(
        LostPasswordActivity lostPasswordActivity) {
      Preconditions.checkNotNull(lostPasswordActivity);
      // A new LostPasswordModule for each subcomponent, with the same per-injection caching as
      // login.
      return new LostPasswordActivitySubcomponentImpl(new LostPasswordModule(), lostPasswordActivity);
    }
  }

  private final class RegisterActivitySubcomponentFactory implements ActivityBuildersModule_ContributeRegisterActivity.RegisterActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeRegisterActivity.RegisterActivitySubcomponent create(
        RegisterActivity registerActivity) {
      Preconditions.checkNotNull(registerActivity);
      // A new RegisterModule for each subcomponent; both of its Retrofit instances are cached per
      // injection.
      return new RegisterActivitySubcomponentImpl(new RegisterModule(), registerActivity);
    }
  }

  private final class MainActivitySubcomponentFactory implements ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity mainActivity) {
      Preconditions.checkNotNull(mainActivity);
      // The main subcomponent takes no module; its providers come from ViewModel factories and the
      // root component.
      return new MainActivitySubcomponentImpl(mainActivity);
    }
  }

  // Holds no provider fields, because SplashScreenViewModel is built without dependencies.
  private final class SplashScreenSubcomponentImpl implements ActivityBuildersModule_ContributeSplashScreen.SplashScreenSubcomponent {
    private SplashScreenSubcomponentImpl(SplashScreen splashScreen) {
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // A single-entry map. SplashScreenViewModel_Factory.create() is called again each time the
      // map is built, since this subcomponent caches nothing.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SplashScreenViewModel.class, (Provider) SplashScreenViewModel_Factory.create());
    }

    /**
     * Each call returns a new ViewModelProviderFactory.
     */
    private ViewModelProviderFactory getViewModelProviderFactory() {
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(SplashScreen splashScreen) {
      injectSplashScreen(splashScreen);
    }

    /**
     * The two fragment-injector calls resolve to the root component's methods, because this class
     * defines none by those names. The view model is constructed directly with new. The provider
     * factory is injected twice, through BaseActivity and through SplashScreen's own member, from
     * separate getViewModelProviderFactory calls, so the two fields hold distinct factory objects.
     */
    private SplashScreen injectSplashScreen(SplashScreen instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModel(instance, new SplashScreenViewModel());
      BaseActivity_MembersInjector.injectProviderFactory(instance, getViewModelProviderFactory());
      SplashScreen_MembersInjector.injectProdiverFactory(instance, getViewModelProviderFactory());
      return instance;
    }
  }

  // Login graph: one Retrofit built on the shared OkHttpClient feeds both LoginApi and
  // LoginApiFacebook, and all three are memoized for the life of this subcomponent.
  private final class LoginActivitySubcomponentImpl implements ActivityBuildersModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private Provider<Retrofit> provideRetrofitInstanceProvider;

    private Provider<LoginApi> provideLoginApiProvider;

    private Provider<LoginApiFacebook> provideLoginApiWithFBProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private LoginActivitySubcomponentImpl(LoginModule loginModuleParam,
        LoginActivity loginActivityParam) {
      initialize(loginModuleParam, loginActivityParam);
    }

    /**
     * Builds the activity's view model from this subcomponent's two cached APIs, then sets its
     * context. loginViewModelProvider is a separate path that also receives applicationProvider
     * and is not wrapped in DoubleCheck here. The directly injected view model and the one the
     * ViewModelProviderFactory produces therefore come from different factory calls.
     */
    private LoginViewModel getLoginViewModel() {
      return injectLoginViewModel(LoginViewModel_Factory.newInstance(provideLoginApiProvider.get(), provideLoginApiWithFBProvider.get()));
    }

    /**
     * A single-entry map whose value is loginViewModelProvider, not getLoginViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(LoginViewModel.class, (Provider) loginViewModelProvider);
    }

    private ViewModelProviderFactory getViewModelProviderFactory() {
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The order follows dependencies: the Retrofit provider must be assigned before both API
     * factories capture it, and both API providers before the view model factory captures them.
     */
    private void initialize(final LoginModule loginModuleParam,
        LoginActivity loginActivityParam) {
      // Reads the root OkHttpClient provider, which is set because subcomponent factories are
      // reachable only after the root constructor has run initialize.
      this.provideRetrofitInstanceProvider = DoubleCheck.provider(LoginModule_ProvideRetrofitInstanceFactory.create(loginModuleParam, DaggerAppComponent.this.provideOkHttpClient$app_eureloireReleaseProvider));
      this.provideLoginApiProvider = DoubleCheck.provider(LoginModule_ProvideLoginApiFactory.create(loginModuleParam, provideRetrofitInstanceProvider));
      this.provideLoginApiWithFBProvider = DoubleCheck.provider(LoginModule_ProvideLoginApiWithFBFactory.create(loginModuleParam, provideRetrofitInstanceProvider));
      this.loginViewModelProvider = LoginViewModel_Factory.create(provideLoginApiProvider, provideLoginApiWithFBProvider, DaggerAppComponent.this.applicationProvider);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Sets the view model's context member to the plain application object, not through
     * applicationProvider.
     */
    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      LoginViewModel_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      return instance;
    }

    /**
     * Assigns the fragment injectors first, then the view model, then the provider factory.
     * Repeated injections through this subcomponent see the same memoized API objects.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModel(instance, getLoginViewModel());
      BaseActivity_MembersInjector.injectProviderFactory(instance, getViewModelProviderFactory());
      return instance;
    }
  }

  // Lost-password graph: a Retrofit on the shared OkHttpClient feeds ResetPasswordApi, and both
  // are memoized per subcomponent.
  private final class LostPasswordActivitySubcomponentImpl implements ActivityBuildersModule_ContributeLostPasswordActivity.LostPasswordActivitySubcomponent {
    private Provider<Retrofit> provideRetrofitInstanceProvider;

    private Provider<ResetPasswordApi> provideResetPasswordApiProvider;

    private Provider<LostPasswordViewModel> lostPasswordViewModelProvider;

    private LostPasswordActivitySubcomponentImpl(LostPasswordModule lostPasswordModuleParam,
        LostPasswordActivity lostPasswordActivityParam) {
      initialize(lostPasswordModuleParam, lostPasswordActivityParam);
    }

    /**
     * Builds the view model from the cached ResetPasswordApi, then sets its context member.
     */
    private LostPasswordViewModel getLostPasswordViewModel() {
      return injectLostPasswordViewModel(LostPasswordViewModel_Factory.newInstance(provideResetPasswordApiProvider.get()));
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(LostPasswordViewModel.class, (Provider) lostPasswordViewModelProvider);
    }

    private ViewModelProviderFactory getViewModelProviderFactory() {
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final LostPasswordModule lostPasswordModuleParam,
        LostPasswordActivity lostPasswordActivityParam) {
      // The Retrofit provider must be assigned before the API factory on the next step captures
      // it.
      this.provideRetrofitInstanceProvider = DoubleCheck.provider(LostPasswordModule_ProvideRetrofitInstanceFactory.create(lostPasswordModuleParam, DaggerAppComponent.this.provideOkHttpClient$app_eureloireReleaseProvider));
      this.provideResetPasswordApiProvider = DoubleCheck.provider(LostPasswordModule_ProvideResetPasswordApiFactory.create(lostPasswordModuleParam, provideRetrofitInstanceProvider));
      // The view model factory also receives applicationProvider and is not memoized here.
      this.lostPasswordViewModelProvider = LostPasswordViewModel_Factory.create(provideResetPasswordApiProvider, DaggerAppComponent.this.applicationProvider);
    }

    @Override
    public void inject(LostPasswordActivity lostPasswordActivity) {
      injectLostPasswordActivity(lostPasswordActivity);
    }

    private LostPasswordViewModel injectLostPasswordViewModel(LostPasswordViewModel instance) {
      LostPasswordViewModel_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      return instance;
    }

    /**
     * Besides the base members, this sets LostPasswordActivity's own mContext member to the
     * application object.
     */
    private LostPasswordActivity injectLostPasswordActivity(LostPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModel(instance, getLostPasswordViewModel());
      BaseActivity_MembersInjector.injectProviderFactory(instance, getViewModelProviderFactory());
      LostPasswordActivity_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      return instance;
    }
  }

  // Register graph with two Retrofit instances, both on the shared OkHttpClient: one behind
  // RegisterApi and EditProfileApi, the other behind UserRanksApi.
  private final class RegisterActivitySubcomponentImpl implements ActivityBuildersModule_ContributeRegisterActivity.RegisterActivitySubcomponent {
    private Provider<Retrofit> provideRetrofitInstanceProvider;

    private Provider<RegisterApi> provideRegisterApiProvider;

    private Provider<EditProfileApi> provideEditProfileApiProvider;

    private Provider<Retrofit> provideRetrofitInstanceGradeProvider;

    private Provider<UserRanksApi> provideUserRanksApiProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private RegisterActivitySubcomponentImpl(RegisterModule registerModuleParam,
        RegisterActivity registerActivityParam) {
      initialize(registerModuleParam, registerActivityParam);
    }

    /**
     * Pulls all three cached APIs into the constructor. injectRegisterViewModel then adds the
     * shared RequestManager and the application.
     */
    private RegisterViewModel getRegisterViewModel() {
      return injectRegisterViewModel(RegisterViewModel_Factory.newInstance(provideRegisterApiProvider.get(), provideEditProfileApiProvider.get(), provideUserRanksApiProvider.get()));
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RegisterViewModel.class, (Provider) registerViewModelProvider);
    }

    private ViewModelProviderFactory getViewModelProviderFactory() {
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final RegisterModule registerModuleParam,
        RegisterActivity registerActivityParam) {
      // The first Retrofit must be assigned before the register and edit-profile API factories
      // capture it.
      this.provideRetrofitInstanceProvider = DoubleCheck.provider(RegisterModule_ProvideRetrofitInstanceFactory.create(registerModuleParam, DaggerAppComponent.this.provideOkHttpClient$app_eureloireReleaseProvider));
      this.provideRegisterApiProvider = DoubleCheck.provider(RegisterModule_ProvideRegisterApiFactory.create(registerModuleParam, provideRetrofitInstanceProvider));
      this.provideEditProfileApiProvider = DoubleCheck.provider(RegisterModule_ProvideEditProfileApiFactory.create(registerModuleParam, provideRetrofitInstanceProvider));
      // A second memoized Retrofit, distinct from provideRetrofitInstanceProvider, that feeds only
      // the user-ranks API.
      this.provideRetrofitInstanceGradeProvider = DoubleCheck.provider(RegisterModule_ProvideRetrofitInstanceGradeFactory.create(registerModuleParam, DaggerAppComponent.this.provideOkHttpClient$app_eureloireReleaseProvider));
      this.provideUserRanksApiProvider = DoubleCheck.provider(RegisterModule_ProvideUserRanksApiFactory.create(registerModuleParam, provideRetrofitInstanceGradeProvider));
      // Unlike getRegisterViewModel, this factory also receives the Glide provider and
      // applicationProvider. It is not wrapped in DoubleCheck.
      this.registerViewModelProvider = RegisterViewModel_Factory.create(provideRegisterApiProvider, provideEditProfileApiProvider, provideUserRanksApiProvider, DaggerAppComponent.this.provideGlideInstanceProvider, DaggerAppComponent.this.applicationProvider);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
      injectRegisterActivity(registerActivity);
    }

    /**
     * The RequestManager is the root component's memoized one, the same object later injected into
     * RegisterActivity.
     */
    private RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
      RegisterViewModel_MembersInjector.injectRequestManager(instance, DaggerAppComponent.this.provideGlideInstanceProvider.get());
      RegisterViewModel_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      return instance;
    }

    /**
     * Sets RegisterActivity's RequestManager after the base members. The view model and the
     * activity then share one RequestManager.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModel(instance, getRegisterViewModel());
      BaseActivity_MembersInjector.injectProviderFactory(instance, getViewModelProviderFactory());
      RegisterActivity_MembersInjector.injectRequestManager(instance, DaggerAppComponent.this.provideGlideInstanceProvider.get());
      return instance;
    }
  }

  // Main graph: owns the HomeFragment subcomponent factory and the Home and MainActivity view
  // model providers. Its injector map extends the root's five activity entries with HomeFragment.
  private final class MainActivitySubcomponentImpl implements ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent {
    /**
     * Like the root factory providers, this returns a new HomeFragment factory on each get().
     */
    private Provider<MainFragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private MainActivitySubcomponentImpl(MainActivity mainActivityParam) {
      initialize(mainActivityParam);
    }

    /**
     * Six entries: the root's five activity factories, read from the outer fields, plus this
     * subcomponent's HomeFragment factory. HomeFragment can be injected only through injectors
     * built here. The map is rebuilt on each call and relies on initialize having set
     * homeFragmentSubcomponentFactoryProvider.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6)
          .put(SplashScreen.class, (Provider) splashScreenSubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(LostPasswordActivity.class,
              (Provider) lostPasswordActivitySubcomponentFactoryProvider)
          .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Method names here are reversed from the root's: this one returns the AndroidX injector and
     * getDispatchingAndroidInjectorOfFragment2 returns the framework one. Calls by these names
     * from this class or its inner classes resolve to these versions.
     */
    private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment2() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * newInstance takes no arguments; the application reaches this view model only through the
     * injectMainActivityViewModel step.
     */
    private MainActivityViewModel getMainActivityViewModel() {
      return injectMainActivityViewModel(MainActivityViewModel_Factory.newInstance());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // A two-entry map built with MapBuilder, capacity 2 for the two puts. Both values are
      // factories that take applicationProvider, so view models from the ViewModelProviderFactory
      // do not pass through getMainActivityViewModel or getHomeViewModel.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider).build();
    }

    private ViewModelProviderFactory getViewModelProviderFactory() {
      return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Used only by the nested HomeFragment subcomponent; each call builds a new HomeViewModel and
     * sets its context.
     */
    private HomeViewModel getHomeViewModel() {
      return injectHomeViewModel(HomeViewModel_Factory.newInstance());
    }

    /**
     * No modules are involved. The view model factories capture the root applicationProvider,
     * which is already set.
     */
    private void initialize(final MainActivity mainActivityParam) {
      this.homeFragmentSubcomponentFactoryProvider = new Provider<MainFragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory get(
            ) {
          return new HomeFragmentSubcomponentFactory();
        }
      };
      this.homeViewModelProvider = HomeViewModel_Factory.create(DaggerAppComponent.this.applicationProvider);
      this.mainActivityViewModelProvider = MainActivityViewModel_Factory.create(DaggerAppComponent.this.applicationProvider);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    private MainActivityViewModel injectMainActivityViewModel(MainActivityViewModel instance) {
      MainActivityViewModel_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      return instance;
    }

    /**
     * The support fragment injector is the AndroidX one, whose map contains HomeFragment. The
     * framework one uses the same six-entry map. The activity also receives the root's shared
     * RequestManager.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
      BaseActivity_MembersInjector.injectViewModel(instance, getMainActivityViewModel());
      BaseActivity_MembersInjector.injectProviderFactory(instance, getViewModelProviderFactory());
      MainActivity_MembersInjector.injectRequestManager(instance, DaggerAppComponent.this.provideGlideInstanceProvider.get());
      return instance;
    }

    /**
     * Sets the context member to the plain application object.
     */
    private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
      HomeViewModel_MembersInjector.injectMContext(instance, DaggerAppComponent.this.application);
      return instance;
    }

    /**
     * Nested in the main subcomponent, so each HomeFragment subcomponent uses the view model
     * factories and injector maps of the MainActivity subcomponent that created it.
     */
    private final class HomeFragmentSubcomponentFactory implements MainFragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent.Factory {
      @Override
      public MainFragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent create(
          HomeFragment homeFragment) {
        Preconditions.checkNotNull(homeFragment);
        return new HomeFragmentSubcomponentImpl(homeFragment);
      }
    }

    /**
     * Holds no state; the HomeFragment passed to the constructor is not kept.
     */
    private final class HomeFragmentSubcomponentImpl implements MainFragmentBuildersModule_ContributeHomeFragment.HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment homeFragment) {
      }

      @Override
      public void inject(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
      }

      /**
       * Every call here resolves to MainActivitySubcomponentImpl's methods, because this class
       * defines none. The child fragment injector is the AndroidX one over the six-entry map, and
       * the view model and provider factory are built fresh on each injection.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        BaseFragment_MembersInjector.injectViewModel(instance, getHomeViewModel());
        BaseFragment_MembersInjector.injectProviderFactory(instance, getViewModelProviderFactory());
        return instance;
      }
    }
  }
}
