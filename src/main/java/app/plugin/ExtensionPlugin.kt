package app.plugin

import java.util.Collections

// kind selects which of the plugin behaviours this instance performs
internal class ExtensionPlugin(
    val kind: Int,
) : Y8.a_2() {

    /**
     * Kind 1 looks for the first Z8.c_2 in registry.d, then in registry.b, and adds an f9.a_2 to
     * its list a.
     */
    override fun c(registry: A8.C_2) {
        when (kind) {
            1 -> {
                val plugins = registry.b as ArrayList<*>
                var requested: Y8.a_2? = null
                for (plugin in registry.d as ArrayList<*>) {
                    if (Z8.c_2::class.java.isAssignableFrom((plugin as Y8.a_2).javaClass)) {
                        requested = plugin
                        break
                    }
                }
                if (requested == null) {
                    // A plugin found only in registry.b is passed to registry.C before use.
                    for (plugin in plugins) {
                        if (Z8.c_2::class.java.isAssignableFrom((plugin as Y8.a_2).javaClass)) {
                            requested = plugin
                            break
                        }
                    }
                    if (requested == null) {
                        // Throws when neither list holds a Z8.c_2, listing the plugins in
                        // registry.b.
                        throw IllegalStateException(
                            "Requested plugin is not added: " + Z8.c_2::class.java.name + ", plugins: " + plugins
                        )
                    }
                    registry.C(requested)
                }
                (requested as Z8.c_2).a.add(f9.a_2())
            }
        }
    }

    override fun configureParser(builder: com.google.firebase.messaging.r_2) {
        when (kind) {
            0 -> {
                val extensions: Iterable<Nb.b_2>? = Collections.singleton(Nb.b_2())
                if (extensions == null) {
                    throw NullPointerException("extensions must not be null")
                }
                for (extension in extensions) {
                    if (extension is Nb.b_2) {
                        (builder.b as ArrayList<Any?>).add(Ob.a_2())
                    }
                }
            }
            2 -> {
                // Replaces builder.d entirely; linkedSetOf keeps these classes in the order
                // written.
                builder.d = linkedSetOf(
                    Sb.b_2::class.java,
                    Sb.h_2::class.java,
                    Sb.f::class.java,
                    Sb.i::class.java,
                    Sb.w_2::class.java,
                    Sb.l_2::class.java,
                )
            }
        }
    }

    override fun configure(builder: B8.h_2) {
        when (kind) {
            0 -> builder.b(Nb.a_2::class.java, a9.a_2(9))
        }
    }

    override fun configureSpans(builder: T2.y_2) {
        when (kind) {
            0 -> builder.a(Nb.a_2::class.java, Z8.a_2(15))
            2 -> builder.a(Sb.t_2::class.java, Z8.a_2(this, builder))
        }
    }
}
