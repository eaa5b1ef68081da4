package uploads

import E9.a_2
import app.agent.AgentViewModelSource
import app.typing.TypingViewModel

/**
 * Provides the view models of the rows of files being uploaded.
 */
class UploadDependencyFactory(
    private val sdkContext: a_2<*>,
    private val uploadRepository: a_2<*>,
    private val transmitter: a_2<*>,
    private val kind: Int
) : a_2<Any> {
    override fun get(): Any = AgentViewModelSource { TypingViewModel() }
}
