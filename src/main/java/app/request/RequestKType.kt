/*
 * Wraps a KType in its own inline type, which is stored as the bare KType at runtime where
 * possible.
 */
package app.request

import kotlin.reflect.KType

@JvmInline
value class RequestKType(
    val value: KType
)
