/*
 * Keeps the views of an order-query and refund form in step with a RefundViewModel. Each of the 17
 * LiveData values read from the model is observed under a local field id from 0 to 16. A change to
 * one sets bit 1 << id in dirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and re-reads only the values whose own bit is set, or whose bit is set together with
 * the view-model bit 0x20000 or the full-refresh bit 0x40000. From those values it derives
 * visibilities, texts and enabled states and writes only the affected views. The order-number
 * input is bound both ways: its text is pushed from getOrderNo(), and typed text flows back
 * through textListener.
 */
package galbedex.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import galbedex.lib.BindingVariables;
import galbedex.lib.LayoutRes;
import galbedex.lib.ui.order.RefundViewModel;

/**
 * Binds a single view model variable. All observation state lives in the one dirtyFlags bit set,
 * and every read and write of that field outside executeBindings' local copy is done while
 * synchronized on this instance.
 */
public class RefundFragmentBindingImpl extends RefundFragmentBinding  {

	/**
	 * No other layouts are included, so mapBindings gets null here. viewIdToIndex assigns slots 20
	 * to 29 of the bindings array to views that are found by their view id.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdToIndex;

	static {
		includedLayouts = null;
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(LayoutRes.ViewIds.tvTip, 20);
		viewIdToIndex.put(LayoutRes.ViewIds.tvMyRequests, 21);
		viewIdToIndex.put(LayoutRes.ViewIds.tvDetail, 22);
		viewIdToIndex.put(LayoutRes.ViewIds.labelAmount, 23);
		viewIdToIndex.put(LayoutRes.ViewIds.labelId, 24);
		viewIdToIndex.put(LayoutRes.ViewIds.labelTradeNo, 25);
		viewIdToIndex.put(LayoutRes.ViewIds.labelStatus, 26);
		viewIdToIndex.put(LayoutRes.ViewIds.labelGoodsName, 27);
		viewIdToIndex.put(LayoutRes.ViewIds.labelCreateTime, 28);
		viewIdToIndex.put(LayoutRes.ViewIds.labelPayTime, 29);
	}

	/**
	 * These views are written only by this class and are cast out of the bindings array by index
	 * in the private constructor; the other bound views are passed to the superclass instead.
	 */
	@NonNull
	private final ScrollView scrollView;
	@NonNull
	private final AppCompatTextView amountText;
	@NonNull
	private final AppCompatTextView refundedAmountText;
	@NonNull
	private final AppCompatTextView canRefundAmountText;
	@NonNull
	private final AppCompatTextView statusText;
	@NonNull
	private final AppCompatTextView createTimeText;
	@NonNull
	private final AppCompatTextView payTimeText;
	@NonNull
	private final ProgressBar loadingBar;
	@NonNull
	private final ProgressBar queryLoadingBar;
	@NonNull
	private final AppCompatTextView noOrderInfoView;
	@NonNull
	private final AppCompatTextView errorMsgText;
	@NonNull
	private final AppCompatTextView orderIdText;
	@NonNull
	private final AppCompatTextView tradeNoText;
	// Writes the text typed into orderNoInput back to the view model
	private InverseBindingListener textListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(orderNoInput);
			RefundViewModel viewModel = mViewModel;
			boolean viewModelJavaLangObjectNull = false;
			androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderNo = null;

