package cn.torvevan.animcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoginActivityBindingImpl extends LoginActivityBinding  implements cn.torvevan.animcamera.generated.callback.ClickHandler.ClickCallback {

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
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // listeners
    private androidx.databinding.InverseBindingListener input1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeLiveData.getValue()
            String inputText1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            com.github.pelrivio.login.LoginByCodeViewModel viewModel = LoginActivityBindingImpl.this.mViewModel;
            // viewModel.codeLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.codeLiveData != null
            boolean viewModelCodeLiveDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCodeLiveData = viewModel.getCodeLiveData();

                viewModelCodeLiveDataJavaLangObjectNull = (viewModelCodeLiveData) != (null);
                if (viewModelCodeLiveDataJavaLangObjectNull) {




                    viewModelCodeLiveData.setValue(((java.lang.String) (inputText1)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener input2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneLiveData.getValue()
            String inputText2 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            com.github.pelrivio.login.LoginByCodeViewModel viewModel = LoginActivityBindingImpl.this.mViewModel;
            // viewModel.phoneLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneLiveData != null
            boolean viewModelPhoneLiveDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneLiveData = viewModel.getPhoneLiveData();

                viewModelPhoneLiveDataJavaLangObjectNull = (viewModelPhoneLiveData) != (null);
                if (viewModelPhoneLiveDataJavaLangObjectNull) {




                    viewModelPhoneLiveData.setValue(((java.lang.String) (inputText2)));
                }
            }
        }
    };

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.github.zalrefen.textview.RoundTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.loginButton.setTag(null);
        this.codeInput.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.welcomeText.setTag(null);
        this.tvGetCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new cn.torvevan.animcamera.generated.callback.ClickHandler(this, 2);
        mCallback1 = new cn.torvevan.animcamera.generated.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (4 == variableId) {
            setViewModel((cn.torvevan.animcamera.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.torvevan.animcamera.ui.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCodeButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCodeLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeLiveDataGetValue = null;
        cn.torvevan.animcamera.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeButtonText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeLiveData = null;
        java.lang.String viewModelCodeButtonTextGetValue = null;
        java.lang.String mboundView2AndroidStringHelloAppNameViewVMGetAppName = null;
        boolean viewModelCodeLiveDataGetValueNotNull = false;
        boolean viewModelCodeLiveDataGetValueNotEmpty = false;
        boolean codeValid = false;
        boolean viewModelPhoneLiveDataGetValueNotNull = false;
        boolean codeValidAndPhoneNotNull = false;
        boolean viewModelPhoneLiveDataGetValueNotEmpty = false;
        boolean loginEnableLoginEnableIsEmpty = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1bL) != 0) {
                if (viewModel != null) {
                    viewModelCodeLiveData = viewModel.getCodeLiveData();
                }
                updateLiveDataRegistration(0, viewModelCodeLiveData);

                if (viewModelCodeLiveData != null) {
                    viewModelCodeLiveDataGetValue = viewModelCodeLiveData.getValue();
                }
                viewModelCodeLiveDataGetValueNotNull = viewModelCodeLiveDataGetValue != null;
                if (viewModelCodeLiveDataGetValueNotNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelPhoneLiveData = viewModel.getPhoneLiveData();
                }
                updateLiveDataRegistration(1, viewModelPhoneLiveData);

                if (viewModelPhoneLiveData != null) {
                    viewModelPhoneLiveDataGetValue = viewModelPhoneLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelCodeButtonText = viewModel.getCodeButtonText();
                }
                updateLiveDataRegistration(2, viewModelCodeButtonText);


                if (viewModelCodeButtonText != null) {
                    viewModelCodeButtonTextGetValue = viewModelCodeButtonText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            viewModelCodeLiveDataGetValueNotEmpty = !(viewModelCodeLiveDataGetValue != null ? viewModelCodeLiveDataGetValue.isEmpty() : false);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            codeValid = viewModelCodeLiveDataGetValueNotNull ? viewModelCodeLiveDataGetValueNotEmpty : false;
            if (codeValid) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelPhoneLiveData = viewModel.getPhoneLiveData();
            }
            updateLiveDataRegistration(1, viewModelPhoneLiveData);

            if (viewModelPhoneLiveData != null) {
                viewModelPhoneLiveDataGetValue = viewModelPhoneLiveData.getValue();
            }
            viewModelPhoneLiveDataGetValueNotNull = viewModelPhoneLiveDataGetValue != null;
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            codeValidAndPhoneNotNull = codeValid ? viewModelPhoneLiveDataGetValueNotNull : false;
            if (codeValidAndPhoneNotNull) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModel != null) {
                viewModelPhoneLiveData = viewModel.getPhoneLiveData();
            }
            updateLiveDataRegistration(1, viewModelPhoneLiveData);

            if (viewModelPhoneLiveData != null) {
                viewModelPhoneLiveDataGetValue = viewModelPhoneLiveData.getValue();
            }
            viewModelPhoneLiveDataGetValueNotEmpty = !(viewModelPhoneLiveDataGetValue != null ? viewModelPhoneLiveDataGetValue.isEmpty() : false);
        }

        if ((dirtyFlags & 0x10L) != 0) {
            mboundView2AndroidStringHelloAppNameViewVMGetAppName = "\u6b22\u8fce\u4f7f\u7528" + galbedex.lib.utils.AppUtils.INSTANCE.getAppName();
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            // enabled only when both code and phone are non-null and non-empty
            loginEnableLoginEnableIsEmpty = codeValidAndPhoneNotNull ? viewModelPhoneLiveDataGetValueNotEmpty : false;
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            this.loginButton.setEnabled(loginEnableLoginEnableIsEmpty);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.loginButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, input1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, input2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeText, mboundView2AndroidStringHelloAppNameViewVMGetAppName);
            this.tvGetCode.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelCodeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, viewModelCodeButtonTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        com.github.pelrivio.login.LoginByCodeViewModel viewModel = mViewModel;
    switch(sourceId) {
        case 1: {

            if (viewModel != null) {
                // viewModel.login()

                viewModel.login();
            }
            break;
        }
        case 2: {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.resendCode()

                viewModel.resendCode();
            }
            break;
        }
    }
    }
    // dirty flag
    // 0x1: code LiveData, 0x2: phone LiveData, 0x4: code button text LiveData,
    // 0x8: viewModel, 0x10: full rebind; higher bits track intermediate enable conditions
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
