/*
 * Handles the name returned by SetArticleNameDialog. A typed name replaces the default held in the
 * shared Ref, and null keeps the default, with analytics recording which case happened. The
 * article is then marked saved. If an answer id exists, the fragment saves and the activity's
 * createWord runs with that id and name; otherwise a "data error" toast is shown.
 */
package com.dalridor.chatai.ui.create

import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.ui.dialog.SetArticleNameDialog
import com.dalridor.chatai.utils.AnalyticsTracker
import kotlin.jvm.internal.Ref

class SetArticleNameCallback(
    private val dialog: SetArticleNameDialog,
    private val fragment: CreateKindFragment,
    private val name: Ref.ObjectRef<String>
) : (String?) -> Unit {

    override fun invoke(name2: String?) {
        name2?.let {
            name.element = it
            AnalyticsTracker.reportEvent("scene_name", "inputname", name2)
        } ?: kotlin.run {
            AnalyticsTracker.reportEvent("scene_name", "defaultname", name.element)
        }
        fragment.isSaveArticle = true
        // 获取answerData 中的id
        val id = fragment.answerData?.id
        id?.let {
            fragment.save()
            (fragment.requireContext() as ArticleResultActivity).createWord(it.toInt(), name.element)
        } ?: showNormalToast("数据错误")
    }
}