			// With no view model, or a null order-number LiveData, the typed text is not stored
			// anywhere and nothing else changes.
			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				viewModelOrderNo = viewModel.getOrderNo();
				if (viewModelOrderNo != null) {
					viewModelOrderNo.setValue(((java.lang.String) (callbackArg_0)));
				}
			}
		}
	};

	/**
	 * Starts with every bit set, so hasPendingBindings reports true. The constructor's
	 * invalidateAll then replaces it with the single full-refresh bit 0x40000.
	 */
	private long dirtyFlags = -1L;

	/**
	 * Locates 30 binding slots, indices 0 to 29, in the inflated hierarchy and hands the array to
	 * the private constructor. The count must stay above the highest index used, which is 29.
	 */
	public RefundFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, viewIdToIndex));
	}

	private RefundFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 17 is the number of observable local field ids, matching cases 0 to 16 of onFieldChange.
		// The views after it are stored by the superclass, whose fields such as orderNoInput,
		// debugRow and queryButton are used below.
		super(bindingComponent, root, 17
				, (androidx.appcompat.widget.AppCompatEditText) bindings[1]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[23]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[13]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[28]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[27]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[24]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[29]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[11]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[26]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[25]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[7]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[22]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[21]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[18]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[20]
		);
		// Each located view has its layout tag cleared here; from now on the views are reached
		// only through the fields.
		this.orderNoInput.setTag(null);
		this.debugRow.setTag(null);
		this.refundingRow.setTag(null);
		this.orderIdRow.setTag(null);
		this.scrollView = (android.widget.ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.amountText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
		this.amountText.setTag(null);
		this.refundedAmountText = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
		this.refundedAmountText.setTag(null);
		this.canRefundAmountText = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
		this.canRefundAmountText.setTag(null);
		this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
		this.statusText.setTag(null);
		this.createTimeText = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
		this.createTimeText.setTag(null);
		this.payTimeText = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
		this.payTimeText.setTag(null);
		this.loadingBar = (android.widget.ProgressBar) bindings[19];
		this.loadingBar.setTag(null);
		this.queryLoadingBar = (android.widget.ProgressBar) bindings[3];
		this.queryLoadingBar.setTag(null);
		this.noOrderInfoView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
		this.noOrderInfoView.setTag(null);
		this.errorMsgText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
		this.errorMsgText.setTag(null);
		this.orderIdText = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
		this.orderIdText.setTag(null);
		this.tradeNoText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
		this.tradeNoText.setTag(null);
		this.amountInput.setTag(null);
		this.queryButton.setTag(null);
		this.refundButton.setTag(null);
		// Attaches this binding to the root view, and then invalidateAll queues the first full
		// pass, so every view is written even before a view model is set, using null values and
		// false flags.
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Forces every view to be rewritten on the next binding pass.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning rather than OR-ing loses nothing, because 0x40000 is in every section mask
			// of executeBindings and all values are recomputed anyway. It is also the only bit
			// that reinstalls the text watcher on orderNoInput.
			dirtyFlags = 0x40000L;
		}
		requestRebind();
	}

	/**
	 * True while any change bit has not yet been consumed by executeBindings; this binding has no
	 * child bindings to consult.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Accepts only the viewModel variable id and returns false for any other id, so the caller can
	 * tell the variable was not handled. A value of the wrong type fails the cast with
	 * ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BindingVariables.viewModel == variableId) {
			setViewModel((RefundViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Routes the local field id, under which executeBindings registered each LiveData, to its
	 * handler; ids outside 0 to 16 return false. Returning true tells the base class that the
	 * change needs a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onCanRefundChanged((MutableLiveData<Boolean>) object, fieldId);
			case 1:
				return onRefundedChanged((MutableLiveData<Boolean>) object, fieldId);
			case 2:
				return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
			case 3:
				return onGoodsNameChanged((MutableLiveData<String>) object, fieldId);
			case 4:
				return onCanRefundAmountChanged((MutableLiveData<String>) object, fieldId);
			case 5:
				return onStatusChanged((MutableLiveData<String>) object, fieldId);
			case 6:
				return onRefundingChanged((MutableLiveData<Boolean>) object, fieldId);
			case 7:
				return onOrderIdChanged((MutableLiveData<String>) object, fieldId);
			case 8:
				return onDebugModeChanged((MutableLiveData<Boolean>) object, fieldId);
			case 9:
				return onOrderIdOrTradeNoChanged((MutableLiveData<String>) object, fieldId);
			case 10:
				return onCreateTimeChanged((MutableLiveData<String>) object, fieldId);
			case 11:
				return onAmountChanged((MutableLiveData<String>) object, fieldId);
			case 12:
				return onRefundedAmountChanged((MutableLiveData<String>) object, fieldId);
			case 13:
				return onPayTimeChanged((MutableLiveData<String>) object, fieldId);
			case 14:
				return onNoOrderInfoChanged((MutableLiveData<Boolean>) object, fieldId);
			case 15:
				return onErrorMsgChanged((MutableLiveData<String>) object, fieldId);
			case 16:
				return onTradeNoChanged((MutableLiveData<String>) object, fieldId);
		}
		return false;
	}

	/**
	 * Each handler below sets bit 1 << localFieldId, here 0x1 for id 0. It reacts only to _all,
	 * the id that LiveData changes arrive with; any other id returns false and leaves the flags
	 * untouched.
	 */
	private boolean onCanRefundChanged(MutableLiveData<Boolean> refundEnabled, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onRefundedChanged(MutableLiveData<Boolean> refundSuccess, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x4. Besides the query spinner and the query button label, it feeds the query button's
	 * enabled state through the 0x60244 mask.
	 */
	private boolean onLoadingChanged(MutableLiveData<Boolean> loading, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onGoodsNameChanged(MutableLiveData<String> goodsName, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onCanRefundAmountChanged(MutableLiveData<String> canRefundAmount, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onStatusChanged(MutableLiveData<String> status, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onRefundingChanged(MutableLiveData<Boolean> refunding, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onOrderIdChanged(MutableLiveData<String> orderId, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onDebugModeChanged(MutableLiveData<Boolean> debugMode, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x200 for id 9. Besides the input text, it also feeds the query button's enabled state.
	 */
	private boolean onOrderIdOrTradeNoChanged(MutableLiveData<String> orderIdOrTradeNo, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onCreateTimeChanged(MutableLiveData<String> createTime, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onAmountChanged(MutableLiveData<String> amount, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	private boolean onRefundedAmountChanged(MutableLiveData<String> refundAmount, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	private boolean onPayTimeChanged(MutableLiveData<String> paymentTime, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}

	private boolean onNoOrderInfoChanged(MutableLiveData<Boolean> orderNotFound, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x4000L;
			}
			return true;
		}
		return false;
	}

	private boolean onErrorMsgChanged(MutableLiveData<String> errorMessage, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x8000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x10000 for id 16 is the highest per-LiveData bit; 0x20000 and 0x40000 above it belong
	 * to setViewModel and invalidateAll.
	 */
	private boolean onTradeNoChanged(MutableLiveData<String> tradeNo, int fieldId) {
		if (fieldId == BindingVariables._all) {
			synchronized (this) {
				dirtyFlags |= 0x10000L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Every section mask in executeBindings includes 0x20000. A new view model, or null, therefore
	 * makes the next pass re-read all 17 LiveData and move each registration over to the new
	 * objects.
	 */
	@Override
	public void setViewModel(@Nullable galbedex.lib.ui.order.RefundViewModel ViewModel) {
		super.mViewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x20000L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// The pending bits are taken and cleared under the lock. A change that arrives during this
		// pass sets fresh bits and schedules another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RefundViewModel viewModel = mViewModel;
		// bits above 0x40000 record which side of each condition was taken
		LiveData<String> viewModelAmount = null;
		String viewModelAmountGetValue = null;
		LiveData<Boolean> viewModelCanRefund = null;
		Boolean viewModelCanRefundGetValue = null;
		LiveData<Boolean> viewModelRefunding = null;
		Boolean viewModelRefundingGetValue = null;
		MutableLiveData<String> viewModelOrderNo = null;
		String viewModelOrderNoGetValue = null;
		int refundedVisibility = 0;
		int queryLoadingVisibility = 0;
		int refundButtonVisibility = 0;
		int debugVisibility = 0;
		int noOrderInfoVisibility = 0;
		boolean notLoading = false;
		boolean notRefunding = false;
		boolean orderIdNull = false;
		String queryButtonText = null;
		String refundButtonText = null;
		String refundedAmountString = null;
		String canRefundAmountString = null;
		String amountString = null;
		String statusValue = null;
		String goodsNameValue = null;
		String createTimeValue = null;
		String payTimeValue = null;
		String orderIdValue = null;
		String errorMsgValue = null;
		String tradeNoValue = null;

		// Bits 0 to 18 are input bits. Each section below tests its own LiveData bit plus 0x60000,
		// meaning the view model was swapped or a full refresh was requested. Some sections add
		// the bits of other values that their result depends on.
		if ((dirtyFlags & 0x7ffffL) != 0) {

			if ((dirtyFlags & 0x60001L) != 0) {

				// read viewModel.canRefund
				if (viewModel != null) {
					viewModelCanRefund = viewModel.getRefundEnabled();
				}
				updateLiveDataRegistration(0, viewModelCanRefund);

				if (viewModelCanRefund != null) {
					viewModelCanRefundGetValue = viewModelCanRefund.getValue();
				}

				// safeUnbox turns a null value, a null LiveData or a missing view model into
				// false, so the refund button starts out GONE.
				boolean canRefund = ViewDataBinding.safeUnbox(viewModelCanRefundGetValue);
				if ((dirtyFlags & 0x60001L) != 0) {
					if (canRefund) {
						dirtyFlags |= 0x10000000000L;
					} else {
						dirtyFlags |= 0x8000000000L;
					}
				}
				if (canRefund) {
					refundButtonVisibility = View.VISIBLE;
				} else {
					refundButtonVisibility = View.GONE;
				}
			}

			if ((dirtyFlags & 0x60002L) != 0) {

				// read viewModel.refunded
				LiveData<Boolean> viewModelRefundSuccess = null;
				if (viewModel != null) {
					viewModelRefundSuccess = viewModel.getRefundSuccess();
				}
				updateLiveDataRegistration(1, viewModelRefundSuccess);

				// refundingRow and refundedAmountText share this visibility, which is VISIBLE only
				// when the value is true; null counts as false.
				boolean refunded = ViewDataBinding.safeUnbox(viewModelRefundSuccess != null ? viewModelRefundSuccess.getValue() : null);
				if ((dirtyFlags & 0x60002L) != 0) {
					dirtyFlags |= refunded ? 0x1000000L : 0x800000L;
				}
				if (!refunded) {
					refundedVisibility = View.GONE;
				} else {
					refundedVisibility = View.VISIBLE;
				}
			}

			// The mask adds 0x40 (refunding) and 0x200 (order number) because the query button's
			// enabled state, computed further down, needs loading together with those two. The
			// spinner and the button label only follow 0x60004.
			if ((dirtyFlags & 0x60244L) != 0) {

				// read viewModel.loading
				LiveData<Boolean> viewModelLoading = null;
				if (viewModel != null) {
					viewModelLoading = viewModel.getLoading();
				}
				updateLiveDataRegistration(2, viewModelLoading);

				boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
				if ((dirtyFlags & 0x60004L) != 0) {
					dirtyFlags |= loading ? 0x40400000000L : 0x20200000000L;
				}
				notLoading = !loading;
				if ((dirtyFlags & 0x60244L) != 0) {
					if (!loading) {
						// 0x400000 marks "not loading". It later causes refunding to be read even
						// when its own section was skipped.
						dirtyFlags |= 0x400000L;
					} else {
						dirtyFlags |= 0x200000L;
					}
				}
				if ((dirtyFlags & 0x60004L) != 0) {
					if (loading) {
						queryLoadingVisibility = View.VISIBLE;
					} else {
						queryLoadingVisibility = View.GONE;
					}
					// While loading, the query button shows an empty label next to the visible
					// spinner; otherwise it gets its fixed escaped label and the spinner is GONE.
					if (loading) {
						queryButtonText = "";
					} else {
						queryButtonText = "\u67e5\u8be2";
					}
				}
			}

			if ((dirtyFlags & 0x60008L) != 0) {

				// read viewModel.goodsName
				LiveData<String> viewModelGoodsName = null;
				if (viewModel != null) {
					viewModelGoodsName = viewModel.getGoodsName();
				}
				updateLiveDataRegistration(3, viewModelGoodsName);

				if (viewModelGoodsName != null) {
					goodsNameValue = viewModelGoodsName.getValue();
				}
			}

			if ((dirtyFlags & 0x60010L) != 0) {

				// read viewModel.canRefundAmount
				LiveData<String> viewModelCanRefundAmount = null;
				if (viewModel != null) {
					viewModelCanRefundAmount = viewModel.getCanRefundAmount();
				}
				updateLiveDataRegistration(4, viewModelCanRefundAmount);

				// The escaped prefix is prepended to the value as it is. String concatenation
				// turns a null value into the text null after the prefix.
				canRefundAmountString = "\u00a5" + (viewModelCanRefundAmount != null ? viewModelCanRefundAmount.getValue() : null);
			}

			if ((dirtyFlags & 0x60020L) != 0) {

				// read viewModel.status
				LiveData<String> viewModelStatus = null;
				if (viewModel != null) {
					viewModelStatus = viewModel.getStatus();
				}
				updateLiveDataRegistration(5, viewModelStatus);

				if (viewModelStatus != null) {
					statusValue = viewModelStatus.getValue();
				}
			}

			// 0x1 (canRefund) is in this mask because the loading bar's visibility combines
			// refunding with canRefund.
			if ((dirtyFlags & 0x60041L) != 0) {

				// read viewModel.refunding
				if (viewModel != null) {
					viewModelRefunding = viewModel.getRefunding();
				}
				updateLiveDataRegistration(6, viewModelRefunding);

				if (viewModelRefunding != null) {
					viewModelRefundingGetValue = viewModelRefunding.getValue();
				}

				boolean refunding = ViewDataBinding.safeUnbox(viewModelRefundingGetValue);
				if ((dirtyFlags & 0x60040L) != 0) {
					if (refunding) {
						dirtyFlags |= 0x10000000L;
					} else {
						dirtyFlags |= 0x8000000L;
					}
				}
				notRefunding = !refunding;
				// notRefunding feeds both the query button's enabled state and the loading bar.
				// 0x80000, which means refunding, later triggers the canRefund read at the
				// loading-bar step.
				if ((dirtyFlags & 0x60041L) != 0) {
					if (!refunding) {
						dirtyFlags |= 0x100000L;
					} else {
						dirtyFlags |= 0x80000L;
					}
				}
				if ((dirtyFlags & 0x60040L) != 0) {
					if (refunding) {
						// While refunding, the refund button shows an empty label; otherwise it
						// shows its fixed escaped label.
						refundButtonText = "";
					} else {
						refundButtonText = "\u7533\u8bf7\u9000\u6b3e";
					}
				}
			}

			// The amount bit 0x800 is included because orderIdRow is shown only when both the
			// order id and the amount are non-null.
			if ((dirtyFlags & 0x60880L) != 0) {

				// read viewModel.orderId
				LiveData<String> viewModelOrderId = null;
				if (viewModel != null) {
					viewModelOrderId = viewModel.getOrderId();
				}
				updateLiveDataRegistration(7, viewModelOrderId);

				if (viewModelOrderId != null) {
					orderIdValue = viewModelOrderId.getValue();
				}

				orderIdNull = orderIdValue == null;
				if ((dirtyFlags & 0x60880L) != 0) {
					// 0x80000000000 marks that the order id is present; it is the bit that later
					// triggers the amount check.
					dirtyFlags |= orderIdNull ? 0x100000000000L : 0x80000000000L;
				}
			}

			if ((dirtyFlags & 0x60100L) != 0) {

				// read viewModel.debugMode
				LiveData<Boolean> viewModelDebugMode = null;
				if (viewModel != null) {
					viewModelDebugMode = viewModel.getDebugMode();
				}
				updateLiveDataRegistration(8, viewModelDebugMode);

				boolean debugMode = ViewDataBinding.safeUnbox(viewModelDebugMode != null ? viewModelDebugMode.getValue() : null);
				if ((dirtyFlags & 0x60100L) != 0) {
					dirtyFlags |= debugMode ? 0x400000000000L : 0x200000000000L;
				}
				// debugRow and canRefundAmountText are both shown only in debug mode, and a null
				// flag hides them.
				if (!debugMode) {
					debugVisibility = View.GONE;
				} else {
					debugVisibility = View.VISIBLE;
				}
			}

			// Read for the two-way input text, and kept in viewModelOrderNo for the query-button
			// checks further down.
			if ((dirtyFlags & 0x60200L) != 0) {

				// read viewModel.orderIdOrTradeNo
				if (viewModel != null) {
					viewModelOrderNo = viewModel.getOrderNo();
				}
				updateLiveDataRegistration(9, viewModelOrderNo);

				if (viewModelOrderNo != null) {
					viewModelOrderNoGetValue = viewModelOrderNo.getValue();
				}
			}

			if ((dirtyFlags & 0x60400L) != 0) {

				// read viewModel.createTime
				LiveData<String> viewModelCreateTime = null;
				if (viewModel != null) {
					viewModelCreateTime = viewModel.getCreateTime();
				}
				updateLiveDataRegistration(10, viewModelCreateTime);

				if (viewModelCreateTime != null) {
					createTimeValue = viewModelCreateTime.getValue();
				}
			}

			if ((dirtyFlags & 0x60800L) != 0) {

				// read viewModel.amount
				if (viewModel != null) {
					viewModelAmount = viewModel.getAmount();
				}
				updateLiveDataRegistration(11, viewModelAmount);

				if (viewModelAmount != null) {
					viewModelAmountGetValue = viewModelAmount.getValue();
				}

				// Uses the same prefix and the same null handling as the other amount strings.
				amountString = "\u00a5" + viewModelAmountGetValue;
			}

			if ((dirtyFlags & 0x61000L) != 0) {

				// read viewModel.refundedAmount
				LiveData<String> viewModelRefundAmount = null;
				if (viewModel != null) {
					viewModelRefundAmount = viewModel.getRefundAmount();
				}
				updateLiveDataRegistration(12, viewModelRefundAmount);

				refundedAmountString = "\u00a5" + (viewModelRefundAmount != null ? viewModelRefundAmount.getValue() : null);
			}

			if ((dirtyFlags & 0x62000L) != 0) {

				// read viewModel.payTime
				LiveData<String> viewModelPaymentTime = null;
				if (viewModel != null) {
					viewModelPaymentTime = viewModel.getPaymentTime();
				}
				updateLiveDataRegistration(13, viewModelPaymentTime);

				if (viewModelPaymentTime != null) {
					payTimeValue = viewModelPaymentTime.getValue();
				}
			}

			if ((dirtyFlags & 0x64000L) != 0) {

				// read viewModel.noOrderInfo
				LiveData<Boolean> viewModelNoOrderInfo = null;
				if (viewModel != null) {
					viewModelNoOrderInfo = viewModel.getOrderNotFound();
				}
				updateLiveDataRegistration(14, viewModelNoOrderInfo);

				// noOrderInfoView is VISIBLE only when the flag is true; a null flag counts as
				// false.
				boolean noOrderInfo = ViewDataBinding.safeUnbox(viewModelNoOrderInfo != null ? viewModelNoOrderInfo.getValue() : null);
				if ((dirtyFlags & 0x64000L) != 0) {
					dirtyFlags |= noOrderInfo ? 0x100000000L : 0x80000000L;
				}
				if (!noOrderInfo) {
					noOrderInfoVisibility = View.GONE;
				} else {
					noOrderInfoVisibility = View.VISIBLE;
				}
			}

			if ((dirtyFlags & 0x68000L) != 0) {

				// read viewModel.errorMsg
				LiveData<String> viewModelErrorMessage = null;
				if (viewModel != null) {
					viewModelErrorMessage = viewModel.getErrorMessage();
				}
				updateLiveDataRegistration(15, viewModelErrorMessage);

				if (viewModelErrorMessage != null) {
					errorMsgValue = viewModelErrorMessage.getValue();
				}
			}

			if ((dirtyFlags & 0x70000L) != 0) {

				// read viewModel.tradeNo
				LiveData<String> viewModelTradeNo = null;
				if (viewModel != null) {
					viewModelTradeNo = viewModel.getTradeNo();
				}
				updateLiveDataRegistration(16, viewModelTradeNo);

				if (viewModelTradeNo != null) {
					tradeNoValue = viewModelTradeNo.getValue();
				}
			}
		}
		// Covers the case where loading changed but refunding did not. With only 0x4 dirty, the
		// refunding section is skipped, yet 0x400000 is set when not loading. This block then
		// reads refunding, so notRefunding gets its real value instead of the default false.
		if ((dirtyFlags & 0x400000L) != 0) {

			// read viewModel.refunding when not loading
			LiveData<Boolean> refundingData = viewModel != null ? viewModel.getRefunding() : viewModelRefunding;
			updateLiveDataRegistration(6, refundingData);
			boolean refunding = ViewDataBinding.safeUnbox(refundingData != null ? refundingData.getValue() : viewModelRefundingGetValue);
			if ((dirtyFlags & 0x60040L) != 0) {
				dirtyFlags |= !refunding ? 0x8000000L : 0x10000000L;
			}
			notRefunding = !refunding;
			if ((dirtyFlags & 0x60041L) != 0) {
				if (!refunding) {
					dirtyFlags |= 0x100000L;
				} else {
					dirtyFlags |= 0x80000L;
				}
			}
		}
		boolean orderIdOrAmountNull = false;
		// Reached only when the order id is non-null; the row then depends on whether the amount
		// is null.
		if ((dirtyFlags & 0x80000000000L) != 0) {

			// read viewModel.amount when the order id is set
			LiveData<String> amountData = viewModel != null ? viewModel.getAmount() : viewModelAmount;
			updateLiveDataRegistration(11, amountData);
			orderIdOrAmountNull = (amountData != null ? amountData.getValue() : viewModelAmountGetValue) == null;
		}
		boolean notLoadingAndNotRefunding = false;
		// notLoadingAndNotRefunding is true only when both loading and refunding are false.
		// 0x40000000 records that and gates the order-number read further down.
		if ((dirtyFlags & 0x60244L) != 0) {
			if (notLoading) {
				notLoadingAndNotRefunding = notRefunding;
			} else {
				notLoadingAndNotRefunding = false;
			}
			dirtyFlags |= notLoadingAndNotRefunding ? 0x40000000L : 0x20000000L;
		}
		int orderInfoVisibility = 0;
		if ((dirtyFlags & 0x60880L) != 0) {
			// A null order id forces the row hidden whatever the amount. For example, order id set
			// and amount null gives GONE, and both set gives VISIBLE.
			if (orderIdNull) {
				orderIdOrAmountNull = true;
			}
			dirtyFlags |= orderIdOrAmountNull ? 0x4000000L : 0x2000000L;
			if (orderIdOrAmountNull) {
				orderInfoVisibility = View.GONE;
			} else {
				orderInfoVisibility = View.VISIBLE;
			}
		}
		// starts as !canRefund and becomes true when not refunding
		boolean loadingBarHidden = false;
		// 0x80000 is set only when refunding is true, so canRefund is read only then. The outcome
		// is that loadingBar is VISIBLE just when refunding and canRefund are both true. For
		// example, refunding true with canRefund false gives hidden, so GONE.
		if ((dirtyFlags & 0x80000L) != 0) {

			// read viewModel.canRefund while refunding
			LiveData<Boolean> canRefundData = viewModel != null ? viewModel.getRefundEnabled() : viewModelCanRefund;
			updateLiveDataRegistration(0, canRefundData);
			boolean canRefund = ViewDataBinding.safeUnbox(canRefundData != null ? canRefundData.getValue() : viewModelCanRefundGetValue);
			if ((dirtyFlags & 0x60001L) != 0) {
				if (canRefund) {
					dirtyFlags |= 0x10000000000L;
				} else {
					dirtyFlags |= 0x8000000000L;
				}
			}
			loadingBarHidden = !canRefund;
		}
		boolean orderNoNotNull = false;
		// The order number is read here only when neither loading nor refunding is true; otherwise
		// orderNoNotNull stays false.
		if ((dirtyFlags & 0x40000000L) != 0) {

			// read viewModel.orderIdOrTradeNo when neither loading nor refunding
			if (viewModel != null) {
				viewModelOrderNo = viewModel.getOrderNo();
			}
			updateLiveDataRegistration(9, viewModelOrderNo);
			if (viewModelOrderNo != null) {
				viewModelOrderNoGetValue = viewModelOrderNo.getValue();
			}
			orderNoNotNull = viewModelOrderNoGetValue != null;
		}
		int loadingBarVisibility = 0;
		if ((dirtyFlags & 0x60041L) != 0) {
			if (notRefunding) {
				loadingBarHidden = true;
			}
			dirtyFlags |= loadingBarHidden ? 0x1000000000L : 0x800000000L;
			loadingBarVisibility = loadingBarHidden ? View.GONE : View.VISIBLE;
		}
		if ((dirtyFlags & 0x60244L) != 0) {
			// orderNoNotNull is cleared whenever loading or refunding is true. 0x4000000000 then
			// marks that the order number is present and its emptiness must be checked.
			if (!notLoadingAndNotRefunding) {
				orderNoNotNull = false;
			}
			dirtyFlags |= orderNoNotNull ? 0x4000000000L : 0x2000000000L;
		} else {
			orderNoNotNull = false;
		}
		boolean orderNoNotEmpty = false;
		if ((dirtyFlags & 0x4000000000L) != 0) {

			// read viewModel.orderIdOrTradeNo to check for empty input
			MutableLiveData<String> orderNoData = viewModel != null ? viewModel.getOrderNo() : viewModelOrderNo;
			updateLiveDataRegistration(9, orderNoData);
			if (orderNoData != null) {
				viewModelOrderNoGetValue = orderNoData.getValue();
			}
			// A null value would count as not empty here, but that case has already left
			// orderNoNotNull false.
			orderNoNotEmpty = !(viewModelOrderNoGetValue != null ? viewModelOrderNoGetValue.isEmpty() : false);
		}
		boolean queryEnabled = false;
		if ((dirtyFlags & 0x60244L) != 0) {
			// The query button is enabled only when it is not loading, not refunding, and the
			// order number is non-null and non-empty. For example, an empty string gives false,
			// while a one-character value with both flags false gives true.
			queryEnabled = orderNoNotNull ? orderNoNotEmpty : false;
		}
		// The adapter leaves the input untouched when its text already matches, so the value
		// textListener just wrote is not written back over the input.
		if ((dirtyFlags & 0x60200L) != 0) {
			TextViewBindingAdapter.setText(this.orderNoInput, viewModelOrderNoGetValue);
		}
		// Installed only on a full refresh, which the constructor triggers, so textListener is
		// attached once per invalidateAll rather than on every value change.
		if ((dirtyFlags & 0x40000L) != 0) {
			TextViewBindingAdapter.setTextWatcher(this.orderNoInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
		}
		// From here on, each view is written under the same mask that produced its value, so only
		// views whose inputs changed are touched.
		if ((dirtyFlags & 0x60100L) != 0) {
			this.debugRow.setVisibility(debugVisibility);
			this.canRefundAmountText.setVisibility(debugVisibility);
		}
		if ((dirtyFlags & 0x60002L) != 0) {
			this.refundingRow.setVisibility(refundedVisibility);
			this.refundedAmountText.setVisibility(refundedVisibility);
		}
		if ((dirtyFlags & 0x60880L) != 0) {
			this.orderIdRow.setVisibility(orderInfoVisibility);
		}
		if ((dirtyFlags & 0x60020L) != 0) {
			TextViewBindingAdapter.setText(this.amountText, statusValue);
		}
		if ((dirtyFlags & 0x61000L) != 0) {
			TextViewBindingAdapter.setText(this.refundedAmountText, refundedAmountString);
		}
		if ((dirtyFlags & 0x60010L) != 0) {
			TextViewBindingAdapter.setText(this.canRefundAmountText, canRefundAmountString);
		}
		if ((dirtyFlags & 0x60008L) != 0) {
			TextViewBindingAdapter.setText(this.statusText, goodsNameValue);
		}
		if ((dirtyFlags & 0x60400L) != 0) {
			TextViewBindingAdapter.setText(this.createTimeText, createTimeValue);
		}
		if ((dirtyFlags & 0x62000L) != 0) {
			TextViewBindingAdapter.setText(this.payTimeText, payTimeValue);
		}
		// Uses the combined refunding and canRefund result computed above.
		if ((dirtyFlags & 0x60041L) != 0) {
			this.loadingBar.setVisibility(loadingBarVisibility);
		}
		if ((dirtyFlags & 0x60004L) != 0) {
			this.queryLoadingBar.setVisibility(queryLoadingVisibility);
			TextViewBindingAdapter.setText(this.queryButton, queryButtonText);
		}
		if ((dirtyFlags & 0x64000L) != 0) {
			this.noOrderInfoView.setVisibility(noOrderInfoVisibility);
		}
		if ((dirtyFlags & 0x68000L) != 0) {
			TextViewBindingAdapter.setText(this.errorMsgText, errorMsgValue);
		}
		if ((dirtyFlags & 0x60080L) != 0) {
			TextViewBindingAdapter.setText(this.orderIdText, orderIdValue);
		}
		if ((dirtyFlags & 0x70000L) != 0) {
			TextViewBindingAdapter.setText(this.tradeNoText, tradeNoValue);
		}
		if ((dirtyFlags & 0x60800L) != 0) {
			TextViewBindingAdapter.setText(this.amountInput, amountString);
		}
		// Written under the loading, refunding and order-number mask, matching where queryEnabled
		// was computed.
		if ((dirtyFlags & 0x60244L) != 0) {
			this.queryButton.setEnabled(queryEnabled);
		}
		// The refund button's visibility follows canRefund alone, while its label follows
		// refunding.
		if ((dirtyFlags & 0x60001L) != 0) {
			this.refundButton.setVisibility(refundButtonVisibility);
		}
		if ((dirtyFlags & 0x60040L) != 0) {
			TextViewBindingAdapter.setText(this.refundButton, refundButtonText);
		}
	}
}
