/*
 * Holds the refund request list and a loading flag as LiveData, both initialised so readers never
 * see null. loadRefundRequests raises the flag, queries the API, and in the response lowers the
 * flag and stores the data. It falls back to an empty list on null, whatever the success flag
 * says.
 */
package galbedex.lib.ui.order

import androidx.lifecycle.MutableLiveData
import galbedex.lib.MKMP
import galbedex.lib.entity.RefundRequest
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.ui.BaseViewModel

class MyRefundRequestViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val refundRequests = MutableLiveData<List<RefundRequest>>().apply { value = listOf() }

    fun loadRefundRequests() {
        loading.value = true
        MKMP.getInstance().api().queryRefundRequest(object : RespDataCallback<List<RefundRequest>?> {
            override fun onResponse(
                success: Boolean,
                code: Int,
                msg: String,
                data: List<RefundRequest>?
            ) {
                loading.value = false
                refundRequests.value = data ?: listOf()
            }
        })
    }
}
