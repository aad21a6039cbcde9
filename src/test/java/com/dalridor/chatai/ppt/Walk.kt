package com.dalridor.chatai.ppt

import com.dalridor.chatai.AppDriver
import com.dalridor.chatai.R

/** Interim walk to MainActivity until AppDriver.toMain() lands. */
internal fun toMain() {
    AppDriver.launch()
    AppDriver.waitForText("同意")
    AppDriver.click("同意")
    AppDriver.waitFor { AppDriver.current().javaClass.simpleName == "GuideActivity" }
    AppDriver.clickId(R.id.jumpIv)
    AppDriver.waitFor { AppDriver.current().javaClass.simpleName == "LoginActivity" }
    AppDriver.clickId(R.id.lookTv)
    AppDriver.waitFor { AppDriver.current().javaClass.simpleName == "AnswerActivity" }
    com.dalridor.chatai.base.PrefsStore.isFirstAnswer = true
    AppDriver.current().finish()
    AppDriver.launch()
    AppDriver.waitFor { AppDriver.current().javaClass.simpleName == "MainActivity" }
}
