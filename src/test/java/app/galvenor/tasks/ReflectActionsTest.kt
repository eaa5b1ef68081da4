package app.galvenor.tasks

import descriptors.ClassDeclaration
import deserialized.ProtoContext
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import proto.BaseMessageParser
import reflect.ClassImpl
import reflect.ReflectionError
import reflect.TypeImpl
import scopes.MemberScopeApi
import serialization.Components
import types.TypeCtor
import types.TypeModel

class ReflectActionsTest {
    private abstract class Base : Comparable<String>, Runnable

    private fun supertype(declaration: Any?) = TypeModel(TypeCtor({ declaration }, { emptyList() }), object : MemberScopeApi {
        override fun descriptors() = emptyList<Any?>()
    })

    @Test
    fun supertypeIsFoundInJavaReflection() {
        fun javaType(name: String) = GalvenorAction(supertype(ClassDeclaration(name, TypeCtor({ null }, { emptyList() }))), TypeImpl("Base"), ClassImpl(Base::class.java), 1).invoke()
        assertEquals("java.lang.Comparable<java.lang.String>", javaType("java.lang.Comparable").toString())
        assertEquals(Any::class.java, javaType("java.lang.Object"))
        for (failing in listOf(javaType@{ javaType("java.io.Closeable") }, { javaType("no.Such") }, {
            GalvenorAction(supertype("not a class"), TypeImpl("Base"), ClassImpl(Base::class.java), 1).invoke()
        })) assertEquals(ReflectionError::class.java, runCatching(failing).exceptionOrNull()!!.javaClass)
    }

    @Test
    fun protoIsParsedWithTheScopeRegistryAndNamesAreUnited() {
        val parser = object : BaseMessageParser() {
            override fun parsePartialFrom(bytes: ByteArray, registry: Any?) = String(bytes) + registry
        }
        val scope = MemberScope(ProtoContext(Components("+registry"), Any()), setOf("f", "g"), setOf("v"))
        assertEquals("proto+registry", GalvenorAction(parser, ByteArrayInputStream("proto".toByteArray()), scope, 0).invoke())
        val index = MemberIndex(mapOf("f" to 1, "h" to 2), mapOf("w" to 3))
        assertEquals(setOf("f", "h", "g"), MapKeysSupplier(index, scope, 0).invoke())
        assertEquals(setOf("w", "v"), MapKeysSupplier(index, scope, 1).invoke())
    }
}
