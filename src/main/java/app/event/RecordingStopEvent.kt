/*
 * No fields or behaviour; a bare type with a default constructor.
 */
package app.event

class RecordingStopEvent
