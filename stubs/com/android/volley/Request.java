// Stand-in for Volley's request: its markers, whether a response was delivered, and its listener.
package com.android.volley;

import java.util.ArrayList;
import java.util.List;

public class Request<T> {
    public final List<String> markers = new ArrayList<>();
    public boolean delivered;
    private final Response.Listener<T> listener;

    public Request(Response.Listener<T> listener) {
        this.listener = listener;
    }

    public void markDelivered() {
        delivered = true;
    }

    public void addMarker(String tag) {
        markers.add(tag);
    }

    public void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
