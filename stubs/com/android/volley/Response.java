// Stand-in for Volley's Response: its result, cache entry or error, and its listeners.
package com.android.volley;

/**
 * Volley's Response also has isSuccess() and an intermediate flag; this stub has neither.
 */
public class Response<T> {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public final T result;
    public final Object cacheEntry;
    public final VolleyError error;

    private Response(T result, Object cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Response<T> success(T result, Object cacheEntry) {
        return new Response<>(result, cacheEntry, null);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(null, null, error);
    }
}
