/*
 * Carries one mutable boolean isPrv, false unless a value is passed at construction.
 */
package app.event

class PrivacyFlag(var isPrv: Boolean = false)
