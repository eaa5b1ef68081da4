// Stand-in for two obfuscated classes under one name: a Coil target of a local image (the loaded image goes
// into the row's image view) and commonmark's parser builder (b delimiter processors, d enabled block types).
package com.google.firebase.messaging

import android.content.Context
import android.graphics.drawable.Drawable
import coil.target.Target
import app.ui.adapters.ChatImageViewHolder
import kotlin.jvm.internal.Ref

class r_2() : Target {
    @JvmField var b: Any? = null
    @JvmField var d: Any? = null
    private var successRef: Ref.ObjectRef<Any?>? = null

    constructor(capacity: Int) : this() {
        b = ArrayList<Any?>(capacity)
        d = LinkedHashSet<Any?>()
    }

    constructor(startRef: Ref.ObjectRef<Any?>, errorRef: Ref.ObjectRef<Any?>, context: Context, successRef: Ref.ObjectRef<Any?>) : this() {
        this.successRef = successRef
    }

    override fun onSuccess(result: Drawable) {
        (successRef!!.element as ChatImageViewHolder).imageView.setImageDrawable(result)
    }
}
