package o5;

/** Stand-in for the ads SDK's set-up callback (the SDK is not served): completes its manager's set-up. */
public final class n2_2 {
    public final o2_2 manager;

    public n2_2(o2_2 manager) {
        this.manager = manager;
    }

    public void onInitializationCompleted() {
        manager.complete();
    }
}
