/*
 * Binds the lost-password layout to a LostPasswordViewModel using the same cycle as
 * LoginBindingImpl. The constructor maps a 12-slot view array, setViewModel and change notices set
 * dirty bits and request a rebind, and executeBindings applies the pending work. One
 * visibleWaitingView value drives two views, the email field gets a text watcher, and two clicks
 * reach _internalCallbackOnClick with source ids 1 and 2.
 */
package com.cytavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytavio.android.R;

public class LostPasswordBindingImpl extends LostPasswordBinding implements com.cytavio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 6 to 11, and slots 0 to 5 hold the views the layout marks for
        // binding, giving the total of 12 passed to mapBindings.
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.email_edit_text_layout, 8);
        sViewsWithIds.put(R.id.btnConnect, 9);
        sViewsWithIds.put(R.id.checkmark_icon, 10);
        sViewsWithIds.put(R.id.loading_msg_text_log, 11);
    }
    /**
     * Slot 0 is the root, and slot 4 is the container whose visibility follows visibleWaitingView.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    /**
     * mCallback12 has source id 2 (view5) and mCallback11 has id 1 (imageView), so the field
     * numbers are not the ids.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The email listener is created on the first bind with a view model and retargeted on later
     * rebinds.
     */
    @Nullable
    private com.cytavio.android.databinding.LostPasswordBindingImpl.OnTextChangedImpl mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    // dirty flag
    private long mDirtyFlags = -1L;

    public LostPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LostPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, slot 0, which holds the view model. Each cast must
        // match what the layout puts in that slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.emailEditText.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.progressBar1.setTag(null);
        this.view5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.cytavio.android.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.cytavio.android.generated.callback.OnClickListener(this, 1);
        // The first bind is a full one, so the click listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only two bits are used: 0x1 for view model changes and 0x2 for a full bind.
                // Setting exactly 0x2 drops a pending 0x1, which 0x2 already covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Returns true until executeBindings zeroes the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only accepted variable, and any other id returns false.
        if (1 == variableId) {
            setViewModel((com.cytavio.android.ui.lostpassword.LostPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cytavio.android.ui.lostpassword.LostPasswordViewModel ViewModel) {
        // Registers the model as observed field 0 before storing it, so its notices reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytavio.android.ui.lostpassword.LostPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytavio.android.ui.lostpassword.LostPasswordViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty and returns true so that a rebind is scheduled,
        // and other property ids are ignored.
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
            // The flags are snapshotted and cleared under the lock, so changes made during binding
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleWaitingView = false;
        com.cytavio.android.ui.lostpassword.LostPasswordViewModel viewModel = mViewModel;
        com.cytavio.android.databinding.LostPasswordBindingImpl.OnTextChangedImpl viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // For example, after setViewModel the flags are 0x1, so the view model is read and the
        // watcher and visibilities are refreshed, but the click block guarded by 0x2 is skipped.
        // With a null view model, visibleWaitingView stays false and the listener local stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visibleWaitingView
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleWaitingView = viewModel.getVisibleWaitingView();
                    // read com.cytavio.android.databinding.LostPasswordBindingImpl.OnTextChangedImpl = (((ViewModel) == null) ? null : ViewModel.onEmailTextChanged)
                    viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new com.cytavio.android.databinding.LostPasswordBindingImpl.OnTextChangedImpl()) : mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // The container and progressBar1 always receive the same visibility value in the same
            // pass.
            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleWaitingView);
            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.progressBar1, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleWaitingView);
        }
        // The click listeners depend on no view model data, so only a full bind attaches them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(mCallback11);
            this.view5.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from imageView and id 2 from view5. Each case copies mViewModel into a local
        // and skips the call when it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cytavio.android.ui.lostpassword.LostPasswordViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCLickClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cytavio.android.ui.lostpassword.LostPasswordViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickBtnConnect();
                }
                break;
            }
        }
    }
    /**
     * Forwards email text changes to the view model held from the last rebind. setValue returns
     * null for a null model, so setTextWatcher then receives no listener.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.cytavio.android.ui.lostpassword.LostPasswordViewModel value;
        public OnTextChangedImpl setValue(com.cytavio.android.ui.lostpassword.LostPasswordViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is the model stored by the last setValue, which may not be the current
            // mViewModel.
            this.value.onEmailTextChanged(s, start, before, count);
        }
    }
}
