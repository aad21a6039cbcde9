// Stand-in for Umeng share (not served): the WeChat callback activity the app names.
package com.umeng.socialize.weixin.view

import android.app.Activity

open class WXCallbackActivity : Activity()
