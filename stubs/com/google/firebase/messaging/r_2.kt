// Stand-in for an obfuscated Coil target of a local image: the loaded image goes into the row's image view.
package com.google.firebase.messaging

import android.content.Context
import android.graphics.drawable.Drawable
import app.image.target.Target
import app.ui.adapters.ChatImageViewHolder
import kotlin.jvm.internal.w_2

class r_2(
    startRef: w_2,
    errorRef: w_2,
    context: Context,
    private val successRef: w_2
) : Target {
    override fun onSuccess(result: Drawable) {
        (successRef.a as ChatImageViewHolder).imageView.setImageDrawable(result)
    }
}
