/*
 * Memberless class; receivers can distinguish it only by its type.
 */
package app.event

class WorkDeletedEvent
