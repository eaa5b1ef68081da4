package lifecycle;

import E9.a_2;
import app.pending.PendingRepository;
import java.util.List;
import typing.TypingRepository;

/**
 * The chat session's objects; stopping it clears what lasts only while it runs: the agents typing
 * and the messages waiting to be sent.
 */
public final class LifecycleScope {
    private final List<a_2<?>> providers;

    public LifecycleScope(List<a_2<?>> providers) {
        this.providers = providers;
    }

    public void stop() {
        for (a_2<?> provider : providers) {
            Object value = provider.get();
            if (value instanceof TypingRepository) {
                ((TypingRepository) value).clear();
            } else if (value instanceof PendingRepository) {
                ((PendingRepository) value).clear();
            }
        }
    }
}
