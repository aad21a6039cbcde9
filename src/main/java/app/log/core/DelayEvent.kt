/*
 * Reports the current flush interval as the sdk_usage event "db_delay_interval". It uses the
 * shared default keys, reporting and JSON conversion, but its own fixed number list.
 */
package app.log.core

import org.json.JSONObject

class DelayEvent(var flushInterval: Long) : Event {

    override fun getKeys(): List<String> =
        EventDefaults.defaultKeys()

    override fun getNumbers(): List<Int> {
        // This fixed list is used instead of EventDefaults.defaultNumbers(), which the other
        // events return.
        return listOf(0, 1000, 10000, 60000, 300000, 1200000, 3600000, 21600000)
    }

    override fun getName(): String =
        "db_delay_interval"

    override fun getValue(): Long =
        flushInterval

    override fun getType(): Int =
        23

    override fun getCategory(): String = "sdk_usage"

    override fun report(params: JSONObject) {
        EventDefaults.report(this, params)
    }

    override fun toJson(): JSONObject {
        return EventUtils.Companion.toJson(this)
    }
}
