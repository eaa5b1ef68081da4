// Stand-in for Firebase's installations registrar: the app's installation id, made once and kept in its preferences.
package com.google.firebase.installations

import android.content.Context
import java.util.UUID
import com.google.firebase.components.ComponentContainer

object FirebaseInstallationsRegistrar {
    @JvmStatic
    fun a(container: ComponentContainer): String = container.get(Context::class.java).getSharedPreferences("installations", 0).run {
        getString("fid", null) ?: UUID.randomUUID().toString().also { edit().putString("fid", it).apply() }
    }
}
