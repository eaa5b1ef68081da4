package core;

/**
 * A part of the SDK that a handle exposes.
 */
public interface Component {
}
