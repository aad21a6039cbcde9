package app.transform

import kotlinx.coroutines.Deferred

/**
 * 延时过渡结果
 */
data class DeferredTransform<T, R>(
    val deferred: Deferred<T>,
    val block: (T) -> R
)
