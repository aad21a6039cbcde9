/*
 * Holds one exposure target with its exposed flag, trigger type and delay, starting unexposed with
 * NOT_EXPOSURE and zero delay.
 */
package app.log.core

import com.bytedance.bdtracker.v0_2
import com.bytedance.applog.exposure.ViewExposureConfig
import app.log.exposure.ExposureTarget

class ViewExposureData(
    val data: ExposureTarget<ViewExposureConfig>,
    var exposed: Boolean = false,
    var viewExposureTriggerType: v0_2 = v0_2.NOT_EXPOSURE,
    var delayTime: Long = 0L
)
