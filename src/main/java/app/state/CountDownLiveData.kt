/*
 * Publishes a connection state and, for Waiting and Retrying, counts down the whole seconds left
 * until their endTime. update stores the state on the main thread, and applyState cancels any
 * running timer, publishes the starting seconds and starts a new one-second CountDownTimer. The
 * countdown runs only while there are active observers: onActive re-applies the current state from
 * the clock and onInactive cancels the timer. Other states are published as they are with no
 * timer.
 */
package app.state

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import app.container.AppContainer
import kotlin.time.Duration.Companion.seconds
import model.ConnectionState

class CountDownLiveData : LiveData<ConnectionState>() {

    /**
     * At most one countdown runs, because applyState and onInactive cancel and clear it before
     * anything new starts.
     */
    private var timer: CountDownTimer? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    init {

        // Starts as Disconnected, so onActive always has a state to apply.
        setValue(ConnectionState.Disconnected)
    }

    private fun startTimer(millis: Long) {
        try {
            // Ticks every 1000 ms; each tick re-reads the current value and, if it is still
            // Waiting or Retrying, posts a copy with whole seconds left, e.g. 4500 ms remaining
            // posts 4.
            timer = object : CountDownTimer(millis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    when (val state = value) {
                        is ConnectionState.Waiting -> {
                            val secondsRemaining = if (millisUntilFinished > 0)
                                (millisUntilFinished / 1000)
                            else 0L
                            postValue(state.copy(seconds = secondsRemaining))
                        }

                        is ConnectionState.Retrying -> {
                            val secondsRemaining =
                                if (millisUntilFinished > 0) (millisUntilFinished / 1000) else 0L
                            postValue(state.copy(seconds = secondsRemaining))
                        }

                        else -> {

                        }
                    }
                }

                // At the end a Waiting or Retrying state is set to zero seconds unless its endTime
                // is 0.
                override fun onFinish() {
                    when (val state = value) {
                        is ConnectionState.Waiting -> {
                            if (state.endTime != 0L) {
                                postValue(state.copy(seconds = 0))
                            }
                        }

                        is ConnectionState.Retrying -> {
                            if (state.endTime != 0L) {
                                postValue(state.copy(seconds = 0))
                            }
                        }

                        else -> {

                        }
                    }
                }
            }.start()
        } catch (e: Exception){
            // On failure the error is reported and timer keeps the null that applyState set, so no
            // countdown runs.
            AppContainer.error("CountDownLiveData: cat not start timer", e)
        }
    }

    /**
     * Sets the state on the main thread; while observed, its countdown starts at once.
     */
    fun update(state: ConnectionState) {
        mainHandler.post {
            // hasActiveObservers is checked after storing, so with no observers the state only
            // waits for onActive to start its countdown.
            setValue(state)
            if (hasActiveObservers()) {
                applyState(state)
            }
        }
    }

    private fun applyState(state: ConnectionState) {

        // Stopping the old countdown first keeps an earlier state's ticks from overwriting the new
        // state.
        timer?.cancel()
        timer = null

        when (state) {
            is ConnectionState.Waiting -> {
                // Example: endTime 10,000 ms ahead posts seconds = 10 and starts a 10,000 ms
                // timer; 800 ms ahead is within the one-second cutoff and posts 0 with no timer.
                val millisTillFinish = state.endTime - System.currentTimeMillis()
                if (state.endTime == 0L || millisTillFinish <= 1.seconds.inWholeMilliseconds) {
                    postValue(state.copy(seconds = 0L))
                    return
                }

                // Integer division drops the fraction, so 9,999 ms shows 9.
                postValue(state.copy(seconds = millisTillFinish / 1_000))

                // startTimer always runs on the main thread, posted there when applyState is
                // called from elsewhere.
                val isMainThread = Thread.currentThread() == Looper.getMainLooper().thread

                if (isMainThread) {
                    startTimer(millis = millisTillFinish)
                } else {
                    mainHandler.post {
                        startTimer(millisTillFinish)
                    }
                }
            }

            is ConnectionState.Retrying -> {
                // Same cutoff and timing rules as the Waiting branch.
                val millisTillFinish = state.endTime - System.currentTimeMillis()
                if (state.endTime == 0L || millisTillFinish <= 1.seconds.inWholeMilliseconds) {
                    postValue(state.copy(seconds = 0L))
                    return
                }

                postValue(state.copy(seconds = millisTillFinish / 1_000))

                val isMainThread = Thread.currentThread() == Looper.getMainLooper().thread

                if (isMainThread) {
                    startTimer(millis = millisTillFinish)
                } else {
                    mainHandler.post {
                        startTimer(millisTillFinish)
                    }
                }
            }

            else -> {

            }
        }
    }

    override fun onActive() {
        super.onActive()

        // Re-applying on each activation recomputes the remaining time from endTime instead of
        // resuming from the stored seconds.
        value?.let { value ->
            applyState(state = value)
        }
    }

    override fun onInactive() {
        super.onInactive()

        // Ticking stops while unobserved; the stored state keeps its last seconds value.
        timer?.cancel()
        timer = null
    }
}
