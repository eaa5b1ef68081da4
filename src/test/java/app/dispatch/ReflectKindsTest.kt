package app.dispatch

import decl.FunctionDeclImpl
import descriptors.ClassDeclaration
import deserialized.ProtoClassDecl
import deserialized.ProtoContext
import deserialized.ProtoScope
import holders.OwnerHolder
import members.PropertyMember
import naming.ClassIdentifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import pkg.PackageScopeImpl
import printer.DescriptorPrinter
import printer.PrinterOptionChanges
import printer.PrinterOptions
import resolving.NameTable
import scopes.DeclaredFunctionsScope
import scopes.MemberScopeApi
import types.TypeCtor
import types.TypeModel
import versioning.SemanticVersion

class ReflectKindsTest {
    private class Property(override val name: String) : PropertyMember

    private fun type(vararg members: Any) = TypeModel(TypeCtor({ null }, { emptyList() }), object : MemberScopeApi {
        override fun descriptors() = members.toList()
    })

    @Test
    fun printerOptionsAreCopiedWithTheirValuesThenChangedAndLocked() {
        val options = PrinterOptions().apply { verbose = true }
        PrinterOptionChanges.copyChange = { it.withDefinedIn = false }
        val copy = (DispatchingLambda(4, DescriptorPrinter(options)).invoke() as DescriptorPrinter).options
        assertTrue(copy.verbose && !copy.withDefinedIn && copy.locked)
        assertTrue(options.withDefinedIn && !options.locked)
        assertFalse(runCatching { copy.verbose = false }.isSuccess)
    }

    @Test
    fun inheritedFunctionsWithoutADeclaredOneBecomeFakeOverrides() {
        val inheritedRun = FunctionDeclImpl("run")
        val inheritedStop = FunctionDeclImpl("stop")
        val size = Property("size")
        val supertype = type(inheritedRun, inheritedStop, size, "not a member")
        val owner = ClassDeclaration("Owner", TypeCtor({ null }, { listOf(supertype) }))
        val declaredRun = FunctionDeclImpl("run")
        val result = DispatchingLambda(11, DeclaredFunctionsScope(owner) { listOf(declaredRun) }).invoke()
        assertEquals(listOf(declaredRun, inheritedStop, size), result)
    }

    @Test
    fun namesOfScopesAndVersions() {
        val table = NameTable(listOf("f", "p"))
        val supertype = type(FunctionDeclImpl("g"), Property("q"))
        val proto = ProtoClassDecl.ClassProto(listOf(ProtoClassDecl.Entry(0)), listOf(ProtoClassDecl.Entry(1)))
        val owner = ProtoClassDecl("C", TypeCtor({ null }, { listOf(supertype) }), ProtoContext(Any(), table), proto)
        assertEquals(setOf("g", "q", "f", "p"), DispatchingLambda(17, OwnerHolder(owner)).invoke())
        assertEquals(setOf("a", "b", "c"), DispatchingLambda(18, ProtoScope(ProtoScope.Index(mapOf("b" to 1)), setOf("a"), setOf("c"))).invoke())
        assertEquals(null, DispatchingLambda(18, ProtoScope(ProtoScope.Index(emptyMap()), setOf("a"), null)).invoke())
        val classes = linkedMapOf<ClassIdentifier, Any?>(
            ClassIdentifier("p", "Top") to 1, ClassIdentifier("p", "Top.Nested") to 2, ClassIdentifier("kotlin", "Cloneable") to 3
        )
        assertEquals(listOf("Top"), DispatchingLambda(15, PackageScopeImpl(PackageScopeImpl.ClassFinder(classes))).invoke())
        assertEquals("18446744082299486211", DispatchingLambda(16, SemanticVersion(1, 2, 3)).invoke().toString())
    }
}
