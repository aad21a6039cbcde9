/*
 * Bare class without members, usable only as a distinct type.
 */
package app.event

class VipCenterEvent
