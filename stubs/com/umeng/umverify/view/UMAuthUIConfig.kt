// Stand-in for Umeng one-tap verify (not served): the auth page's look; never shown, since one-tap login is unavailable.
package com.umeng.umverify.view

import android.graphics.drawable.Drawable
import android.widget.ImageView

class UMAuthUIConfig private constructor() {
    /**
     * Every setter drops its value, so create always gives an empty config; Umeng's builder keeps
     * each value to style its auth page.
     */
    class Builder {
        fun setAppPrivacyColor(v: Int, w: Int) = this
        fun setAppPrivacyOne(v: String?, w: String?) = this
        fun setAppPrivacyTwo(v: String?, w: String?) = this
        fun setCheckBoxHeight(v: Int) = this
        fun setCheckBoxWidth(v: Int) = this
        fun setCheckboxHidden(v: Boolean) = this
        fun setCheckedImgPath(v: String?) = this
        fun setLightColor(v: Boolean) = this
        fun setLogBtnBackgroundPath(v: String?) = this
        fun setLogBtnHeight(v: Int) = this
        fun setLogBtnOffsetY(v: Int) = this
        fun setLogBtnText(v: String?) = this
        fun setLogBtnToastHidden(v: Boolean) = this
        fun setLogBtnWidth(v: Int) = this
        fun setLogoHidden(v: Boolean) = this
        fun setLogoImgPath(v: String?) = this
        fun setNavColor(v: Int) = this
        fun setNavHidden(v: Boolean) = this
        fun setNumFieldOffsetY(v: Int) = this
        fun setNumberColor(v: Int) = this
        fun setNumberSizeDp(v: Int) = this
        fun setPrivacyAlertAlignment(v: Int) = this
        fun setPrivacyAlertBackgroundColor(v: Int) = this
        fun setPrivacyAlertBtnBackgroundImgPath(v: String?) = this
        fun setPrivacyAlertBtnHeight(v: Int) = this
        fun setPrivacyAlertBtnTextColor(v: Int) = this
        fun setPrivacyAlertBtnTextSize(v: Int) = this
        fun setPrivacyAlertBtnWidth(v: Int) = this
        fun setPrivacyAlertCloseBtnShow(v: Boolean) = this
        fun setPrivacyAlertCloseImagPath(v: String?) = this
        fun setPrivacyAlertCloseImgHeight(v: Int) = this
        fun setPrivacyAlertCloseImgWidth(v: Int) = this
        fun setPrivacyAlertCloseScaleType(v: ImageView.ScaleType) = this
        fun setPrivacyAlertContentAlignment(v: Int) = this
        fun setPrivacyAlertContentBackgroundColor(v: Int) = this
        fun setPrivacyAlertContentBaseColor(v: Int) = this
        fun setPrivacyAlertContentColor(v: Int) = this
        fun setPrivacyAlertContentHorizontalMargin(v: Int) = this
        fun setPrivacyAlertContentTextSize(v: Int) = this
        fun setPrivacyAlertContentVerticalMargin(v: Int) = this
        fun setPrivacyAlertCornerRadiusArray(v: IntArray) = this
        fun setPrivacyAlertEntryAnimation(v: String?) = this
        fun setPrivacyAlertExitAnimation(v: String?) = this
        fun setPrivacyAlertHeight(v: Int) = this
        fun setPrivacyAlertIsNeedAutoLogin(v: Boolean) = this
        fun setPrivacyAlertIsNeedShow(v: Boolean) = this
        fun setPrivacyAlertMaskAlpha(v: Float) = this
        fun setPrivacyAlertOffsetY(v: Int) = this
        fun setPrivacyAlertTitleBackgroundColor(v: Int) = this
        fun setPrivacyAlertTitleColor(v: Int) = this
        fun setPrivacyAlertTitleOffsetY(v: Int) = this
        fun setPrivacyAlertTitleTextSize(v: Int) = this
        fun setPrivacyAlertWidth(v: Int) = this
        fun setPrivacyBefore(v: String?) = this
        fun setPrivacyMargin(v: Int) = this
        fun setPrivacyOffsetY(v: Int) = this
        fun setPrivacyState(v: Boolean) = this
        fun setPrivacyTextSizeDp(v: Int) = this
        fun setProtocolGravity(v: Int) = this
        fun setProtocolLayoutGravity(v: Int) = this
        fun setScreenOrientation(v: Int) = this
        fun setSloganOffsetY(v: Int) = this
        fun setSloganText(v: String?) = this
        fun setSloganTextColor(v: Int) = this
        fun setSloganTextSizeDp(v: Int) = this
        fun setStatusBarColor(v: Int) = this
        fun setStatusBarHidden(v: Boolean) = this
        fun setStatusBarUIFlag(v: Int) = this
        fun setSwitchAccHidden(v: Boolean) = this
        fun setTapPrivacyAlertMaskCloseAlert(v: Boolean) = this
        fun setUncheckedImgPath(v: String?) = this
        fun setVendorPrivacyPrefix(v: String?) = this
        fun setVendorPrivacySuffix(v: String?) = this
        fun setWebNavColor(v: Int) = this
        fun setWebNavReturnImgDrawable(v: Drawable?) = this
        fun setWebNavTextColor(v: Int) = this
        fun create() = UMAuthUIConfig()
    }
}
