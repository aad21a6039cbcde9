/*
 * Holds nothing: no fields, no methods, just a distinct type to match on.
 */
package app.event

class LoginEvent
