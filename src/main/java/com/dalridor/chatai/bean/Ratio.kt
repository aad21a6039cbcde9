/*
 * Describes one aspect ratio option with its cover images, ratio label and pixel size.
 */
package com.dalridor.chatai.bean

import java.io.Serializable

class Ratio:Serializable {

    var cover: String? = null
    var ratio: String? = null

    /**
     * Height and width default to 0 when absent.
     */
    var height = 0
    var width = 0

    var cover_v2: String? = null //展示样式封面地址
    var selected_cover_v2: String? = null //选中展示样式封面地址

}
