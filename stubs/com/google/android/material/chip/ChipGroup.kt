// Stand-in for Material's ChipGroup: checking a chip id tells its listener the checked ids.
package com.google.android.material.chip

import android.content.Context
import android.widget.LinearLayout
import chips.CheckedChangeListener

class ChipGroup(context: Context) : LinearLayout(context) {
    private var listener: CheckedChangeListener? = null

    fun setOnCheckedStateChangeListener(listener: CheckedChangeListener?) {
        this.listener = listener
    }

    fun check(id: Int) = listener?.onCheckedChanged(this, arrayListOf(id))
}
