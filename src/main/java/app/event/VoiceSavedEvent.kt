/*
 * Holds no data; a default constructor is all it offers.
 */
package app.event

class VoiceSavedEvent
