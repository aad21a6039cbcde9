/*
 * Holds a mutable index; its only constructor sets it, so the -1 initial value is always
 * overwritten.
 */
package app.event

class ListIndex{
    var index = -1

    constructor(index: Int) {
        this.index = index
    }
}
