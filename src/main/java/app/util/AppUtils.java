package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import android.webkit.WebView;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocal;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetcher;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.PinnableContainer;
import androidx.compose.ui.layout.PinnableContainerKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.CollectionInfo;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostKt;

import app.circle.util.ComposeShims;
import app.nav.SwitchLambda;
import app.ui.focus.LambdaBody;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.LogTag;
import com.google.common.base.Strings;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.database.core.utilities.Utilities;
import com.google.firebase.database.snapshot.BooleanNode;
import com.google.firebase.database.snapshot.ChildrenNode;
import com.google.firebase.database.snapshot.DoubleNode;
import com.google.firebase.database.snapshot.LeafNode;
import com.google.firebase.database.snapshot.LongNode;
import com.google.firebase.database.snapshot.NamedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.StringNode;
import com.google.firebase.messaging.NotificationParams;
import com.ralnevel.circle.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import kotlin.ExceptionsKt;
import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

/**
 * Declared abstract only for the six hook methods at the end; every helper above them is static
 * and is called without an instance.
 */
public abstract class AppUtils {
    /**
     * Keeps index when key is null or itemProvider.getItemCount() is 0. Otherwise it first checks whether the
     * item at index still matches key, and only then searches by key. A result of -1 from getIndex also
     * falls back to index, so the returned value may be outside the current item range.
     */
    public static final int findIndexNear(int index, LazyLayoutItemProvider itemProvider, Object key) {
        if (key != null && itemProvider.getItemCount() != 0) {
            // Comparing `index` with `getItemCount()` first means an index at or past the end is
            // never passed to `getKey`. The common case, where the item has not moved, is then
            // answered without a key search.
            if (index < itemProvider.getItemCount() && Intrinsics.areEqual(key, itemProvider.getKey(index))) {
                return index;
            }
            // Covers items that moved. If `key` used to sit at 3 and now sits at 7, the check
            // above fails and this lookup returns 7.
            int foundIndex = itemProvider.getIndex(key);
            if (foundIndex != -1) {
                return foundIndex;
            }
        }
        return index;
    }

    /**
     * Waits for the result of a future that is already done and discards that result. Any failure
     * from `get()`, including `ExecutionException`, is passed on to the caller unchanged.
     */
    public static void getUninterruptibly(Future future) throws ExecutionException {
        // Precondition: the future must already be complete. Otherwise the `IllegalStateException`
        // message includes the future's `toString`.
        if (!future.isDone()) {
            throw new IllegalStateException(Strings.lenientFormat("Future was expected to be done: %s", future));
        }
        // Records whether any interrupt was swallowed while waiting, so that it can be restored on
        // every exit path below.
        boolean interrupted = false;
        while (true) {
            try {
                future.get();
            } catch (InterruptedException unused) {
                // An interrupt does not end the wait. `get()` is called again until it returns or
                // throws something else, so the caller never gets back without the value having
                // been produced.
                interrupted = true;
                continue;
            } catch (Throwable th) {
                // The interrupt flag is restored before the failure is rethrown, so code further
                // up the stack still sees that the thread was interrupted.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            // On success the swallowed interrupt is also re-asserted on the current thread before
            // returning.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return;
        }
    }

    /**
     * If the context yields a handler for CoroutineExceptionHandler.Key, that handler alone handles the exception. When
     * the lookup or the handler throws something other than exception itself, the failure becomes
     * the cause of a new RuntimeException, with exception attached through addSuppressed. Every other
     * path falls back to handleUncaughtCoroutineException.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            // `context.get` yields null when the context has no handler element, and control then
            // falls to the global fallback at the end.
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable th) {
            // If the handler rethrew the very exception it was given, that exception is passed on
            // as is, so it is not wrapped around itself.
            if (exception != th) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", th);
                ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        // Reached only when the context has no handler. The original exception goes to the
        // platform-wide uncaught handling.
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    /**
     * The intercepted continuation is cached by ContinuationImpl.intercepted(), so interception happens at
     * most once and later calls return the same object. Without an interceptor, continuationImpl
     * itself is cached. Continuations that are not ContinuationImpl are returned unchanged.
     */
    public static Continuation intercepted(Continuation continuation) {
        // A null `continuation` throws here, reporting the parameter under the receiver name
        // `<this>`.
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        // Only `ContinuationImpl` instances support interception here. Any other kind passes
        // through the null branch and is returned as given.
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted();
        }
        return continuation;
    }

    /**
     * initializer is only stored here, not run. The value starts as UNINITIALIZED_VALUE, the value bound as
     * uninitialized.
     */
    public static Lazy unsafeLazy(Function0 initializer) {
        // Each call builds a new holder, so separate calls never share a computed value.
        return new UnsafeLazyImpl(initializer);
    }

    /**
     * Attaches the beyond-bounds modifier local only when `enabled` is true. The local object is
     * kept in a composer slot and rebuilt whenever any of the five inputs changes.
     */
    public static final Modifier rememberComposedModifier(Modifier modifier, LazyLayoutBeyondBoundsState listState, LazyLayoutBeyondBoundsInfo beyondBoundsInfo, boolean reverseLayout, LayoutDirection layoutDirection, Orientation orientation, boolean enabled, Composer composer) {
        Composer composerImpl = composer;
        // Group keys are fixed integers that identify this group in the slot table. They must stay
        // the same between recompositions, or remembered values are lost.
        composerImpl.startReplaceableGroup(1331498025);
        if (enabled) {
            // `reverseLayout` is boxed into the array so that it is compared through
            // `changed(Object)` like the other inputs.
            Object[] keys = {listState, beyondBoundsInfo, reverseLayout, layoutDirection, orientation};
            composerImpl.startReplaceableGroup(-568225417);
            boolean invalid = false;
            for (int i = 0; i < 5; i++) {
                // |= rather than || so that every key passes through composerImpl.changed on every pass.
                // Short-circuiting would skip the calls for the later keys.
                invalid |= composerImpl.changed(keys[i]);
            }
            // Reads the slot at the composer's current position. On the first composition this is
            // the `Empty` sentinel checked below.
            Object next = composerImpl.rememberedValue();
            if (invalid || next == Composer.Companion.getEmpty()) {
                // A new local is built from the current arguments, so later passes pick up the new
                // state, layout direction or orientation.
                next = new LazyLayoutBeyondBoundsModifierLocal(listState, beyondBoundsInfo, reverseLayout, layoutDirection, orientation);
                composerImpl.updateRememberedValue(next);
            }
            // Every startReplaceableGroup must be matched by one endReplaceableGroup. The outer group opened at the start is
            // closed below, even when enabled is false and modifier is returned unchanged.
            composerImpl.endReplaceableGroup();
            // `then` appends the local after any modifiers the caller already chained, leaving the
            // caller's modifier in front.
            modifier = modifier.then((Modifier) next);
        }
        composerImpl.endReplaceableGroup();
        return modifier;
    }

