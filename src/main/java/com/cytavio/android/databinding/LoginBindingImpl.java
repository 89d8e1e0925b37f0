/*
 * Binds a login screen layout to a LoginViewModel through the AndroidX data binding runtime. The
 * constructor maps the inflated views into a 22-slot array. It hands most of those views to the
 * LoginBinding base, keeps three itself, and then marks everything dirty. setViewModel and
 * observable change notices set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and pushes view model state into the views, while clicks come back
 * through numbered OnClickListener wrappers into _internalCallbackOnClick, which reads the current
 * view model at click time.
 */
package com.cytavio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytavio.android.R;

public class LoginBindingImpl extends LoginBinding implements com.cytavio.android.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These ids fill slots 11 to 21 of the bindings array, and slots 0 to 10 hold the views
        // the layout marks for binding. A new id therefore needs a free slot above 21 and a larger
        // count in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view4, 11);
        sViewsWithIds.put(R.id.email_edit_text_layout, 12);
        sViewsWithIds.put(R.id.password_edit_text_layout, 13);
        sViewsWithIds.put(R.id.btnConnect, 14);
        sViewsWithIds.put(R.id.id_view, 15);
        sViewsWithIds.put(R.id.view_6, 16);
        sViewsWithIds.put(R.id.btnConnectfb, 17);
        sViewsWithIds.put(R.id.id_inscip, 18);
        sViewsWithIds.put(R.id.view6, 19);
        sViewsWithIds.put(R.id.cons_inscip, 20);
        sViewsWithIds.put(R.id.loading_msg_text_log, 21);
    }
    /**
     * Slot 0, the root view, is kept only here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    /**
     * Each of these click wrappers carries a fixed source id from 1 to 5 that
     * _internalCallbackOnClick switches on. The number in a field name is not its id: mCallback6
     * has id 1 and mCallback10 has id 5.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback10;
    @NonNull
    private final android.view.View.OnClickListener mCallback9;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    /**
     * The email listener is created on the first bind that has a view model and is retargeted to
     * the current view model on each later rebind.
     */
    @Nullable
    private com.cytavio.android.databinding.LoginBindingImpl.OnTextChangedImpl mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    @Nullable
    private com.cytavio.android.databinding.LoginBindingImpl.OnTextChangedImpl1 mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * 22 is the total slot count: the eleven views marked in the layout (slots 0 to 10) plus the
     * eleven ids in sViewsWithIds.
     */
    public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and slot 0 of those is the view model. Each cast
        // must match the view the layout puts in that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[6]
            );
        // Tags are cleared once the views are mapped, and setRootTag then ties the root view to
        // this binding.
        this.checkmarkIcon.setTag(null);
        this.emailEditText.setTag(null);
        this.imageView.setTag(null);
        this.loginFacebookButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.passwordEditText.setTag(null);
        this.progressBar1.setTag(null);
        this.view5.setTag(null);
        this.view9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.cytavio.android.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.cytavio.android.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.cytavio.android.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.cytavio.android.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.cytavio.android.generated.callback.OnClickListener(this, 2);
        // Marks a full bind (0x2), so the first executeBindings also attaches the click listeners
        // and overwrites the initial all-ones flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That loses nothing,
                // because 0x2 also passes every 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between any change and the next executeBindings, which zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id this binding accepts, and any other id returns false so the
        // caller can tell it was not taken. An object of the wrong type for id 1 throws at the
        // cast.
        if (1 == variableId) {
            setViewModel((com.cytavio.android.ui.authentification.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cytavio.android.ui.authentification.LoginViewModel ViewModel) {
        // The new view model is registered as observed field 0, replacing the previous
        // registration, before it is stored. Its later change notices then arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable accepts, so observers of this binding learn that the
        // view model was replaced.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count of 1 given to the base
        // constructor, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytavio.android.ui.authentification.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytavio.android.ui.authentification.LoginViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty and returns true, which lets the base class
        // schedule a rebind. A notice carrying any other property id returns false and leaves the
        // flags unchanged.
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
        // The flags are copied and cleared under the lock, so a change made while bindings run
        // sets fresh bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: false for every
        // visibility value and null text listeners.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleWaitingView = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingView = false;
        com.cytavio.android.ui.authentification.LoginViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleView = false;
        com.cytavio.android.databinding.LoginBindingImpl.OnTextChangedImpl viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        com.cytavio.android.databinding.LoginBindingImpl.OnTextChangedImpl1 viewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        // For example, after setViewModel the flags are 0x1, so the values are read here but the
        // click block guarded by 0x2 at the end is skipped. On the first bind, 0x2 runs both.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, setValue is never called and both listener locals stay
                // null.
                if (viewModel != null) {
                    // read viewModel.visibleWaitingView
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleWaitingView = viewModel.getVisibleWaitingView();
                    // read viewModel.loadingView
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingView = viewModel.getLoadingView();
                    // read viewModel.visibleView
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleView = viewModel.getVisibleView();
                    // read com.cytavio.android.databinding.LoginBindingImpl.OnTextChangedImpl = (((ViewModel) == null) ? null : ViewModel.onEmailTextChanged)
                    viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new com.cytavio.android.databinding.LoginBindingImpl.OnTextChangedImpl()) : mViewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                    // read com.cytavio.android.databinding.LoginBindingImpl.OnTextChangedImpl1 = (((ViewModel) == null) ? null : ViewModel.onPasswordTextChanged)
                    viewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new com.cytavio.android.databinding.LoginBindingImpl.OnTextChangedImpl1()) : mViewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                }

            // Folds visibleView into one of two local bits: true adds 0x8 and false adds 0x4, so
            // 0x1 becomes 0x9 when visibleView is true. Exactly one of the two is added whenever
            // this block runs.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleView) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The checkmark icon gets a constant through bindVisibility, and the two branches are
            // mutually exclusive, so it is set once per pass.
            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.checkmarkIcon, true);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.checkmarkIcon, false);
        }
        // The two text watchers and the two visibility bindings are refreshed together on any view
        // model change or full bind.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the on-change callback is supplied, and the before-change, after-change and
            // inverse-binding arguments are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnEmailTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // mboundView8 follows visibleWaitingView, while progressBar1 follows loadingView.
            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleWaitingView);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            com.cytavio.android.ui.register.CustomBindingViewKt.bindVisibility(this.progressBar1, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingView);
        }
        // The click listeners depend on no view model value, so only a full bind attaches them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(mCallback6);
            this.loginFacebookButton.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback10);
            this.view5.setOnClickListener(mCallback7);
            this.view9.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId selects the view model action: 1 from imageView, 2 from view5, 3 from
        // loginFacebookButton, 4 from view9 and 5 from mboundView7. Each case copies mViewModel
        // into a local once, so the null check and the call see the same object, and a click with
        // no view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cytavio.android.ui.authentification.LoginViewModel viewModel = mViewModel;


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
                com.cytavio.android.ui.authentification.LoginViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickBtnConnect();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cytavio.android.ui.authentification.LoginViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBtnFBClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cytavio.android.ui.authentification.LoginViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickBtnRegisterAccount();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.cytavio.android.ui.authentification.LoginViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickBtnResetPwd();
                }
                break;
            }
        }
    }
    /**
     * Adapts the data binding OnTextChanged interface to the view model's onEmailTextChanged.
     * executeBindings keeps one instance per binding and retargets it through setValue.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.cytavio.android.ui.authentification.LoginViewModel value;
        public OnTextChangedImpl setValue(com.cytavio.android.ui.authentification.LoginViewModel value) {
            this.value = value;
            // Returns null for a null view model so that setTextWatcher receives no listener, and
            // otherwise returns this so executeBindings can assign and pass it in one expression.
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Calls the view model stored by the last setValue, which may differ from the current
            // mViewModel until the next rebind.
            this.value.onEmailTextChanged(s, start, before, count);
        }
    }
    /**
     * Mirrors OnTextChangedImpl but forwards to onPasswordTextChanged for the password field, and
     * is stored in its own field so the two fields never share a listener.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.cytavio.android.ui.authentification.LoginViewModel value;
        public OnTextChangedImpl1 setValue(com.cytavio.android.ui.authentification.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onPasswordTextChanged(s, start, before, count);
        }
    }
}
