package lifecycle;

import javax.inject.Provider;
import app.pending.PendingRepository;
import java.util.List;
import typing.TypingRepository;

/**
 * The chat session's objects; stopping it clears what lasts only while it runs: the agents typing
 * and the messages waiting to be sent.
 */
public final class LifecycleScope {
    private final List<Provider<?>> providers;

    public LifecycleScope(List<Provider<?>> providers) {
        this.providers = providers;
    }

    public void stop() {
        for (Provider<?> provider : providers) {
            Object value = provider.get();
            if (value instanceof TypingRepository) {
                ((TypingRepository) value).clear();
            } else if (value instanceof PendingRepository) {
                ((PendingRepository) value).clear();
            }
        }
    }
}