    /**
     * Adds the lazy-list semantics modifier (scroll range, scroll actions, index lookup,
     * collection info) to `modifier`. A composition-scoped coroutine scope is remembered once so
     * that scroll actions can launch work.
     */
    public static final Modifier rememberScrollableModifier(Modifier modifier, Function0 itemProviderLambda, LazyLayoutSemanticState scrollableState, Orientation orientation, boolean scrollEnabled, boolean reverseScrolling, Composer composer) {
        Composer composerImpl = composer;
        // Three nested groups open here. The innermost wraps the scope remember, and the group
        // after it (key -568225417) wraps the semantics remember. Each one is closed in reverse
        // order further down.
        composerImpl.startReplaceableGroup(1070136913);
        composerImpl.startReplaceableGroup(773894976);
        composerImpl.startReplaceableGroup(-492369756);
        Object next = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The coroutine scope is created only when the slot is empty and is not keyed. It
        // therefore survives changes to itemProviderLambda, scrollableState, orientation and scrollEnabled,
        // while the modifier below is rebuilt.
        if (next == empty) {
            // The scope is tied to the composition, so coroutines launched by the scroll actions
            // run in it instead of in a caller-supplied scope.
            CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
            CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(scope);
            composerImpl.updateRememberedValue(scopeHolder);
            next = scopeHolder;
        }
        composerImpl.endReplaceableGroup();
        // The slot always holds the wrapper at this point, either just stored or read back, so the
        // cast cannot see `Empty`.
        CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) next).getCoroutineScope();
        composerImpl.endReplaceableGroup();
        // These four inputs decide when the semantics modifier is rebuilt. The loop bound 4
        // matches the array length.
        Object[] keys = {itemProviderLambda, scrollableState, orientation, scrollEnabled};
        composerImpl.startReplaceableGroup(-568225417);
        boolean invalid = false;
        for (int i = 0; i < 4; i++) {
            invalid |= composerImpl.changed(keys[i]);
        }
        Object next2 = composerImpl.rememberedValue();
        if (invalid || next2 == empty) {
            // Any orientation other than `Vertical` is treated as horizontal by the actions built
            // below.
            boolean vertical = orientation == Orientation.Vertical;
            // Wraps the lambda rather than its current result, so the mapping can read the latest
            // item provider when it is used.
            IndexForKeyMapping indexForKeyMapping = new IndexForKeyMapping(itemProviderLambda);
            ScrollAxisRange scrollAxisRange = new ScrollAxisRange(new ScrollOffsetReader(scrollableState, 0), new ScrollOffsetReader(scrollableState, 1), reverseScrolling);
            // With scrolling disabled, scrollByAction and scrollToIndexAction are null rather than no-op
            // objects.
            ScrollByAction scrollByAction = scrollEnabled ? new ScrollByAction(vertical, coroutineScope, scrollableState) : null;
            LambdaBody scrollToIndexAction = scrollEnabled ? new LambdaBody(itemProviderLambda, coroutineScope, scrollableState, 8) : null;
            // Collection info is taken from `scrollableState` when the modifier is built, and it
            // is refreshed only when one of the keys changes.
            CollectionInfo collectionInfo = scrollableState.collectionInfo();
            // `false` is passed for merging descendants, so item semantics stay separate nodes
            // beneath this one.
            next2 = SemanticsModifierKt.semantics(Modifier.Companion, false, new LazySemanticsProperties(indexForKeyMapping, vertical, scrollAxisRange, scrollByAction, scrollToIndexAction, collectionInfo));
            composerImpl.updateRememberedValue(next2);
        }
        composerImpl.endReplaceableGroup();
        Modifier scrollModifier = modifier.then((Modifier) next2);
        composerImpl.endReplaceableGroup();
        return scrollModifier;
    }

    /**
     * Copies known push-message fields from `bundle` into a payload with short parameter names,
     * then logs it as an event with origin `fcm`. Each field that is missing or cannot be parsed
     * is left out, and the rest are still logged.
     */
    public static void logEventToAnalytics(Bundle bundle, String event) {
        try {
            // FirebaseApp.getInstance() throws IllegalStateException when the default app is not initialized. The
            // event is then dropped with an error log instead of failing the caller.
            FirebaseApp.getInstance();
        } catch (IllegalStateException unused) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        // A null bundle is treated as empty, so every lookup below returns null and only the
        // message type can be added.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Bundle scionPayload = new Bundle();
        // The campaign id and name are copied whenever present, even when empty. The label and
        // channel below also skip empty strings.
        String campaignId = bundle.getString("google.c.a.c_id");
        if (campaignId != null) {
            scionPayload.putString("_nmid", campaignId);
        }
        String campaignName = bundle.getString("google.c.a.c_l");
        if (campaignName != null) {
            scionPayload.putString("_nmn", campaignName);
        }
        String label = bundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(label)) {
            scionPayload.putString("label", label);
        }
        String channel = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(channel)) {
            scionPayload.putString("message_channel", channel);
        }
        // Only topic senders are reported. `"/topics/news"` is kept, while any other `from` value,
        // or a missing one, leaves `_nt` out.
        String topic = bundle.getString("from");
        if (topic == null || !topic.startsWith("/topics/")) {
            topic = null;
        }
        if (topic != null) {
            scionPayload.putString("_nt", topic);
        }
        // The timestamp must parse as an `int`. A value such as `"abc"`, or one outside the int
        // range, is logged as a warning and omitted rather than failing the event.
        String timestamp = bundle.getString("google.c.a.ts");
        if (timestamp != null) {
            try {
                scionPayload.putInt("_nmt", Integer.parseInt(timestamp));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e);
            }
        }
        // The `containsKey` check is redundant with `getString`'s own null result; either way a
        // missing key leaves `_ndt` out.
        String useDeviceTime = bundle.containsKey("google.c.a.udt") ? bundle.getString("google.c.a.udt") : null;
        if (useDeviceTime != null) {
            try {
                scionPayload.putInt("_ndt", Integer.parseInt(useDeviceTime));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e);
            }
        }
        // A bundle that `NotificationParams` recognizes as a notification is labeled `"display"`;
        // everything else is labeled `"data"`.
        String messageType = NotificationParams.isNotification(bundle) ? "display" : "data";
        // The message type is attached only for the two event names listed; other events are
        // logged without `_nmc`.
        if ("_nr".equals(event) || "_nf".equals(event)) {
            scionPayload.putString("_nmc", messageType);
        }
        // Building the payload string is skipped unless debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + event + " scionPayload=" + scionPayload);
        }
        // The earlier `getInstance` check passed, so this call returns the default app. The
        // connector is looked up as an optional component.
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) FirebaseApp.getInstance().get(AnalyticsConnector.class);
        // When the analytics component is absent, the event is dropped with a warning instead of
        // an exception.
        if (analyticsConnector != null) {
            analyticsConnector.logEvent("fcm", event, scionPayload);
        } else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
        }
    }

    /**
     * Parses `json` as a top-level object and converts it deeply into maps and lists. Malformed
     * input, or a top-level array, surfaces as an `IOException` that wraps the `JSONException`.
     */
    public static HashMap jsonToMap(String json) throws IOException {
        try {
            return jsonObjectToMap(new JSONObject(json));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /**
     * Serializes a Java value to JSON text. Scalars are formatted directly, while maps,
     * collections and other objects go through a `JSONStringer`.
     */
    public static String toJsonString(Object obj) throws IOException {
        // A Java null becomes the JSON literal `null`, not an empty string.
        if (obj == null) {
            return "null";
        }
        if (obj instanceof String) {
            // `quote` adds the surrounding quotes and escapes special characters, so `a"b` becomes
            // `"a\"b"`.
            return JSONObject.quote((String) obj);
        }
        if (obj instanceof Number) {
            try {
                // `numberToString` rejects NaN and infinite values. That `JSONException` is
                // rethrown as an `IOException`.
                return JSONObject.numberToString((Number) obj);
            } catch (JSONException e) {
                throw new IOException("Could not serialize number", e);
            }
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue() ? "true" : "false";
        }
        try {
            JSONStringer jSONStringer = new JSONStringer();
            writeJsonValue(obj, jSONStringer);
            return jSONStringer.toString();
        } catch (JSONException e) {
            throw new IOException("Failed to serialize JSON", e);
        }
    }

    /**
     * Recursively writes maps as objects and collections as arrays into the same stringer, so
     * nesting depth follows the input's nesting.
     */
    public static void writeJsonValue(Object obj, JSONStringer jSONStringer) throws JSONException {
        if (obj instanceof Map) {
            jSONStringer.object();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                // Keys are cast to `String`, so a map with non-string keys fails with a
                // `ClassCastException` partway through writing.
                jSONStringer.key((String) entry.getKey());
                writeJsonValue(entry.getValue(), jSONStringer);
            }
            jSONStringer.endObject();
            return;
        }
        if (obj instanceof Collection) {
            jSONStringer.array();
            for (Object element : (Collection) obj) {
                writeJsonValue(element, jSONStringer);
            }
            jSONStringer.endArray();
            return;
        }
        // Leaves, including nulls and strings nested inside containers, are handed to
        // `JSONStringer.value`, which rejects types it cannot write.
        jSONStringer.value(obj);
    }

    /**
     * Reports whether an incoming message asked for analytics. Only an extra whose value is
     * exactly `"1"` enables it.
     */
    public static boolean hasAnalyticsFlag(Intent intent) {
        boolean enabled = false;
        // Messages delivered through the direct-boot receive action never enable analytics,
        // whatever their extras say.
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                enabled = "1".equals(extras.getString("google.c.a.e"));
            }
        }
        return enabled;
    }

    public static IntProgression toStepProgression(IntRange intRange) {
        Intrinsics.checkNotNullParameter(intRange, "<this>");
        Intrinsics.checkNotNullParameter(2, "step");
        // The step sign follows intRange.getStep(): values <= 0 give -2, otherwise 2. Example: 0..10 with
        // step 1 yields 0, 2, 4, 6, 8, 10.
        int step = intRange.getStep() <= 0 ? -2 : 2;
        // `IntProgression` normalizes the last element onto the step. For example, 0..9 with step
        // 2 yields 0, 2, 4, 6, 8.
        return new IntProgression(intRange.getFirst(), intRange.getLast(), step);
    }

    /**
     * Maps 1, 2 and `Integer.MIN_VALUE` to their names through `hyphensEquals`; any other value is
     * reported as `"Invalid"`.
     */
    public static String hyphensToString(int hyphens) {
        return hyphensEquals(hyphens, 1) ? "Hyphens.None" : hyphensEquals(hyphens, 2) ? "Hyphens.Auto" : hyphensEquals(hyphens, Integer.MIN_VALUE) ? "Hyphens.Unspecified" : "Invalid";
    }

    public static IntRange untilRange(int start, int end) {
        // end is exclusive, so untilRange(0, 5) covers 0..4. end - 1 would wrap at
        // Integer.MIN_VALUE, so that case returns IntRange.EMPTY instead.
        return end <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(start, end - 1);
    }

    /**
     * Converts one parsed JSON value into plain Java form: objects become `HashMap`s, arrays
     * become `ArrayList`s, `JSONObject.NULL` becomes null, and other values are returned
     * unchanged.
     */
    public static Object jsonValueToObject(Object obj) throws JSONException {
        if (obj instanceof JSONObject) {
            return jsonObjectToMap((JSONObject) obj);
        }
        if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            // The list is presized to the array length, and elements are converted in order, so
            // indices match the source array.
            ArrayList arrayList = new ArrayList(jSONArray.length());
            for (int i = 0; i < jSONArray.length(); i++) {
                arrayList.add(jsonValueToObject(jSONArray.get(i)));
            }
            return arrayList;
        }
        if (obj.equals(JSONObject.NULL)) {
            return null;
        }
        return obj;
    }

    /**
     * Builds a `HashMap` from every key of the object, converting each value recursively.
     * Iteration order of the result does not follow the source key order.
     */
    public static HashMap jsonObjectToMap(JSONObject jSONObject) throws JSONException {
        HashMap map = new HashMap(jSONObject.length());
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, jsonValueToObject(jSONObject.get(key)));
        }
        return map;
    }

    /**
     * Builds a log tag from the class's simple name. The second argument is 0 on a VM that reports
     * itself as Dalvik (case-insensitive) and 1 on any other VM.
     */
    public static LogTag buildLogName(Class cls) {
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new LogTag(cls.getSimpleName(), 0);
        }
        return new LogTag(cls.getSimpleName(), 1);
    }

    /**
     * Shows a banner ad inside an `AndroidView`. The ad view is created once per composition slot
     * and reused on recomposition.
     */
    public static final void AdBanner(Modifier modifier, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer.startRestartGroup(-302037638);
        // A nonzero `defaultModifier` means the caller omitted `modifier`. The default is
        // substituted below, before use.
        int defaultModifier = defaults & 1;
        // Bit 0 of defaults means no modifier was passed; its field is then forced to 6. The body
        // is skipped only when the modifier field reads 2 and composerImpl.getSkipping() is true.
        if (((defaultModifier != 0 ? changed | 6 : (changed & 0xe) == 0 ? (composerImpl.changed(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceableGroup(-492369756);
            Object next = composerImpl.rememberedValue();
            // Only the first composition creates the view. Size and unit id are set before it is
            // stored, so later passes get a fully configured view.
            if (next == Composer.Companion.getEmpty()) {
                AdView newAdView = new AdView(context);
                next = newAdView;
                newAdView.setAdSize(AdSize.BANNER);
                newAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                composerImpl.updateRememberedValue(next);
            }
            composerImpl.endReplaceableGroup();
            AdView adView = (AdView) next;
            // The banner wraps its content size, is centered in the space it receives, and gets
            // padding through the shim.
            Modifier bannerModifier = ComposeShims.padding(SizeKt.wrapContentSize(modifier, Alignment.Companion.getCenter(), false), 0.0F, 4);
            // The factory lambda hands back the remembered view instead of building a new one, so
            // the same `AdView` survives recomposition.
            AndroidView_androidKt.AndroidView((Function1) new SwitchLambda(adView, 15), bannerModifier, banner.BannerSingletons.update, composerImpl, 384, 0);
        }
        // The returned scope is non-null when this group can be recomposed on its own. It then
        // re-invokes `AdBanner` with the same arguments.
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new banner.AdBannerUpdate(modifier, changed, defaults));
        }
    }

    /**
     * Builds the root screen. It combines a saveable nav controller, the nav host, and overlays
     * driven by collected premium, connectivity and notification-permission state.
     */
    public static final void MainScreen(Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(554410564);
        // The body is skipped only when the caller reports no changes and the composer allows
        // skipping.
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composerImpl.consume(localContext);
            // The navigator array is empty, so the `rememberSaveable` inputs never change and the
            // controller is created once and then only restored.
            Navigator[] navigators = new Navigator[0];
            composerImpl.startReplaceableGroup(-312215566);
            Context navContext = (Context) composerImpl.consume(localContext);
            Object[] inputs = Arrays.copyOf(navigators, 0);
            NavStateSave saveNavState = NavStateSave.INSTANCE;
            SwitchLambda restoreNavState = new SwitchLambda(navContext, 13);
            // The controller survives configuration changes through the saver pair: the state is
            // saved by `NavStateSave` and rebuilt by the restore lambda from `navContext`.
            NavHostController navController = (NavHostController) RememberSaveableKt.rememberSaveable(inputs, SaverKt.Saver((Function2) saveNavState, (Function1) restoreNavState), null, new NavControllerInit(navContext), composerImpl, 0, 4);
            composerImpl.endReplaceableGroup();
            // Premium state starts as null here. The overlays below test for exactly `FALSE`, so
            // they stay hidden until the flow emits.
            State premiumState = SnapshotStateKt.collectAsState(app.paywall.BillingRepository.premiumState, null, composerImpl, 0, 1);
            Flow connectionFlow = permission.PermissionFlows.connectionState;
            Boolean falseValue = Boolean.FALSE;
            // Connectivity starts as `FALSE`. The connection dialog still stays hidden at first,
            // because it also needs the premium value to be `FALSE`.
            State connectionState = SnapshotStateKt.collectAsState(connectionFlow, falseValue, null, composerImpl, 0, 2);
            State permissionState = SnapshotStateKt.collectAsState(permission.PermissionRequests.notificationPermission, null, composerImpl, 0, 1);
            composerImpl.startReplaceableGroup(-120375203);
            State currentBackStackEntry = SnapshotStateKt.collectAsState(navController.getCurrentBackStackEntryFlow(), null, null, composerImpl, 0, 2);
            composerImpl.endReplaceableGroup();
            NavBackStackEntry backStackEntry = (NavBackStackEntry) currentBackStackEntry.getValue();
            // Before the first back-stack entry exists, the destination is null. Both route checks
            // below then treat the screen as neither paywall nor privacy policy.
            NavDestination destination = backStackEntry != null ? backStackEntry.getDestination() : null;
            Modifier baseModifier = Modifier.Companion;
            // A full-size white background, laid out as the box that hosts the nav host and the
            // overlays.
            Modifier boxModifier = ComposeShims.background(SizeKt.fillMaxSize(baseModifier, 1.0F), ColorKt.Color(0xFFFFFFFFL), RectangleShapeKt.getRectangleShape());
            Alignment contentAlignment = Alignment.Companion.getTopStart();
            composerImpl.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(boxModifier);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first insertion a new layout node is created; later passes reuse the existing
            // node.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updateNode(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeShims.updateNode(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written to the node only when it differs from the remembered one,
            // which avoids redundant node updates.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                composerImpl.updateRememberedValue(compositeKeyHash);
                composerImpl.apply(compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.invoke(ComposeShims.skippableUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The nav host starts at `"route_mode"` and fills the box. The graph is built by the
            // lambda that captures `navController`.
            NavHostKt.NavHost(navController, "route_mode", SizeKt.fillMaxSize(baseModifier, 1.0F), null, null, null, null, null, null, (Function1) new SwitchLambda(navController, 14), composerImpl, 392, 504);
            composerImpl.startReplaceableGroup(1598986540);
            // The banner appears only off the paywall and privacy-policy routes and only when
            // premium is exactly `FALSE`. It is pinned to the bottom center above the navigation
            // bar.
            if (!Intrinsics.areEqual(destination != null ? destination.getRoute() : null, "route_paywall") && !Intrinsics.areEqual(destination != null ? destination.getRoute() : null, "route_privacy_policy") && Intrinsics.areEqual((Boolean) premiumState.getValue(), falseValue)) {
                AdBanner(ComposeShims.padding(WindowInsetsPadding_androidKt.navigationBarsPadding(boxScope.align(baseModifier, Alignment.Companion.getBottomCenter())), 0.0F, 0.0F, 0.0F, 10), composerImpl, 0, 0);
            }
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(1598986979);
            // The permission dialog appears only on API 33 and above, and only when the collected
            // status is `DENIED`.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (permission.PermissionStatus) permissionState.getValue() == permission.PermissionStatus.DENIED) {
                AlertDialog(null, 0, StringResources_androidKt.stringResource(R.string.notification_permission_title, composerImpl, 0), null, StringResources_androidKt.stringResource(R.string.notification_permission_info, composerImpl, 0), null, false, null, null, null, StringResources_androidKt.stringResource(R.string.notification_permission_button_text, composerImpl, 0), app.screens.NotificationPermissionRequest.defaultInstance, composerImpl, 0, 48, 1003);
            }
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(1463274273);
            // The connection dialog needs both no connection and a known non-premium state. A null
            // premium value keeps it hidden.
            if (!(Boolean) connectionState.getValue() && Intrinsics.areEqual((Boolean) premiumState.getValue(), falseValue)) {
                String errorTitle = StringResources_androidKt.stringResource(R.string.connection_error_title, composerImpl, 0);
                composerImpl.startReplaceableGroup(1598987899);
                AnnotatedString.Builder builder = new AnnotatedString.Builder();
                String errorInfo = StringResources_androidKt.stringResource(R.string.connection_error_info, composerImpl, 0);
                builder.append(errorInfo);
                SpanStyle boldStyle = ComposeShims.spanStyle(FontWeight.Companion.getBold());
                // Text appended between `pushStyle` and `pop` is bold, so only the bold-info
                // string is emphasized and it follows the plain info text.
                int styleIndex = builder.pushStyle(boldStyle);
                try {
                    builder.append(StringResources_androidKt.stringResource(R.string.connection_error_info_bold, composerImpl, 0));
                } finally {
                    // `pop` sits in `finally`, so the style stack is balanced even if the resource
                    // lookup throws.
                    builder.pop(styleIndex);
                }
                // Each open range is closed at the final text length.
                AnnotatedString errorMessage = builder.toAnnotatedString();
                composerImpl.endReplaceableGroup();
                // The retry action receives the current destination, the controller and the
                // context, so it can act on the screen the user is on.
                AlertDialog(null, 0, errorTitle, null, null, errorMessage, false, null, null, null, StringResources_androidKt.stringResource(R.string.connection_error_button_text, composerImpl, 0), new ConnectionRetry(destination, navController, context), composerImpl, 0, 0, 987);
            }
            // These closing calls must mirror the groups opened above, including the node group
            // closed by endNode.
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((Function2) new app.screens.ContentLambda(changed));
        }
    }

    /**
     * Draws a modal card over a half-transparent full-screen scrim. Title and message can each be
     * plain or annotated, and there are optional premium and secondary buttons plus a required
     * primary button.
     */
    public static final void AlertDialog(Modifier modifier, int iconRes, String title, AnnotatedString annotatedTitle, String message, AnnotatedString annotatedMessage, boolean showPremiumButton, Function0 onPremiumClick, String secondaryButtonText, Function0 onSecondaryClick, String primaryButtonText, Function0 onPrimaryClick, Composer composer, int changed, int changed1, int defaults) {
        // Only the primary button's text and click handler are required; a null for either throws
        // here.
        Intrinsics.checkNotNullParameter(primaryButtonText, "primaryButtonText");
        Intrinsics.checkNotNullParameter(onPrimaryClick, "onPrimaryClick");
        Composer composerImpl = composer.startRestartGroup(1835037713);
        // Each bit of `defaults` marks an omitted argument, starting with bit 0 for `modifier`. An
        // omitted argument's field is forced to a fixed value instead of being compared with
        // `changed`.
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The icon's field is filled only when the caller did not already supply it in `changed`.
        if ((changed & 0x70) == 0) {
            // A defaulted iconRes is always encoded as unchanged (16), because composerImpl.changed is
            // only consulted when bit 2 of defaults is clear.
            dirty |= (defaults & 2) == 0 && composerImpl.changed(iconRes) ? 32 : 16;
        }
        int defaultTitle = defaults & 4;
        if (defaultTitle != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(title) ? 256 : 128;
        }
        int defaultAnnotatedTitle = defaults & 8;
        if (defaultAnnotatedTitle != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(annotatedTitle) ? 2048 : 1024;
        }
        int defaultMessage = defaults & 0x10;
        if (defaultMessage != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.changed(message) ? 16384 : 8192;
        }
        int defaultAnnotatedMessage = defaults & 0x20;
        if (defaultAnnotatedMessage != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.changed(annotatedMessage) ? 131072 : 65536;
        }
        int defaultShowPremiumButton = defaults & 0x40;
        if (defaultShowPremiumButton != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.changed(showPremiumButton) ? 1048576 : 524288;
        }
        int defaultOnPremiumClick = defaults & 0x80;
        if (defaultOnPremiumClick != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            // Lambdas are compared with `changedInstance`, which checks identity, unlike the value
            // checks used for the strings.
            dirty |= composerImpl.changedInstance(onPremiumClick) ? 8388608 : 4194304;
        }
        int defaultSecondaryText = defaults & 0x100;
        if (defaultSecondaryText != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerImpl.changed(secondaryButtonText) ? 67108864 : 33554432;
        }
        int defaultOnSecondaryClick = defaults & 0x200;
        if (defaultOnSecondaryClick != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composerImpl.changedInstance(onSecondaryClick) ? 536870912 : 268435456;
        }
        // `dirty1` carries the two parameters that do not fit in the first int: the primary button
        // text (low field) and its click handler (next field).
        int dirty1;
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composerImpl.changed(primaryButtonText) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composerImpl.changedInstance(onPrimaryClick) ? 32 : 16;
        }
        // Each parameter has a 3-bit field in dirty, starting at bit 1. The value 1 in a field (16
        // for iconRes, 128 for title) marks it unchanged. 306783378 is 0x12492492, which puts 1 in
        // all ten fields. The 0x5b6db6db mask keeps the low two bits of each field plus bit 0. So
        // the body is skipped only when every parameter is reported unchanged, bit 0 is clear and
        // composerImpl.getSkipping() is true. For dirty1, 18 = 2 + 16 means primaryButtonText and
        // onPrimaryClick are both unchanged.
        if ((0x5b6db6db & dirty) == 306783378 && (dirty1 & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are resolved inside a `startDefaults`/`endDefaults` pair so that the
            // composer can tell default evaluation apart from the body.
            composerImpl.startDefaults();
            Modifier baseModifier = Modifier.Companion;
            // With bit 0 of changed set and composerImpl.getDefaultsInvalid() false, defaults are not reapplied;
            // only the iconRes field is cleared so InfoCard does not see stale bits for it.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                // Defaults are applied only on this path. Omitted text arguments become null and
                // omitted lambdas become shared instances.
                if (defaultModifier != 0) {
                    modifier = baseModifier;
                }
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                    // An omitted icon falls back to the app's default level drawable.
                    iconRes = R.drawable.ic_level_default;
                }
                if (defaultTitle != 0) {
                    title = null;
                }
                if (defaultAnnotatedTitle != 0) {
                    annotatedTitle = null;
                }
                if (defaultMessage != 0) {
                    message = null;
                }
                if (defaultAnnotatedMessage != 0) {
                    annotatedMessage = null;
                }
                if (defaultShowPremiumButton != 0) {
                    showPremiumButton = false;
                }
                if (defaultOnPremiumClick != 0) {
                    onPremiumClick = app.screens.EmptyLambda.defaultInstance;
                }
                if (defaultSecondaryText != 0) {
                    secondaryButtonText = null;
                }
                if (defaultOnSecondaryClick != 0) {
                    onSecondaryClick = app.screens.NoOpLambda.defaultInstance;
                }
            }
            composerImpl.endDefaults();
            // The scrim fills the screen in black at 50% alpha. Its click handler is a shared
            // instance, so taps on the scrim go to that handler instead of anything beneath it.
            Modifier scrimModifier = ComposeShims.clickable(ComposeShims.background(SizeKt.fillMaxSize(baseModifier, 1.0F), ComposeShims.withAlpha(ColorKt.Color(0xFF000000L), 0.5F), RectangleShapeKt.getRectangleShape()), (Function0) app.screens.NotificationPermissionRequest.otherInstance);
            Alignment contentAlignment = Alignment.Companion.getCenter();
            composerImpl.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, composerImpl, 0);
            composerImpl.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            Function3 skippableUpdate = LayoutKt.modifierMaterializerOf(scrimModifier);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updateNode(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeShims.updateNode(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
                composerImpl.updateRememberedValue(compositeKeyHash);
                composerImpl.apply(compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.invoke(ComposeShims.skippableUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            // The card fills the available width after the shim padding, and aspect ratio 1 makes
            // it square.
            Modifier cardModifier = androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(ComposeShims.padding(modifier, 16, 0.0F), 1.0F), 1.0F, true);
            CardColors cardColors = ComposeShims.cardColors(ColorKt.Color(0xFFFFFFFFL), composerImpl, 0);
            CornerSize cornerSize = CornerSizeKt.CornerSize(5);
            // The card body receives both dirty masks together with all resolved arguments, so it
            // can skip unchanged pieces itself.
            CardKt.Card(cardModifier, new RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize), cardColors, null, null, (Function3) ComposableLambdaKt.composableLambda(composerImpl, 1731506201, true, new app.screens.InfoCard(iconRes, dirty, title, annotatedTitle, message, annotatedMessage, secondaryButtonText, onSecondaryClick, primaryButtonText, onPrimaryClick, dirty1, showPremiumButton, onPremiumClick)), composerImpl, 196608, 24);
            composerImpl.endReplaceableGroup();
            composerImpl.endNode();
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            // A recomposition restart passes the original `changed` and `defaults`, so defaults
            // are resolved again the same way.
            scopeUpdate.updateScope((Function2) new app.screens.InfoCardLambda(modifier, iconRes, title, annotatedTitle, message, annotatedMessage, showPremiumButton, onPremiumClick, secondaryButtonText, onSecondaryClick, primaryButtonText, onPrimaryClick, changed, changed1, defaults));
        }
    }

    /**
     * Lays out lazy items through a measure policy. Content is wrapped in a saveable state holder
     * so that per-item state outlives items scrolling away.
     */
    public static final void LazyLayout(Function0 itemProvider, Modifier modifier, LazyLayoutPrefetchState prefetchState, Function2 measurePolicy, Composer composer, int changed, int defaults) {
        Composer composerImpl = composer.startRestartGroup(2002163445);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(itemProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each `defaults` bit forces its parameter's field to a fixed value, so omitted arguments
        // never trigger `changed` calls.
        int defaultModifier = defaults & 2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int defaultPrefetchState = defaults & 4;
        if (defaultPrefetchState != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(prefetchState) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(measurePolicy) ? 2048 : 1024;
        }
        // 1170 = 2 + 16 + 128 + 1024, meaning all four parameter fields read "unchanged". Only
        // then, with composerImpl.getSkipping() true, is the body skipped.
        if ((dirty & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            if (defaultPrefetchState != 0) {
                // A defaulted prefetchState is null, not a shared instance.
                prefetchState = null;
            }
            // Wrapping `itemProvider` in updated state lets the remembered content read the latest
            // provider without being rebuilt when the lambda instance changes.
            State currentItemProvider = SnapshotStateKt.rememberUpdatedState(itemProvider, composerImpl, 0);
            // Flag 6 marks the content lambda as static for the holder provider.
            LazySaveableStateHolderProvider((Function3) ComposableLambdaKt.composableLambda(composerImpl, -1488997347, true, new LazyLayoutContent(prefetchState, modifier, measurePolicy, currentItemProvider)), composerImpl, 6);
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RestartLambda(itemProvider, modifier, prefetchState, measurePolicy, changed, defaults));
        }
    }

    /**
     * Gives each lazy item a pinnable entry keyed by `key` and the pinned list. It keeps that
     * entry attached to the nearest parent pinnable container and provides the entry as the
     * container for `content`.
     */
    public static final void LazyLayoutPinnableItem(Object key, int index, LazyLayoutPinnedItemList pinnedItemList, Function2 content, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-2079116560);
        composerImpl.startReplaceableGroup(511388516);
        // Bitwise `|` ensures both `changed` calls run, which keeps the slot positions consistent
        // between passes.
        boolean invalid = composerImpl.changed(key) | composerImpl.changed(pinnedItemList);
        Object next = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The entry is rebuilt only when key or pinnedItemList changes. index
        // is written into indexState on every pass, so a moved item keeps its entry.
        if (invalid || next == empty) {
            next = new PinnableItem(key, pinnedItemList);
            composerImpl.updateRememberedValue(next);
        }
        composerImpl.endReplaceableGroup();
        PinnableItem pinnableItem = (PinnableItem) next;
        MutableIntState indexState = pinnableItem.indexState;
        MutableState parentHandle = pinnableItem.parentHandle;
        MutableState parentPinnableContainer = pinnableItem.parentPinnableContainer;
        // Writing the index on every pass keeps the entry pointing at the item's current position
        // after insertions or removals above it.
        indexState.setIntValue(index);
        ProvidableCompositionLocal localContainer = PinnableContainerKt.getLocalPinnableContainer();
        PinnableContainer parentContainer = (PinnableContainer) composerImpl.consume(localContainer);
        // parentPinnableContainer and parentHandle are written inside a snapshot derived from Snapshot.Companion.getCurrent(). The
        // nested finally blocks always restore previousSnapshot first and then call snapshot.dispose(),
        // even if a write throws.
        Snapshot snapshot = Snapshot.Companion.createNonObservableSnapshot();
        try {
            Snapshot previousSnapshot = snapshot.makeCurrent();
            try {
                if (parentContainer != (PinnableContainer) parentPinnableContainer.getValue()) {
                    parentPinnableContainer.setValue(parentContainer);
                    // Only when pinnableItem.pinsCount.getIntValue() is positive does the pin move. The old
                    // pinnedEntry.release() runs before parentContainer.pin(), and the new parent is then
                    // recorded as pinned. When the count is 0, the parent change is stored but no
                    // pin is moved.
                    if (pinnableItem.pinsCount.getIntValue() > 0) {
                        PinnableContainer.PinnedHandle pinnedEntry = (PinnableContainer.PinnedHandle) parentHandle.getValue();
                        if (pinnedEntry != null) {
                            pinnedEntry.release();
                        }
                        parentHandle.setValue(parentContainer != null ? parentContainer.pin() : null);
                    }
                }
            } finally {
                snapshot.restoreCurrent(previousSnapshot);
            }
        } finally {
            snapshot.dispose();
        }
        composerImpl.startReplaceableGroup(-913235405);
        // The disposal callback is rebuilt only for a new entry, so an existing effect keeps its
        // callback.
        boolean entryChanged = composerImpl.changed(pinnableItem);
        Object next2 = composerImpl.rememberedValue();
        if (entryChanged || next2 == empty) {
            next2 = new PinnableItemDisposal(pinnableItem);
            composerImpl.updateRememberedValue(next2);
        }
        Function1 disposeEffect = (Function1) next2;
        composerImpl.endReplaceableGroup();
        // Keyed by the entry, the effect is disposed and re-run whenever a different entry is
        // remembered for this item.
        EffectsKt.DisposableEffect(pinnableItem, disposeEffect, composerImpl, 0);
        // content's field sits at bits 10-12 (mask 0x1c00). Shifting by 6 moves it to 0x70, which
        // is the second-parameter position expected by CompositionLocalProvider. Example: 0x1c00 >> 6 = 0x70.
        CompositionLocalKt.CompositionLocalProvider(localContainer.provides(pinnableItem), content, composerImpl, changed >> 6 & 0x70);
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RestartLambda(key, index, pinnedItemList, content, changed));
        }
    }

    /**
     * Remembers a prefetcher built from the prefetch state, the subcompose state, the item content
     * factory and the host view.
     */
    public static final void BindViewEffect(LazyLayoutPrefetchState prefetchState, LazyLayoutItemContentFactory itemContentFactory, SubcomposeLayoutState subcomposeLayoutState, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1113453182);
        View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView());
        composerImpl.startReplaceableGroup(1618982084);
        // Bitwise `|` runs all three `changed` checks on every pass, keeping slot positions
        // stable.
        boolean invalid = composerImpl.changed(subcomposeLayoutState) | composerImpl.changed(prefetchState) | composerImpl.changed(view);
        Object next = composerImpl.rememberedValue();
        // The effect object is rebuilt only when subcomposeLayoutState, prefetchState or view changes.
        // itemContentFactory is captured only at that point.
        if (invalid || next == Composer.Companion.getEmpty()) {
            // The remembered object is stored but not read again in this method; its only role
            // here is to live in the slot.
            composerImpl.updateRememberedValue(new LazyLayoutPrefetcher(prefetchState, subcomposeLayoutState, itemContentFactory, view));
        }
        composerImpl.endReplaceableGroup();
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RestartLambda(prefetchState, itemContentFactory, subcomposeLayoutState, changed));
        }
    }

    /**
     * Provides a saveable state holder as the `LocalSaveableStateRegistry` for `content`. The
     * holder is built on top of the parent registry.
     */
    public static final void LazySaveableStateHolderProvider(Function3 content, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(674185128);
        // The 0xb mask keeps the content field's low bits and bit 0, so a reading of 2 means
        // unchanged. Only then, and only while skipping is allowed, is the body skipped.
        if ((((changed & 0xe) == 0 ? (composerImpl.changedInstance(content) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The parent registry is the single `rememberSaveable` input, so a different parent
            // registry creates a new holder.
            Object[] inputs = new Object[1];
            ProvidableCompositionLocal localRegistry = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
            SaveableStateRegistry registry = (SaveableStateRegistry) composerImpl.consume(localRegistry);
            inputs[0] = registry;
            ItemStateSave saveHolder = ItemStateSave.INSTANCE;
            ItemStateRestore restoreHolder = new ItemStateRestore(registry);
            // The holder is saved by `ItemStateSave` and restored from saved data against the same
            // registry, so item state survives configuration changes.
            ItemStateHolder holder = (ItemStateHolder) RememberSaveableKt.rememberSaveable(inputs, SaverKt.Saver(saveHolder, restoreHolder), null, new ItemStateInit(registry), composerImpl, 0, 4);
            // Inside `content`, lookups of the saveable registry find the holder instead of the
            // parent; flag 56 is passed through to the provider.
            CompositionLocalKt.CompositionLocalProvider(localRegistry.provides(holder), (Function2) ComposableLambdaKt.composableLambda(composerImpl, 1863926504, true, new ItemStateContent(holder, content)), composerImpl, 56);
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RestartLambda(content, changed, 3));
        }
    }

    /**
     * Shows the privacy policy in a web view whose address comes from a string resource.
     */
    public static final void PrivacyPolicyScreen(NavHostController navController, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Composer composerImpl = composer.startRestartGroup(2019107262);
        // Skipping checks only bit 0 of `changed`, so `navController` is never compared.
        if ((changed & 1) == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The policy's address is a setting (a string resource)
            String policyUrl = StringResources_androidKt.stringResource(R.string.privacy_policy_url, composerImpl, 0);
            // `AndroidView` uses the factory only when it creates the view, so building a new
            // factory on each pass does not reload the page.
            PolicyWebView webViewFactory = new PolicyWebView(context, policyUrl);
            composerImpl.startReplaceableGroup(1157296644);
            boolean urlChanged = composerImpl.changed(policyUrl);
            Object next = composerImpl.rememberedValue();
            // The update lambda is rebuilt only when the URL changes, which lets the web view be
            // pointed at the new address.
            if (urlChanged || next == Composer.Companion.getEmpty()) {
                next = new PolicyWebViewUpdate(policyUrl);
                composerImpl.updateRememberedValue(next);
            }
            composerImpl.endReplaceableGroup();
            AndroidView_androidKt.AndroidView(webViewFactory, null, (Function1) next, composerImpl, 0, 2);
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RestartLambda(navController, changed, 8));
        }
    }

    /**
     * Composes a single lazy item inside a `SaveableStateProvider` keyed by `key`. The item's
     * saved state follows its key even when its index changes.
     */
    public static final void SkippableItem(LazyLayoutItemProvider itemProvider, Object saveableStateHolder, int index, Object key, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(1439843069);
        int dirty;
        // The fields for `itemProvider`, `saveableStateHolder` and `index` are filled only when
        // the caller did not already supply them in `changed`.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(itemProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(saveableStateHolder) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(index) ? 256 : 128;
        }
        // The same four-field check as in LazyLayout: 1170 means no parameter changed.
        if ((((changed & 0x1c00) == 0 ? dirty | (composerImpl.changed(key) ? 2048 : 1024) : dirty) & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ((SaveableStateHolder) saveableStateHolder).SaveableStateProvider(key, (Function2) ComposableLambdaKt.composableLambda(composerImpl, 980966366, true, new ItemContent(index, itemProvider, key)), composerImpl, 568);
        }
        ScopeUpdateScope scopeUpdate = composerImpl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RestartLambda(itemProvider, saveableStateHolder, index, key, changed));
        }
    }

    /**
     * Assumes the entries in vector are sorted by ascending startIndex. Returns the last index whose startIndex is
     * <= value. Example: starts [0, 5, 9] with value 7 gives 1. A value below the first start
     * gives 0, and so does an empty vector (high is -1, so the loop never runs).
     */
    public static final int binarySearchIndex(int value, MutableVector vector) {
        int high = vector.getSize() - 1;
        int low = 0;
        while (low < high) {
            // `(high - low) / 2 + low` finds the midpoint without adding `low` and `high`
            // directly, so large indices cannot overflow.
            int mid = (high - low) / 2 + low;
            Object[] content = vector.getContent();
            int start = ((IntervalList.Interval) content[mid]).getStartIndex();
            if (start != value) {
                if (start >= value) {
                    high = mid - 1;
                    continue;
                }
                low = mid + 1;
                // After `low` moves past `mid`, this checks whether the next interval still starts
                // at or before `value`. For starts [0, 5, 9] and value 7, mid 1 has start 5, low
                // becomes 2, and 9 > 7, so the search settles on 1.
                if (value >= ((IntervalList.Interval) content[low]).getStartIndex()) {
                    continue;
                }
            }
            // Reached on an exact start match, or when the next interval starts past `value`. In
            // both cases `mid` is the answer.
            low = mid;
            break;
        }
        return low;
    }

    /**
     * The result lists pinned indices outside the interval range first, then every index of the
     * range in ascending order. Example: intervals 2..4 and 3..8 with getItemCount() = 6 give
     * the range 2..5. A pinned item at 0 then yields [0, 2, 3, 4, 5].
     */
    public static final List computeVisibleIndices(LazyLayoutItemProvider itemProvider, LazyLayoutPinnedItemList pinnedItems, LazyLayoutBeyondBoundsInfo beyondBoundsInfo) {
        // When beyondBoundsInfo.hasIntervals() is false and nothing is pinned, the shared empty list
        // is returned and no list is allocated.
        if (!beyondBoundsInfo.hasIntervals() && pinnedItems.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList<>();
        IntRange range;
        if (beyondBoundsInfo.hasIntervals()) {
            // The smallest interval start (never negative) and the largest interval end
            int minIndex = beyondBoundsInfo.getStart();
            int maxIndex = beyondBoundsInfo.getEnd();
            // The range end is clamped to getItemCount() - 1, so intervals that reach past the
            // current item count add no out-of-range indices.
            int lastIndex = Math.min(maxIndex, itemProvider.getItemCount() - 1);
            range = new IntRange(minIndex, lastIndex);
        } else {
            range = IntRange.Companion.getEMPTY();
        }
        // Pinned items are visited in list order, so the output keeps that order for the
        // out-of-range entries.
        int pinnedCount = pinnedItems.size();
        for (int i = 0; i < pinnedCount; i++) {
            LazyLayoutPinnedItemList.PinnedItem pinnedItem = (LazyLayoutPinnedItemList.PinnedItem) pinnedItems.get(i);
            Object key = pinnedItem.getKey();
            // The pinned item's stored index may be stale after data changes. `findIndexNear`
            // relocates it by key when possible.
            int itemIndex = findIndexNear(pinnedItem.getIndex(), itemProvider, key);
            int first = range.getFirst();
            // Only pinned items outside the range are added here, so they do not repeat range
            // entries. findIndexNear can hand back the old index unchanged, so the index is also
            // bounded to [0, getItemCount()). Two pinned items that resolve to the same index
            // are both added.
            if ((itemIndex > range.getLast() || first > itemIndex) && itemIndex >= 0 && itemIndex < itemProvider.getItemCount()) {
                arrayList.add(Integer.valueOf(itemIndex));
            }
        }
        int first = range.getFirst();
        int last = range.getLast();
        // The range is walked with an explicit stop at `last` instead of `first <= last` after
        // incrementing, so `last == Integer.MAX_VALUE` cannot overflow into an endless loop.
        if (first <= last) {
            while (true) {
                arrayList.add(Integer.valueOf(first));
                if (first == last) {
                    return arrayList;
                }
                first++;
            }
        }
        return arrayList;
    }

    /**
     * A NaN `value` fails the comparison and is returned unchanged. Example: `coerceAtMost(12f,
     * 10f)` is `10f`.
     */
    public static float coerceAtMost(float value, float maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    /**
     * min > max throws. A NaN value fails both comparisons and is returned as NaN. Example:
     * coerceInDouble(15, 0, 10) is 10.
     */
    public static double coerceInDouble(double value, double min, double max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
    }

    public static float coerceInFloat(float value, float min, float max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
    }

    /**
     * Same rule as the double version. Example: `coerceInInt(-3, 0, 10)` is 0, and `coerceInInt(5,
     * 10, 0)` throws.
     */
    public static int coerceInInt(int value, int min, int max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
    }

    /**
     * The long overload builds its message with a `StringBuilder` but throws under the same
     * conditions as the others.
     */
    public static long coerceInLong(long value, long min, long max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException(new StringBuilder("Cannot coerce value to an empty range: maximum ").append(max).append(" is less than minimum ").append(min).append('.').toString());
    }

    /**
     * Null-safe compare in which null sorts first. The same reference, including two nulls,
     * compares equal without calling `compareTo`.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    public static final long convertDuration(long duration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // Delegates to `TimeUnit.convert`, which truncates toward zero and saturates at the long
        // limits. Example: 1500 ms to seconds gives 1.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(duration, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static Continuation createCoroutine(Object receiver, Continuation completion, Function2 block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Three paths: a BaseContinuationImpl block builds its own continuation, the EmptyCoroutineContext.INSTANCE context gets
        // RestrictedContinuationImpl, and any other context gets ContinuationImpl.
        if (block instanceof BaseContinuationImpl) {
            // A block compiled as a suspend lambda builds its continuation directly from
            // `receiver` and `completion`.
            return ((BaseContinuationImpl) block).create(receiver, completion);
        }
        CoroutineContext context = completion.getContext();
        // The other path branches on `EmptyCoroutineContext.INSTANCE`. Both branches here call
        // `createCoroutineUnintercepted` with the same arguments.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
        }
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /**
     * Compares the raw int values; `hyphensToString` uses it to tell the known constants apart.
     */
    public static final boolean hyphensEquals(int hyphens, int other) {
        return hyphens == other;
    }

    /**
     * Sizes are 8 for LongNode and DoubleNode, 4 for BooleanNode, and string length + 2 for StringNode. Any other
     * type throws. A non-empty priority adds 24 plus its own estimate. Example: "abc" with empty priority gives
     * 5; with priority a BooleanNode that has empty priority, it gives 5 + 24 + 4 = 33.
     */
    public static long estimateNodeSize(LeafNode leafNode) {
        boolean isLong = leafNode instanceof LongNode;
        long size = 8L;
        if (!isLong && !(leafNode instanceof DoubleNode)) {
            if (leafNode instanceof BooleanNode) {
                size = 4L;
            } else {
                if (!(leafNode instanceof StringNode)) {
                    throw new IllegalArgumentException("Unknown leaf node type: " + String.valueOf(leafNode.getClass()));
                }
                // The length counts UTF-16 code units, so a character outside the Basic
                // Multilingual Plane adds 2.
                size = ((String) leafNode.getValue()).length() + 2L;
            }
        }
        if (leafNode.getPriority().isEmpty()) {
            return size;
        }
        // The priority node is cast to `LeafNode` and estimated recursively; its own priority, if
        // any, adds another 24.
        return estimateNodeSize((LeafNode) leafNode.getPriority()) + (size + 24L);
    }

    /**
     * Empty nodes count 4. Otherwise the base is 1, and each child adds its name length + 4 plus
     * its subtree. A non-empty getPriority() adds 12 plus its estimate. Example: empty children "a" and "bc"
     * give 1 + 9 + 10 = 20.
     */
    public static long estimateTreeSize(Node node) {
        if (node.isEmpty()) {
            return 4L;
        }
        if (node.isLeafNode()) {
            return estimateNodeSize((LeafNode) node);
        }
        // `hardAssert` fails when a non-empty, non-leaf node is anything other than a
        // `ChildrenNode`, because only that kind is iterated below.
        Utilities.hardAssert(node instanceof ChildrenNode, "Unexpected node type: " + String.valueOf(node.getClass()));
        Iterator it = node.iterator();
        long size = 1L;
        while (it.hasNext()) {
            NamedNode namedChild = (NamedNode) it.next();
            // Each child costs its name length plus 4 plus its own subtree, so a deep tree adds up
            // recursively along every branch.
            size = size + namedChild.getName().asString().length() + 4L + estimateTreeSize(namedChild.getNode());
        }
        return !node.getPriority().isEmpty() ? size + 12L + estimateNodeSize((LeafNode) node.getPriority()) : size;
    }

    // AbstractResolvableFuture's waiter and listener nodes are package-private: they stand here as
    // Object.
    public abstract void onItemsChanged(Object waiter, Object next);

    public abstract void onThreadChanged(Object waiter, Thread thread);

    /**
     * Declared without a body; a concrete subclass supplies it, and none of the static helpers in
     * this class calls it.
     */
    public abstract int toPixels(int size, LayoutDirection layoutDirection);

    public abstract boolean isMergeable(AbstractResolvableFuture future, Object expect, Object update);

    public abstract boolean areEquivalent(AbstractResolvableFuture future, Object expect, Object update);

    public abstract boolean isEqualRange(AbstractResolvableFuture future, Object expect, Object update);
}
