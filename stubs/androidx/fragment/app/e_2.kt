// Stand-in for androidx's special effect of a fragment operation: c its info, whose a_5 is the operation.
package androidx.fragment.app

class e_2(@JvmField val c: Info) {
    class Info(@JvmField val a_5: Any)
}
