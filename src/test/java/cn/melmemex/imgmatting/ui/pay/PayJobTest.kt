package cn.melmemex.imgmatting.ui.pay

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.countStatusQueries
import backend.payEveryOrder
import cn.melmemex.imgmatting.R
import cn.melmemex.imgmatting.TestApp
import cn.melmemex.imgmatting.TestApp.Companion.call
import cn.melmemex.imgmatting.util.ActivityNavigator
import com.github.dormedor.pay.AbstractPayViewModel
import galbedex.lib.MKMP
import galbedex.lib.entity.UserInfo
import galbedex.lib.utils.AppUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicInteger

/**
 * The pay job as the app runs it (Mine's open-VIP button and the save gate both call ActivityNavigator.startPay),
 * logged in as the backend stand-in's account without VIP. The payment stand-ins never pay.
 */
@RunWith(RobolectricTestRunner::class)
class PayJobTest {
    companion object {
        private var lastOpened = 0L
    }

    private lateinit var pay: ActivityController<PayActivity>

    private fun <T> await(millis: Long = 20_000, value: () -> T?): T =
        TestApp.await(millis) { value()?.takeIf { it != false } } ?: throw AssertionError("no answer in time")

    @Before
    fun logIn() {
        call { MKMP.getInstance().api().loginByPassword("13800000001", "test123456", it) }
        assertFalse(AppUtils.isVip())
    }

    @After
    fun closePay() {
        if (::pay.isInitialized) {
            pay.pause().stop().destroy()
        }
    }

    /** Opens the pay screen the way the app does and waits for its goods list. */
    private fun openPay(): PayActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // ActivityNavigator starts an activity class at most once in 600 ms
        Thread.sleep(maxOf(0L, lastOpened + 600 - System.currentTimeMillis()))
        ActivityNavigator.startPay(host)
        lastOpened = System.currentTimeMillis()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PayActivity::class.java.name, intent.component!!.className)
        pay = Robolectric.buildActivity(PayActivity::class.java, intent).setup()
        val activity = pay.get()
        await { viewModel(activity).goodsLoading.value == false }
        // the pay methods arrive on their own, and nothing on the screen shows them
        val payMethods = AbstractPayViewModel::class.java.getDeclaredField("payMethods").apply { isAccessible = true }
        await { (payMethods.get(viewModel(activity)) as List<*>).isNotEmpty() }
        return activity
    }

    private fun viewModel(activity: PayActivity) = ViewModelProvider(activity)[PayViewModel::class.java]

    private fun orderStatus(orderId: String) = call<String> { MKMP.getInstance().api().queryOrderStatus(orderId, it) }

    /** The pay-method dialog: the methods it offers, agreement ticked, then pay by the one picked. */
    private fun payInMethodDialog(expectedMethods: List<String>, pick: String) {
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val methods = dialog.findViewById<ViewGroup>(R.id.layoutMethods)
        val names = (0 until methods.childCount).map { (methods.getChildAt(it) as ViewGroup).getChildAt(0) as TextView }
        assertEquals(expectedMethods, names.map { it.text.toString() })
        (names.first { it.text.toString() == pick }.parent as View).performClick()

        dialog.findViewById<View>(R.id.tvPay).performClick()
        assertEquals("请先勾选同意《隐私政策》和《用户协议》", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.chkAgree).performClick()
        dialog.findViewById<View>(R.id.tvPay).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun payJobEndsUnpaidAndVipStaysOff() {
        val activity = openPay()
        val viewModel = viewModel(activity)
        assertEquals(listOf("月度会员", "年度会员", "永久会员"), viewModel.goodsList.value!!.map { it.name })
        assertEquals(listOf(false, true, false), viewModel.goodsList.value!!.map { it.checked })
        val goods = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, goods.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvTitle).visibility)

        goods.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf(true, false, false), viewModel.goodsList.value!!.map { it.checked })

        activity.findViewById<View>(R.id.tvPay).performClick()
        // no WeChat here: Alipay only, whose stand-in answers that the user cancelled
        payInMethodDialog(listOf("支付宝"), "支付宝")
        await { ShadowToast.getTextOfLatestToast() == "付款已取消" }
        val orderId = viewModel.paymentData!!.orderId!!
        await { orderStatus(orderId) == "closed" }
        assertFalse(MKMP.getInstance().getOrderCache().getPayingOrderIds().contains(orderId))
        assertFalse(AppUtils.isVip())
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.ivClose).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** With a WeChat app present, WeChat goes by H5: the pay page, WeChat, back, the result dialog. */
    private fun payByH5(activity: PayActivity): String {
        activity.findViewById<View>(R.id.tvPay).performClick()
        payInMethodDialog(listOf("支付宝", "微信支付"), "微信支付")
        val webView = activity.findViewById<WebView>(R.id.webView)
        val page = await { shadowOf(webView).lastLoadedUrl }
        val orderId = viewModel(activity).paymentData!!.orderId!!
        assertEquals(TestApp.backend.baseUrl() + "/h5pay/" + orderId, page)

        // the pay page sends the user on to WeChat
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=$orderId"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        pay.pause().resume()
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.tvPaid).performClick()
        return orderId
    }

    /** A WeChat app as the package manager sees it (a package entry only: nothing here can pay). */
    private fun installWeChat() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
    }

    @Test
    fun unpaidOrderIsPolledUpToTheLimitThenLeftUnpaid() {
        installWeChat()
        val activity = openPay()
        val viewModel = viewModel(activity)
        val queries = AtomicInteger()
        val uncount = TestApp.backend.countStatusQueries(queries)
        try {
            val start = System.currentTimeMillis()
            val orderId = payByH5(activity)

            // the first query, then 10 more and 3 retries, 3 s apart; then the user info is refreshed
            await(60_000) { viewModel.userInfoFailEvent.value }
            assertEquals(14, queries.get())
            assertTrue(System.currentTimeMillis() - start >= 39_000)
            assertEquals(false, viewModel.orderProcessing.value)
            assertEquals("unpaid", orderStatus(orderId))
            assertTrue(MKMP.getInstance().getOrderCache().getPayingOrderIds().contains(orderId))
        } finally {
            uncount()
        }
        assertFalse(AppUtils.isVip())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun paidOrderTurnsVipOn() {
        installWeChat()
        val activity = openPay()
        val undo = TestApp.backend.payEveryOrder()
        try {
            payByH5(activity)
            await { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertTrue(AppUtils.isVip())
        } finally {
            undo()
            call<UserInfo> { MKMP.getInstance().api().getUserInfo(true, it) }
        }
        assertFalse(AppUtils.isVip())
    }

    @Test
    fun goodsListFailureLeavesNothingToPay() {
        // nothing listens on port 1: the goods request fails
        MKMP.getInstance().api().setBaseUrl("http://127.0.0.1:1/lpcp")
        val activity = try {
            openPay()
        } finally {
            MKMP.getInstance().api().setBaseUrl("")
        }
        val viewModel = viewModel(activity)
        assertTrue(viewModel.goodsList.value!!.isEmpty())
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tvTitle).visibility)

        val shown = ShadowDialog.getLatestDialog()
        activity.findViewById<View>(R.id.tvPay).performClick()
        assertTrue(ShadowDialog.getLatestDialog() === shown)
        assertNull(viewModel.paymentData)
    }
}
