/*
 * Holds a mutable page index; its only constructor sets it, so the -1 initial value is always
 * overwritten.
 */
package app.event

class PageIndex{
    var index = -1

    constructor(index: Int) {
        this.index = index
    }
}
