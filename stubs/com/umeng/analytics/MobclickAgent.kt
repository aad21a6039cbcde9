// Stand-in for Umeng analytics: page collection set-up that records nothing.
package com.umeng.analytics

object MobclickAgent {
    enum class PageMode { AUTO, MANUAL }

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {}
}
