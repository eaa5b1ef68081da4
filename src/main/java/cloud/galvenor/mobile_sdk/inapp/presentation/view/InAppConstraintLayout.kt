package cloud.galvenor.mobile_sdk.inapp.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class InAppConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
