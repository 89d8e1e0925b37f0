/*
 * Holds typed references to the views of the activity_register layout, plus a bindable
 * RegisterViewModel slot. The views include the pseudo, email and password fields with their
 * containers and labels, a CGU checkbox, a progress bar, several images and three plain View
 * fields. The static factories mirror those of the main binding: overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which call
 * inflateInternal or bind with R.layout.activity_register. The library-created subclass locates
 * each view and passes it to the protected constructor once, so every field is final; setViewModel
 * is left to that subclass.
 */
package com.cytavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.cytavio.android.ui.register.RegisterViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public abstract class RegisterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnConnect;

  @NonNull
  public final ConstraintLayout cguContainer;

  @NonNull
  public final CheckBox checkBoxCguTwo;

  @NonNull
  public final ImageView checkmarkIcon;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final ConstraintLayout emailEditTextLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loadingMsgTextLog;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ConstraintLayout passwordEditTextLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar1;

  @NonNull
  public final EditText pseudoEditText;

  @NonNull
  public final ConstraintLayout pseudoEditTextLayout;

  @NonNull
  public final TextView titleLayout;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtPseudo;

  @NonNull
  public final CircleImageView userPhoto;

  @NonNull
  public final ImageView userRanks;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view51;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns that stored
   * reference unchanged.
   */
  @Bindable
  protected RegisterViewModel mViewModel;

  /**
   * The subclass must pass views in exactly this order. The three EditTexts, four
   * ConstraintLayouts, four ImageViews and three plain Views would compile even if swapped, and
   * swapping them would silently attach each field to the wrong view.
   */
  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnConnect, ConstraintLayout cguContainer, CheckBox checkBoxCguTwo,
      ImageView checkmarkIcon, EditText emailEditText, ConstraintLayout emailEditTextLayout,
      ImageView imageView, TextView loadingMsgTextLog, EditText passwordEditText,
      ConstraintLayout passwordEditTextLayout, ContentLoadingProgressBar progressBar1,
      EditText pseudoEditText, ConstraintLayout pseudoEditTextLayout, TextView titleLayout,
      TextView txtEmail, TextView txtPassword, TextView txtPseudo, CircleImageView userPhoto,
      ImageView userRanks, View view4, View view5, View view51) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.cguContainer = cguContainer;
    this.checkBoxCguTwo = checkBoxCguTwo;
    this.checkmarkIcon = checkmarkIcon;
    this.emailEditText = emailEditText;
    this.emailEditTextLayout = emailEditTextLayout;
    this.imageView = imageView;
    this.loadingMsgTextLog = loadingMsgTextLog;
    this.passwordEditText = passwordEditText;
    this.passwordEditTextLayout = passwordEditTextLayout;
    this.progressBar1 = progressBar1;
    this.pseudoEditText = pseudoEditText;
    this.pseudoEditTextLayout = pseudoEditTextLayout;
    this.titleLayout = titleLayout;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
    this.txtPseudo = txtPseudo;
    this.userPhoto = userPhoto;
    this.userRanks = userRanks;
    this.view4 = view4;
    this.view5 = view5;
    this.view51 = view51;
  }

  /**
   * Left abstract so each generated implementation decides how a new view model is stored and
   * whether a rebind follows.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers need not supply one. When attachToRoot is true and
    // root is non-null, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_register and returns the binding the library
    // builds for it, typed by the explicit type argument.
    return ViewDataBinding.<RegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view gets no parent layout params and is not attached,
    // so the caller must place it, for example with setContentView.
    return ViewDataBinding.<RegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View view) {
    // For a view already inflated from activity_register; the default component is supplied so
    // callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for activity_register, which is the
    // layout id requested here.
    return (RegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
