/*
 * Empty class; nothing to configure, copy or read from an instance.
 */
package app.event

class UpdateDoneEvent
