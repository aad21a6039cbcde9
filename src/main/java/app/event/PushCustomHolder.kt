/*
 * Holds a read-only PushBean.Custom reference that may be null, so callers must check it before
 * use.
 */
package app.event

import com.dalridor.chatai.bean.PushBean

class PushCustomHolder(val bean: PushBean.Custom?)
