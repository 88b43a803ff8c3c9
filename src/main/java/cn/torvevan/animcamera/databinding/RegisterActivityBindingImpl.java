/*
 * Binds the register screen: the account and password edit fields are linked both ways to two
 * MutableLiveData strings on the view model, a welcome text is written, and the register button is
 * enabled only when both strings are non-null and non-empty. Setters and LiveData callbacks only
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits and updates just the views the bits cover. User edits flow back through
 * the two InverseBindingListener fields into the LiveData, which marks the binding dirty again.
 */
package cn.torvevan.animcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.pelrivio.login.LoginByPasswordViewModel;
import com.github.pelrivio.login.RegisterByPasswordViewModel;
import com.github.zalrefen.textview.RoundTextView;

import galbedex.lib.utils.AppUtils;

public class RegisterActivityBindingImpl extends RegisterActivityBinding {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id-to-slot table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flags: 0x1 password LiveData, 0x2 account LiveData, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags;
    /**
     * Root ConstraintLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public RegisterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views; the private constructor passes slots 4, 3, 2 and 1 to
        // the base fields and keeps slot 0 as the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RegisterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData registrations: slot 0 for password and
        // slot 1 for account.
        super(bindingComponent, root, 2, (RoundTextView) bindings[4], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = 0xffffffffffffffffL;

        this.registerButton.setTag(null);
        this.accountEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.welcomeText.setTag(null);
        setRootTag(root);
        // invalidateAll narrows the flags to 0x8, which every mask in executeBindings includes, so
        // the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed, because 0x8 alone already forces every update, so
            // earlier partial bits add nothing.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A LiveData bit that has not been bound yet also counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // 4 is the only variable id accepted; any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((RegisterByPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterByPasswordViewModel ViewModel) {
        // The model is stored before the lock is taken; bit 0x4 makes the next pass read both
        // LiveData from the new model and re-register slots 0 and 1 on them.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onPasswordLiveDataChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onAccountLiveDataChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onPasswordLiveDataChanged(MutableLiveData<String> PasswordLiveData, int fieldId) {
        // A LiveData change arrives with fieldId 0; only then is 0x1 set and true returned, so the
        // base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onAccountLiveDataChanged(MutableLiveData<String> AccountLiveData, int fieldId) {
        // Same rule as the password handler, but sets the account bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means bits set while views are being
            // updated stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginByPasswordViewModel viewModel = this.viewModel;
        // The welcome string, a fixed prefix followed by the app name, is built only on a full
        // rebind; otherwise it stays null and is not written.
        String welcomeString = (dirtyFlags & 0x8L) != 0 ? "\u6b22\u8fce\u4f7f\u7528" + AppUtils.INSTANCE.getAppName() : null;
        // Starts false, so the button is disabled whenever any check below fails.
        boolean registerEnabled = false;
        LiveData<String> viewModelPasswordLiveData;
        String viewModelPasswordValue;
        String viewModelAccountValue;
        boolean accountNotNull;

        // Bits 0x10 to 0x200 set below exist only in this local copy: each records which branch of
        // the null and empty checks was taken, and none is written back to mDirtyFlags.
        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd leaves out the account bit 0x2, so an account-only change skips this read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPasswordLiveData = viewModel.getPassword();
                } else {
                    viewModelPasswordLiveData = null;
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when that is null.
                updateLiveDataRegistration(0, viewModelPasswordLiveData);

                if (viewModelPasswordLiveData != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordValue = viewModelPasswordLiveData.getValue();
                } else {
                    viewModelPasswordValue = null;
                }
            } else {
                // After an account-only change, the password is fetched further down, and only if
                // the account check passes.
                viewModelPasswordLiveData = null;
                viewModelPasswordValue = null;
            }

            LiveData<String> viewModelAccountLiveData;
            // The account is read on every pass that reaches this block, because the button state
            // always depends on it.
            if (viewModel != null) {
                // read viewModel.account
                viewModelAccountLiveData = viewModel.getAccount();
            } else {
                viewModelAccountLiveData = null;
            }
            updateLiveDataRegistration(1, viewModelAccountLiveData);

            if (viewModelAccountLiveData != null) {
                // read viewModel.account.getValue()
                viewModelAccountValue = viewModelAccountLiveData.getValue();
            } else {
                viewModelAccountValue = null;
            }

            // 0x80 marks a non-null account and 0x40 a null one.
            accountNotNull = viewModelAccountValue != null;
            if (accountNotNull) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        } else {
            viewModelPasswordLiveData = null;
            viewModelPasswordValue = null;
            viewModelAccountValue = null;
            accountNotNull = false;
        }

        boolean accountFilled;
        if ((dirtyFlags & 0x80L) != 0) {
            // read !viewModel.account.getValue().isEmpty()
            accountFilled = !(viewModelAccountValue != null ? viewModelAccountValue.isEmpty() : false);
        } else {
            accountFilled = false;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // A null account forces false, so the password is never examined.
            if (!accountNotNull) {
                accountFilled = false;
            }
            // 0x20 lets the password checks run; 0x10 stops the chain with the button disabled.
            if (accountFilled) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        } else {
            accountFilled = false;
        }

        boolean passwordNotNull;
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                // read viewModel.password
                viewModelPasswordLiveData = viewModel.getPassword();
            }
            updateLiveDataRegistration(0, viewModelPasswordLiveData);

            if (viewModelPasswordLiveData != null) {
                // read viewModel.password.getValue()
                viewModelPasswordValue = viewModelPasswordLiveData.getValue();
            }
            passwordNotNull = viewModelPasswordValue != null;
        } else {
            passwordNotNull = false;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if (!accountFilled) {
                // A missing or empty account overrides whatever was read for the password.
                passwordNotNull = false;
            }
            if (passwordNotNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        } else {
            passwordNotNull = false;
        }

        boolean passwordFilled;
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                // read viewModel.password
                viewModelPasswordLiveData = viewModel.getPassword();
            }
            updateLiveDataRegistration(0, viewModelPasswordLiveData);

            if (viewModelPasswordLiveData != null) {
                // read viewModel.password.getValue()
                viewModelPasswordValue = viewModelPasswordLiveData.getValue();
            }
            // read !viewModel.password.getValue().isEmpty()
            passwordFilled = !(viewModelPasswordValue != null ? viewModelPasswordValue.isEmpty() : false);
        } else {
            passwordFilled = false;
        }

        // For example, account "a" with password "" sets 0x80, 0x20 and 0x200, but passwordFilled
        // is false, so the button stays disabled; a password "b" enables it.
        if ((dirtyFlags & 0xfL) != 0 && passwordNotNull) {
            registerEnabled = passwordFilled;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.registerButton.setEnabled(registerEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Only bits 0x2, 0x4 or 0x8 rewrite the account field, so a password edit alone (0x1)
            // never resets the account text.
            TextViewBindingAdapter.setText(this.accountEdit, viewModelAccountValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers are attached only on a full rebind; after each text change they call the
            // matching inverse listener below.
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, null, null, null, accountEdittextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordEdittextAttrChanged);
            TextViewBindingAdapter.setText(this.welcomeText, welcomeString);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0xd leaves out the account bit, so an account edit does not rewrite the
            // password field.
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordValue);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener accountEdittextAttrChanged = new InverseBindingListener() {
        // Copies the account field's current text into the model's account LiveData; setValue then
        // reaches onAccountLiveDataChanged, and the next pass re-evaluates the button.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.account.setValue( ... )
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountEdit);
            // localize variables for thread safety
            LoginByPasswordViewModel viewModel = RegisterActivityBindingImpl.this.viewModel;

            // With no view model or no account LiveData, the edit is not stored anywhere.
            if (viewModel != null) {
                MutableLiveData<String> viewModelAccount = viewModel.getAccount();

                if (viewModelAccount != null) {
                    viewModelAccount.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener passwordEdittextAttrChanged = new InverseBindingListener() {
        // Does for the password field what the account listener does, through slot 0.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            //         is viewModel.password.setValue( ... )
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // localize variables for thread safety
            LoginByPasswordViewModel viewModel = RegisterActivityBindingImpl.this.viewModel;

            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();

                if (viewModelPassword != null) {
                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
}
