/*
 * Date and Calendar helpers that test whether two instants fall on the same calendar day and
 * measure the gap between them in a chosen unit. The Date versions copy the millisecond times into
 * new GregorianCalendars in the default zone and hand off to the Calendar versions. For hour,
 * minute, second and day units, both instants are shifted by the default zone's raw offset before
 * integer division. So they count local unit boundaries crossed, not elapsed time.
 */
package com.dalridor.chatai.extension

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * 默认时区相对 UTC 的原始偏移（毫秒）
 */
val startTimeMillis: Int by lazy {
    // The raw offset leaves out daylight saving, and it is read once on first access, so a later
    // change to the default zone is not seen.
    return@lazy TimeZone.getDefault().rawOffset
}

/**
 * 返回距离某一天的时间
 */
fun Date.intervalDay(other: Date): Int {
    // Result is this minus other in local days, so it is positive when this is later.
    return this.interval(other, Calendar.DAY_OF_MONTH).toInt()
}

fun Date.isToday(): Boolean {
    // Compares with the current moment in the default time zone.
    return this.sameDay(Date())
}

fun Calendar.sameDay(other: Calendar): Boolean {
    return get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.MONTH) == other.get(Calendar.MONTH) && get(
        Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH)
}

fun Date.sameDay(other: Date): Boolean {
    val thisTime = GregorianCalendar()
    thisTime.timeInMillis = this.time
    val otherTime = GregorianCalendar()
    otherTime.timeInMillis = other.time
    return thisTime.get(Calendar.YEAR) == otherTime.get(Calendar.YEAR) && thisTime.get(Calendar.MONTH) == otherTime.get(Calendar.MONTH) && thisTime.get(
        Calendar.DAY_OF_MONTH) == otherTime.get(Calendar.DAY_OF_MONTH)
}

fun Calendar.sameDay(timeStamp: Long): Boolean {
    val otherTime = GregorianCalendar()
    otherTime.timeInMillis = timeStamp
    return get(Calendar.YEAR) == otherTime.get(Calendar.YEAR) && get(Calendar.MONTH) == otherTime.get(Calendar.MONTH) && get(
        Calendar.DAY_OF_MONTH) == otherTime.get(Calendar.DAY_OF_MONTH)
}

/**
 * 返回距离某一天的时间
 */
fun Date.interval(other: Date, type: Int = Calendar.MILLISECOND): Long {
    val calendar1 = GregorianCalendar()
    calendar1.timeInMillis = this.time
    val calendar2 = GregorianCalendar()
    calendar2.timeInMillis = other.time
    return calendar1.interval(calendar2, type)
}

/**
 * 返回距离某一天的时间
 */
fun Calendar.interval(other: Calendar, type: Int = Calendar.MILLISECOND): Long {
    var r = 0L
    when (type) {
        // Each operand is floored into its own local bucket before subtracting, so 10:59 and 11:01
        // differ by 1 hour.
        Calendar.HOUR, Calendar.HOUR_OF_DAY -> r =
            (this.timeInMillis + startTimeMillis) / TimeUnit.HOURS.toMillis(1) - (other.timeInMillis + startTimeMillis) / TimeUnit.HOURS.toMillis(1)
        Calendar.MINUTE -> r =
            (this.timeInMillis + startTimeMillis) / TimeUnit.MINUTES.toMillis(1) - (other.timeInMillis + startTimeMillis) / TimeUnit.MINUTES.toMillis(1)
        // Example in UTC+8: local 23:30 and 00:30 the next day are an hour apart but give 1,
        // because the shifted millis fall into different 86,400,000 ms buckets.
        Calendar.DAY_OF_MONTH -> r =
            (this.timeInMillis + startTimeMillis) / TimeUnit.DAYS.toMillis(1) - (other.timeInMillis + startTimeMillis) / TimeUnit.DAYS.toMillis(1)
        // Compares calendar fields only, so Jan 1 against Dec 31 of the previous year gives 12*1 +
        // (0-11) = 1 month.
        Calendar.MONTH -> r =
            12L * (this.get(Calendar.YEAR) - other.get(Calendar.YEAR)) + (this.get(Calendar.MONTH) - other.get(
                Calendar.MONTH))
        Calendar.YEAR -> r = (this.get(Calendar.YEAR) - other.get(Calendar.YEAR)).toLong()
        Calendar.SECOND -> r =
            (this.timeInMillis + startTimeMillis) / TimeUnit.SECONDS.toMillis(1) - (other.timeInMillis + startTimeMillis) / TimeUnit.SECONDS.toMillis(1)
        else -> r = this.timeInMillis - other.timeInMillis
    }
    return r
}
