/*
 * Binds a password-login screen to a LoginByPasswordViewModel: the account and password inputs are
 * two-way bound to the model's two MutableLiveData, the login button is enabled only while both
 * hold non-empty text, and clicking it calls the model's login. Pending work is a bitmask in
 * mDirtyFlags guarded by synchronized(this). setViewModel, the LiveData observers and
 * invalidateAll set bits and request a rebind, and executeBindings snapshots and clears the mask,
 * then refreshes only what those bits reach. User edits travel back through the two
 * InverseBindingListeners, which write into the LiveData, whose observer then marks the matching
 * bit.
 */
package cn.torvevan.animcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.melmemex.imgmatting.R;

public class LoginPasswordActivityBindingImpl extends LoginPasswordActivityBinding  implements cn.torvevan.animcamera.generated.callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the two ids to slots 5 and 6, which the constructor hands to the parent as
        // forgetText and registerText.
        sViewsWithIds.put(R.id.tvForget, 5);
        sViewsWithIds.put(R.id.tvRegister, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to the login button on each full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener accountInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the account field's text changes and copies the current text into
        // viewModel.accountLiveData, doing nothing when the model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.accountLiveData.getValue()
            String accountInputandroidTextAttrChangedTxtandroidTextAtAccountInputandroidTextAttrChangedTxt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            // localize variables for thread safety
            com.github.pelrivio.login.LoginByPasswordViewModel viewModel = LoginPasswordActivityBindingImpl.this.viewModel;
            // viewModel.accountLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.accountLiveData != null
            boolean viewModelAccountLiveDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccountLiveData = viewModel.getAccountLiveData();

                viewModelAccountLiveDataJavaLangObjectNull = (viewModelAccountLiveData) != (null);
                if (viewModelAccountLiveDataJavaLangObjectNull) {




                    // Writing the LiveData fires its slot-1 observer, which sets bit 0x2 and
                    // schedules a rebind that writes the same text back; the text adapter leaves a
                    // view alone when the text already matches, so the cycle ends there.
                    viewModelAccountLiveData.setValue(((java.lang.String) (accountInputandroidTextAttrChangedTxtandroidTextAtAccountInputandroidTextAttrChangedTxt)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the account listener, but for the password field and passwordLiveData, whose
        // observer sets bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordLiveData.getValue()
            String passwordInputandroidTextAttrChangedTxtandroidTextAtPasswordInputandroidTextAttrChangedTxt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            com.github.pelrivio.login.LoginByPasswordViewModel viewModel = LoginPasswordActivityBindingImpl.this.viewModel;
            // viewModel.passwordLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordLiveData != null
            boolean viewModelPasswordLiveDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPasswordLiveData = viewModel.getPasswordLiveData();

                viewModelPasswordLiveDataJavaLangObjectNull = (viewModelPasswordLiveData) != (null);
                if (viewModelPasswordLiveDataJavaLangObjectNull) {




                    viewModelPasswordLiveData.setValue(((java.lang.String) (passwordInputandroidTextAttrChangedTxtandroidTextAtPasswordInputandroidTextAttrChangedTxt)));
                }
            }
        }
    };

    public LoginPasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 and the six views passed to the parent in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoginPasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is passwordLiveData and slot 1 is accountLiveData, matching
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (com.github.zalrefen.textview.RoundTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.loginButton.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.welcomeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.torvevan.animcamera.generated.callback.ClickHandler(this, 1);
        // Marks a full rebind so the first executeBindings attaches the listeners, sets the
        // welcome text and pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; executeBindings reaches every lower group from
                // it because its 0xf, 0xd and 0xe masks all include 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.github.pelrivio.login.LoginByPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.github.pelrivio.login.LoginByPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in the 0xf, 0xd and 0xe masks but not in the 0x8-only block, so a new
            // model re-reads both LiveData and re-registers their observers without re-attaching
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number identifies which LiveData changed; true is returned only when a dirty
        // bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAccountLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPasswordLiveData, int fieldId) {
        // Only fieldId 0 marks the password bit 0x1; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountLiveData, int fieldId) {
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
        // Copies and clears the mask under the lock, so changes arriving during this pass set
        // fresh bits and get a rebind of their own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.pelrivio.login.LoginByPasswordViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPasswordLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountLiveData = null;
        java.lang.String viewModelPasswordLiveDataGetValue = null;
        java.lang.String viewVMGetAppName = null;
        java.lang.String viewModelAccountLiveDataGetValue = null;
        boolean viewModelAccountLiveDataGetValueNotNull = false;
        boolean viewModelAccountLiveDataGetValueNotEmpty = false;
        boolean accountValid = false;
        boolean viewModelPasswordLiveDataGetValueNotNull = false;
        boolean accountValidAndPasswordNotNull = false;
        boolean viewModelPasswordLiveDataGetValueNotEmpty = false;
        boolean accountInputAndroidTextStringIsEmptyAccountInputAndroidTextStringIsEmpty1ViewModelPasswordLiveDataGetValueIsEmpty = false;

        if ((dirtyFlags & 0x8L) != 0) {
            // Computed only on a full rebind: a fixed prefix joined to the app name for the
            // welcome text.
            viewVMGetAppName = "\u6b22\u8fce\u4f7f\u7528" + galbedex.lib.utils.AppUtils.INSTANCE.getAppName();
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // The password is read up front only when its own bit, the model bit or a full rebind
            // is dirty; mask 0xd leaves out the account bit.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelPasswordLiveData = viewModel.getPasswordLiveData();
                }
                // Re-registers slot 0 with the current LiveData, or with null when there is no
                // model, so the observer follows a replaced model.
                updateLiveDataRegistration(0, viewModelPasswordLiveData);


                if (viewModelPasswordLiveData != null) {
                    viewModelPasswordLiveDataGetValue = viewModelPasswordLiveData.getValue();
                }
            }
            // The account is read whenever any low bit is dirty, since the button state always
            // depends on it.
            if (viewModel != null) {
                viewModelAccountLiveData = viewModel.getAccountLiveData();
            }
            updateLiveDataRegistration(1, viewModelAccountLiveData);


            if (viewModelAccountLiveData != null) {
                viewModelAccountLiveDataGetValue = viewModelAccountLiveData.getValue();
            }
            // The high bits 0x80/0x40, then 0x20/0x10 and 0x200/0x100, record which branch each
            // condition took, so the later blocks run only the evaluation they need.
            viewModelAccountLiveDataGetValueNotNull = viewModelAccountLiveDataGetValue != null;
            if (viewModelAccountLiveDataGetValueNotNull) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            viewModelAccountLiveDataGetValueNotEmpty = !(viewModelAccountLiveDataGetValue != null ? viewModelAccountLiveDataGetValue.isEmpty() : false);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // For account "a", 0x80 is set and the not-empty check gives true, so accountValid is
            // true and 0x20 follows; a null account sets 0x40, leaving accountValid false with
            // 0x10.
            accountValid = viewModelAccountLiveDataGetValueNotNull ? viewModelAccountLiveDataGetValueNotEmpty : false;
            if (accountValid) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }
        // With a valid account the password is read again even when only the account changed, so
        // its value and slot-0 registration are current for the button test.
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                viewModelPasswordLiveData = viewModel.getPasswordLiveData();
            }
            updateLiveDataRegistration(0, viewModelPasswordLiveData);

            if (viewModelPasswordLiveData != null) {
                viewModelPasswordLiveDataGetValue = viewModelPasswordLiveData.getValue();
            }
            viewModelPasswordLiveDataGetValueNotNull = viewModelPasswordLiveDataGetValue != null;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Continuing with account "a" and password "": the password is non-null, so 0x200 is
            // set and its emptiness is checked next.
            accountValidAndPasswordNotNull = accountValid ? viewModelPasswordLiveDataGetValueNotNull : false;
            if (accountValidAndPasswordNotNull) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelPasswordLiveData = viewModel.getPasswordLiveData();
            }
            updateLiveDataRegistration(0, viewModelPasswordLiveData);

            if (viewModelPasswordLiveData != null) {
                viewModelPasswordLiveDataGetValue = viewModelPasswordLiveData.getValue();
            }
            // For password "" this is false and the button ends up disabled; for "x" it is true
            // and the button is enabled.
            viewModelPasswordLiveDataGetValueNotEmpty = !(viewModelPasswordLiveDataGetValue != null ? viewModelPasswordLiveDataGetValue.isEmpty() : false);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // enabled only when both account and password are non-null and non-empty
            accountInputAndroidTextStringIsEmptyAccountInputAndroidTextStringIsEmpty1ViewModelPasswordLiveDataGetValueIsEmpty = accountValidAndPasswordNotNull ? viewModelPasswordLiveDataGetValueNotEmpty : false;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // Re-evaluated whenever any low bit is dirty, so a change to either field or to the
            // model updates the enabled state.
            this.loginButton.setEnabled(accountInputAndroidTextStringIsEmptyAccountInputAndroidTextStringIsEmpty1ViewModelPasswordLiveDataGetValueIsEmpty);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners and text watchers are attached only on a full rebind; they read
            // this.viewModel when an event fires, so a later setViewModel needs no re-attach.
            this.loginButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeText, viewVMGetAppName);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Account text is pushed when its LiveData, the model or everything is dirty; a
            // password-only change skips it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, viewModelAccountLiveDataGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.github.pelrivio.login.LoginByPasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click with no model set does nothing; otherwise login is called on the model that is
        // current at click time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // viewModel.login()
            viewModel.login();
        }
    }
    // dirty flag
    // 0x1: password LiveData, 0x2: account LiveData, 0x4: viewModel, 0x8: full rebind;
    // higher bits track intermediate enable conditions
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
