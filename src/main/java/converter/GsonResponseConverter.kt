/*
 * Parses the body's JSON text into valueType with the Gson from MKMP's api, and rethrows any
 * failure, reading errors included, as ConvertException.
 */
package converter

import com.github.jalvovia.exception.ConvertException
import galbedex.lib.MKMP
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 用于解析Response json数据的转换器
 */
class GsonResponseConverter<T>(private val valueType: Class<T>) : Converter<ResponseBody, T> {
    @Throws(ConvertException::class)
    override fun convert(value: ResponseBody): T? {
        try {
            return MKMP.getInstance().api().gson().fromJson(value.string(), valueType)
        } catch (e: Throwable) {
            throw ConvertException(e.message, e)
        }
    }
}
