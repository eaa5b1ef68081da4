// Stand-in for an obfuscated class that holds one value: the chat menu's callback.
package app.holder;

public class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
