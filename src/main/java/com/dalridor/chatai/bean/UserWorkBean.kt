/*
 * Response wrapper whose data holds one UserWork, or null when unset.
 */
package com.dalridor.chatai.bean

import com.dalridor.chatai.base.NetBase

class UserWorkBean : NetBase() {
    var data: UserWork? = null
}
