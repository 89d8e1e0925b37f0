/*
 * Concrete binding for the home screen. The constructor gathers the layout's views into an array,
 * clears their marker tags and marks everything dirty. setViewModel and changes to the model set
 * bit 0 of mDirtyFlags, and invalidateAll sets bit 1. executeBindings takes and clears those flags
 * under the lock, then reads the slider list and image visibility from the model and applies them
 * through the binding adapters.
 */
package com.cytavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytavio.android.R;

public class HomeBindingImpl extends HomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only second_section is found by its id, at array index 3. The other views are found
        // through their binding tags.
        sViewsWithIds.put(R.id.second_section, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one slot per view at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view casts depend on mapBindings' index order (1 default image, 3 second section, 2
        // slider); a wrong index fails with ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.cytavio.android.utils.slider.tricks.InfiniteViewPager) bindings[2]
            );
        // The tags served only to let mapBindings locate these views, so they are cleared once the
        // views are held.
        this.defaultImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.slider.setTag(null);
        // Links the root view to this binding so a later lookup from the view can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so it also replaces the all-ones initial value.
                // 0x2 passes the 0x3 mask, so a full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits outside the 0x3 mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Binding id 1 is "viewModel" in the BR table. Any other id leaves the binding untouched
        // and returns false.
        if (1 == variableId) {
            setViewModel((com.cytavio.android.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cytavio.android.ui.home.HomeViewModel ViewModel) {
        // Observes the model in slot 0, so its change notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The 1 is the "viewModel" id, so listeners on this binding learn that the variable
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytavio.android.ui.home.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytavio.android.ui.home.HomeViewModel ViewModel, int fieldId) {
        // fieldId 0 is the catch-all "_all" id: only a whole-object notification marks the binding
        // dirty, and a change to a single named property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a change that arrives
            // during the bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.cytavio.android.utils.CustomTextSlider> viewModelProvideSliderAdapter = null;
        com.cytavio.android.ui.home.HomeViewModel viewModel = mViewModel;
        boolean viewModelProvideVisibilityImage = false;

        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // values are read. With a null model the defaults stay in place: a null list and false
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.provideSliderAdapter()
                    viewModelProvideSliderAdapter = viewModel.provideSliderAdapter();
                    // read viewModel.provideVisibilityImage()
                    viewModelProvideVisibilityImage = viewModel.provideVisibilityImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.defaultImage, viewModelProvideVisibilityImage);
            // Both adapters run even when the model is null, so they receive the default null and
            // false values.
            com.cytavio.android.ui.home.CustomBindingViewKt.bindSliderAdapter(this.slider, viewModelProvideSliderAdapter);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
    //end
}
