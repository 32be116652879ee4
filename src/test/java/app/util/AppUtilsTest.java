/*
 * Exercises AppUtils' helpers in groups, asserting both the results and the inputs each group
 * rejects: JSON conversion, logging a messaging event through an analytics connector, numeric
 * ranges, coroutine plumbing, lazy-layout index lookups and database size estimates. The analytics
 * test registers AnalyticsRegistrar through component-discovery metadata. The default
 * FirebaseApp's connector is then a proxy that appends the arguments of each logEvent call to a
 * static list. That list and the apps are global, so tearDown deletes every FirebaseApp, clears
 * the list and drains the main looper after each test.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.collection.MutableVector;

import com.google.android.gms.internal.ads.LogTag;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.database.snapshot.BooleanNode;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.EmptyNode;
import com.google.firebase.database.snapshot.LeafNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.StringNode;
import com.ralnevel.circle.Screen;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.FutureTask;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.ranges.IntProgression;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** AppUtils' library copies: JSON, messaging analytics, ranges, coroutines, lazy-list indices, database sizes. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    /** Firebase components of the test app: an analytics connector that records what it logs. */
    public static class AnalyticsRegistrar implements ComponentRegistrar {
        /**
         * Static because FirebaseApp creates the registrar itself by reflection. Each entry is the
         * argument array of one logEvent call.
         */
        static final List<Object[]> logged = new ArrayList<>();

        @Override
        public List<Component<?>> getComponents() {
            // A dynamic proxy stands in for the connector: any method call returns null, and
            // logEvent calls are also recorded.
            AnalyticsConnector connector = (AnalyticsConnector) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AnalyticsConnector.class}, (proxy, method, args) -> {
                if (method.getName().equals("logEvent")) logged.add(args);
                return null;
            });
            return Collections.singletonList(Component.of(connector, AnalyticsConnector.class));
        }
    }

    @After
    public void tearDown() {
        // Deleting the apps lets the next test start with no default FirebaseApp, which the
        // dropped-event test depends on.
        for (FirebaseApp app : FirebaseApp.getApps(RuntimeEnvironment.getApplication())) app.delete();
        AnalyticsRegistrar.logged.clear();
        Screen.drainMainLooper(); // the pinned item list is Compose snapshot state
    }

    @Test
    public void jsonHelpersReadAndWriteNestedValues() throws Exception {
        HashMap map = AppUtils.jsonToMap("{\"a\":[1,\"x\",null,{\"b\":true}]}");
        Map<String, Object> inner = new HashMap<>();
        inner.put("b", true);
        // Whole numbers come back as Integer and nested objects as maps, so the result equals a
        // plain Java list.
        assertEquals(Arrays.asList(1, "x", null, inner), map.get("a"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("n", 2.5);
        out.put("l", Arrays.asList("q\"", false));
        // The LinkedHashMap keeps key order in the output, 2.5 stays a decimal, and the quote
        // inside a string is escaped with a backslash.
        assertEquals("{\"n\":2.5,\"l\":[\"q\\\"\",false]}", AppUtils.toJsonString(out));
    }

    @Test
    public void jsonHelpersRejectNonObjectsNanAndNonStringKeys() {
        // A top-level array is refused, because jsonToMap accepts only an object.
        assertThrows(IOException.class, () -> AppUtils.jsonToMap("[1]"));
        assertThrows(IOException.class, () -> AppUtils.toJsonString(Double.NaN));
        // Infinity is refused even when nested inside a list.
        assertThrows(IOException.class, () -> AppUtils.toJsonString(Collections.singletonList(Double.POSITIVE_INFINITY)));
        // Map keys are cast to String, so an Integer key fails with ClassCastException.
        assertThrows(ClassCastException.class, () -> AppUtils.toJsonString(Collections.singletonMap(1, "one")));
    }

    @Test
    public void messagingEventIsLoggedThroughTheAnalyticsConnector() {
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = RuntimeEnvironment.getApplication().getPackageName();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.metaData = new Bundle();
        // The discovery service's metadata names AnalyticsRegistrar under the component-registrar
        // key, which is how FirebaseApp finds it when it initialises.
        discovery.metaData.putString("com.google.firebase.components:" + AnalyticsRegistrar.class.getName(), ComponentRegistrar.class.getName());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateService(discovery);
        // Initialising the default app after the service is registered makes the proxy its
        // AnalyticsConnector.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("circle").build());
        Bundle message = new Bundle();
        message.putString("google.c.a.c_id", "42");
        // An empty label here and a non-numeric value below are both given, and the asserts show
        // that neither reaches the payload.
        message.putString("google.c.a.m_l", "");
        message.putString("from", "/topics/news");
        message.putString("google.c.a.ts", "1700000000");
        message.putString("google.c.a.udt", "not a number");
        AppUtils.logEventToAnalytics(message, "_nr");
        assertEquals(1, AnalyticsRegistrar.logged.size());
        Object[] call = AnalyticsRegistrar.logged.get(0);
        // logEvent's arguments are the origin, the event name and the parameter bundle, in that
        // order.
        Bundle payload = (Bundle) call[2];
        assertEquals(Arrays.asList("fcm", "_nr"), Arrays.asList(call[0], call[1]));
        assertEquals("42", payload.getString("_nmid"));
        assertEquals("/topics/news", payload.getString("_nt"));
        assertEquals(1700000000, payload.getInt("_nmt"));
        assertEquals("data", payload.getString("_nmc"));
        assertFalse(payload.containsKey("label") || payload.containsKey("_ndt"));
    }

    @Test
    public void messagingEventIsDroppedWithoutFirebaseAndFlagNeedsExactlyOne() {
        // With no default FirebaseApp, the event is dropped and a message is logged under the
        // FirebaseMessaging tag.
        AppUtils.logEventToAnalytics(new Bundle(), "_nr");
        assertTrue(AnalyticsRegistrar.logged.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg.startsWith("Default FirebaseApp has not been initialized"));
        Intent intent = new Intent().putExtra("google.c.a.e", "1");
        // The extra set to "1" turns the flag on, while "true" below does not.
        assertTrue(AppUtils.hasAnalyticsFlag(intent));
        // The same extras on a direct-boot receive intent do not count.
        assertFalse(AppUtils.hasAnalyticsFlag(new Intent(intent).setAction("com.google.firebase.messaging.RECEIVE_DIRECT_BOOT")));
        assertFalse(AppUtils.hasAnalyticsFlag(new Intent().putExtra("google.c.a.e", "true")));
    }

    @Test
    public void rangesAndNumbers() {
        assertEquals(10, AppUtils.coerceInInt(15, 0, 10));
        assertEquals(0.5f, AppUtils.coerceInFloat(0.5f, 0f, 1f), 0f);
        // NaN is returned unchanged, not clamped.
        assertTrue(Double.isNaN(AppUtils.coerceInDouble(Double.NaN, 0.0, 1.0)));
        assertEquals(2f, AppUtils.coerceAtMost(7f, 2f), 0f);
        assertEquals(-1, AppUtils.compareNullable(null, "a"));
        assertTrue(AppUtils.compareNullable("b", "a") > 0);
        IntProgression evens = AppUtils.toStepProgression(AppUtils.untilRange(0, 11));
        // A step of 2 over 0 until 11 gives 0, 2, up to 10, so the last element is 10.
        assertEquals(Arrays.asList(0, 10, 2), Arrays.asList(evens.getFirst(), evens.getLast(), evens.getStep()));
        assertEquals("Hyphens.Auto", AppUtils.hyphensToString(2));
        // 3 has no name and prints as Invalid.
        assertEquals("Invalid", AppUtils.hyphensToString(3));
        assertEquals(120L, AppUtils.convertDuration(2, DurationUnit.HOURS, DurationUnit.MINUTES));
    }

    @Test
    public void rangesRejectEmptyRangesAndKeepTheLowestEnd() {
        // A lower bound above the upper one throws for each numeric type instead of returning
        // either bound.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.coerceInInt(1, 5, 4));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.coerceInLong(1L, 5L, 4L));
        assertThrows(IllegalArgumentException.class, () -> AppUtils.coerceInDouble(1.0, 5.0, 4.0));
        // An end of Integer.MIN_VALUE gives an empty range, since end minus one would wrap round
        // to Integer.MAX_VALUE.
        assertTrue(AppUtils.untilRange(3, Integer.MIN_VALUE).isEmpty());
        assertTrue(AppUtils.untilRange(3, 3).isEmpty());
    }

    @Test
    public void coroutineHelpers() throws Exception {
        List<Throwable> handled = new ArrayList<>();
        CoroutineContext context = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((ctx, t) -> {
            handled.add(t);
            return kotlin.Unit.INSTANCE;
        });
        IllegalStateException failure = new IllegalStateException("boom");
        // The exception goes to the CoroutineExceptionHandler found in the context.
        AppUtils.handleCoroutineException(context, failure);
        assertEquals(Collections.singletonList(failure), handled);

        List<Object> results = new ArrayList<>();
        Continuation<Object> completion = new Continuation<Object>() {
            public CoroutineContext getContext() { return Dispatchers.getUnconfined(); }
            public void resumeWith(Object result) { results.add(result); }
        };
        // The block gets the receiver and a continuation. Resuming with Unit runs it, and its
        // return value goes straight to completion.
        Continuation started = AppUtils.createCoroutine("receiver", completion, (receiver, continuation) -> "ran with " + receiver);
        started.resumeWith(kotlin.Unit.INSTANCE);
        assertEquals(Collections.singletonList("ran with receiver"), results);
        ContinuationImpl frame = new ContinuationImpl(completion) {
            @Override
            protected Object invokeSuspend(Object result) { return result; }
        };
        Continuation intercepted = AppUtils.intercepted(frame);
        // A ContinuationImpl is wrapped in a new continuation, and the same wrapper comes back on
        // the second call.
        assertNotSame(frame, intercepted);
        assertSame(intercepted, AppUtils.intercepted(frame));
        // A continuation that is not a ContinuationImpl comes back as it is.
        assertSame(completion, AppUtils.intercepted(completion));

        int[] runs = {0};
        Lazy lazy = AppUtils.unsafeLazy(() -> ++runs[0]);
        assertFalse(lazy.isInitialized());
        assertEquals(1, lazy.getValue());
        // The initializer ran once, and the second getValue reuses the stored 1.
        assertEquals(1, lazy.getValue());
        AppUtils.getUninterruptibly(CompletableFuture.completedFuture("done"));
    }

    @Test
    public void coroutineHelpersErrorPaths() throws Exception {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        List<Throwable> uncaught = new ArrayList<>();
        // The handler is replaced for the call and restored in finally, so other tests keep the
        // original handler.
        thread.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        IllegalStateException failure = new IllegalStateException("boom");
        try {
            AppUtils.handleCoroutineException(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((ctx, t) -> {
                throw new UnsupportedOperationException("handler");
            }), failure);
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
        Throwable wrapped = uncaught.get(0);
        assertTrue(wrapped.getCause() instanceof UnsupportedOperationException);
        // When the handler itself throws, the thread's uncaught-exception handler gets a new
        // exception. Its cause is the handler's error, and it carries the original failure as
        // suppressed.
        assertSame(failure, wrapped.getSuppressed()[0]);

        // A FutureTask that never ran is not done, so getUninterruptibly throws
        // IllegalStateException instead of blocking.
        assertThrows(IllegalStateException.class, () -> AppUtils.getUninterruptibly(new FutureTask<>(() -> 1)));
        CompletableFuture<Object> interruptedOnce = new CompletableFuture<Object>() {
            boolean first = true;

            @Override
            public Object get() throws InterruptedException {
                if (first) {
                    first = false;
                    throw new InterruptedException();
                }
                return 1;
            }
        };
        interruptedOnce.complete(1);
        // get() is interrupted once and then returns 1, and getUninterruptibly retries after the
        // interruption.
        AppUtils.getUninterruptibly(interruptedOnce);
        // The interrupt status is set again after the retry. Thread.interrupted() both checks and
        // clears it, so it does not leak into later tests.
        assertTrue(Thread.interrupted());
    }

    /** Items "k0".."k(count-1)", keyed by name. */
    private static LazyLayoutItemProvider items(int count) {
        return new LazyLayoutItemProvider() {
            public int getItemCount() { return count; }
            public void Item(int index, Object key, Composer composer, int changed) {}
            public Object getKey(int index) { return "k" + index; }
            public int getIndex(Object key) {
                int index = Integer.parseInt(((String) key).substring(1));
                // A key whose index is not below count maps to -1, meaning not found.
                return index < count ? index : -1;
            }
        };
    }

    @Test
    public void lazyListIndices() {
        // k2 is found at index 2 among 4 items. With no key, the given index 5 is returned
        // unchanged, even though it is past the item count.
        assertEquals(2, AppUtils.findIndexNear(5, items(4), "k2"));
        assertEquals(5, AppUtils.findIndexNear(5, items(4), null));
        MutableVector vector = new MutableVector(new Object[4], 0);
        for (int start : new int[] {0, 5, 9}) vector.add(new IntervalList.Interval(start, 1, null));
        // The intervals start at 0, 5 and 9. 7 falls after start 5 and before 9, giving index 1,
        // and 9 matches the third start, giving 2.
        assertEquals(1, AppUtils.binarySearchIndex(7, vector));
        assertEquals(2, AppUtils.binarySearchIndex(9, vector));
        assertEquals(0, AppUtils.binarySearchIndex(3, new MutableVector(new Object[0], 0)));
        LazyLayoutBeyondBoundsInfo intervals = new LazyLayoutBeyondBoundsInfo();
        LazyLayoutPinnedItemList pinned = new LazyLayoutPinnedItemList();
        // With no beyond-bounds interval and no pins, nothing is added.
        assertTrue(AppUtils.computeVisibleIndices(items(6), pinned, intervals).isEmpty());
        intervals.addInterval(2, 4);
        // 2 to 4 and 3 to 8 together cover 2 to 8, which the 6 items cut to 2 to 5.
        intervals.addInterval(3, 8);
        for (String key : new String[] {"k0", "k3", "k7"}) pinned.pin$foundation_release(new LazyLayoutPinnedItemList.PinnedItem() {
            public Object getKey() { return key; }
            // Pinned items report index 9, but the result shows that their indices come from their
            // keys through getIndex.
            public int getIndex() { return 9; }
        });
        // k0 adds 0, k3 is already in 2 to 5 and appears once, and k7 resolves to -1 and is left
        // out.
        assertEquals(Arrays.asList(0, 2, 3, 4, 5), AppUtils.computeVisibleIndices(items(6), pinned, intervals));
    }

    @Test
    public void databaseSizeEstimates() {
        TreeMap<ChildKey, Node> children = new TreeMap<>();
        children.put(ChildKey.fromString("a"), EmptyNode.Empty());
        children.put(ChildKey.fromString("bc"), EmptyNode.Empty());
        // Two children whose values are empty, under an empty priority, are estimated at 20.
        assertEquals(20L, AppUtils.estimateTreeSize(new ChildrenNode(children, EmptyNode.Empty())));
        StringNode abc = new StringNode("abc", new BooleanNode(true, EmptyNode.Empty()));
        // A three-character string with a boolean priority is estimated at 33.
        assertEquals(33L, AppUtils.estimateNodeSize(abc));
        children.put(ChildKey.fromString("d"), abc);
        // Adding child d, which holds that node, and giving the tree a string priority raises the
        // estimate by the terms in the sum, 33 among them.
        assertEquals(20L + 1 + 4 + 33 + 12 + 5, AppUtils.estimateTreeSize(new ChildrenNode(children, new StringNode("abc", EmptyNode.Empty()))));
        LogTag logName = AppUtils.buildLogName(AppUtils.class);
        assertEquals("AppUtils", logName.name);
        assertEquals(1, logName.notDalvik);
    }

    @Test
    public void databaseSizeEstimatesRejectUnknownNodeTypes() {
        LeafNode unknownLeaf = new LeafNode(EmptyNode.Empty()) {
            public Object getValue() { return 1; }
        };
        // A leaf subclass the estimator does not recognise is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> AppUtils.estimateNodeSize(unknownLeaf));
        Node unknown = new Node() {
            public boolean isEmpty() { return false; }
            public boolean isLeafNode() { return false; }
            public Node getPriority() { return EmptyNode.Empty(); }
            public Object getValue() { return null; }
            public Iterator<NamedNode> iterator() { return Collections.emptyIterator(); }
        };
        // A node that is neither a known leaf nor a known children node fails with AssertionError
        // in estimateTreeSize.
        assertThrows(AssertionError.class, () -> AppUtils.estimateTreeSize(unknown));
    }
}
