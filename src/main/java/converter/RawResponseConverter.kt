/*
 * Hands back the response body unchanged, leaving reading and closing it to the caller.
 */
package converter

import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 原样返回Response数据，不做解析
 */
class RawResponseConverter : Converter<ResponseBody, ResponseBody> {
    @Throws(IOException::class)
    override fun convert(responseBody: ResponseBody) = responseBody
}
