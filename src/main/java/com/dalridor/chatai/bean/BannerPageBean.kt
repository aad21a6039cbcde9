/*
 * Describes a banner detail page: data holds a header picture, colours and a Content object that
 * groups four sections. Each section class repeats the same shape, a list of items of a different
 * bean type, an ids string list, a type, a name and an Int sort. This lets code handle the
 * sections alike apart from their item type.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase
import java.io.Serializable

class BannerPageBean : NetBase() {
    var data: DataEntity? = null


    class DataEntity : Serializable {
        /**
         * Non-null id that reads 0 when no value has been assigned.
         */
        var id: Int = 0
        var detail_header_pic: String? = null
        var detail_bg_color: String? = null
        var detail_btn_color: String? = null
        var content: Content? = null

        class Content : Serializable {
            var gallerys: GallerysBean? = null
            var examplePpts: ExamplePptsBean? = null
            var kinds: KindsBean? = null
            var exampleDocs: ExampleDocsBean? = null


            class GallerysBean : Serializable {
                var ids: List<String>? = null
                var list: List<GalleryBean.DataEntity>? = null
                var type: String? = null
                var name: String? = null
                /**
                 * sort starts at 0 in every section class, so sections without a value share the
                 * same sort key.
                 */
                var sort: Int = 0
            }

            class ExamplePptsBean : Serializable {
                var list: List<PptSearchBean.DataEntity.Item>? = null
                var ids: List<String>? = null
                var type: String? = null
                var name: String? = null
                var sort: Int = 0
            }

            class KindsBean : Serializable {
                var list: List<KindItem>? = null
                var ids: List<String>? = null
                var type: String? = null
                var name: String? = null
                var sort: Int = 0
            }

            class ExampleDocsBean : Serializable {
                var list: List<DocBean>? = null
                var ids: List<String>? = null
                var type: String? = null
                var name: String? = null
                var sort: Int = 0
            }

        }


    }
}
