/*
 * Holds one static ProviderKey, built once at class load, for shared lookup by name.
 */
package anchor;

import provider.ProviderKey;

public abstract class AnchorProviderHolder {

    public static final ProviderKey anchorProvider = new ProviderKey("ResolutionAnchorProvider", 3);
}
