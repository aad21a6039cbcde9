/*
 * Carries one mutable Int, index, set at construction; no range is checked.
 */
package app.event

class VipCoursePagerEvent(var index: Int)
