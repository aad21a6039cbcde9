/*
 * An empty class; code that receives one can learn only its type.
 */
package app.event

class NeedLoginEvent
