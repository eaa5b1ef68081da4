// Stand-in for androidx.lifecycle.LiveData: keeps a value and hands each new one to its observers on the main looper.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike androidx, which counts only observers whose owner is at least started,
 * hasActiveObservers, onActive and onInactive here count every registered observer, whatever its
 * owner's state. So observing with a created but unstarted owner makes this LiveData active at
 * once, though no value reaches that observer until its owner starts.
 */
public abstract class LiveData<T> {
    static final int START_VERSION = -1;
    private static final Object NOT_SET = new Object();
    private static Handler mainHandler;

    private final Object lock = new Object();
    private final Map<Observer<? super T>, Integer> observers = new LinkedHashMap<>();
    private final Map<Observer<? super T>, LifecycleOwner> owners = new LinkedHashMap<>();
    private volatile Object data;
    private Object pendingData = NOT_SET;
    private int version;

    public LiveData(T value) {
        data = value;
        version = START_VERSION + 1;
    }

    public LiveData() {
        data = NOT_SET;
        version = START_VERSION;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = data;
        return value == NOT_SET ? null : (T) value;
    }

    int getVersion() {
        return version;
    }

    protected void setValue(T value) {
        assertMainThread("setValue");
        version++;
        data = value;
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
            considerNotify(observer);
        }
    }

    /** Hands the value to the main looper; of values posted before it runs, only the last is set. */
    protected void postValue(T value) {
        boolean post;
        synchronized (lock) {
            post = pendingData == NOT_SET;
            pendingData = value;
        }
        if (!post) {
            return;
        }
        synchronized (LiveData.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(() -> {
            Object newValue;
            synchronized (lock) {
                newValue = pendingData;
                pendingData = NOT_SET;
            }
            @SuppressWarnings("unchecked") T typed = (T) newValue;
            setValue(typed);
        });
    }

    public void observeForever(Observer<? super T> observer) {
        assertMainThread("observeForever");
        if (observers.containsKey(observer)) {
            return;
        }
        observers.put(observer, START_VERSION);
        if (observers.size() == 1) {
            onActive();
        }
        considerNotify(observer);
    }

    /** Observes while [owner] is at least started; the observer is removed when the owner is destroyed. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        owners.put(observer, owner);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
            } else {
                considerNotify(observer);
            }
        });
        observeForever(observer);
    }

    public void removeObserver(Observer<? super T> observer) {
        assertMainThread("removeObserver");
        owners.remove(observer);
        if (observers.remove(observer) != null && observers.isEmpty()) {
            onInactive();
        }
    }

    public boolean hasActiveObservers() {
        return !observers.isEmpty();
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(Observer<? super T> observer) {
        Integer last = observers.get(observer);
        LifecycleOwner owner = owners.get(observer);
        if (last == null || last >= version
                || owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        observers.put(observer, version);
        observer.onChanged((T) data);
    }

    private static void assertMainThread(String method) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }
}
