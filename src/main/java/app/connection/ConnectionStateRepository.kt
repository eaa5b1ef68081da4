package app.connection

import androidx.lifecycle.LiveData
import app.state.CountDownLiveData
import model.ConnectionState

/**
 * The state of the chat's socket connection.
 */
class ConnectionStateRepository {
    private val state = CountDownLiveData()

    fun getState(): LiveData<ConnectionState> = state
}
