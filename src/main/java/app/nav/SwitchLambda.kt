package app.nav

import android.content.Context
import android.os.Bundle
import app.screens.ComposableRoute
import app.screens.NavArgumentsInit
import app.ui.focus.DisposeAction
import com.google.android.gms.internal.play_billing.n0_2
import com.google.android.gms.tasks.CancellationTokenSource
import g0.p0_2
import kotlin.jvm.internal.Lambda
import l1.w0_2
import n1.d1_2
import o1.q1_2
import o1.v1
import p.r0_2

/**
 * One function object whose behaviour depends on kind. data must have the type that kind casts it
 * to, or the cast throws.
 */
public class SwitchLambda(public val data: Any?, public val kind: Int)
    : Lambda<Any?>(1), (Any?) -> Any?
{
    /**
     * Completion handler for kinds 0, 11 and 19, and for any kind the named branches don't cover.
     */
    public fun onCompletion(cause: Throwable?) {
        when (kind) {
            0 -> {
                val holder = data as ContinuationHolder
                holder.continuation?.o(cause)
                // Cleared after delivery, so a repeat call finds null and passes nothing on.
                holder.continuation = null
            }
            11 -> {
                if (cause != null) {
                    (data as z2.h0_2).g.k(z2.j_2(cause))
                }
                // Runs whether or not cause is null, so the entry keyed by the file's absolute
                // path is always removed, under the shared lock.
                val lock = z2.h0_2.k
                val store = data as z2.h0_2
                synchronized(lock) {
                    z2.h0_2.j.remove(store.c().absolutePath)
                }
            }
            19 -> (data as jb.h_2).b()
            else -> (data as CancellationTokenSource).cancel()
        }
    }

    public override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { onCompletion(p1 as Throwable?); Unit }
        1 -> run {
            val entry = p1 as Map.Entry<*, *>
            val key: Any? = entry.key
            val slot = entry.value as w0_2
            val state = data as l1.y_2
            val index: Int = state.o.l(key)
            // True when the key's index is negative or not below state.g. Only then is the slot's
            // a() called.
            if (index < 0 || index >= state.g) {
                slot.a()
                true
            } else {
                false
            }
        }
        2 -> run {
            val snapshot = p1 as n1.b_2
            if (!snapshot.t()) {
                return@run Unit
            }

            if (snapshot.d().b) {
                snapshot.p()
            }
            val lines = data as n1.a_2
            (snapshot.d().i as HashMap<*, *>).forEach { (state, value) ->
                n1.a_2.a(lines, state as l1.a_2, (value as Number).toInt(), snapshot.j())
            }
            // Follows m links until lines.a.j() is reached. A null link before that throws.
            var head: d1_2 = snapshot.j().m!!
            while (head != lines.a.j()) {
                lines.c(head).keys.forEach { state ->
                    n1.a_2.a(lines, state as l1.a_2, lines.d(head, state), head)
                }
                head = head.m!!
            }
        }
        3 -> {
            val state = p1 as s0.m_2
            (data as i0.h_2).b(state)
            true
        }
        4 -> {
            val layer = p1 as y0.o_2
            val coordinator = data as d1_2
            if (coordinator.k.C()) {
                val snapshotObserver = (n1.g_2.z(coordinator.k) as o1.w_2).snapshotObserver
                snapshotObserver.a(coordinator, n1.f_2.l,
                    r0_2(coordinator, 11, layer)
                )
                coordinator.B = false
            } else {
                coordinator.B = true
            }
            Unit
        }
        5 -> {
            p1 as p0_2
            DisposeAction(data as q1_2, 4)
        }
        6 -> {
            // compareAndSet lets only the first caller run n(Unit) while the flag stays true.
            if (v1.b.compareAndSet(false, true)) {
                (data as eb.g_2).n(Unit)
            }
            Unit
        }

        7 -> {
            r1.s_2.c(p1 as r1.u_2, (data as r1.f_2).a)
            Unit
        }

        8 -> {
            // The copy sets the first field to null and keeps the other four.
            val parameters = p1 as y1.u_2
            val resolver = data as y1.g_2
            (resolver.a(y1.u_2(null, parameters.b, parameters.c,
                parameters.d, parameters.e)) as y1.w_2
                ).b
        }


        10 -> {
            (data as androidx.compose.ui.node.a_2).T(p1 as f2.b_2)
            Unit
        }

        11 -> { onCompletion(p1 as Throwable?); Unit }

        12 -> run {
            val string = p1 as String
            val navigator = data as m3.z_2
            val canNavigate = navigator.b
            val descends = (navigator.f.value as Map<*, *>).values.flatMap { state -> (state as m3.w_2).b }
            val descendsToNavigate = descends + canNavigate
            val isNotNavigatable = (navigator.i.value as List<*>) + descendsToNavigate
            // True only when the string is in none of b, the lists held in f's values, and i.
            !isNotNavigatable.contains(string)
        }

        13 -> run {
            val bundle = p1 as Bundle?
            val navigatorContext = n6.a_2.f(data as Context)
            if (bundle != null) {
                // The class loader must be set before parcelables are read from the bundle.
                bundle.classLoader = navigatorContext.a.classLoader
                navigatorContext.d = bundle.getBundle(
                    "android-support-nav:controller:navigatorState"
                )
                navigatorContext.e = bundle.getParcelableArray(
                    "android-support-nav:controller:backStack"
                )
                // Cleared first, so only stacks present in this bundle remain.
                navigatorContext.n.clear()
                val backStackDestIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                // Ids are paired by position. Both arrays are required, and backStackIds needs at
                // least as many entries as backStackDestIds.
                if (backStackDestIds != null && backStackIds != null) {
                    var index = 0
                    for (id in backStackDestIds) {
                        navigatorContext.m[id] = backStackIds[index++]
                    }
                }

                val backStackStates = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                if (backStackStates != null) {
                    for (backStackId in backStackStates) {
                        // Each saved stack is stored under the shared key prefix plus its id.
                        val buildBackStackEntryState = bundle.getParcelableArray("android-support-nav:controller:backStackStates:" + backStackId)
                        if (buildBackStackEntryState != null) {
                            val backStack = ArrayDeque<m3.n_2>(buildBackStackEntryState.size)
                            for (parcelable in buildBackStackEntryState) {
                                backStack.add(parcelable as m3.n_2)
                            }
                            navigatorContext.n.put(backStackId, backStack)
                        }
                    }
                }

                navigatorContext.f = bundle.getBoolean(
                    "android-support-nav:controller:deepLinkHandled"
                )
            }

            navigatorContext
        }

        14 -> {
            val navGraphBuilder = p1 as m3.f0_2
            val controller = data as m3.h0_2
            n0_2.d(navGraphBuilder, "route_mode", null,
                o0.b_2(1308475816, ComposableRoute(controller, 0), true), 126)

            val lobbyArguments = listOf(n0_2.q("mode", NavArgumentsInit.lobbyMode))
            n0_2.d(navGraphBuilder, "route_lobby/{mode}", lobbyArguments,
                o0.b_2(610231889, ComposableRoute(controller, 1), true), 124)

            val playgroundArguments = listOf(
                n0_2.q("mode", NavArgumentsInit.playgroundMode),
                n0_2.q("levelIndex", NavArgumentsInit.playgroundLevelIndex)
            )
            n0_2.d(navGraphBuilder, "route_playground/{mode}/{levelIndex}", playgroundArguments,
                o0.b_2(1792464624, ComposableRoute(controller, 2), true), 124)

            n0_2.d(navGraphBuilder, "route_paywall", null,
                o0.b_2(-1320269937, ComposableRoute(controller, 3), true), 126)

            n0_2.d(navGraphBuilder, "route_privacy_policy", null,
                o0.b_2(-138037202, ComposableRoute(controller, 4), true), 126)
            Unit
        }

        15 -> {
            p1 as Context
            data as i5.k_2
        }

        // Printing a self-reference as text stops endless recursion in toString.
        16 -> if (p1 === (data as AbstractCollection<*>)) "(this Collection)" else p1.toString()

        17 -> run {
            val e = p1 as Map.Entry<*, *>
            val map = data as AbstractMap<*, *>
            buildString {
                if (e.key === map) append("(this Map)") else append(e.key)
                append('=')
                if (e.value === map) append("(this Map)") else append(e.value)
            }
        }

        18 -> run {
            val range = p1 as IntRange
            // IntRange is inclusive, so last + 1 gives the exclusive end: 2..4 reads indices 2, 3
            // and 4.
            val SUBSTRING: String = (data as CharSequence).subSequence(range.first, range.last + 1).toString()
            SUBSTRING
        }
        19 -> { onCompletion(p1 as Throwable?); Unit }

        else -> { onCompletion(p1 as Throwable?); Unit }
    }
}
