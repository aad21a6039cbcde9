/*
 * Response wrapper whose DataEntity pairs a list of KindItem with a list of
 * GalleryBean.DataEntity.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

import java.io.Serializable

class YearPageBean : NetBase() {
    var data: DataEntity? = null

    class DataEntity : Serializable {
        var kinds: List<KindItem>? = null
        var gallerys: List<GalleryBean.DataEntity>? = null
    }
}
