/*
 * Date text helpers that share one default pattern and format and parse with the device's default
 * locale and time zone.
 */
package com.dalridor.chatai.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * A new formatter is made on each call, so none is shared between threads.
 */
fun Date.formatTime(pattern: String = DEFAULT_PATTERN): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

fun formatTime(date: Date) = date.formatTime()

// Null for empty or unreadable text.
fun paresDate(text: String?): Date? =
    runCatching { SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(text!!) }.getOrNull()

/**
 * The Long is read as milliseconds since the epoch.
 */
fun Long.formatTime(pattern: String = DEFAULT_PATTERN) = Date(this).formatTime(pattern)
