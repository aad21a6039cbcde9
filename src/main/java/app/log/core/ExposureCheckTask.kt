/*
 * Debounces exposure checks, since each call cancels the pending task and reposts it 100 ms later.
 */
package app.log.core

/**
 * 非节流时的曝光检查策略
 */
class ExposureCheckTask(val checkTask: Runnable) : ExposureCheckStrategy() {
    override fun check() {
        handler.removeCallbacks(checkTask)
        handler.postDelayed(checkTask, 100)
    }
}
