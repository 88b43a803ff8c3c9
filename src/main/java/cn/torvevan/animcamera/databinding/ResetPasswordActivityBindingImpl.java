/*
 * Keeps a password-reset screen's seven views in step with a view model that exposes phone,
 * password, code and account as LiveData strings. A new model, a change in any of the four
 * LiveData fields, or a full invalidation sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected values, pushes
 * them into the views and works out whether the submit view is enabled. In the other direction,
 * three inverse text listeners copy edited text back into the phone, account and password
 * LiveData, and two click callbacks forward taps to onSubmitClick and onCodeClick.
 */
package cn.torvevan.animcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torvevan.animcamera.generated.callback.ClickHandler;
import cn.torvevan.animcamera.ui.login.ResetPasswordViewModel;

import com.github.pelrivio.login.LoginByPasswordViewModel;
import com.github.pelrivio.login.ResetPhonePasswordViewModel;

import galbedex.lib.utils.AppUtils;

public class ResetPasswordActivityBindingImpl extends ResetPasswordActivityBinding implements ClickHandler.ClickCallback {

    /**
     * Both tables are null because the layout has no included layouts and no extra id lookups, so
     * mapBindings finds the seven views only through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listeners for the submit view (mCallback1) and the code view (mCallback2); their ids 1
     * and 2 are the source ids handled in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit set of what needs rebinding: 0x1 phone, 0x2 password, 0x4 code, 0x8 account, 0x10 view
     * model and 0x20 everything. Higher bits are set only on a local copy inside executeBindings
     * to record branch outcomes. The all-ones start value is replaced by 0x20 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 7-slot array: index 0 is the root ConstraintLayout and 1 to 6 are the
     * views handed to the superclass.
     */
    public ResetPasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ResetPasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData fields the base class can observe, matching local field
        // ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.github.zalrefen.textview.RoundTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tags used to find these views during mapBindings are cleared, now that the views are
        // held in fields.
        this.codeInput.setTag(null);
        this.mainActivityEditText3.setTag(null);
        this.mainActivityEditText4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainActivityTextView2.setTag(null);
        this.mainActivityTextView6.setTag(null);
        this.mainActivityTextView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them, because 0x20 on its own
                // already opens every guarded block in executeBindings: each mask used there
                // includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left from a change not yet applied counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4, the view model, is accepted; any other id returns false and leaves the
     * binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((cn.torvevan.animcamera.ui.login.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.torvevan.animcamera.ui.login.ResetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every model-dependent mask, so all four values are read again from
            // the new instance and their LiveData observers are re-registered. The 0x20-only work,
            // such as attaching watchers, is not redone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateLiveDataRegistration. A true result
        // tells the base class that a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the phone bit only for fieldId 0, the whole-value change a LiveData observer reports;
     * other field ids are ignored.
     */
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the phone handler, setting the password bit 0x2.
     */
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting the code bit 0x4.
     */
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting the account bit 0x8.
     */
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses the same model even if
        // setViewModel runs meanwhile.
        ResetPasswordViewModel viewModel = mViewModel;
        // welcome text followed by the app name
        String welcomeText = (dirtyFlags & 0x20L) != 0 ? "欢迎使用" + AppUtils.INSTANCE.getAppName() : null;
        boolean submitEnabled = false;
        LiveData<String> viewModelPhone;
        String viewModelPhoneGetValue;
        LiveData<String> viewModelPassword;
        String viewModelPasswordGetValue;
        String viewModelCodeGetValue;
        String viewModelAccountGetValue;
        boolean accountNotNull;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 means phone, model or full refresh. updateLiveDataRegistration also moves
            // the observer to a new LiveData, or drops it when the model is null.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                } else {
                    viewModelPhone = null;
                }
                updateLiveDataRegistration(0, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                } else {
                    viewModelPhoneGetValue = null;
                }
            } else {
                viewModelPhone = null;
                viewModelPhoneGetValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                } else {
                    viewModelPassword = null;
                }
                updateLiveDataRegistration(1, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                } else {
                    viewModelPasswordGetValue = null;
                }
            } else {
                viewModelPassword = null;
                viewModelPasswordGetValue = null;
            }
            // Mask 0x34: a code change affects only this value and the code view's text, not the
            // enabled state.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<String> viewModelCode;
                if (viewModel != null) {
                    viewModelCode = viewModel.getCode();
                } else {
                    viewModelCode = null;
                }
                updateLiveDataRegistration(2, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                } else {
                    viewModelCodeGetValue = null;
                }
            } else {
                viewModelCodeGetValue = null;
            }
            // Mask 0x3b leaves out the code bit, so the enabled state is recomputed for account,
            // password, phone, model or full-refresh changes but not for code edits.
            long accountDirty = dirtyFlags & 0x3bL;
            if (accountDirty != 0) {
                LiveData<String> viewModelAccount;
                if (viewModel != null) {
                    viewModelAccount = viewModel.getAccount();
                } else {
                    viewModelAccount = null;
                }
                updateLiveDataRegistration(3, viewModelAccount);
                if (viewModelAccount != null) {
                    viewModelAccountGetValue = viewModelAccount.getValue();
                } else {
                    viewModelAccountGetValue = null;
                }
                // Bit 0x8000 (account non-null) or 0x4000 (null) records the outcome, so the next
                // step knows whether to test for emptiness.
                accountNotNull = viewModelAccountGetValue != null;
                if (accountDirty != 0) {
                    if (accountNotNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                viewModelAccountGetValue = null;
                accountNotNull = false;
            }
        } else {
            viewModelAccountGetValue = null;
            accountNotNull = false;
            viewModelPhone = null;
            viewModelPhoneGetValue = null;
            viewModelCodeGetValue = null;
            viewModelPassword = null;
            viewModelPasswordGetValue = null;
        }

        // the submit button is enabled only when account, phone and password are all non-empty
        boolean accountNotEmpty;
        // Example with account "a", phone "" and password "x": the account is non-empty, so 0x80
        // is set and the phone is read. The phone is non-null, so 0x200 is set, but it is empty,
        // which gives 0x400. Bit 0x800 stays clear, the password is never tested, and the submit
        // view ends up disabled.
        if ((dirtyFlags & 0x8000L) != 0) {
            accountNotEmpty = !(viewModelAccountGetValue != null ? viewModelAccountGetValue.isEmpty() : false);
        } else {
            accountNotEmpty = false;
        }
        long enabledDirty = dirtyFlags & 0x3bL;
        if (enabledDirty != 0) {
            // A null account forces false here, and each later step is then skipped because it
            // runs only when the step before it succeeded.
            if (!accountNotNull) {
                accountNotEmpty = false;
            }
            if (enabledDirty != 0) {
                if (accountNotEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            accountNotEmpty = false;
        }

        boolean phoneNotNull;
        // The phone is fetched again because the earlier read under 0x31 is skipped when only the
        // account or password changed; without it, the value here would be null.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
            updateLiveDataRegistration(0, viewModelPhone);
            if (viewModelPhone != null) {
                viewModelPhoneGetValue = viewModelPhone.getValue();
            }
            phoneNotNull = viewModelPhoneGetValue != null;
        } else {
            phoneNotNull = false;
        }
        enabledDirty = dirtyFlags & 0x3bL;
        if (enabledDirty != 0) {
            if (!accountNotEmpty) {
                phoneNotNull = false;
            }
            if (enabledDirty != 0) {
                if (phoneNotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            phoneNotNull = false;
        }

        boolean phoneNotEmpty;
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelPhone = viewModel.getPhone();
            }
            updateLiveDataRegistration(0, viewModelPhone);
            if (viewModelPhone != null) {
                viewModelPhoneGetValue = viewModelPhone.getValue();
            }
            phoneNotEmpty = !(viewModelPhoneGetValue != null ? viewModelPhoneGetValue.isEmpty() : false);
        } else {
            phoneNotEmpty = false;
        }
        enabledDirty = dirtyFlags & 0x3bL;
        if (enabledDirty != 0) {
            if (!phoneNotNull) {
                phoneNotEmpty = false;
            }
            if (enabledDirty != 0) {
                if (phoneNotEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            phoneNotEmpty = false;
        }

        boolean passwordNotNull;
        // The password is re-read for the same reason: its earlier read ran only under 0x32.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelPassword = viewModel.getPassword();
            }
            updateLiveDataRegistration(1, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordGetValue = viewModelPassword.getValue();
            }
            passwordNotNull = viewModelPasswordGetValue != null;
        } else {
            passwordNotNull = false;
        }
        enabledDirty = dirtyFlags & 0x3bL;
        if (enabledDirty != 0) {
            if (!phoneNotEmpty) {
                passwordNotNull = false;
            }
            if (enabledDirty != 0) {
                if (passwordNotNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            passwordNotNull = false;
        }

        boolean passwordNotEmpty;
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                viewModelPassword = viewModel.getPassword();
            }
            updateLiveDataRegistration(1, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordGetValue = viewModelPassword.getValue();
            }
            passwordNotEmpty = !(viewModelPasswordGetValue != null ? viewModelPasswordGetValue.isEmpty() : false);
        } else {
            passwordNotEmpty = false;
        }
        enabledDirty = dirtyFlags & 0x3bL;
        // Otherwise submitEnabled keeps its false default, which is the value applied whenever any
        // of the three inputs is null or empty.
        if (enabledDirty != 0 && passwordNotNull) {
            submitEnabled = passwordNotEmpty;
        }

        // The phone value is shown in codeInput whenever the phone, the model or everything
        // changed.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelPhoneGetValue);
        }
        // Watchers and click listeners are attached only on a full refresh, so swapping the view
        // model keeps the ones already installed; the watchers wrap the inverse listeners defined
        // below.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mCodeInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mainActivityEditText3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mMainActivityEditText3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mainActivityEditText4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mMainActivityEditText4androidTextAttrChanged);
            TextViewBindingAdapter.setText(this.mainActivityTextView2, welcomeText);
            // mCallback1 on mainActivityTextView6 leads to onSubmitClick, and mCallback2 on
            // mainActivityTextView7 leads to onCodeClick.
            this.mainActivityTextView6.setOnClickListener(mCallback1);
            this.mainActivityTextView7.setOnClickListener(mCallback2);
        }
        // Mask 0x38 is a subset of 0x3b, so the account value read above is current whenever this
        // runs.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mainActivityEditText3, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mainActivityEditText4, viewModelPasswordGetValue);
        }
        // enabledDirty holds the 0x3b mask, so the enabled state is applied exactly when it was
        // recomputed.
        if (enabledDirty != 0) {
            this.mainActivityTextView6.setEnabled(submitEnabled);
        }
        // The code value becomes the text of mainActivityTextView7, the same view whose tap calls
        // onCodeClick.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mainActivityTextView7, viewModelCodeGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to ClickHandler in the constructor. When no view model is set,
        // a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ResetPhonePasswordViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSubmitClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = false;
                ResetPhonePasswordViewModel viewModel_1 = mViewModel;



                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel_1.onCodeClick();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mMainActivityEditText4androidTextAttrChanged = new InverseBindingListener() {
        // Copies the password field's current text into the model's password LiveData; nothing
        // happens when the model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword().getValue()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mainActivityEditText4);
            // localize variables for thread safety
            LoginByPasswordViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull_1 = false;
            MutableLiveData<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // LiveData.setValue must run on the main thread, which is where text-change
                // callbacks arrive.
                viewModelPassword = viewModel.getPassword();

                viewModelJavaLangObjectNull_1 = (viewModelPassword) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the password listener, but for mainActivityEditText3 and the account LiveData.
     */
    private InverseBindingListener mMainActivityEditText3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getAccount().getValue()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mainActivityEditText3);
            // localize variables for thread safety
            LoginByPasswordViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull_1 = false;
            MutableLiveData<java.lang.String> viewModelAccount = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel.getAccount();

                viewModelJavaLangObjectNull_1 = (viewModelAccount) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModelAccount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies codeInput's text into the phone LiveData, the reverse of the phone-to-codeInput
     * binding under mask 0x31.
     */
    private InverseBindingListener mCodeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone().getValue()
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            ResetPhonePasswordViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelJavaLangObjectNull_1 = false;
            MutableLiveData<java.lang.String> viewModelPhone = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelJavaLangObjectNull_1 = (viewModelPhone) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

}
