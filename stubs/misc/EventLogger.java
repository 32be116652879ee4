package misc;

import billing.BillingLogger;

import com.google.android.gms.internal.play_billing.m2_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's event logger: it keeps the events it is given.
 */
public final class EventLogger implements BillingLogger {
    public final List<m2_2> events = new ArrayList<>();

    public void logEvent(m2_2 event) {
        events.add(event);
    }
}
