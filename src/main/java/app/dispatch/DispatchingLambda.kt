/*
 * Runs one of many small, unrelated actions chosen by an integer tag, such as in-app teardown,
 * database reads and writes, intent classification, descriptor-scope queries and preference
 * writes. Each tag expects `captured` to be one specific type, and the branch casts it before
 * using it. A wrong pairing fails with a ClassCastException when `invoke` runs, not when the
 * object is built. Any tag outside 0 to 28 falls through to the last branch, which treats
 * `captured` as a ValueSource. Branches that only cause side effects return Unit, and the others
 * return the computed value.
 */
package app.dispatch

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import cloud.galvenor.mobile_sdk.R
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppDismiss
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppConstraintLayout
import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.utils.LoggingExceptionHandler
import com.android.volley.VolleyLog
import com.google.gson.reflect.TypeToken
import coroutine.SdkCoroutines
import decl.FunctionDeclImpl
import decl.SimpleMemberDecl
import deserialized.ProtoClassDecl
import deserialized.ProtoPackageScope
import deserialized.ProtoScope
import di.DependencyContainer
import errors.ErrorKind
import errors.ErrorTypes
import androidx.datastore.core.FileStorage
import holders.ErasureContext
import holders.OwnerHolder
import holders.ValueHolder
import inappview.InAppViewBinder
import inappview.InAppViewController
import lazytypes.LazyTypeList
import listutil.ListCompaction
import logging.SdkLogger
import logs.logInfo
import lookup.ClassLookup
import lookup.Components
import members.CallableMember
import members.FunctionMember
import members.NamedMember
import members.PropertyMember
import members.TypeParam
import monitoring.MonitoringStore
import naming.ClassIdentifier
import overrides.OverrideResolver
import pkg.PackageScopeImpl
import prefs.PreferenceReaders
import printer.DescriptorPrinter
import printer.OptionProperty
import printer.PrinterOptionChanges
import printer.PrinterOptions
import protonames.NameIndex
import resolving.NameTable
import scopequery.ScopeQueries
import scopes.DeclaredFunctionsScope
import scopes.MemberScopeApi
import scopes.OverrideCollector
import scopes.ScopeWrapper
import scopes.SubstitutedScope
import sqlstore.LaunchBlock
import startup.StartupComponent
import storage.EventStore
import storage.PutIntTask
import storage.PutLongTask
import support.IndexedTask
import support.ValueSource
import support.Wrapping
import types.ParameterType
import types.Projection
import types.SupertypeSnapshot
import types.TypeCtor
import types.TypeFactory
import types.WrappedType
import versioning.SemanticVersion
import java.io.File
import java.lang.reflect.Modifier
import java.math.BigInteger
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import kotlin.jvm.internal.PropertyReference1Impl

