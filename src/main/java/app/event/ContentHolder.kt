/*
 * Wraps one read-only, non-null content string in its own type.
 */
package app.event

class ContentHolder(val content: String)
