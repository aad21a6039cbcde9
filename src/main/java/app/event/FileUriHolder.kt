/*
 * Wraps a non-null Android Uri in a property that can be reassigned later.
 */
package app.event

import android.net.Uri

class FileUriHolder(var fileUri: Uri)
