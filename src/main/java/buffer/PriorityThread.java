/*
 * A Thread whose behaviour in run is fixed by the constructor that built it, through the final
 * mode field. The watchdog mode loops on TimeoutQueue.awaitNext under AsyncTimeout's static lock
 * and stops once the returned timeout is AsyncTimeout.head; the other modes either lower Android
 * thread priority before running, park forever at lowest priority, or run plainly.
 */
package buffer;

import java.util.concurrent.locks.ReentrantLock;

import watchdog.TimeoutQueue;

public final class PriorityThread extends Thread {
    // 0: timeout watchdog, 1: background-priority runnable, 2: idle parked thread, 3: plain thread
    public final int mode;

    public PriorityThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
        this.mode = 2;
    }

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.mode = 1;
    }

    public PriorityThread(Runnable runnable, String name) {
        super(runnable, name);
        this.mode = 3;
    }

    public PriorityThread(String name) {
        super(name);
        this.mode = 0;
    }

    @Override
    public void run() {
        // mode is final, so the branch a thread takes never changes over its life.
        switch (this.mode) {
            case 0:
                // Wakes expired timeouts until the queue head is cleared.
                while (true) {
                    try {
                        while (true) {
                            // head is read and cleared here only while this lock is held.
                            ReentrantLock lock = AsyncTimeout.lock;
                            lock.lock();
                            AsyncTimeout expired;
                            awaited: {
                                try {
                                    // awaitNext may block; an InterruptedException it throws is
                                    // swallowed by the outer catch and the wait starts again.
                                    expired = TimeoutQueue.awaitNext();
                                    // Getting the head itself back means there is nothing left to
                                    // wait for: head is cleared and the thread ends.
                                    if (expired != AsyncTimeout.head) {
                                        break awaited;
                                    }
                                    AsyncTimeout.head = null;
                                } finally {
                                    lock.unlock();
                                }
                                // The finally has already released the lock by the time this
                                // return leaves the thread.
                                return;
                            }
                            // timedOut runs after the lock is released, so its callback never
                            // holds the lock; a null result just loops back to wait.
                            if (expired != null) {
                                expired.timedOut();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            case 1:
                // In Android terms a positive value lowers priority, so the runnable runs below
                // default priority.
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
            case 2:
                // On Android, higher values mean lower priority; this is the lowest level.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                // wait needs this thread's own monitor; the loop keeps it parked through spurious
                // wakeups until it is interrupted.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            // Mode 3 lands here and runs the runnable at the priority it inherited.
            default:
                super.run();
                return;
        }
    }
}
