/*
 * Base type for the lost-password layout's binding. It holds the views the layout exposes and the
 * bindable view model, and leaves setViewModel to its subclass. Its static inflate and bind
 * helpers create a binding for R.layout.activity_lost_password through the data binding runtime.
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
import com.cytavio.android.ui.lostpassword.LostPasswordViewModel;

public abstract class LostPasswordBinding extends ViewDataBinding {
  @Bindable
  protected LostPasswordViewModel mViewModel;

  public final ConstraintLayout btnConnect;

  public final ImageView checkmarkIcon;

  public final EditText emailEditText;

  public final ConstraintLayout emailEditTextLayout;

  public final ImageView imageView;

  public final TextView loadingMsgTextLog;

  public final ContentLoadingProgressBar progressBar1;

  public final TextView textView;

  public final View view4;

  public final View view5;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks. The views arrive already
   * cast from the subclass's mapped array and are stored unchanged in final fields.
   */
  protected LostPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnConnect, ImageView checkmarkIcon, EditText emailEditText,
      ConstraintLayout emailEditTextLayout, ImageView imageView, TextView loadingMsgTextLog,
      ContentLoadingProgressBar progressBar1, TextView textView, View view4, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.checkmarkIcon = checkmarkIcon;
    this.emailEditText = emailEditText;
    this.emailEditTextLayout = emailEditTextLayout;
    this.imageView = imageView;
    this.loadingMsgTextLog = loadingMsgTextLog;
    this.progressBar1 = progressBar1;
    this.textView = textView;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Implementations also register the model for change notices and request a rebind, rather than
   * only storing it.
   */
  public abstract void setViewModel(@Nullable LostPasswordViewModel viewModel);

  @Nullable
  public LostPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LostPasswordBinding>inflateInternal(inflater, R.layout.activity_lost_password, root, attachToRoot, component);
  }

  @NonNull
  public static LostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached anywhere.
    return ViewDataBinding.<LostPasswordBinding>inflateInternal(inflater, R.layout.activity_lost_password, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component. The view is meant to
   * come from activity_lost_password.
   */
  public static LostPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LostPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (LostPasswordBinding)bind(component, view, R.layout.activity_lost_password);
  }
}
