// Stand-in for ByteDance AppLog (analytics, not served): the set-up handed to AppLog.init.
package com.bytedance.applog

class InitConfig(val aid: String, val channel: String) {
    var uriConfig = 0
    var imeiEnable = true
    var autoTrackEnabled = true
    var logEnable = false
    var enablePlay = false
}
