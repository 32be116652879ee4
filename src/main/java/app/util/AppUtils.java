package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.rm1;
import com.ralnevel.circle.R;

import g0.m2_2;
import g0.m3_2;
import g0.n3_2;
import g0.v2_2;
import g0.z2_2;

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

public abstract class AppUtils {
    /**
     * Keeps index when key is null or itemProvider.c() is 0. Otherwise it first checks whether the
     * item at index still matches key, and only then searches by key. A result of -1 from b also
     * falls back to index, so the returned value may be outside the current item range.
     */
    public static final int findIndexNear(int index, v.r_2 itemProvider, Object key) {
        if (key != null && itemProvider.c() != 0) {
            if (index < itemProvider.c() && h7.e_2.h(key, itemProvider.a(index))) {
                return index;
            }
            int foundIndex = itemProvider.b(key);
            if (foundIndex != -1) {
                return foundIndex;
            }
        }
        return index;
    }

    /**
     * Precondition: future must already be done, otherwise IllegalStateException. Because it is
     * done, get does not block, and an InterruptedException is simply retried. The interrupt flag
     * is restored before both the normal return and the rethrow, so callers still see the
     * interruption. The result of get is discarded.
     */
    public static void getUninterruptibly(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(h7.e_2.O("Future was expected to be done: %s", future));
        }
        boolean interrupted = false;
        while (true) {
            try {
                future.get();
            } catch (InterruptedException unused) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return;
        }
    }

    /**
     * If the context yields a handler for cb.w_2.b, that handler alone handles the exception. When
     * the lookup or the handler throws something other than exception itself, the failure becomes
     * the cause of a new RuntimeException, with exception attached through k7.b_2.a. Every other
     * path falls back to cb.a0_2.x.
     */
    public static final void handleCoroutineException(ka.j_2 context, Throwable exception) {
        try {
            cb.x_2 handler = (cb.x_2) context.u(cb.w_2.b);
            if (handler != null) {
                handler.k(context, exception);
                return;
            }
        } catch (Throwable th) {
            // When the handler rethrows the same exception, no wrapper is made, which avoids
            // attaching the exception to itself.
            if (exception != th) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", th);
                k7.b_2.a(wrapped, exception);
                exception = wrapped;
            }
            cb.a0_2.x(context, exception);
            return;
        }
        cb.a0_2.x(context, exception);
    }

    /**
     * The intercepted continuation is cached in continuationImpl.d, so interception happens at
     * most once and later calls return the same object. Without an interceptor, continuationImpl
     * itself is cached. Continuations that are not ma.c_2 are returned unchanged.
     */
    public static ka.e_2 intercepted(ka.e_2 continuation) {
        h7.e_2.r(continuation, "<this>");
        ma.c_2 continuationImpl = continuation instanceof ma.c_2 ? (ma.c_2) continuation : null;
        if (continuationImpl != null) {
            continuation = continuationImpl.d;
            if (continuation == null) {
                ka.g_2 interceptor = (ka.g_2) continuationImpl.getContext().u(ka.f_2.b);
                ka.e_2 interceptedContinuation = interceptor != null ? new hb.h_2((cb.v_2) interceptor, continuationImpl) : continuationImpl;
                continuationImpl.d = interceptedContinuation;
                continuation = interceptedContinuation;
            }
        }
        return continuation;
    }

    /**
     * initializer is only stored here, not run. Field c starts as ha.j_2.a, the value bound as
     * uninitialized.
     */
    public static ha.c_2 newListener(ra.a_2 initializer) {
        ha.j_2 uninitialized = ha.j_2.a;
        ha.l_2 lazy = new ha.l_2();
        lazy.b = initializer;
        lazy.c = uninitialized;
        return lazy;
    }

    public static final s0.o_2 rememberComposedModifier(s0.o_2 modifier, v.m_2 listState, v.i_2 intervalList, boolean reverseLayout, f2.k_2 density, q.y0_2 orientation, boolean enabled, g0.m_2 composer) {
        g0.q_2 composerImpl = (g0.q_2) composer;
        composerImpl.Z(1331498025);
        if (enabled) {
            Object[] keys = {listState, intervalList, reverseLayout, density, orientation};
            composerImpl.Z(-568225417);
            boolean invalid = false;
            for (int i = 0; i < 5; i++) {
                // |= rather than || so that every key passes through composerImpl.g on every pass.
                // Short-circuiting would skip the calls for the later keys.
                invalid |= composerImpl.g(keys[i]);
            }
            Object next = composerImpl.P();
            if (invalid || next == g0.l_2.b) {
                next = new v.l_2(listState, intervalList, reverseLayout, density, orientation);
                composerImpl.l0(next);
            }
            // Every Z must be matched by one t(false). The outer group opened at the start is
            // closed below, even when enabled is false and modifier is returned unchanged.
            composerImpl.t(false);
            modifier = modifier.c((s0.o_2) next);
        }
        composerImpl.t(false);
        return modifier;
    }

    public static final s0.o_2 rememberScrollableModifier(s0.o_2 modifier, ya.e_2 scroll, v.h0_2 scrollableState, q.y0_2 orientation, boolean scrollEnabled, boolean reverseScrolling, g0.m_2 composer) {
        g0.q_2 composerImpl = (g0.q_2) composer;
        composerImpl.Z(1070136913);
        composerImpl.Z(773894976);
        composerImpl.Z(-492369756);
        Object next = composerImpl.P();
        a9.d_2 empty = g0.l_2.b;
        // The coroutine scope is created only when the slot is empty and is not keyed. It
        // therefore survives changes to scroll, scrollableState, orientation and scrollEnabled,
        // while the modifier below is rebuilt.
        if (next == empty) {
            hb.e_2 scope = g0.s_2.h(composerImpl);
            g0.d0_2 scopeHolder = new g0.d0_2(scope);
            composerImpl.l0(scopeHolder);
            next = scopeHolder;
        }
        composerImpl.t(false);
        cb.z_2 coroutineScope = ((g0.d0_2) next).b;
        composerImpl.t(false);
        Object[] keys = {scroll, scrollableState, orientation, scrollEnabled};
        composerImpl.Z(-568225417);
        boolean invalid = false;
        for (int i = 0; i < 4; i++) {
            invalid |= composerImpl.g(keys[i]);
        }
        Object next2 = composerImpl.P();
        if (invalid || next2 == empty) {
            boolean vertical = orientation == q.y0_2.Vertical;
            l.x_2 disposeCallback = new l.x_2(scroll, 15);
            r1.g_2 scrollDeltas = new r1.g_2(new v.i0_2(scrollableState, 0), new v.i0_2(scrollableState, 1), reverseScrolling);
            // With scrolling disabled, scrollFling and animateRollback are null rather than no-op
            // objects.
            p.a2_2 scrollFling = scrollEnabled ? new p.a2_2(vertical, coroutineScope, scrollableState) : null;
            d.c_2 animateRollback = scrollEnabled ? new d.c_2(scroll, coroutineScope, scrollableState, 8) : null;
            r1.b_2 scrollBounds = scrollableState.c();
            next2 = r1.k_2.a(s0.l_2.b, new p.y_2(disposeCallback, vertical, scrollDeltas, scrollFling, animateRollback, scrollBounds));
            composerImpl.l0(next2);
        }
        composerImpl.t(false);
        s0.o_2 scrollModifier = modifier.c((s0.o_2) next2);
        composerImpl.t(false);
        return scrollModifier;
    }

    public static void logEventToAnalytics(Bundle bundle, String event) {
        try {
            // k7.h_2.d() throws IllegalStateException when the default app is not initialized. The
            // event is then dropped with an error log instead of failing the caller.
            k7.h_2.d();
        } catch (IllegalStateException unused) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        // A null bundle is treated as an empty one, so the event is still logged, with only _nmc
        // possibly set.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Bundle scionPayload = new Bundle();
        String campaignId = bundle.getString("google.c.a.c_id");
        // Campaign id and name are copied even when empty. Label and channel below are copied only
        // when non-empty.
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
        String topic = bundle.getString("from");
        // Only senders of the form "/topics/..." are recorded as _nt. Any other "from" value is
        // dropped.
        if (topic == null || !topic.startsWith("/topics/")) {
            topic = null;
        }
        if (topic != null) {
            scionPayload.putString("_nt", topic);
        }
        String timestamp = bundle.getString("google.c.a.ts");
        if (timestamp != null) {
            try {
                // A value that is not an integer, or does not fit in int, only logs a warning. The
                // rest of the payload is still sent.
                scionPayload.putInt("_nmt", Integer.parseInt(timestamp));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e);
            }
        }
        String useDeviceTime = bundle.containsKey("google.c.a.udt") ? bundle.getString("google.c.a.udt") : null;
        if (useDeviceTime != null) {
            try {
                scionPayload.putInt("_ndt", Integer.parseInt(useDeviceTime));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e);
            }
        }
        String messageType = q8.a_2.p(bundle) ? "display" : "data";
        // _nmc is attached only to the "_nr" and "_nf" events.
        if ("_nr".equals(event) || "_nf".equals(event)) {
            scionPayload.putString("_nmc", messageType);
        }
        // Level 3 is Log.DEBUG. Building the payload string is skipped unless debug logging is
        // enabled for the tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + event + " scionPayload=" + scionPayload);
        }
        m7.a_2 analyticsConnector = (m7.a_2) k7.h_2.d().c(m7.a_2.class);
        if (analyticsConnector != null) {
            ((m7.b_2) analyticsConnector).a("fcm", event, scionPayload);
        } else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
        }
    }

    /**
     * The top-level JSON must be an object. A parse failure, or a different top-level type,
     * surfaces as IOException.
     */
    public static HashMap jsonToMap(String json) throws IOException {
        try {
            return jsonObjectToMap(new JSONObject(json));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public static String toJsonString(Object obj) throws IOException {
        if (obj == null) {
            return "null";
        }
        if (obj instanceof String) {
            return JSONObject.quote((String) obj);
        }
        // JSONObject.numberToString rejects NaN and infinite values. That failure is rethrown as
        // IOException.
        if (obj instanceof Number) {
            try {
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
     * Map keys are cast to String, so a non-String key throws ClassCastException, which is not
     * converted to JSONException.
     */
    public static void writeJsonValue(Object obj, JSONStringer jSONStringer) throws JSONException {
        if (obj instanceof Map) {
            jSONStringer.object();
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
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
        jSONStringer.value(obj);
    }

    public static boolean hasAnalyticsFlag(Intent intent) {
        boolean enabled = false;
        // Intents with the direct-boot receive action never count. Otherwise only the exact extra
        // value "1" enables the flag.
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                enabled = "1".equals(extras.getString("google.c.a.e"));
            }
        }
        return enabled;
    }

    public static xa.b_2 toStepProgression(xa.d_2 intRange) {
        h7.e_2.r(intRange, "<this>");
        h7.e_2.r(2, "step");
        // The step sign follows intRange.d: values <= 0 give -2, otherwise 2. Example: 0..10 with
        // step 1 yields 0, 2, 4, 6, 8, 10.
        int step = intRange.d <= 0 ? -2 : 2;
        return new xa.b_2(intRange.b, intRange.c, step);
    }

    /**
     * Only 1, 2 and Integer.MIN_VALUE are named. Every other value maps to "Invalid".
     */
    public static String hyphensToString(int hyphens) {
        return hyphensEquals(hyphens, 1) ? "Hyphens.None" : hyphensEquals(hyphens, 2) ? "Hyphens.Auto" : hyphensEquals(hyphens, Integer.MIN_VALUE) ? "Hyphens.Unspecified" : "Invalid";
    }

    public static xa.d_2 untilRange(int start, int end) {
        // end is exclusive, so untilRange(0, 5) covers 0..4. end - 1 would wrap at
        // Integer.MIN_VALUE, so that case returns xa.d_2.f instead.
        return end <= Integer.MIN_VALUE ? xa.d_2.f : new xa.d_2(start, end - 1, 1);
    }

    public static Object jsonValueToObject(Object obj) throws JSONException {
        if (obj instanceof JSONObject) {
            return jsonObjectToMap((JSONObject) obj);
        }
        if (obj instanceof JSONArray) {
            JSONArray jSONArray = (JSONArray) obj;
            ArrayList arrayList = new ArrayList(jSONArray.length());
            for (int i = 0; i < jSONArray.length(); i++) {
                arrayList.add(jsonValueToObject(jSONArray.get(i)));
            }
            return arrayList;
        }
        // JSONObject.NULL becomes a Java null. Strings, numbers and booleans are returned as
        // parsed.
        if (obj.equals(JSONObject.NULL)) {
            return null;
        }
        return obj;
    }

    public static HashMap jsonObjectToMap(JSONObject jSONObject) throws JSONException {
        HashMap map = new HashMap(jSONObject.length());
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, jsonValueToObject(jSONObject.get(key)));
        }
        return map;
    }

    public static rm1 buildLogName(Class cls) {
        // Android reports "Dalvik" for java.vm.name, so the flag is 0 on device and 1 on other
        // JVMs.
        if (System.getProperty("java.vm.name").equalsIgnoreCase("Dalvik")) {
            return new rm1(cls.getSimpleName(), 0);
        }
        return new rm1(cls.getSimpleName(), 1);
    }

    public static final void AdBanner(s0.o_2 modifier, g0.m_2 composer, int changed, int defaults) {
        g0.q_2 composerImpl = (g0.q_2) composer;
        composerImpl.a0(-302037638);
        int defaultModifier = defaults & 1;
        // Bit 0 of defaults means no modifier was passed; its field is then forced to 6. The body
        // is skipped only when the modifier field reads 2 and composerImpl.G() is true.
        if (((defaultModifier != 0 ? changed | 6 : (changed & 0xe) == 0 ? (composerImpl.g(modifier) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.G()) {
            composerImpl.U();
        } else {
            if (defaultModifier != 0) {
                modifier = s0.l_2.b;
            }
            Context context = (Context) composerImpl.m(o1.y0_2.b);
            composerImpl.Z(-492369756);
            Object next = composerImpl.P();
            // The view is created once and kept in the slot. The ad size and unit id are therefore
            // applied only at creation and are not updated on later passes.
            if (next == g0.l_2.b) {
                i5.k_2 newAdView = new i5.k_2(context);
                next = newAdView;
                newAdView.setAdSize(i5.j_2.h);
                newAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                composerImpl.l0(next);
            }
            composerImpl.t(false);
            i5.k_2 adView = (i5.k_2) next;
            s0.o_2 bannerModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.h(modifier), 0.0F, 4, 1);
            h2.j_2.a(new i1.h0_2(adView, 15), bannerModifier, banner.BannerSingletons.update, composerImpl, 384, 0);
        }
        g0.y1_2 scopeUpdate = composerImpl.x();
        if (scopeUpdate != null) {
            scopeUpdate.d = new banner.AdBannerUpdate(modifier, changed, defaults);
        }
    }

    public static final void MainScreen(g0.m_2 composer, int changed) {
        g0.q_2 composerImpl = (g0.q_2) composer;
        composerImpl.a0(554410564);
        if (changed == 0 && composerImpl.G()) {
            composerImpl.U();
        } else {
            n3_2 localContext = o1.y0_2.b;
            Context context = (Context) composerImpl.m(localContext);
            m3.q0_2[] navigators = new m3.q0_2[0];
            composerImpl.Z(-312215566);
            Context navContext = (Context) composerImpl.m(localContext);
            Object[] inputs = Arrays.copyOf(navigators, 0);
            n3.p_2 saveNavState = n3.p_2.c;
            i1.h0_2 restoreNavState = new i1.h0_2(navContext, 13);
            m3.h0_2 navController = (m3.h0_2) k7.j_2.I0(inputs, new p0.q_2(saveNavState, restoreNavState), new n3.q_2(navContext, 0), composerImpl, 4);
            composerImpl.t(false);
            m3_2 purchasesState = v6.c0.v(app.paywall.BillingRepository.purchasesState, composerImpl);
            fb.f_2 connectionFlow = permission.PermissionFlows.connectionState;
            Boolean falseValue = Boolean.FALSE;
            m3_2 connectionState = v6.c0.u(connectionFlow, falseValue, null, composerImpl, 2);
            m3_2 permissionState = v6.c0.v(permission.PermissionRequests.notificationPermission, composerImpl);
            composerImpl.Z(-120375203);
            m3_2 currentBackStackEntry = v6.c0.u(navController.D, null, null, composerImpl, 2);
            composerImpl.t(false);
            m3.m_2 backStackEntry = (m3.m_2) currentBackStackEntry.getValue();
            m3.c0 destination = backStackEntry != null ? backStackEntry.c : null;
            s0.l_2 baseModifier = s0.l_2.b;
            s0.o_2 boxModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0F), y0.q_2.e, y0.f0_2.a);
            s0.g_2 contentAlignment = s0.a_2.c;
            composerImpl.Z(733328855);
            l1.c0 measurePolicy = t.n_2.c(contentAlignment, false, composerImpl);
            composerImpl.Z(-1323940314);
            int compositeKeyHash = composerImpl.P;
            g0.t1_2 localMap = composerImpl.p();
            n1.l_2.l8.getClass();
            n1.j_2 nodeConstructor = n1.k_2.b;
            o0.b_2 skippableUpdate = androidx.compose.ui.layout.a_2.f(boxModifier);
            if (!(composerImpl.a instanceof g0.d_2)) {
                n6.a_2.N();
                throw null;
            }
            composerImpl.c0();
            if (composerImpl.O) {
                composerImpl.o(nodeConstructor);
            } else {
                composerImpl.o0();
            }
            v6.c0.P(composerImpl, measurePolicy, n1.k_2.e);
            v6.c0.P(composerImpl, localMap, n1.k_2.d);
            n1.i_2 setCompositeKeyHash = n1.k_2.f;
            if (composerImpl.O || !h7.e_2.h(composerImpl.P(), compositeKeyHash)) {
                g1.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.e(new m2_2(composerImpl), composerImpl, 0);
            composerImpl.Z(2058660585);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            p6.f_2.d(navController, "route_mode", androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0F), null, null, null, null, null, null, new i1.h0_2(navController, 14), composerImpl, 392, 504);
            composerImpl.Z(1598986540);
            // The banner is hidden on the paywall and privacy policy routes, and whenever the
            // purchase state is anything other than FALSE.
            if (!h7.e_2.h(destination != null ? destination.j : null, "route_paywall") && !h7.e_2.h(destination != null ? destination.j : null, "route_privacy_policy") && h7.e_2.h((Boolean) purchasesState.getValue(), falseValue)) {
                AdBanner(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.f(boxScope.a(baseModifier, s0.a_2.h)), 0.0F, 0.0F, 0.0F, 10, 7), composerImpl, 0, 0);
            }
            composerImpl.t(false);
            composerImpl.Z(1598986979);
            // The permission dialog is shown only on API 33 or later and only for the DENIED
            // status.
            if (Build.VERSION.SDK_INT >= 33 && (permission.PermissionStatus) permissionState.getValue() == permission.PermissionStatus.DENIED) {
                AlertDialog(null, 0, sa.g_2.v(R.string.notification_permission_title, composerImpl), null, sa.g_2.v(R.string.notification_permission_info, composerImpl), null, false, null, null, null, sa.g_2.v(R.string.notification_permission_button_text, composerImpl), app.screens.NotificationPermissionRequest.defaultInstance, composerImpl, 0, 48, 1003);
            }
            composerImpl.t(false);
            composerImpl.Z(1463274273);
            if (!(Boolean) connectionState.getValue() && h7.e_2.h((Boolean) purchasesState.getValue(), falseValue)) {
                String errorTitle = sa.g_2.v(R.string.connection_error_title, composerImpl);
                composerImpl.Z(1598987899);
                t1.c_2 builder = new t1.c_2();
                String errorInfo = sa.g_2.v(R.string.connection_error_info, composerImpl);
                StringBuilder text = builder.b;
                text.append(errorInfo);
                t1.w_2 boldStyle = new t1.w_2(0L, 0L, y1.m_2.h, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531);
                t1.b_2 boldRange = new t1.b_2(boldStyle, text.length(), 0, 12);
                ArrayList styleStack = builder.g;
                styleStack.add(boldRange);
                ArrayList spanStyles = builder.c;
                spanStyles.add(boldRange);
                int styleIndex = styleStack.size() - 1;
                // The finally block pops the bold style even if the string lookup throws. The
                // style was pushed at the current text length, so it covers only the bold segment
                // appended after the info text.
                try {
                    text.append(sa.g_2.v(R.string.connection_error_info_bold, composerImpl));
                } finally {
                    builder.a(styleIndex);
                }
                String annotatedText = text.toString();
                ArrayList spans = new ArrayList<>(spanStyles.size());
                int spanCount = spanStyles.size();
                for (int i = 0; i < spanCount; i++) {
                    // Each open range is closed at the final text length. Empty lists are passed
                    // on as null, not as empty lists.
                    spans.add(((t1.b_2) spanStyles.get(i)).a(text.length()));
                }
                if (spans.isEmpty()) {
                    spans = null;
                }
                ArrayList paragraphStyles = builder.d;
                ArrayList paragraphs = new ArrayList<>(paragraphStyles.size());
                int paragraphCount = paragraphStyles.size();
                for (int i = 0; i < paragraphCount; i++) {
                    paragraphs.add(((t1.b_2) paragraphStyles.get(i)).a(text.length()));
                }
                if (paragraphs.isEmpty()) {
                    paragraphs = null;
                }
                ArrayList annotationRanges = builder.f;
                ArrayList annotations = new ArrayList<>(annotationRanges.size());
                int annotationCount = annotationRanges.size();
                for (int i = 0; i < annotationCount; i++) {
                    annotations.add(((t1.b_2) annotationRanges.get(i)).a(text.length()));
                }
                ArrayList annotationList = annotations.isEmpty() ? null : annotations;
                t1.e_2 errorMessage = new t1.e_2(annotatedText, spans, paragraphs, annotationList);
                composerImpl.t(false);
                AlertDialog(null, 0, errorTitle, null, null, errorMessage, false, null, null, null, sa.g_2.v(R.string.connection_error_button_text, composerImpl), new w.g_2(destination, navController, context, 4), composerImpl, 0, 0, 987);
            }
            // These closing calls must mirror the groups opened above, including the node group
            // closed by t(true).
            composerImpl.t(false);
            composerImpl.t(false);
            composerImpl.t(true);
            composerImpl.t(false);
            composerImpl.t(false);
        }
        g0.y1_2 scopeUpdate = composerImpl.x();
        if (scopeUpdate != null) {
            scopeUpdate.d = new app.screens.ContentLambda(changed);
        }
    }

    public static final void AlertDialog(s0.o_2 modifier, int iconRes, String title, t1.e_2 annotatedTitle, String message, t1.e_2 annotatedMessage, boolean cancelable, ra.a_2 onDismiss, String secondaryButtonText, ra.a_2 onSecondaryClick, String primaryButtonText, ra.a_2 onPrimaryClick, g0.m_2 composer, int changed, int changed1, int defaults) {
        h7.e_2.r(primaryButtonText, "primaryButtonText");
        h7.e_2.r(onPrimaryClick, "onPrimaryClick");
        g0.q_2 composerImpl = (g0.q_2) composer;
        composerImpl.a0(1835037713);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            // A defaulted iconRes is always encoded as unchanged (16), because composerImpl.e is
            // only consulted when bit 2 of defaults is clear.
            dirty |= (defaults & 2) == 0 && composerImpl.e(iconRes) ? 32 : 16;
        }
        int defaultTitle = defaults & 4;
        if (defaultTitle != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.g(title) ? 256 : 128;
        }
        int defaultAnnotatedTitle = defaults & 8;
        if (defaultAnnotatedTitle != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.g(annotatedTitle) ? 2048 : 1024;
        }
        int defaultMessage = defaults & 0x10;
        if (defaultMessage != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.g(message) ? 16384 : 8192;
        }
        int defaultAnnotatedMessage = defaults & 0x20;
        if (defaultAnnotatedMessage != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composerImpl.g(annotatedMessage) ? 131072 : 65536;
        }
        int defaultCancelable = defaults & 0x40;
        if (defaultCancelable != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composerImpl.h(cancelable) ? 1048576 : 524288;
        }
        int defaultOnDismiss = defaults & 0x80;
        if (defaultOnDismiss != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 8388608 : 4194304;
        }
        int defaultSecondaryText = defaults & 0x100;
        if (defaultSecondaryText != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerImpl.g(secondaryButtonText) ? 67108864 : 33554432;
        }
        int defaultOnSecondaryClick = defaults & 0x200;
        if (defaultOnSecondaryClick != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= composerImpl.i(onSecondaryClick) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | (composerImpl.g(primaryButtonText) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composerImpl.i(onPrimaryClick) ? 32 : 16;
        }
        // Each parameter has a 3-bit field in dirty, starting at bit 1. The value 1 in a field (16
        // for iconRes, 128 for title) marks it unchanged. 306783378 is 0x12492492, which puts 1 in
        // all ten fields. The 0x5b6db6db mask keeps the low two bits of each field plus bit 0. So
        // the body is skipped only when every parameter is reported unchanged, bit 0 is clear and
        // composerImpl.G() is true. For dirty1, 18 = 2 + 16 means primaryButtonText and
        // onPrimaryClick are both unchanged.
        if ((0x5b6db6db & dirty) == 306783378 && (dirty1 & 0x5b) == 18 && composerImpl.G()) {
            composerImpl.U();
        } else {
            composerImpl.W();
            s0.l_2 baseModifier = s0.l_2.b;
            // With bit 0 of changed set and composerImpl.E() false, defaults are not reapplied;
            // only the iconRes field is cleared so InfoCard does not see stale bits for it.
            if ((changed & 1) != 0 && !composerImpl.E()) {
                composerImpl.U();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else {
                if (defaultModifier != 0) {
                    modifier = baseModifier;
                }
                if ((defaults & 2) != 0) {
                    // Clearing the iconRes field before dirty is handed to InfoCard keeps the
                    // substituted default from being reported as a caller-supplied value.
                    dirty &= ~0x70;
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
                if (defaultCancelable != 0) {
                    cancelable = false;
                }
                if (defaultOnDismiss != 0) {
                    onDismiss = app.screens.EmptyLambda.defaultInstance;
                }
                if (defaultSecondaryText != 0) {
                    secondaryButtonText = null;
                }
                if (defaultOnSecondaryClick != 0) {
                    onSecondaryClick = app.screens.NoOpLambda.defaultInstance;
                }
            }
            composerImpl.u();
            s0.o_2 scrimModifier = androidx.compose.foundation.a_2.i(androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.b(baseModifier, 1.0F), y0.q_2.b(y0.q_2.c, 0.5F), y0.f0_2.a), app.screens.NotificationPermissionRequest.otherInstance, 6);
            s0.g_2 contentAlignment = s0.a_2.f;
            composerImpl.Z(733328855);
            l1.c0 measurePolicy = t.n_2.c(contentAlignment, false, composerImpl);
            composerImpl.Z(-1323940314);
            int compositeKeyHash = composerImpl.P;
            g0.t1_2 localMap = composerImpl.p();
            n1.l_2.l8.getClass();
            n1.j_2 nodeConstructor = n1.k_2.b;
            o0.b_2 skippableUpdate = androidx.compose.ui.layout.a_2.f(scrimModifier);
            if (!(composerImpl.a instanceof g0.d_2)) {
                n6.a_2.N();
                throw null;
            }
            composerImpl.c0();
            if (composerImpl.O) {
                composerImpl.o(nodeConstructor);
            } else {
                composerImpl.o0();
            }
            v6.c0.P(composerImpl, measurePolicy, n1.k_2.e);
            v6.c0.P(composerImpl, localMap, n1.k_2.d);
            n1.i_2 setCompositeKeyHash = n1.k_2.f;
            if (composerImpl.O || !h7.e_2.h(composerImpl.P(), compositeKeyHash)) {
                g1.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            skippableUpdate.e(new m2_2(composerImpl), composerImpl, 0);
            composerImpl.Z(2058660585);
            s0.o_2 cardModifier = androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.j(modifier, 16, 0.0F, 2), 1.0F), true);
            e0.j_2 cardColors = t4.y_2.a(y0.q_2.e, composerImpl);
            y.d_2 cornerSize = new y.d_2(5);
            v6.z_2.e(cardModifier, new y.e_2(cornerSize, cornerSize, cornerSize, cornerSize), cardColors, null, null, v6.c0.w(composerImpl, 1731506201, new app.screens.InfoCard(iconRes, dirty, title, annotatedTitle, message, annotatedMessage, secondaryButtonText, onSecondaryClick, primaryButtonText, onPrimaryClick, dirty1, cancelable, onDismiss)), composerImpl, 196608, 24);
            composerImpl.t(false);
            composerImpl.t(true);
            composerImpl.t(false);
            composerImpl.t(false);
        }
        g0.y1_2 scopeUpdate = composerImpl.x();
        if (scopeUpdate != null) {
            // The restart lambda gets the original changed and defaults, not dirty, so a
            // re-invocation recomputes every field and reapplies the same defaults.
            scopeUpdate.d = new app.screens.InfoCardLambda(modifier, iconRes, title, annotatedTitle, message, annotatedMessage, cancelable, onDismiss, secondaryButtonText, onSecondaryClick, primaryButtonText, onPrimaryClick, changed, changed1, defaults);
        }
    }

    public static final void ScaffoldContainer(ra.a_2 onClick, s0.o_2 modifier, v.d0_2 selectionState, ra.e_2 content, g0.m_2 composer, int changed, int defaults) {
        g0.q_2 composerImpl = (g0.q_2) composer;
        composerImpl.a0(2002163445);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.i(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        }
        int defaultSelectionState = defaults & 4;
        if (defaultSelectionState != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.g(selectionState) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.i(content) ? 2048 : 1024;
        }
        // 1170 = 2 + 16 + 128 + 1024, meaning all four parameter fields read "unchanged". Only
        // then, with composerImpl.G() true, is the body skipped.
        if ((dirty & 0x16db) == 1170 && composerImpl.G()) {
            composerImpl.U();
        } else {
            if (defaultModifier != 0) {
                modifier = s0.l_2.b;
            }
            if (defaultSelectionState != 0) {
                // A defaulted selectionState is null, not a shared instance.
                selectionState = null;
            }
            g0.h1_2 currentOnClick = v6.c0.K(onClick, composerImpl);
            ProvideRouteHost(v6.c0.w(composerImpl, -1488997347, new n.h_2(selectionState, modifier, content, currentOnClick, 1)), composerImpl, 6);
        }
        g0.y1_2 scopeUpdate = composerImpl.x();
        if (scopeUpdate != null) {
            scopeUpdate.d = new v.v_2(onClick, modifier, selectionState, content, changed, defaults);
        }
    }

    public static final void ProvideViewModel(Object viewModelResolver, int index, v.a0_2 viewModelDefinition, ra.e_2 content, g0.m_2 composer, int changed) {
        g0.q_2 composerImpl = (g0.q_2) composer;
        composerImpl.a0(-2079116560);
        composerImpl.Z(511388516);
        boolean invalid = composerImpl.g(viewModelResolver) | composerImpl.g(viewModelDefinition);
        Object next = composerImpl.P();
        a9.d_2 empty = g0.l_2.b;
        // The entry is rebuilt only when viewModelResolver or viewModelDefinition changes. index
        // is written into indexState on every pass, so a moved item keeps its entry.
        if (invalid || next == empty) {
            next = new v.z_2(viewModelResolver, viewModelDefinition);
            composerImpl.l0(next);
        }
        composerImpl.t(false);
        v.z_2 viewModelEntry = (v.z_2) next;
        v2_2 indexState = viewModelEntry.c;
        z2_2 pinnedState = viewModelEntry.e;
        z2_2 parentState = viewModelEntry.f;
        indexState.g(index);
        g0.v1 localContainer = l1.l0_2.a;
        v.z_2 parentEntry = (v.z_2) composerImpl.m(localContainer);
        // parentState and pinnedState are written inside a snapshot derived from q0.p_2.a.a(). The
        // nested finally blocks always restore previousSnapshot first and then call snapshot.c(),
        // even if a write throws.
        q0.i_2 snapshot = q0.p_2.h((q0.i_2) q0.p_2.a.a(), null, false);
        try {
            q0.i_2 previousSnapshot = snapshot.j();
            try {
                if (parentEntry != (v.z_2) parentState.getValue()) {
                    parentState.setValue(parentEntry);
                    // Only when viewModelEntry.d.f() is positive does the pin move. The old
                    // pinnedEntry.b() runs before parentEntry.a(), and the new parent is then
                    // recorded as pinned. When the count is 0, the parent change is stored but no
                    // pin is moved.
                    if (viewModelEntry.d.f() > 0) {
                        v.z_2 pinnedEntry = (v.z_2) pinnedState.getValue();
                        if (pinnedEntry != null) {
                            pinnedEntry.b();
                        }
                        if (parentEntry != null) {
                            parentEntry.a();
                        }
                        pinnedState.setValue(parentEntry);
                    }
                }
            } finally {
                q0.i_2.p(previousSnapshot);
            }
        } finally {
            snapshot.c();
        }
        composerImpl.Z(-913235405);
        boolean entryChanged = composerImpl.g(viewModelEntry);
        Object next2 = composerImpl.P();
        if (entryChanged || next2 == empty) {
            next2 = new l.x_2(viewModelEntry, 14);
            composerImpl.l0(next2);
        }
        ra.c_2 disposeEffect = (ra.c_2) next2;
        composerImpl.t(false);
        g0.s_2.a(viewModelEntry, disposeEffect, composerImpl);
        // content's field sits at bits 10-12 (mask 0x1c00). Shifting by 6 moves it to 0x70, which
        // is the second-parameter position expected by v6.z_2.f. Example: 0x1c00 >> 6 = 0x70.
        v6.z_2.f(localContainer.b(viewModelEntry), content, composerImpl, changed >> 6 & 0x70);
        g0.y1_2 scopeUpdate = composerImpl.x();
        if (scopeUpdate != null) {
            scopeUpdate.d = new v.q_2(viewModelResolver, index, viewModelDefinition, content, changed);
        }
    }

    public static final void BindViewEffect(v.d0_2 source, v.p_2 eventListener, l1.y0_2 lifecycleOwner, g0.m_2 composer, int changed) {
        g0.q_2 composerImpl = (g0.q_2) composer;
        composerImpl.a0(1113453182);
        View view = (View) composerImpl.m(o1.y0_2.f);
        composerImpl.Z(1618982084);
        boolean invalid = composerImpl.g(lifecycleOwner) | composerImpl.g(source) | composerImpl.g(view);
        Object next = composerImpl.P();
        // The effect object is rebuilt only when lifecycleOwner, source or view changes.
        // eventListener is captured only at that point.
        if (invalid || next == g0.l_2.b) {
            composerImpl.l0(new v.f0_2(source, lifecycleOwner, eventListener, view));
        }
        composerImpl.t(false);
        g0.y1_2 scopeUpdate = composerImpl.x();
        if (scopeUpdate != null) {
            scopeUpdate.d = new v.g0_2(source, eventListener, lifecycleOwner, changed, 0);
        }
    }

    public static final void ProvideRouteHost(ra.f_2 content, g0.m_2 composer, int changed) {
        g0.q_2 composerImpl = (g0.q_2) composer;
        composerImpl.a0(674185128);
        if ((((changed & 0xe) == 0 ? (composerImpl.i(content) ? 4 : 2) | changed : changed) & 0xb) == 2 && composerImpl.G()) {
            composerImpl.U();
        } else {
            Object[] inputs = new Object[1];
            g0.v1 localRegistry = p0.p_2.a;
            p0.m_2 registry = (p0.m_2) composerImpl.m(localRegistry);
            inputs[0] = registry;
            v.m0_2 saveHolder = v.m0_2.c;
            v.l0_2 restoreHolder = new v.l0_2(registry, 1);
            v.n0_2 holder = (v.n0_2) k7.j_2.I0(inputs, new p0.q_2(saveHolder, restoreHolder), new o.g0_2(registry, 7), composerImpl, 4);
            v6.z_2.f(localRegistry.b(holder), v6.c0.w(composerImpl, 1863926504, new q.i0_2(holder, 3, content)), composerImpl, 56);
        }
        g0.y1_2 scopeUpdate = composerImpl.x();
        if (scopeUpdate != null) {
            scopeUpdate.d = new o.j0_2(content, changed, 3);
        }
    }

    public static final void PrivacyPolicyScreen(m3.h0_2 navController, g0.m_2 composer, int changed) {
        h7.e_2.r(navController, "navController");
        g0.q_2 composerImpl = (g0.q_2) composer;
        composerImpl.a0(2019107262);
        if ((changed & 1) == 0 && composerImpl.G()) {
            composerImpl.U();
        } else {
            Context context = (Context) composerImpl.m(o1.y0_2.b);
            p.s_2 webViewFactory = new p.s_2(context, 29, "https://docs.example/privacy-policy");
            composerImpl.Z(1157296644);
            boolean urlChanged = composerImpl.g("https://docs.example/privacy-policy");
            Object next = composerImpl.P();
            if (urlChanged || next == g0.l_2.b) {
                next = new p.h1_2("https://docs.example/privacy-policy", 4);
                composerImpl.l0(next);
            }
            composerImpl.t(false);
            h2.j_2.a(webViewFactory, null, (ra.c_2) next, composerImpl, 0, 2);
        }
        g0.y1_2 scopeUpdate = composerImpl.x();
        if (scopeUpdate != null) {
            scopeUpdate.d = new o.j0_2(navController, changed, 8);
        }
    }

    public static final void ScreenContent(v.r_2 screenModelDefinition, Object screenModelResolver, int index, Object screenStateDefinition, g0.m_2 composer, int changed) {
        g0.q_2 composerImpl = (g0.q_2) composer;
        composerImpl.a0(1439843069);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(screenModelDefinition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.g(screenModelResolver) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.e(index) ? 256 : 128;
        }
        // The same four-field check as in ScaffoldContainer: 1170 means no parameter changed.
        if ((((changed & 0x1c00) == 0 ? dirty | (composerImpl.g(screenStateDefinition) ? 2048 : 1024) : dirty) & 0x16db) == 1170 && composerImpl.G()) {
            composerImpl.U();
        } else {
            ((p0.e_2) screenModelResolver).e(screenStateDefinition, v6.c0.w(composerImpl, 980966366, new p.w_2(index, screenModelDefinition, screenStateDefinition)), composerImpl, 568);
        }
        g0.y1_2 scopeUpdate = composerImpl.x();
        if (scopeUpdate != null) {
            scopeUpdate.d = new v.q_2(screenModelDefinition, screenModelResolver, index, screenStateDefinition, changed);
        }
    }

    /**
     * Assumes the entries in vector are sorted by ascending a. Returns the last index whose a is
     * <= value. Example: starts [0, 5, 9] with value 7 gives 1. A value below the first start
     * gives 0, and so does an empty vector (high is -1, so the loop never runs).
     */
    public static final int binarySearchIndex(int value, i0.h_2 vector) {
        int high = vector.d - 1;
        int low = 0;
        while (low < high) {
            // Written as (high - low) / 2 + low so the midpoint cannot overflow int the way (low +
            // high) / 2 could.
            int mid = (high - low) / 2 + low;
            Object[] content = vector.b;
            int start = ((v.e_2) content[mid]).a;
            if (start != value) {
                if (start >= value) {
                    high = mid - 1;
                    continue;
                }
                low = mid + 1;
                // low = mid + 1 is still <= high here, so content[low] is in bounds. If the next
                // start is already past value, mid is the answer.
                if (value >= ((v.e_2) content[low]).a) {
                    continue;
                }
            }
            low = mid;
            break;
        }
        return low;
    }

    /**
     * The result lists pinned indices outside the interval range first, then every index of the
     * range in ascending order. Example: intervals 2..4 and 3..8 with itemProvider.c() = 6 give
     * the range 2..5. A pinned item at 0 then yields [0, 2, 3, 4, 5].
     */
    public static final List computeVisibleIndices(v.r_2 itemProvider, v.a0_2 pinnedItems, v.i_2 intervalList) {
        // When intervalList.a.n() is false and nothing is pinned, the shared ia.s_2.b is returned
        // and no list is allocated.
        if (!intervalList.a.n() && pinnedItems.b.isEmpty()) {
            return ia.s_2.b;
        }
        ArrayList arrayList = new ArrayList<>();
        i0.h_2 intervals = intervalList.a;
        xa.b_2 range;
        if (intervals.n()) {
            if (intervals.m()) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            Object[] content = intervals.b;
            int minIndex = ((v.h_2) content[0]).a;
            int size = intervals.d;
            if (size > 0) {
                int i = 0;
                do {
                    int start = ((v.h_2) content[i]).a;
                    if (start < minIndex) {
                        minIndex = start;
                    }
                } while (++i < size);
            }
            if (minIndex < 0) {
                throw new IllegalArgumentException("negative minIndex");
            }
            if (intervals.m()) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            Object[] content2 = intervals.b;
            int maxIndex = ((v.h_2) content2[0]).b;
            int size2 = intervals.d;
            if (size2 > 0) {
                int i = 0;
                do {
                    int end = ((v.h_2) content2[i]).b;
                    if (end > maxIndex) {
                        maxIndex = end;
                    }
                } while (++i < size2);
            }
            // The range end is clamped to itemProvider.c() - 1, so intervals that reach past the
            // current item count add no out-of-range indices.
            int lastIndex = Math.min(maxIndex, itemProvider.c() - 1);
            range = new xa.d_2(minIndex, lastIndex, 1);
        } else {
            range = xa.d_2.f;
        }
        int pinnedCount = pinnedItems.b.size();
        for (int i = 0; i < pinnedCount; i++) {
            v.z_2 pinnedItem = (v.z_2) pinnedItems.get(i);
            Object key = pinnedItem.a;
            int itemIndex = findIndexNear(pinnedItem.c.f(), itemProvider, key);
            int first = range.b;
            // Only pinned items outside the range are added here, so they do not repeat range
            // entries. findIndexNear can hand back the old index unchanged, so the index is also
            // bounded to [0, itemProvider.c()). Two pinned items that resolve to the same index
            // are both added.
            if ((itemIndex > range.c || first > itemIndex) && itemIndex >= 0 && itemIndex < itemProvider.c()) {
                arrayList.add(Integer.valueOf(itemIndex));
            }
        }
        int first = range.b;
        int last = range.c;
        if (first <= last) {
            while (true) {
                arrayList.add(Integer.valueOf(first));
                // The loop stops on equality before incrementing, so a range ending at
                // Integer.MAX_VALUE cannot wrap around.
                if (first == last) {
                    return arrayList;
                }
                first++;
            }
        }
        return arrayList;
    }

    public static float coerceAtMost(float f, float f2) {
        return f > f2 ? f2 : f;
    }

    /**
     * min > max throws. A NaN value fails both comparisons and is returned as NaN. Example:
     * coerceInInt(15, 0, 10) is 10.
     */
    public static double coerceInDouble(double d, double d2, double d3) {
        if (d2 <= d3) {
            return d < d2 ? d2 : d > d3 ? d3 : d;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + d3 + " is less than minimum " + d2 + '.');
    }

    public static float coerceInFloat(float f, float f2, float f3) {
        if (f2 <= f3) {
            return f < f2 ? f2 : f > f3 ? f3 : f;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + f3 + " is less than minimum " + f2 + '.');
    }

    public static int coerceInInt(int value, int min, int max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
    }

    public static long coerceInLong(long value, long min, long max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException(g1.a_2.l("Cannot coerce value to an empty range: maximum ", max, " is less than minimum ").append(min).append('.').toString());
    }

    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        // Same reference, including two nulls, compares equal. Otherwise a null sorts before any
        // non-null value.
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

    public static final long convertDuration(long duration, bb.c_2 sourceUnit, bb.c_2 targetUnit) {
        h7.e_2.r(sourceUnit, "sourceUnit");
        h7.e_2.r(targetUnit, "targetUnit");
        return targetUnit.b.convert(duration, sourceUnit.b);
    }

    public static ka.e_2 createCoroutine(Object receiver, ka.e_2 completion, ra.e_2 block) {
        h7.e_2.r(block, "<this>");
        h7.e_2.r(completion, "completion");
        // Three paths: an ma.a_2 block builds its own continuation, the ka.k_2.b context gets
        // la.b_2, and any other context gets la.c_2.
        if (block instanceof ma.a_2) {
            return ((ma.a_2) block).l(receiver, completion);
        }
        ka.j_2 context = completion.getContext();
        if (context == ka.k_2.b) {
            return new la.b_2(receiver, completion, block);
        }
        return new la.c_2(completion, context, block, receiver);
    }

    public static final boolean hyphensEquals(int hyphens, int other) {
        return hyphens == other;
    }

    /**
     * Sizes are 8 for s8.j_2 and s8.p_2, 4 for s8.a_2, and string length + 2 for s8.v_2. Any other
     * type throws. A non-empty b adds 24 plus its own estimate. Example: "abc" with empty b gives
     * 5; with b an s8.a_2 that has empty b, it gives 5 + 24 + 4 = 33.
     */
    public static long estimateNodeSize(s8.o_2 leafNode) {
        boolean isLong = leafNode instanceof s8.j_2;
        long size = 8L;
        if (!isLong && !(leafNode instanceof s8.p_2)) {
            if (leafNode instanceof s8.a_2) {
                size = 4L;
            } else {
                if (!(leafNode instanceof s8.v_2)) {
                    throw new IllegalArgumentException("Unknown leaf node type: " + String.valueOf(leafNode.getClass()));
                }
                size = ((String) leafNode.getValue()).length() + 2L;
            }
        }
        if (leafNode.b.isEmpty()) {
            return size;
        }
        return estimateNodeSize((s8.o_2) leafNode.b) + (size + 24L);
    }

    /**
     * Empty nodes count 4. Otherwise the base is 1, and each child adds its name length + 4 plus
     * its subtree. A non-empty J() adds 12 plus its estimate. Example: empty children "a" and "bc"
     * give 1 + 9 + 10 = 20.
     */
    public static long estimateTreeSize(s8.s_2 node) {
        if (node.isEmpty()) {
            return 4L;
        }
        if (node.O()) {
            return estimateNodeSize((s8.o_2) node);
        }
        o8.k_2.b("Unexpected node type: " + String.valueOf(node.getClass()), node instanceof s8.f_2);
        Iterator it = node.iterator();
        long size = 1L;
        while (it.hasNext()) {
            s8.q_2 namedChild = (s8.q_2) it.next();
            size = size + namedChild.a.b.length() + 4L + estimateTreeSize(namedChild.b);
        }
        return !node.J().isEmpty() ? size + 12L + estimateNodeSize((s8.o_2) node.J()) : size;
    }

    public abstract void onItemsChanged(r4.g_2 waiter, r4.g_2 next);

    public abstract void onThreadChanged(r4.g_2 waiter, Thread thread);

    public abstract int toPixels(int size, f2.k_2 density);

    public abstract boolean isMergeable(r4.h_2 future, r4.c_2 expect, r4.c_2 update);

    public abstract boolean areEquivalent(r4.h_2 future, Object expect, Object update);

    public abstract boolean isEqualRange(r4.h_2 future, r4.g_2 expect, r4.g_2 update);
}
