/*
 * Mutable holder for a success flag, an optional source string and a click flag, defaulting to
 * false, null and false.
 */
package app.event

class ClickResult(
    var isSuccess: Boolean = false,
    var source: String? = null,
    var isClick: Boolean = false
)
