package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The container an in-app's content is laid out in. */
class InAppConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
