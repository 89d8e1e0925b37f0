/*
 * Turns layout resource ids and root view tags into the generated binding for each of this app's
 * layouts. getDataBinder translates the resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small
 * local constant, checks that the root view carries the exact tag of that layout, and constructs
 * the matching binding implementation. getLayoutId goes the other way, from tag to resource id,
 * and convertBrIdToString names binding variable ids. collectDependencies adds the base-adapters
 * library mapper, so that library's bindings are also found.
 */
package com.cytavio.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cytavio.android.databinding.HomeBindingImpl;
import com.cytavio.android.databinding.LoginBindingImpl;
import com.cytavio.android.databinding.LostPasswordBindingImpl;
import com.cytavio.android.databinding.MainBindingImpl;
import com.cytavio.android.databinding.RegisterBindingImpl;
import com.cytavio.android.databinding.SplashScreenBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYLOSTPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYREGISTER = 4;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 5;

  private static final int LAYOUT_HOMEFRAGMENT = 6;

  /**
   * SparseIntArray.get returns 0 for a key it does not hold, so the local constants start at 1 and
   * 0 means the layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytavio.android.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytavio.android.R.layout.activity_lost_password, LAYOUT_ACTIVITYLOSTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytavio.android.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytavio.android.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytavio.android.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cytavio.android.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout gives 0, skips the tag check and ends in the null return, leaving the
    // layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so an untagged root fails for every known layout, even
      // one whose case would reject it anyway.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The tag must equal the layout's name wrapped as "layout/<name>_0". Any other tag
          // throws instead of returning null, so a view inflated from a different layout is never
          // bound to the login binding.
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOSTPASSWORD: {
          if ("layout/activity_lost_password_0".equals(tag)) {
            return new LostPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lost_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new SplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Variant for layouts whose root holds several views. A null or empty array returns null before
   * the lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The switch below has no cases, so after the tag check
      // this always returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing the Integer is guarded: an unknown tag yields 0, the same "not found" value the
    // layout lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table. For example, 1 gives "viewModel"
    // and 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id 0 is the catch-all "_all" entry and id 1 is "viewModel", the id
     * HomeBindingImpl.setVariable tests for.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: each tag string maps back to its layout resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_login_0", com.cytavio.android.R.layout.activity_login);
      sKeys.put("layout/activity_lost_password_0", com.cytavio.android.R.layout.activity_lost_password);
      sKeys.put("layout/activity_main_0", com.cytavio.android.R.layout.activity_main);
      sKeys.put("layout/activity_register_0", com.cytavio.android.R.layout.activity_register);
      sKeys.put("layout/activity_splash_screen_0", com.cytavio.android.R.layout.activity_splash_screen);
      sKeys.put("layout/home_fragment_0", com.cytavio.android.R.layout.home_fragment);
    }
  }
}
