/*
 * Wraps an Android Context in an immutable data class with value-based equality.
 */
package sdk.context

import android.content.Context

data class SdkContext(
    val appContext: Context,
)