// unified immutable representation of the anonymous invoke lambdas
class DispatchingLambda(
    @JvmField val tag: Int,
    @JvmField val captured: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Picks the branch from `tag` on every call and keeps no state between calls, so the same
     * instance can be invoked repeatedly with the same effect.
     */
    override fun invoke(): Any? = when (tag) {
        0 -> {
            // Runs the dismiss callback only while the current in-app is active, then hides and
            // clears the current in-app, the pending in-app, the queue and the shared showing
            // flag. The listener is read from a copy of the callbacks that gets a
            // PresenterDismissHandler for this presenter, so the presenter's own callbacks object
            // is not replaced.
            val presenter = captured as InAppPresenter
            if (presenter.currentInApp?.isActive() ?: false) {
                val callbacks = presenter.currentInApp?.wrapper?.inAppActionCallbacks
                if (callbacks != null) {
                    ((TripletCopy.copyDefault(callbacks, null, PresenterDismissHandler(presenter), 3) as Triplet).third
                        as OnInAppDismiss?)?.onDismiss()
                }
            }
            // Hiding happens before the field is nulled, because after that line the presenter no
            // longer holds the view to hide.
            presenter.currentInApp?.hide()
            presenter.currentInApp = null
            presenter.pendingInApp?.hide()
            presenter.pendingInApp = null
            // Clearing the queue as well as the pending slot leaves nothing queued to show after
            // this teardown.
            presenter.pendingInApps.clear()
            InAppPresenter.isInAppShowing = false
            Unit
        }
        1 -> {
            // Does nothing and returns Unit when the holder is null or the presenter has no
            // current activity.
            val holder = captured as ValueHolder?
            if (holder != null) {
                val presenter = holder.value as InAppPresenter
                val activity = presenter.currentActivity
                if (activity != null) {
                    val handler = presenter.activityHandler
                    LoggingExceptionHandler.runCatching(ActivityHandlerTask(handler, activity, 1))
                }
            }
            Unit
        }
        2 -> {
            // Both `!!` operators throw a NullPointerException if the binder has no view or the
            // layout lacks container_view, and the cast fails if that view is not an
            // InAppConstraintLayout.
            val root = (captured as InAppViewBinder).view!!
            root.findViewById<View>(R.id.container_view)!! as InAppConstraintLayout
        }
        3 -> {
            val controller = captured as InAppViewController
            // Logs before closing, so the message is written even if close throws.
            controller.logInfo("In-app dismissed by swipe")
            controller.close()
            Unit
        }
        4 -> {
            // Builds a new printer from a field-by-field copy of the current options and applies
            // copyChange to that copy. The source options are never modified. The copy is locked
            // only after the change runs, so the change can still write to it.
            val printer = captured as DescriptorPrinter
            val changeOptions = PrinterOptionChanges.copyChange
            val source = printer.options
            val copy = PrinterOptions()
            // copies every instance option property into a fresh, unlocked options object
            for (field in PrinterOptions::class.java.declaredFields) {
                // Static fields are skipped because they belong to the class, not to the source
                // instance.
                if ((field.modifiers and Modifier.STATIC) == 0) {
                    // Needed because the fields may be private, and get or set would throw
                    // otherwise.
                    field.isAccessible = true
                    // Fields that do not hold an OptionProperty keep whatever value
                    // PrinterOptions() gave them.
                    val property = field.get(source) as? OptionProperty
                    if (property != null) {
                        field.name.startsWith("is")
                        // The getter name is built from the field name, so a field "verbose" is
                        // paired with "getVerbose".
                        val value = property.getValue<Any?>(source, PropertyReference1Impl(
                            PrinterOptions::class,
                            field.name,
                            "get" + field.name.replaceFirstChar { it.uppercaseChar() }
                        ))
                        // Each copied property starts from the source property's current value and
                        // is owned by the copy, not shared with the source.
                        field.set(copy, OptionProperty(value, copy))
                    }
                }
            }
            changeOptions.invoke(copy)
            copy.locked = true
            DescriptorPrinter(copy)
        }
        5 -> {
            try {
                // Returns null when the load throws a RuntimeException, after logging the error
                // with the store as its source.
                EventStore.galvenorDb.configurationDao().load()
            } catch (e: RuntimeException) {
                SdkLogger.error(captured as EventStore, "Error reading from database", e)
                null
            }
        }
        6 -> {
            try {
                val event = captured as Event
                // Locking on EventStore serializes this delete with any other block that
                // synchronizes on the same object.
                synchronized(EventStore) {
                    val dao = EventStore.galvenorDb.eventsDao()
                    val transactionId = event.transactionId
                    val database = dao.database
                    // Called before the transaction so that a main-thread call is rejected before
                    // any work starts.
                    database.checkNotMainThread()
                    val statement = dao.deleteStatement
                    val compiled = statement.acquire()
                    // Binds the transaction id to the statement's first parameter, so all rows
                    // with that id are deleted.
                    compiled.bindString(1, transactionId)
                    // The statement is released even when the transaction throws, and
                    // endTransaction without setTransactionSuccessful leaves the delete uncommitted.
                    try {
                        database.beginTransaction()
                        try {
                            compiled.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } finally {
                        statement.release(compiled)
                    }
                }
                // Reached only when the delete did not throw, so the "deleted" message is never
                // logged for a failed delete.
                SdkLogger.info(
                    EventStore,
                    "Event ${event.eventType.operation};${event.transactionId} was deleted from queue"
                )
            } catch (e: RuntimeException) {
                SdkLogger.error(EventStore, "Error deleting item from database", e)
            }
            Unit
        }
        7 -> {
            try {
                val dao = EventStore.galvenorDb.configurationDao()
                // An insert that throws is rolled back and logged, and the branch still returns
                // Unit.
                val configuration = captured as Configuration
                val database = dao.database
                database.checkNotMainThread()
                // The insert is committed only if setTransactionSuccessful is reached; a throwing insert is
                // rolled back and logged.
                database.beginTransaction()
                try {
                    dao.insertAdapter.insert(configuration)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } catch (e: RuntimeException) {
                SdkLogger.error(EventStore, "Error writing object configuration to the database", e)
            }
            Unit
        }
        8 -> {
            // A null intent has no scheme and no extras, so it yields "direct". An intent with
            // scheme "https" yields "link". Any other intent whose extras have isOpenedFromPush
            // set to true yields "push".
            val intent = captured as Intent?
            if (intent?.scheme != "http" && intent?.scheme != "https") {
                if (intent?.extras?.getBoolean("isOpenedFromPush") == true) "push" else "direct"
            } else {
                "link"
            }
        }
        9 -> (captured as Projection).type
        10 -> {
            val handler = LoggingExceptionHandler
            val reader = PreferenceReaders.requestIds
            // Both reads go through runCatching with "" as the fallback. A blank result gives an
            // empty set. Otherwise the JSON is parsed as a string set, so a stored ["a","b"]
            // becomes {a, b}, and a null parse result also gives an empty set.
            if ((handler.runCatching("", reader) as String).isBlank()) {
                HashSet<Any?>()
            } else {
                (captured as MonitoringStore).jsonParser.fromJson(
                    handler.runCatching("", reader) as String,
                    object : TypeToken<HashSet<String>>() {}.type
                ) as HashSet<*>? ?: HashSet<Any?>()
            }
        }
        11 -> {
            // Returns the declared functions followed by overrides generated from supertype
            // members. Inherited callables are grouped by name and then by whether they are
            // functions. Only function groups are matched against declared functions of the same
            // name, and property groups get an empty list.
            val scope = captured as DeclaredFunctionsScope
            val declared = scope.computeDeclaredFunctions()
            val generated = ArrayList<Any?>(3)
            val containingClass = scope.containingClass
            val supertypes = containingClass.typeConstructor.supertypes
            val inherited = ArrayList<Any?>()
            for (supertype in supertypes) {
                inherited.addAll(ScopeQueries.contributedDescriptors(supertype.memberScope, null, 3))
            }
            val callables = inherited.filterIsInstance<CallableMember>()
            for ((name, byName) in callables.groupBy { it.name }) {
                for ((isFunction, group) in byName.groupBy { it is FunctionMember }) {
                    val fromDeclared = if (isFunction) {
                        declared.filter { (it as FunctionDeclImpl).name == name }
                    } else {
                        emptyList()
                    }
                    OverrideResolver.DEFAULT.generateOverrides(
                        name,
                        group,
                        fromDeclared,
                        containingClass,
                        OverrideCollector(generated, scope)
                    )
                }
            }
            declared + ListCompaction.compact(generated)
        }
        12 -> {
            // Gets the scope from the captured factory and removes one layer if it is a
            // ScopeWrapper.
            val scope = (captured as Function0<*>).invoke() as MemberScopeApi
            if (scope is ScopeWrapper) scope.unwrap() else scope
        }
        13 -> {
            val scope = captured as SubstitutedScope
            // Applies the scope's substitution to every descriptor contributed by the worker
            // scope.
            scope.substitute(ScopeQueries.contributedDescriptors(scope.workerScope, null, 3))
        }
        14 -> (captured as WrappedType).delegate.resolve()
        // Keeps class ids whose relative name has a root parent and that are not in
        // ClassLookup.EXCLUDED, and returns their short names.
        15 -> ((captured as PackageScopeImpl).classFinder.classesById as LinkedHashMap<*, *>).keys
            .filter { (it as ClassIdentifier).relativeName.parent().isRoot() && it !in ClassLookup.EXCLUDED }
            .map { (it as ClassIdentifier).shortName() }
        16 -> {
            // packs major, minor and patch into one comparable number
            val version = captured as SemanticVersion
            // Places major at bit 64, minor at bit 32 and patch at bit 0. For example, 1.2.3 gives
            // 2^64 + 2·2^32 + 3. Numeric order matches version order while minor and patch stay in
            // 0 until 2^32.
            BigInteger.valueOf(version.major.toLong()).shiftLeft(32)
                .or(BigInteger.valueOf(version.minor.toLong())).shiftLeft(32)
                .or(BigInteger.valueOf(version.patch.toLong()))
        }
        17 -> {
            val holder = captured as OwnerHolder
            // Collects names from supertype members that are SimpleMemberDecl or PropertyMember,
            // and from the proto's functions and properties resolved through the name table. The
            // HashSet drops duplicate names.
            val names = HashSet<Any?>()
            val owner = holder.owner as ProtoClassDecl
            val typeConstructor = owner.typeConstructor
            val context = owner.context
            val classProto = owner.classProto
            for (supertype in typeConstructor.supertypes) {
                for (member in ScopeQueries.contributedDescriptors(supertype.memberScope, null, 3)) {
                    if (member !is SimpleMemberDecl && member !is PropertyMember) {
                        continue
                    }
                    names.add((member as NamedMember).name)
                }
            }
            for (function in classProto.functionList) {
                names.add(NameIndex.getName(context.nameTable as NameTable, function.nameIndex))
            }
            for (property in classProto.propertyList) {
                names.add(NameIndex.getName(context.nameTable as NameTable, property.nameIndex))
            }
            names + names
        }
        18 -> {
            val scope = captured as ProtoScope
            val extra = scope.extraNames()
            // Returns null when there are no extra names. Otherwise it returns the union of the
            // declared names, the index keys and the extras.
            if (extra != null) scope.declaredNames() + scope.index.byName.keys + extra else null
        }
        19 -> {
            val scope = captured as ProtoPackageScope
            // Resolves the package proto's names through the components' name source and returns
            // them as a set.
            val context = scope.context
            (context.components as Components).nameSource
                .namesFor(scope.packageProto, context.nameTable as NameTable)
                .toSet()
        }
        20 -> {
            val module = DependencyContainer.appModule
            // Sets Volley's debug flag from a settings task, with false used if the task fails. It
            // then launches the startup block on the SDK scope and returns the resulting Job.
            VolleyLog.DEBUG = LoggingExceptionHandler.runCatching(false, IndexedTask(17, module.settings)) as Boolean
            SdkCoroutines.scope.launch(
                block = LaunchBlock(captured as StartupComponent, null, 3)
            )
        }
        // Computes the supertypes now and wraps them in a snapshot.
        21 -> SupertypeSnapshot((captured as TypeCtor).computeSupertypes())
        22 -> TypeFactory.createFor((captured as ParameterType).parameter as TypeParam)
        // The erasure context's text is used as the error type's message.
        23 -> ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, (captured as ErasureContext).toString())
        // Returns null when no compute function is set.
        24 -> (captured as LazyTypeList).compute?.invoke() as List<*>?
        25 -> {
            // Removes the file's absolute path under the shared lock, so relative and absolute
            // references to the same file remove the same entry.
            val lock = FileStorage.activeFilesLock
            val file = captured as File
            synchronized(lock) {
                FileStorage.activeFiles.remove(file.absolutePath)
            }
            Unit
        }
        26 -> (captured as ViewModelStoreOwner).savedStateHandlesVM
        27 -> {
            val time = captured as Long?
            val value = time ?: 0L
            LoggingExceptionHandler.runCatching(PutLongTask("key_last_info_update_time", value))
            Unit
        }
        28 -> {
            val versionCode = captured as Int?
            val value = versionCode ?: 3
            LoggingExceptionHandler.runCatching(PutIntTask("key_sdk_version_code", value, 1))
            Unit
        }
        else -> Wrapping.wrap((captured as ValueSource).current())
    }
}
