/*
 * Describes the data_statistics event "data_storage_count", carrying the stored count as an Int
 * value, with the default keys and numbers.
 */
package app.log.core

import org.json.JSONObject

class StatisticsEvent(val count: Int) : StatEvent {
    
    override fun getCategory(): String {
        return "data_statistics"
    }

    override fun getKeys(): List<String> =
        EventDefaults.defaultKeys()

    override fun getNumbers(): List<Number> =
        EventDefaults.defaultNumbers()

    override fun getName(): String =
        "data_storage_count"

    override fun getValue(): Int =
        count


    override fun getType(): Int =
        7

    override fun report(params: JSONObject) {
        // Unlike the other events, it does not pass itself, so only EventUtils.fillParams fills
        // params.
        EventUtils.Companion.fillParams(params)
    }

    override fun toJson(): JSONObject {
        return EventUtils.Companion.toJson(this)
    }
}
