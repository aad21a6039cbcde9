/*
 * Carries no payload; checking its type is the only use it offers.
 */
package app.event

class RecordingEvent
