/*
 * Keeps one shared task that checks the manager's current activity, if there is one, and wraps it
 * in a replaceable strategy. The strategy starts as the plain delayed check.
 */
package app.log.core

import com.bytedance.applog.exposure.ExposureCheckType
import com.bytedance.applog.exposure.ViewExposureManager

/**
 * 负责管理曝光检查的策略
 */
class ExposureChecker(val manager: ViewExposureManager) {

    val checkTask = Runnable {
        manager.currActivity?.let { manager.checkViewExposureFromActivity(it) }
    }
    
    var strategy: ExposureCheckStrategy = ExposureCheckTask(checkTask)
    
    fun updateStrategy(exposureCheckType: ExposureCheckType?) {
        // Only THROTTLE selects throttled checking, and null or any other type falls back to the
        // plain delayed task.
        strategy = if (exposureCheckType == ExposureCheckType.THROTTLE) {
            ThrottleExposureCheckTask(checkTask)
        } else {
            ExposureCheckTask(checkTask)
        }
    }
}
