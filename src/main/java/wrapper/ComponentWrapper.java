/*
 * Exposes a Component through the ComponentHandle interface by holding it in a final field.
 */
package wrapper;

import api.ComponentHandle;
import core.Component;

public final class ComponentWrapper implements ComponentHandle {
    public final Component component;

    public ComponentWrapper(Component component) {
        this.component = component;
    }
}
