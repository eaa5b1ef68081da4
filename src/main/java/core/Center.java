package core;

/**
 * The SDK's shared settings; engine names the host the SDK runs in.
 */
public final class Center {
    public static String engine = "native";

    private Center() {
    }
}
