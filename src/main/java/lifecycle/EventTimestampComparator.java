package lifecycle;

import cloud.galvenor.mobile_sdk.models.Event;

import comparison.Comparisons;

import java.util.Comparator;

public final class EventTimestampComparator implements Comparator {
    @Override
    public final int compare(Object event, Object otherEvent) {
        // Orders events by enqueue timestamp. A non-Event argument throws ClassCastException.
        return Comparisons.compareValues(((Event) event).getEnqueueTimestamp(), ((Event) otherEvent).getEnqueueTimestamp());
    }
}
