// Stand-in for the renamed okio AsyncTimeout: timeouts queued by deadline and fired by the watchdog thread.
package buffer;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class AsyncTimeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    /** The queue's empty head; null while no watchdog runs. */
    public static AsyncTimeout head;
    public AsyncTimeout next;
    public long timeoutAt;

    /** Queues this timeout to fire after the given time, starting the watchdog when none runs. */
    public final void enter(long timeoutNanos) {
        lock.lock();
        try {
            if (head == null) {
                head = new AsyncTimeout();
                PriorityThread watchdog = new PriorityThread("Okio Watchdog");
                watchdog.setDaemon(true);
                watchdog.start();
            }
            timeoutAt = System.nanoTime() + timeoutNanos;
            AsyncTimeout prev = head;
            while (prev.next != null && prev.next.timeoutAt - timeoutAt <= 0) {
                prev = prev.next;
            }
            next = prev.next;
            prev.next = this;
            condition.signal();
        } finally {
            lock.unlock();
        }
    }

    protected void timedOut() {
    }
}
