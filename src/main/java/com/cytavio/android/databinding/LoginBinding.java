/*
 * Abstract binding for the activity_login layout. It holds final references to the screen's views
 * and the login view model variable. Its static inflate and bind methods pass
 * R.layout.activity_login to ViewDataBinding, and the mapper then builds the concrete binding
 * after checking the root view's tag.
 */
package com.cytavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytavio.android.R;
import com.cytavio.android.ui.authentification.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  /**
   * Written only by the concrete setViewModel; getViewModel returns it as last set, or null before
   * any model is set.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  public final ConstraintLayout btnConnect;

  public final ConstraintLayout btnConnectfb;

  public final ImageView checkmarkIcon;

  public final ConstraintLayout consInscip;

  public final EditText emailEditText;

  public final ConstraintLayout emailEditTextLayout;

  public final ConstraintLayout idInscip;

  public final ConstraintLayout idView;

  public final ImageView imageView;

  public final TextView loadingMsgTextLog;

  /**
   * Typed as a plain View, so callers get no button-specific methods without a cast.
   */
  public final View loginFacebookButton;

  public final EditText passwordEditText;

  public final ConstraintLayout passwordEditTextLayout;

  public final ContentLoadingProgressBar progressBar1;

  public final View view4;

  public final View view5;

  public final View view6;

  public final View view61;

  public final View view9;

  /**
   * The view parameters follow the alphabetical order of the field names. Many share a type
   * (several ConstraintLayouts, Views and EditTexts), so a subclass passing them in a different
   * order would still compile but bind the wrong views.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnConnect, ConstraintLayout btnConnectfb, ImageView checkmarkIcon,
      ConstraintLayout consInscip, EditText emailEditText, ConstraintLayout emailEditTextLayout,
      ConstraintLayout idInscip, ConstraintLayout idView, ImageView imageView,
      TextView loadingMsgTextLog, View loginFacebookButton, EditText passwordEditText,
      ConstraintLayout passwordEditTextLayout, ContentLoadingProgressBar progressBar1, View view4,
      View view5, View view6, View view61, View view9) {
    // The super call must come first; the fields are then set exactly once, which the final
    // modifier enforces.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.btnConnectfb = btnConnectfb;
    this.checkmarkIcon = checkmarkIcon;
    this.consInscip = consInscip;
    this.emailEditText = emailEditText;
    this.emailEditTextLayout = emailEditTextLayout;
    this.idInscip = idInscip;
    this.idView = idView;
    this.imageView = imageView;
    this.loadingMsgTextLog = loadingMsgTextLog;
    this.loginFacebookButton = loginFacebookButton;
    this.passwordEditText = passwordEditText;
    this.passwordEditTextLayout = passwordEditTextLayout;
    this.progressBar1 = progressBar1;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view61 = view61;
    this.view9 = view9;
  }

  /**
   * Abstract so the concrete binding can register the model for change observation and schedule a
   * rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root is used only for layout params, and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the inflated root has no container to take its layout params from.
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws IllegalArgumentException unless the view's tag is exactly
    // "layout/activity_login_0", and a view without a tag throws RuntimeException.
    return (LoginBinding)bind(component, view, R.layout.activity_login);
  }
}
