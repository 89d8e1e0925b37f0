/*
 * Binds the registration screen's layout to a RegisterViewModel. The constructor collects the
 * layout's views into a 26-slot array, hands them to the superclass, and builds five click
 * callbacks. Every change is recorded as a bit in mDirtyFlags: 0x1 for the isCGUChecked LiveData,
 * 0x2 for the view model, and 0x4 for a full refresh. executeBindings later reads those bits and
 * pushes only the affected values into the views. Clicks come back through
 * _internalCallbackOnClick, and text edits go through three small forwarding adapters, so both
 * routes reach whatever view model is current.
 */
package com.cytavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytavio.android.R;
import com.cytavio.android.ui.register.RegisterViewModel;

/**
 * Implementing the callback Listener lets each generated OnClickListener hand its click back to
 * this object together with its numeric source id.
 */
public class RegisterBindingImpl extends RegisterBinding implements com.cytavio.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 13 to 25 of the bindings array; slots 0 to 12 hold the views
     * that the layout marks for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view4, 13);
        sViewsWithIds.put(R.id.title_layout, 14);
        sViewsWithIds.put(R.id.user_photo, 15);
        sViewsWithIds.put(R.id.userRanks, 16);
        sViewsWithIds.put(R.id.view5, 17);
        sViewsWithIds.put(R.id.email_edit_text_layout, 18);
        sViewsWithIds.put(R.id.txt_email, 19);
        sViewsWithIds.put(R.id.password_edit_text_layout, 20);
        sViewsWithIds.put(R.id.txt_password, 21);
        sViewsWithIds.put(R.id.pseudo_edit_text_layout, 22);
        sViewsWithIds.put(R.id.txt_pseudo, 23);
        sViewsWithIds.put(R.id.btnConnect, 24);
        sViewsWithIds.put(R.id.loading_msg_text_log, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Bound views that have no public field in the superclass; only executeBindings and the click
     * wiring use them.
     */
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar mboundView12;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each listener is built with a source id from 1 to 5, and _internalCallbackOnClick switches
     * on that id to decide which view model method to run.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * The text-change adapters are created the first time a non-null view model is bound. Later
     * rebinds reuse them and only swap in the current view model.
     */
    private OnTextChangedImpl mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl2 mViewModelOnPseudoTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    /**
     * mapBindings walks the root view and fills a 26-element array, with indices 0 to 25, which
     * the private constructor then casts into typed views.
     */
    public RegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 2 reserves registration slot 0 for the isCGUChecked LiveData and
     * slot 1 for the view model itself. Each array index cast here must match the slot that the
     * layout and sViewsWithIds assign.
     */
    private RegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[17]
            );
        // Clearing the tags of captured views, and then recording this binding on the root view,
        // must happen after every view field has been assigned.
        this.cguContainer.setTag(null);
        this.checkBoxCguTwo.setTag(null);
        this.checkmarkIcon.setTag(null);
        this.emailEditText.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.core.widget.ContentLoadingProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.passwordEditText.setTag(null);
        this.progressBar1.setTag(null);
        this.pseudoEditText.setTag(null);
        this.view5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.cytavio.android.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.cytavio.android.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.cytavio.android.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.cytavio.android.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.cytavio.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4 rather than OR-ing it replaces any pending bits. This is harmless because
        // 0x4 falls inside every mask that executeBindings tests, so the whole pass runs.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero bit counts as pending, whether it came from a LiveData change, a view model
        // change or a full invalidation.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.cytavio.android.ui.register.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cytavio.android.ui.register.RegisterViewModel ViewModel) {
        // Registering in slot 1 first replaces the previously observed view model, so property
        // changes from the old one no longer mark this binding dirty. The 0x2 bit then makes the
        // next pass re-read every view model property.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the registrations: slot 0 is the LiveData and slot 1 is the view
        // model. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCGUChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cytavio.android.ui.register.RegisterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCGUChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCGUChecked, int fieldId) {
        // Only fieldId 0 marks the checkbox state dirty. Any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytavio.android.ui.register.RegisterViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets 0x2. Other property ids from the view model are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh bits and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCGUChecked = null;
        boolean viewModelGetLoadingDone = false;
        java.lang.Boolean viewModelIsCGUCheckedGetValue = null;
        com.cytavio.android.ui.register.RegisterViewModel viewModel = mViewModel;
        boolean viewModelGetLoadingView = false;
        boolean viewModelVisibleProgress = false;
        boolean viewModelIsCGUCheckedGetValueBoolean = false;
        boolean viewModelVisibleWaitingView = false;
        OnTextChangedImpl viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnTextChangedImpl1 viewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        boolean viewModelVisibleCGUView = false;
        OnTextChangedImpl2 viewModelOnPseudoTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // Example: if only the checkbox LiveData changed, dirtyFlags is 0x1. The 0x7 tests pass
        // but the 0x6 tests fail, so only the checkbox is updated, and visibilities, text watchers
        // and click listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    // With a null view model, viewModelIsCGUChecked stays null, and registering
                    // null in slot 0 stops observing the previous LiveData.
                    if (viewModel != null) {
                        // read viewModel.isCGUChecked()
                        viewModelIsCGUChecked = viewModel.isCGUChecked();
                    }
                updateLiveDataRegistration(0, viewModelIsCGUChecked);


                // A null LiveData or a null value leaves viewModelIsCGUChecked GetValue null;
                // safeUnbox turns that into false, so the checkbox shows unchecked.
                if (viewModelIsCGUChecked != null) {
                    // read viewModel.isCGUChecked().getValue()
                    viewModelIsCGUCheckedGetValue = viewModelIsCGUChecked.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCGUChecked().getValue())
                    viewModelIsCGUCheckedGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCGUCheckedGetValue);
            }
            // Bit 0x2 or 0x4 means the view model itself changed or everything is refreshed. With
            // a null view model, every flag stays false and every text-change adapter stays null.
            if (((dirtyFlags & 0x6L) != 0)) {
                    if (viewModel != null) {
                        // read viewModel.getLoadingDone()
                        viewModelGetLoadingDone = viewModel.getLoadingDone();
                        // read viewModel.getLoadingView()
                        viewModelGetLoadingView = viewModel.getLoadingView();
                        // read viewModel.getVisibleProgress()
                        viewModelVisibleProgress = viewModel.getVisibleProgress();
                        // read viewModel.getVisibleWaitingView()
                        viewModelVisibleWaitingView = viewModel.getVisibleWaitingView();


                        // read (ViewModel::onEmailTextChanged).
                        viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));

                        // read (ViewModel::onPasswordTextChanged).
                        viewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                        // read viewModel.getVisibleCGUView()
                        viewModelVisibleCGUView = viewModel.getVisibleCGUView();

                        // read (ViewModel::onPseudoTextChanged).
                        viewModelOnPseudoTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnPseudoTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnPseudoTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl2()) : mViewModelOnPseudoTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    }
            }
        }
        // All visibility flags and text watchers are applied together here, using the values
        // gathered above, including the all-false and null defaults when there is no view model.
        if ((dirtyFlags & 0x6L) != 0) {

            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.cguContainer, viewModelVisibleCGUView);
            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.checkmarkIcon, viewModelGetLoadingDone);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.mboundView12, viewModelVisibleProgress);
            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.mboundView9, viewModelVisibleWaitingView);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.progressBar1, viewModelGetLoadingView);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pseudoEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnPseudoTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Because this mask includes 0x1, the checkbox is refreshed on a LiveData change as well
        // as on a view model change or full refresh.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxCguTwo, viewModelIsCGUCheckedGetValueBoolean);
        }
        // Click listeners are attached only on a full refresh. They look up mViewModel at click
        // time, so swapping the view model needs no re-wiring.
        if ((dirtyFlags & 0x4L) != 0) {

            this.checkBoxCguTwo.setOnClickListener(mCallback3);
            this.imageView.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback4);
            this.passwordEditText.setOnClickListener(mCallback2);
            this.view5.setOnClickListener(mCallback5);
        }
    }
    /**
     * Forwards text changes from the pseudo field to onPseudoTextChanged on the stored view model.
     */
    public static class OnTextChangedImpl2 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private RegisterViewModel value;
        /**
         * Returning null for a null view model means setTextWatcher receives no OnTextChanged, so
         * no adapter with a null target is handed to the field.
         */
        public OnTextChangedImpl2 setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onPseudoTextChanged(s, start, before, count); 
        }
    }
    /**
     * Forwards text changes from the password field to onPasswordTextChanged on the stored view
     * model.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private RegisterViewModel value;
        public OnTextChangedImpl1 setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onPasswordTextChanged(s, start, before, count); 
        }
    }
    /**
     * Forwards text changes from the email field to onEmailTextChanged on the stored view model.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private RegisterViewModel value;
        public OnTextChangedImpl setValue(RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            value.onEmailTextChanged(s, start, before, count); 
        }
    }
    /**
     * Routes clicks by source id: 1 is imageView, 2 is passwordEditText, 3 is checkBoxCguTwo, 4 is
     * mboundView7 and 5 is view5. Each case calls a different view model method.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // A click on mboundView7 opens the CGU.
            case 4: {
                // localize variables for thread safety
                com.cytavio.android.ui.register.RegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reading mViewModel once into a local means the null check and the call use the
                // same reference. A click while no view model is bound does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openCGU();
                }
                break;
            }
            // A click on the password field is reported through onClickPwd.
            case 2: {
                // localize variables for thread safety
                com.cytavio.android.ui.register.RegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickPwd();
                }
                break;
            }
            // A click on view5 triggers onClickBtnRegister.
            case 5: {
                // localize variables for thread safety
                com.cytavio.android.ui.register.RegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickBtnRegister();
                }
                break;
            }
            // A click on the CGU checkbox calls onCheckedCGU. The checked state shown afterwards
            // comes from the isCGUChecked LiveData in executeBindings.
            case 3: {
                // localize variables for thread safety
                com.cytavio.android.ui.register.RegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCheckedCGU();
                }
                break;
            }
            // A click on imageView calls onCLickClose.
            case 1: {
                // localize variables for thread safety
                com.cytavio.android.ui.register.RegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCLickClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCGUChecked()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
