/*
 * Keeps a current state value and mirrors every change into a `StateLiveData`. Callers describe a
 * change with a `StateUpdate` builder, which runs on the store's single thread (optionally
 * delayed) or on the callback executor. `applyStateUpdate` is synchronized, so updates from both
 * paths run one at a time against the latest state. An update takes effect only when its predicate
 * passes or is absent and its transform yields a non-null value.
 */
package app.state2

import app.container.AppContainer
import app.scheduling.SchedulerProvider
import app.state.StateLiveData

abstract class StateStore<STATE>(
    schedulers: SchedulerProvider,
    name: String,
    initialState: STATE
) : DispatchBase(schedulers, name) {

    /**
     * Written only by `updateState`, which runs under the lock of `applyStateUpdate`.
     */
    var state = initialState
        private set

    @JvmField
    protected val stateFlow = StateLiveData(initialState)

    fun updateStateInRepositoryThread(delay: Long = 0L, handler: StateUpdate<STATE>.() -> Unit) {
        runDelayed(delay) { applyStateUpdate(handler) }
    }

    fun updateStateOnCallback(handler: StateUpdate<STATE>.() -> Unit) {
        runOnCallback { applyStateUpdate(handler) }
    }

    private fun updateState(newState: STATE) {
        AppContainer.log("Update state to $newState")
        state = newState
        // The field is assigned before the value is published, so observers never see a value
        // newer than `state`.
        stateFlow.setValue(state)
    }

    @Synchronized
    private fun applyStateUpdate(onUpdate: StateUpdate<STATE>.() -> Unit) {
        // Reading the snapshot inside the lock means each update builds on the result of the
        // previous one.
        val currentState = state
        val stateUpdate = StateUpdate(currentState)
        onUpdate.invoke(stateUpdate)

        val (isStateChanged, newState) = stateUpdate.evaluate()

        // A null result is dropped, so if `STATE` is nullable, a transform returning null leaves
        // the state unchanged. A transform returning an equal state still triggers `updateState`.
        if (isStateChanged && newState != null) {
            updateState(newState)
        }
    }

    class StateUpdate<STATE>(
        private val currentState: STATE
    ) {
        /**
         * Each field is filled by its chained setter; calling a setter twice keeps only the last
         * lambda.
         */
        private var transform: (STATE.() -> STATE)? = null
        private var predicate: (STATE.() -> Boolean)? = null
        private var onApplied: ((STATE) -> Unit)? = null

        /**
         * @param call is the block of executable code that runs with the new state after the transform was applied
         */
        fun setOnApplied(call: ((STATE) -> Unit)): StateUpdate<STATE> {
            this.onApplied = call
            return this
        }

        /**
         * Sets the predicate that decides whether the transform is applied at all
         */
        fun setPredicate(call: ((STATE) -> Boolean)): StateUpdate<STATE> {
            this.predicate = call
            return this
        }

        /**
         * If the predicate returns false, the result is `(false, null)` and the transform is never
         * run. With no predicate, a missing transform throws `IllegalArgumentException` on the
         * thread running the update.
         */
        fun evaluate(): Pair<Boolean, STATE?> {
            var isStateChanged = true
            var newState: STATE? = null

            predicate?.let {
                isStateChanged = it(currentState)
            }

            if (isStateChanged) {
                val stateTransform = transform
                    ?: throw IllegalArgumentException("You need to implement transform method")

                newState = stateTransform.invoke(currentState)

                // `onApplied` runs before the store assigns the new state, and still inside the
                // store's lock.
                onApplied?.invoke(newState)
            }

            return isStateChanged to newState
        }

        /**
         * Sets the lambda function that returns the new state from the current state
         */
        fun setTransform(call: ((STATE) -> STATE)): StateUpdate<STATE> {
            this.transform = call
            return this
        }
    }
}
