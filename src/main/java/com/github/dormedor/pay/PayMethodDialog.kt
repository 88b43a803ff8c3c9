/*
 * Bottom dialog that lists the given pay methods and reports the chosen one to listener. Each
 * PayMethodCtrl gets its own item binding, placed by displayType, and all of them share a single
 * selection kept in bindingList. A click on b rejects an empty list, and rejects an unticked
 * agreement when the app config requires one. Otherwise it dismisses the dialog and passes the
 * selected payMethod on.
 */
package com.github.dormedor.pay

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.DensityUtils
import cn.wandersnail.widget.dialog.BaseDialog
import com.github.dormedor.DormeDorResources
import com.github.dormedor.databinding.PayMethodItemBinding
import com.github.dormedor.databinding.SelectPayMethodDialogBinding
import galbedex.lib.entity.PayMethodCtrl
import galbedex.lib.utils.AppUtils

class PayMethodDialog @Suppress("MemberVisibilityCanBePrivate") constructor(
    activity: Activity,
    payMethodCtrlList: List<PayMethodCtrl>,
    val binding: SelectPayMethodDialogBinding = SelectPayMethodDialogBinding.inflate(activity.layoutInflater)
) : BaseDialog<PayMethodDialog>(activity, binding.root) {
    @Suppress("unused")
    interface OnPayMethodSelectedListener {
        fun onPayMethodSelected(payMethod: Int)
    }

    @Suppress("unused")
    var listener: OnPayMethodSelectedListener? = null

    init {
        setSize(DensityUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        E(Gravity.BOTTOM)
        A(DormeDorResources.DormeDorStyles.DormeDorDialogAnimFromBottom)
        binding.c.setOnClickListener {
            dismiss()
        }
        // False when appConfig is null, so no agreement is required then.
        val checkShow = AppUtils.appConfig?.userAgreementCheckedRequiredWhenPaying == true
        binding.showAgree = checkShow
        val wechatMethodBinding = PayMethodItemBinding.inflate(activity.layoutInflater)
        val aliMethodBinding = PayMethodItemBinding.inflate(activity.layoutInflater)
        wechatMethodBinding.payMethod = 0
        aliMethodBinding.payMethod = 1
        val index = payMethodCtrlList.indexOfFirst { it.displayType == "RECOMMEND" }
        val hasRecommend = index != -1

        val bindingList = arrayListOf<PayMethodItemBinding>()
        payMethodCtrlList.forEachIndexed { i, ctrl ->
            val binding = PayMethodItemBinding.inflate(activity.layoutInflater)
            binding.payMethod = ctrl.payMethod
            val recommend = ctrl.displayType == "RECOMMEND"
            binding.recommend = recommend
            // Example: for [NORMAL, NORMAL] the first item (i == 0) starts selected. For [NORMAL,
            // RECOMMEND] only the recommended one does, and if several entries are RECOMMEND, all
            // of them start selected.
            binding.selected = recommend || !hasRecommend && i == 0
            val bindingRoot = binding.root
            // Entries with any other displayType are added to no container but still join
            // bindingList, so they take part in selection.
            when (ctrl.displayType) {
                "RECOMMEND", "NORMAL" -> {
                    this.binding.f.addView(bindingRoot)
                }

                "IN_MORE" -> {
                    this.binding.g.visibility = View.VISIBLE
                    this.binding.j.visibility = View.VISIBLE
                    this.binding.e.addView(bindingRoot)
                }
            }
            binding.executePendingBindings()
            bindingList.add(binding)
            // Selection compares payMethod values, so controls that share a payMethod become
            // selected together.
            bindingRoot.setOnClickListener {
                bindingList.forEach {
                    it.selected = it.payMethod == ctrl.payMethod
                    it.executePendingBindings()
                }
            }
        }
        // Expands only once: after e is visible, further clicks on g change nothing.
        binding.g.setOnClickListener {
            if (binding.e.visibility != View.VISIBLE) {
                binding.e.visibility = View.VISIBLE
                binding.j.visibility = View.GONE
                binding.i.visibility = View.VISIBLE
            }
        }
        binding.b.setOnClickListener {
            if (payMethodCtrlList.isEmpty()) {
                ToastUtils.showShort("没有可用的支付方式")
            } else if (checkShow && binding.agree != true) {
                ToastUtils.showShort("请先勾选同意《隐私政策》和《用户协议》")
            } else {
                dismiss()
                // Uses the payMethod of the first selected binding, or 0 if none is selected.
                val payMethod = bindingList.find { it.selected == true }?.payMethod ?: 0
                listener?.onPayMethodSelected(payMethod)
            }
        }
        // Flips agree; null counts as not agreed, so the first tap sets it to true.
        binding.d.setOnClickListener {
            binding.agree = binding.agree != true
        }
        binding.h.setOnClickListener {
            binding.agree = binding.agree != true
        }
        val spanBuilder = SpannableStringBuilder()
        val text = binding.h.text
        spanBuilder.append(text)
        val userAgreementSpan = UserAgreementSpan(activity)
        val privacyPolicySpan = PrivacyPolicySpan(activity)
        var start = text.indexOf("用户协议")
        // Each phrase is four characters long, hence start + 4. LinkMovementMethod below lets the
        // two spans in h's text receive clicks.
        spanBuilder.setSpan(userAgreementSpan, start, start + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        start = text.indexOf("隐私政策")
        spanBuilder.setSpan(privacyPolicySpan, start, start + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.h.text = spanBuilder
        binding.h.movementMethod = LinkMovementMethod.getInstance()
    }
}
