/*
 * Remembers per InitConfig whether it has been marked, and only the first checkAndMark call for a
 * config stores true.
 */
package app.log.core

import app.log.config.InitConfig

/**
 * 按初始化配置记录标记状态的缓存
 */
object ExposureCache {
    val cache = mutableMapOf<InitConfig, Boolean>()
    
    @JvmStatic
    fun isEnabled(config: InitConfig): Boolean {
        return cache[config] == true
    }
    
    /**
     * 未记录过的配置标记为 true 并返回 Unit，已记录过的返回原有值
     */
    @JvmStatic
    fun checkAndMark(config: InitConfig): Any {
        return cache[config] ?: run { cache[config] = true }
    }
}
