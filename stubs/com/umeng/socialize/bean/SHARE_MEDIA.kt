// Stand-in for Umeng share (not served): the share platforms the app names.
package com.umeng.socialize.bean

enum class SHARE_MEDIA { WEIXIN, WEIXIN_CIRCLE }
