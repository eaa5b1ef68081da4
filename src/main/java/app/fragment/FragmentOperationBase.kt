/*
 * Wraps one untyped delegate whose real type is fixed by the constructor that ran, and lets
 * several unrelated interfaces share it. Each method casts the delegate to the type it needs, so
 * only the methods that match the chosen constructor work; the others fail with
 * ClassCastException. The string-list mode builds its result in two steps: visit adds strings,
 * then visitEnd passes all of them to the subclass's handleValues. The companion helpers build and
 * throw the not-null errors used by the annotations and type constructors and by their getters.
 */
package app.fragment

import android.content.Context
import android.net.http.SslCertificate
import android.view.View
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.SpecialEffectsController.Operation.State
import androidx.lifecycle.a0_2
import annotations.Annotated
import annotations.Annotations
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable
import com.bumptech.glide.util.Util
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.Clock
import constants.ClassLiteralValue
import defaults.DefaultFactories
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import measurement.Component
import measurement.Scheduler
import measurement.ServiceEnvironment
import measurement.ServiceHost
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonProxyApiRegistrar
import receivers.ReceiverValue
import sessions.Session
import sessions.SessionFactory
import sessions.SessionRegistry
import sessions.SessionSource
import sessions.SourceSession
import types.KotlinType
import visitors.ArgumentVisitor
import visitors.ArrayArgumentVisitor
import java.security.cert.X509Certificate
import java.util.ArrayDeque

abstract class FragmentOperationBase : ArrayArgumentVisitor, ReceiverValue, SessionFactory, Annotated, ServiceEnvironment {

    // What this holds depends on the constructor that created the instance.
    @JvmField
    val delegate: Any?

    constructor(host: ServiceHost?) {
        // Rejects a null host before delegate is assigned, so prepare can rely on a non-null host.
        Preconditions.checkNotNull(host)
        delegate = host
    }

