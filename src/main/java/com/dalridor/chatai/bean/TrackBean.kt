package com.dalridor.chatai.bean

import java.io.Serializable

/**
 * Implements Serializable, so every field's runtime value must be serializable too. Unset fields
 * stay null, false or 0, so zero or false cannot be told apart from never set.
 */
class TrackBean : Serializable {
    //广告id
    var adid: String? = null

    //广告名称
    var ad_name: String? = null

    //广告主id
    var advertiser_id: String? = null

    //要求id
    var question_id: String? = null

    //要求名称
    var question_name: String? = null

    //玩法ID
    var admin_work_id: String? = null

    //玩法名称
    var admin_work_name: String? = null

    //示例名称
    var example_name: String? = null

    //模特模板id
    var model_id: String? = null

    //模特名称
    var model_name: String? = null

    //画质 1 攻略 2 不用攻略
    var strategyID: String? = null

    //风格模板名称
    var pictemplate: String? = null

    //尺寸参数
    var parameter: Boolean = false

    //图片分辨率 尺寸
    var size: String? = null

    //是否是vip用户
    var vip_state: Boolean = false

    //弹窗类型
    var poptypes: String? = null

    //功能场景标识
    var function_ck: String? = null

    //下载方式
    var download_type: String? = null
    //解锁商品类型 价格带
    var buy_type: String? = null

    //buy_entrance  解锁页商品部分标识类型 归属第几个tab
    var buy_entrance: String? = null

    //人脸模型
    var model_type: List<Int>? = null

    //人脸模板地址
    var modelpag_entrance: String? = null

    //本地/云参考图
    var local = 0

    //图片id
    var picID: String? = null

    //玩法类型
    var result_type: String? = null

    //取消支付或订单失败的问题
    var cancel_reason: String? = null

    //场景类型 图片或者视频
    var scene_type: String? = null

    //场景id
    var scene_id: String? = null

    //场景名称
    var scene_name: String? = null

    //场景结果 string 1 错误场景结果 null 无错误
    var scene_result_errors: String? = null

    //是否首次生成结果
    var scene_first = false

    //场景入口
    var scene_entrance: String? = null

    //场景价格
    var scene_price: String? = null

    //对话id
    var dialog_id: String? = null

    //买入金额
    var dialog_price: String? = null

    //模型价格
    var models: String? = null

    //支付方式
    var buy_paymethod: String? = null

    //解锁类型0=vip解锁，1=积分解锁，2=会员解锁
    var buy_level: String? = null
    /**
     * Nullable, so null means not set, which is different from a count of 0.
     */
    var buy_num //x代币/x元
            : Int? = null
    var tokens //解锁商品时 梦想币
            : Int? = null
    var tokens_dosage //使用梦想币
            : Int? = null
    var toutu_name: String? = null

    //订单id
    var buy_order_id: String? = null
}
