// Stand-in for Umeng share (not served): share settings.
package com.umeng.socialize

class UMShareConfig {
    var isNeedAuthOnGetUserInfo = false
}
