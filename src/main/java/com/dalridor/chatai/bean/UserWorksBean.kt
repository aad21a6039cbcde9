/*
 * Response wrapper whose data holds a list of UserWork, or null.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

class UserWorksBean : NetBase() {
    var data: List<UserWork>? = null
}
