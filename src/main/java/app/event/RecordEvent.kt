/*
 * Empty class with a no-argument constructor and nothing else to read.
 */
package app.event

class RecordEvent
