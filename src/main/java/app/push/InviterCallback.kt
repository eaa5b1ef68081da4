package app.push

import api.ApiResponse
import app.container.AppContainer
import app.resource.Resource

/**
 * Kind 3 maps the API answer to whether it succeeded; 0 logs how the invitation ended.
 */
class InviterCallback(private val inviter: Inviter, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> (value as ApiResponse<*>).isSuccess()
        else -> if (value is Resource.Success<*> && value.data == true) {
            AppContainer.log("Invitation has been accepted")
        } else {
            AppContainer.logWarning("Invitation has not been accepted: $value")
        }
    }
}
