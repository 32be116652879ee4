package misc;

import billing.BillingLogger;

import com.google.android.gms.internal.play_billing.BillingLogEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's event logger: it keeps the events it is given.
 */
public final class EventLogger implements BillingLogger {
    public final List<BillingLogEvent> events = new ArrayList<>();

    public void logEvent(BillingLogEvent event) {
        events.add(event);
    }
}
