package galbedex.lib.utils

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

object CompressUtil {
    /**
     * GZIP解压
     */
    fun decompressByGZIP(data: ByteArray): ByteArray {
        return GZIPInputStream(ByteArrayInputStream(data)).use { it.readBytes() }
    }
}
