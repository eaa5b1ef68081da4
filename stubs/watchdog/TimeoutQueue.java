// Stand-in for okio's watchdog wait: the next expired timeout, null after a wait, or the head once idle.
package watchdog;

import buffer.AsyncTimeout;

import java.util.concurrent.TimeUnit;

public final class TimeoutQueue {
    static final long IDLE_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(1);

    private TimeoutQueue() {
    }

    /** Called with AsyncTimeout.lock held. */
    public static AsyncTimeout awaitNext() throws InterruptedException {
        AsyncTimeout node = AsyncTimeout.head.next;
        if (node == null) {
            long start = System.nanoTime();
            AsyncTimeout.condition.awaitNanos(IDLE_TIMEOUT_NANOS);
            return AsyncTimeout.head.next == null && System.nanoTime() - start >= IDLE_TIMEOUT_NANOS
                    ? AsyncTimeout.head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            AsyncTimeout.condition.awaitNanos(waitNanos);
            return null;
        }
        AsyncTimeout.head.next = node.next;
        node.next = null;
        return node;
    }
}
