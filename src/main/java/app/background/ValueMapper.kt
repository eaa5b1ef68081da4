package app.background

import app.agent.AgentsState
import app.upload.UploadFilesState

/**
 * Maps a value onto what the chat screen shows of it: 3 the files being uploaded, 6 the agents;
 * the other kinds show the value as it is.
 */
class ValueMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> (value as UploadFilesState).files.values.toList()
        6 -> (value as AgentsState).agents
        else -> value
    }
}
