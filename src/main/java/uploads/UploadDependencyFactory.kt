package uploads

import javax.inject.Provider
import app.agent.AgentViewModelSource
import app.typing.TypingViewModel

/**
 * Provides the view models of the rows of files being uploaded.
 */
class UploadDependencyFactory(
    private val sdkContext: Provider<*>,
    private val uploadRepository: Provider<*>,
    private val transmitter: Provider<*>,
    private val kind: Int
) : Provider<Any> {
    override fun get(): Any = AgentViewModelSource { TypingViewModel() }
}
