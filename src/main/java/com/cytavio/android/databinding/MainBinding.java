/*
 * Holds typed references to the views of the activity_main layout, plus a bindable
 * MainActivityViewModel slot, and offers static factories that inflate that layout or bind a view
 * already inflated from it. Each factory without a component argument gets
 * DataBindingUtil.getDefaultComponent() and forwards it to a deprecated overload. That overload
 * calls ViewDataBinding.inflateInternal or bind with R.layout.activity_main. The concrete subclass
 * finds each view and passes it to the protected constructor once, so the final fields can be read
 * as soon as inflate or bind returns.
 */
package com.cytavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cytavio.android.R;
import com.cytavio.android.ui.main.MainActivityViewModel;
import com.google.android.material.navigation.NavigationView;

@SuppressWarnings("unused")
public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView connectSignout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout favoriteHikesList;

  @NonNull
  public final FrameLayout frameHomeApp;

  @NonNull
  public final LinearLayout hikesDownloaded;

  @NonNull
  public final ContentLoadingProgressBar homeProgress;

  @NonNull
  public final LinearLayout logOut;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final LinearLayout settingMenu;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView versionCode;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns the last stored
   * reference, or null before any call.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * The subclass has already located every view; _localFieldCount goes unchanged to the
   * ViewDataBinding constructor. Arguments of the same type, such as the five LinearLayouts, would
   * still compile if swapped, so their order must match the fields exactly.
   */
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ConstraintLayout, LinearLayout bottomLayout, TextView connectSignout,
      DrawerLayout drawerLayout, LinearLayout favoriteHikesList, FrameLayout frameHomeApp,
      LinearLayout hikesDownloaded, ContentLoadingProgressBar homeProgress, LinearLayout logOut,
      NavigationView navView, LinearLayout settingMenu, RelativeLayout toolbarLayout,
      TextView versionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstraintLayout = ConstraintLayout;
    this.bottomLayout = bottomLayout;
    this.connectSignout = connectSignout;
    this.drawerLayout = drawerLayout;
    this.favoriteHikesList = favoriteHikesList;
    this.frameHomeApp = frameHomeApp;
    this.hikesDownloaded = hikesDownloaded;
    this.homeProgress = homeProgress;
    this.logOut = logOut;
    this.navView = navView;
    this.settingMenu = settingMenu;
    this.toolbarLayout = toolbarLayout;
    this.versionCode = versionCode;
  }

  /**
   * Left abstract so each generated implementation decides how a new view model is stored and
   * whether a rebind follows.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root.
    // Otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type. The layout id tells the library which
    // layout to inflate and which binding to create for it.
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself, for example through setContentView.
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static MainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_main layout. The layout id
    // passed here tells the library which binding to build over it.
    return (MainBinding)bind(component, view, R.layout.activity_main);
  }
}
