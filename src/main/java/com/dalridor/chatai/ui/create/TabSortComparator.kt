/*
 * Orders tab items by their sort value, ascending, so smaller values come first.
 */
package com.dalridor.chatai.ui.create

class TabSortComparator : java.util.Comparator<YearCollectActivity.TabItem> {
    override fun compare(o1: YearCollectActivity.TabItem, o2: YearCollectActivity.TabItem): Int {
        return compareValues(o1.sort, o2.sort)
    }

}