    companion object {
        // Throws the error for a null receiver type (index 0) or a null result (1: getType, 2: getOriginal).
        @JvmStatic
        fun reportReceiverNull(index: Int) {
            // Any index other than 1 or 2 takes the argument branch. For example, 0 gives a
            // three-part message naming receiverType, the class path and <init>.
            val format = if (index != 1 && index != 2) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 1 && index != 2) 3 else 2)
            if (index != 1 && index != 2) {
                args[0] = "receiverType"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
            }
            // For index 2, args becomes class path and getOriginal, and the thrown message reads
            // "@NotNull method …AbstractReceiverValue.getOriginal must not return null".
            if (index != 1) {
                if (index != 2) {
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue"
                } else {
                    args[1] = "getOriginal"
                }
            } else {
                args[1] = "getType"
            }
            if (index != 1 && index != 2) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            // Every path throws, so the call never returns. Callers follow it with their own throw
            // only to end the branch.
            throw if (index != 1 && index != 2) IllegalArgumentException(message) else IllegalStateException(message)
        }

        // Throws the error for null annotations (index 0) or a null getAnnotations result (1).
        @JvmStatic
        fun reportAnnotationsNull(index: Int) {
            // Index 1 is the return-value case naming getAnnotations. Every other index is treated
            // as the constructor-argument case.
            val format = if (index != 1) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 1) 3 else 2)
            if (index != 1) {
                args[0] = "annotations"
            } else {
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            }
            if (index != 1) {
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl"
            } else {
                args[1] = "getAnnotations"
            }
            if (index != 1) {
                args[2] = "<init>"
            }
            val message = String.format(format, *args)
            throw if (index != 1) IllegalArgumentException(message) else IllegalStateException(message)
        }
    }

    /**
     * Throws whatever the delegate is, as do getLifecycleHandle, getContext, getScheduler and
     * getClock.
     */
    override fun getComponent(): Component {
        throw NullPointerException()
    }

    // Compares the state the fragment's view is in now with the operation's final state.
    fun isVisibilityUnchanged(): Boolean {
        // Works only on instances built with the Operation constructor.
        val operation = delegate as SpecialEffectsController.Operation
        val view: View? = operation.fragment.mView
        val visible = State.VISIBLE
        val currentState: State?
        if (view != null) {
            val alpha = view.alpha
            var state = State.INVISIBLE
            // A VISIBLE view with alpha 0 stays INVISIBLE, so a fully transparent view is not
            // treated as visible.
            if (alpha != 0.0f || view.visibility != View.VISIBLE) {
                val visibility = view.visibility
                if (visibility != View.VISIBLE) {
                    if (visibility != View.INVISIBLE) {
                        if (visibility != View.GONE) {
                            // Only VISIBLE, INVISIBLE and GONE are accepted here; any other
                            // visibility throws.
                            throw IllegalArgumentException("Unknown visibility $visibility")
                        }
                        state = State.GONE
                    }
                } else {
                    state = visible
                }
            }
            currentState = state
        } else {
            currentState = null
        }
        val finalState = operation.finalState
        // Any two non-VISIBLE states count as equal. For example, GONE against a final INVISIBLE
        // gives true, while VISIBLE against a final GONE gives false.
        return currentState == finalState || currentState != visible && finalState != visible
    }

    @Suppress("UNCHECKED_CAST")
    fun offer(key: Poolable?) {
        val queue = delegate as ArrayDeque<Poolable?>
        // Caps the queue at 20 keys, matching the capacity set in the mode-2 constructor. Keys
        // offered once it is full are dropped without notice.
        if (queue.size < 20) {
            queue.offer(key)
        }
    }

    fun prepare() {
        // Needs the host constructor. The component is checked before prepare is called on it.
        val component = (delegate as ServiceHost).component
        ServiceHost.checkComponent(component)
        component.prepare()
    }

    override fun visitEnum(classId: ClassId?, name: Name?) {}

    @Suppress("UNCHECKED_CAST")
    override fun visit(value: Any?) {
        // Values that are not strings are ignored. Strings are appended in arrival order to the
        // list built by the default int mode.
        if (value is String) {
            (delegate as ArrayList<String>).add(value)
        }
    }

    override fun getLifecycleHandle(): a0_2 {
        throw NullPointerException()
    }

    override fun visitAnnotation(classId: ClassId?): ArgumentVisitor? {
        return null
    }

    override fun getAnnotations(): Annotations {
        // A delegate of another type fails at this cast. A null delegate is reported as a null
        // return value through index 1.
        val annotations = delegate as Annotations?
        if (annotations == null) {
            reportAnnotationsNull(1)
            throw NullPointerException()
        }
        return annotations
    }

    override fun getType(): KotlinType {
        // Mirrors getAnnotations, but reports through reportReceiverNull(1) when the delegate is
        // null.
        val type = delegate as KotlinType?
        if (type == null) {
            reportReceiverNull(1)
            throw NullPointerException()
        }
        return type
    }

    @Suppress("UNCHECKED_CAST")
    override fun visitEnd() {
        // The list is not cleared, so a later round of visits adds to the strings already passed
        // on.
        handleValues((delegate as ArrayList<String>).toTypedArray())
    }

    override fun getContext(): Context {
        throw NullPointerException()
    }

    override fun getScheduler(): Scheduler {
        throw NullPointerException()
    }

    override fun getClock(): Clock {
        throw NullPointerException()
    }

    override fun visitClassLiteral(value: ClassLiteralValue?) {}

    override fun createSessionFor(registry: SessionRegistry?): Session {
        // The source comes from the SessionSource constructor, which accepts null, so the session
        // may get a null source.
        return SourceSession(2, delegate as SessionSource?)
    }

    constructor(annotations: Annotations?) {
        // A null argument becomes IllegalArgumentException through index 0, so delegate is never
        // null here.
        if (annotations == null) {
            reportAnnotationsNull(0)
            throw NullPointerException()
        }
        delegate = annotations
    }

    constructor(type: KotlinType?) {
        if (type == null) {
            reportReceiverNull(0)
            throw NullPointerException()
        }
        delegate = type
    }

    constructor(source: SessionSource?) {
        delegate = source
    }

    constructor(mode: Int) {
        // Mode 2 gives the bounded deque used by offer, and mode 5 gives a lazy value. Every other
        // int gives the string list used by visit and visitEnd.
        when (mode) {
            2 -> {
                val chars = Util.HEX_CHAR_ARRAY
                delegate = ArrayDeque<Poolable?>(20)
            }
            5 -> delegate = lazy(DefaultFactories.DEFAULT)
            else -> delegate = ArrayList<String>()
        }
    }

    constructor(operation: SpecialEffectsController.Operation) {
        delegate = operation
    }

    constructor(pigeonRegistrar: AndroidWebkitLibraryPigeonProxyApiRegistrar) {
        delegate = pigeonRegistrar
    }

    /**
     * Implemented by subclasses, which may return null when no X509Certificate is produced.
     */
    abstract fun getSslCertificate(sslCertificate: SslCertificate): X509Certificate?

    abstract fun handleValues(values: Array<String>)
}
