/*
 * Orders Event objects by enqueue timestamp, earliest first, using Kotlin's compareValues, which
 * sorts nulls before any value.
 */
package lifecycle;

import cloud.galvenor.mobile_sdk.models.Event;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class EventTimestampComparator implements Comparator {
    @Override
    public final int compare(Object event, Object otherEvent) {
        return ComparisonsKt.compareValues(((Event) event).getEnqueueTimestamp(), ((Event) otherEvent).getEnqueueTimestamp());
    }
}
