/*
 * Data-free class; constructing it needs no arguments and sets no state.
 */
package app.event

class PptListRefreshEvent
