package app.mapper

import java.util.Calendar

object MonthMapper {
    /** The month (1-12) of a time in milliseconds. */
    @JvmStatic
    fun monthOf(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.get(Calendar.MONTH) + 1
    }
}
