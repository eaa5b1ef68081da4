package app.logs

import androidx.lifecycle.MutableLiveData
import app.items.ListItem

/**
 * The SDK's event list.
 */
class ListStore {
    val items = MutableLiveData<List<ListItem>>(emptyList())
}
