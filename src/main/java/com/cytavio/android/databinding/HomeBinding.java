/*
 * Abstract binding for the home_fragment layout. It holds the three named views and the view model
 * variable. The static inflate and bind methods hand the layout id to ViewDataBinding, which uses
 * the mapper to build the concrete HomeBindingImpl.
 */
package com.cytavio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytavio.android.R;
import com.cytavio.android.ui.home.HomeViewModel;
import com.cytavio.android.utils.slider.tricks.InfiniteViewPager;

public abstract class HomeBinding extends ViewDataBinding {
  @Bindable
  protected HomeViewModel mViewModel;

  public final ImageView defaultImage;

  public final ImageView secondSection;

  public final InfiniteViewPager slider;

  /**
   * The local field count is the number of observable slots the subclass registers;
   * HomeBindingImpl passes 1.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView defaultImage, ImageView secondSection, InfiniteViewPager slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultImage = defaultImage;
    this.secondSection = secondSection;
    this.slider = slider;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default-component overloads delegate to the deprecated component-taking ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<HomeBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the mapper; a view whose tag is not "layout/home_fragment_0" makes it throw
    // IllegalArgumentException.
    return (HomeBinding)bind(component, view, R.layout.home_fragment);
  }
}
