/*
 * Paint-creation helpers for PaintCreateFragment. createPaintRequest posts one drawing request and
 * opens either the loading page or the error info. getDataCallback gives a login callback that
 * reloads the drawing data on the activity's MainViewModel.
 */
package com.dalridor.chatai.ui.paint

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalridor.chatai.bean.UserWork
import com.dalridor.chatai.http.txt2ImgBody
import com.dalridor.chatai.http.txt2imgPost
import com.dalridor.chatai.ui.MainViewModel
import com.dalridor.chatai.user.LoginData
import kotlinx.coroutines.CoroutineScope

// Text-to-image request of PaintCreateFragment: a template id alone, or prompt, size, ratio and style
suspend fun CoroutineScope.createPaintRequest(
    exampleId: Int?, content: String?, height: Int?, width: Int?, ratio: String?, styleId: Int?, fragment: Fragment
) {
    // Suspends until the server replies.
    val bean = txt2imgPost("/api/draw/txt2img", txt2ImgBody(exampleId, content, height, width, ratio, styleId)).await()
    // The fragment may have left its activity while waiting; in that case nothing is shown.
    val context = fragment.context ?: return
    // Type 1 is text-to-image, which titles the loading page 文生图
    if (bean.data != null) PaintLoadingActivity.startActivity(context, UserWork().apply { type = 1 })
    else showErrorInfo(context, bean, null)
}

// Once the user info is fresh, loads the styles, templates and sizes to draw with
fun getDataCallback(fragment: Fragment): (LoginData) -> Unit = {
    ViewModelProvider(fragment.requireActivity())[MainViewModel::class.java].getDrawData()
}
