package api;

/**
 * A handle through which a component is reached.
 */
public interface ComponentHandle {
}
