// Stand-in for Material's ChipGroup: checking a chip id tells its OnCheckedStateChangeListener the checked ids.
package com.google.android.material.chip

import android.content.Context
import android.widget.LinearLayout

class ChipGroup(context: Context) : LinearLayout(context) {
    private var listener: OnCheckedStateChangeListener? = null

    fun setOnCheckedStateChangeListener(listener: OnCheckedStateChangeListener?) {
        this.listener = listener
    }

    fun check(id: Int) = listener?.onCheckedChanged(this, arrayListOf(id))

    interface OnCheckedStateChangeListener {
        fun onCheckedChanged(group: ChipGroup, checkedIds: ArrayList<*>)
    }
}
