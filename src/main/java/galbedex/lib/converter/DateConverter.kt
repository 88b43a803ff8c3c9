/*
 * Lets Room store Boolean, Date and UUID values as simpler column types. Booleans become 1/0
 * integers, dates become epoch-millisecond Long values, and UUIDs become 32 lowercase hex
 * characters without dashes.
 */
package galbedex.lib.converter

import androidx.room.TypeConverter
import java.util.Date
import java.util.Locale
import java.util.UUID

class DateConverter {
    @TypeConverter
    fun toBoolean(b: Int?): Boolean = (b != null && b == 1)
    @TypeConverter
    fun toDate(timestamp: Long?): Date? = timestamp?.let { Date(it) }
    @TypeConverter
    fun toInteger(b: Boolean): Int = if (b) 1 else 0
    @TypeConverter
    fun toString(uuid: UUID): String = uuid.toString().replace("-","").lowercase(Locale.ENGLISH)
    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
    @TypeConverter
    fun toUUID(s: String): UUID = if (s.contains("-")){
        UUID.fromString(s)
    } else {
        // Restore the dashes of a compact 32-character UUID
        val s8 = s.substring(0, 8)
        val s4a = s.substring(8, 12)
        val s4b = s.substring(12, 16)
        val s4c = s.substring(16, 20)
        val s12 = s.substring(20)
        UUID.fromString("$s8-$s4a-$s4b-$s4c-${s12}")
    }
}
