/*
 * Declares the binding for the activity_splash_screen layout: the gif image view, the version text
 * view and a SplashScreenViewModel reference for subclasses to fill. The static methods either
 * inflate that layout or attach to an existing view, and each one passes the layout id to the data
 * binding library. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.cytavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytavio.android.R;
import com.cytavio.android.ui.splashScreen.SplashScreenViewModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class SplashScreenBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected SplashScreenViewModel mViewModel;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final TextView versionCode;

  /**
   * Passes the local field count to ViewDataBinding and stores the two views that the
   * implementation found in the inflated layout.
   */
  protected SplashScreenBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull GifImageView gifImageView, @NonNull TextView versionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifImageView = gifImageView;
    this.versionCode = versionCode;
  }

  //getters
  @Nullable
  public com.cytavio.android.ui.splashScreen.SplashScreenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide what setting the view model does. The getter only returns whatever they
   * stored in mViewModel.
   */
  public abstract void setViewModel(
      @Nullable com.cytavio.android.ui.splashScreen.SplashScreenViewModel ViewModel);

  /**
   * The parent is used for layout parameters, and attachToRoot decides whether the inflated view
   * is added to it.
   */
  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SplashScreenBinding>inflateInternal(inflater, R.layout.activity_splash_screen, null, false, bindingComponent);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already-inflated view, which must come from activity_splash_screen, and casts the
   * library's result to this type.
   */
  @Deprecated
  public static SplashScreenBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (SplashScreenBinding)bind(bindingComponent, view, R.layout.activity_splash_screen);
  }
}
