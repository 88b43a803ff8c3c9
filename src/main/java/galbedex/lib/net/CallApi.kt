/*
 * Declares the server calls for voice and video calling: call-state notifications between caller
 * and callee, dialing, remaining call time, frequent contacts and call history. No method returns
 * a value, and each outcome arrives through a SimpleRespCallback or a RespDataCallback carrying
 * typed data. The notify methods default their callback to null so callers may omit it, while
 * queries, dial and contact changes require one.
 */
package galbedex.lib.net

import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.Contact
import galbedex.lib.entity.MyPage
import galbedex.lib.entity.RemainingDuration
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback

/**
 * 通话相关接口
 */
interface CallApi {
    /**
     * 通知是否可以通话
     * 
     * @param callerId 呼叫者
     * @param calleeId 被呼者
     * @param isVideo 是否是视频通话
     * @param desc 描述
     */
    fun notifyIfCanCall(
        callerId: String, 
        calleeId: String, 
        isVideo: Boolean, 
        desc: String? = null, 
        callback: SimpleRespCallback? = null
    )
    
    /**
     * Unlike notifyIfCanCall, this sends no video flag or description and takes a required
     * callback.
     */
    fun askIfCanCall(callerId: String, calleeId: String, callback: SimpleRespCallback)
    
    /**
     * 被叫发送接听请求
     */
    fun notifyAcceptAnswerCall(callerId: String, calleeId: String, callback: SimpleRespCallback? = null)
    
    /**
     * 被叫发送拒绝请求
     */
    fun notifyRefuseAnswerCall(callerId: String, calleeId: String, callback: SimpleRespCallback? = null)
    
    /**
     * 通话结束
     */
    fun notifyCallEnd(callerId: String, calleeId: String, duration: Int, callback: SimpleRespCallback? = null)
    
    /**
     * 主叫发送连接失败请求
     */
    fun notifyCallConnectFail(callerId: String, calleeId: String, callback: SimpleRespCallback? = null)
    
    /**
     * 拨打电话
     */
    fun dial(peerUserId: String, isVideo: Boolean, phoneNumber: String, callback: SimpleRespCallback)
    
    /**
     * 获取通话剩余时长
     */
    fun getCallRemainingDuration(callback: RespDataCallback<RemainingDuration>)
    
    /**
     * 获取通话常用联系人列表
     */
    fun getCallContactList(callback: RespDataCallback<List<Contact>>)
    
    /**
     * 添加通话常用联系人
     */
    fun addCallContact(phoneCode: String, phoneNumber: String, callback: SimpleRespCallback)
    
    /**
     * 删除通话联系人
     * 
     * @param id 记录ID
     */
    fun deleteCallContact(id: Int, callback: SimpleRespCallback)
    
    /**
     * 批量删除通话联系人
     * 
     * @param ids 记录IDs
     */
    fun batchDeleteCallContact(ids: List<Int>, callback: SimpleRespCallback)
    
    /**
     * Call history is fetched with the given page and size and delivered as a MyPage of
     * CallRecord.
     */
    fun getCallRecords(page: Int, size: Int, callback: RespDataCallback<MyPage<CallRecord>>)
}
