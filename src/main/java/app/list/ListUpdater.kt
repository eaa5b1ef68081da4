package app.list

import androidx.lifecycle.MutableLiveData
import app.items.ListItem

/**
 * A list that grows by appending; each new list is posted to [liveData].
 */
class ListUpdater {
    var items: List<ListItem> = emptyList()
    val liveData = MutableLiveData<List<ListItem>>()
}
