/*
 * Binds a path to the builder's data and cache settings and runs the call as an async job on the
 * IO dispatcher, which yields an OrderBean. The bound apply is the call's request block.
 */
package com.dalridor.chatai.http

import com.alibaba.fastjson.JSONObject
import com.drake.net.cache.CacheMode
import com.drake.net.internal.NetDeferred
import com.dalridor.chatai.bean.OrderBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

class SignOrderPost(path: String, params: ((JSONObject) -> Unit)?, block: CacheMode?) : SignOrderPostBuilder(params, block) {
    /**
     * The property initializer runs after the superclass constructor, so data and cacheMode are
     * already stored when apply is bound here.
     */
    private val call = SignOrderPostCall(path, null, this::apply)

    /**
     * 异步 DSL 请求
     *
     * @param scope 请求生命周期，可以通过此参数取消请求
     */
    fun createDeferred(scope: CoroutineScope): NetDeferred<OrderBean> {
        // The fresh SupervisorJob becomes this coroutine's parent, so a failure stays in the
        // Deferred instead of failing the caller's job; IO suits the blocking execute.
        return NetDeferred(scope.async(Dispatchers.IO + SupervisorJob()) {
            call.execute(this)
        })
    }


}
