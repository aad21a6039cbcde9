/*
 * Describes the sdk_usage event "sdk_init", carrying the supplied timestamp as its value. Its
 * keys, numbers and reporting come from EventDefaults, and toJson is delegated to EventUtils.
 */
package app.log.core

import org.json.JSONObject

class SdkInitEvent(val timestamp: Long) : Event {

    override fun getKeys(): List<String> {
        return EventDefaults.defaultKeys()
    }

    override fun getName(): String {
        return "sdk_init"
    }

    override fun getValue(): Long {
        return timestamp
    }

    override fun getType(): Int {
        return 7
    }

    override fun getCategory(): String {
        return "sdk_usage"
    }

    override fun getNumbers(): List<Number> {
        return EventDefaults.defaultNumbers()
    }

    override fun toJson(): JSONObject {
        return EventUtils.Companion.toJson(this)
    }

    /**
     * The event passes itself to EventDefaults so that its own fields are reported with the
     * params.
     */
    override fun report(params: JSONObject) {
        EventDefaults.report(this, params)
    }
}
