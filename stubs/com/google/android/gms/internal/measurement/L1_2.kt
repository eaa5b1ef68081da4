// Stand-in for the obfuscated AppCompatResources.getDrawable.
package com.google.android.gms.internal.measurement

import android.content.Context
import android.graphics.drawable.Drawable

object L1_2 {
    @JvmStatic
    fun s(context: Context, id: Int): Drawable? = context.getDrawable(id)
}
