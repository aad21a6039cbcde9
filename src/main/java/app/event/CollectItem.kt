/*
 * Holds an id and collect flag; its only constructor needs both, so the 0 and false initial values
 * are always overwritten.
 */
package app.event

class CollectItem{
    var id = 0
    var isCollect = false

    constructor(id: Int, collect: Boolean) {
        this.id = id
        this.isCollect = collect
    }
}
