// Stand-in for androidx.lifecycle.MediatorLiveData: observes its sources while it is observed itself.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * Sources plug in when the first observer of any kind is added, even one whose owner is not yet
 * started, because activity comes from this stub's LiveData counting. In androidx, that case would
 * wait until the owner starts.
 */
public class MediatorLiveData<T> extends MutableLiveData<T> {
    private final Map<LiveData<?>, Source<?>> sources = new HashMap<>();

    public MediatorLiveData(T value) {
        super(value);
    }

    public MediatorLiveData() {
        super();
    }

    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        Source<?> existing = sources.get(source);
        if (existing != null) {
            if (existing.observer != onChanged) {
                throw new IllegalArgumentException("This source was already added with the different observer");
            }
            return;
        }
        Source<S> added = new Source<>(source, onChanged);
        sources.put(source, added);
        if (hasActiveObservers()) {
            source.observeForever(added);
        }
    }

    public <S> void removeSource(LiveData<S> toRemove) {
        Source<?> removed = sources.remove(toRemove);
        if (removed != null) {
            removed.unplug();
        }
    }

    @Override
    protected void onActive() {
        for (Source<?> source : sources.values()) {
            source.plug();
        }
    }

    @Override
    protected void onInactive() {
        for (Source<?> source : sources.values()) {
            source.unplug();
        }
    }

    private static final class Source<V> implements Observer<V> {
        final LiveData<V> liveData;
        final Observer<? super V> observer;
        int version = START_VERSION;

        Source(LiveData<V> liveData, Observer<? super V> observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        void plug() {
            liveData.observeForever(this);
        }

        void unplug() {
            liveData.removeObserver(this);
        }

        @Override
        public void onChanged(V value) {
            if (version != liveData.getVersion()) {
                version = liveData.getVersion();
                observer.onChanged(value);
            }
        }
    }
}
