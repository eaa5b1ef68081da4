package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A view model of a chat list item: [source] holds the data of the item it shows.
 */
abstract class BaseViewModel : ViewModel() {
    val source = MutableLiveData<Any?>()
}
