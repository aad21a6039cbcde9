// Stand-in for Umeng common (analytics): receives the device's OAID.
package com.umeng.commonsdk.listener

fun interface OnGetOaidListener {
    fun onGetOaid(oaid: String)
}
