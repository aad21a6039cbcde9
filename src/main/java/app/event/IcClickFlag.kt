/*
 * Carries one mutable boolean, false when built without arguments.
 */
package app.event

class IcClickFlag(var icClick: Boolean = false)
