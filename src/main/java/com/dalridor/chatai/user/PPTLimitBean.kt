/*
 * Holds the min/max length bounds for outline titles, outline body and summary text, plus a
 * redirect flag, with defaults from the field initializers.
 */
package com.dalridor.chatai.user

import java.io.Serializable

class PPTLimitBean : Serializable {
    var is_redirect_vip = false

    //提纲标题限制
    var title_min = 0
    var title_max = 20

    //提纲正文限制
    var content_min = 1
    var content_max = 5000

    //摘要总结正文限制
    var summary_content_min = 0
    var summary_content_max = 5000

    //摘要总结补充限制
    var summary_extra_max = 100
}
