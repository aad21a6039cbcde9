/*
 * Orders score records by update_time descending by swapping the arguments to compareValues, so
 * null times sort last.
 */
package com.dalridor.chatai.ui.paint

import com.dalridor.chatai.bean.ScoreRecordBean.DataEntity

class UpdateTimeComparator : Comparator<DataEntity> {

    override fun compare(p0: DataEntity, p1: DataEntity): Int {
        return compareValues(p1.update_time, p0.update_time)
    }

}
