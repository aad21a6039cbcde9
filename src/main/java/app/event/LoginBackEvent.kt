/*
 * Empty marker class; it holds no data, so only its type matters.
 */
package app.event

class LoginBackEvent
