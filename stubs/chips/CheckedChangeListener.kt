// Stand-in for Material's listener of a chip group's checked chips.
package chips

import com.google.android.material.chip.ChipGroup

interface CheckedChangeListener {
    fun onCheckedChanged(group: ChipGroup, checkedIds: ArrayList<*>)
}
