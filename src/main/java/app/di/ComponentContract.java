package app.di;

/**
 * The SDK's root graph, as its holders see it.
 */
public interface ComponentContract {
}
