/*
 * Runs a HandlerOwner's handler as the body of a two-argument suspend lambda. invoke builds a
 * fresh instance through create, then invokeSuspend drives a two-state machine. That machine calls
 * the handler once and finishes with Unit, either at once or when the handler's suspension
 * resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

@Suppress("EXPOSED_SUPER_CLASS")
class OwnerSuspendLambda(
    val owner: HandlerOwner,
    completion: Continuation<Any?>?
) : SuspendLambda(
    2, completion
), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the handler is called, 1 after; any other value makes invokeSuspend throw.
     */
    var label = 0
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as OwnerSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // label is set first so that a resume after suspension lands in state 1, which
                // only rethrows a failure.
                if (owner.handler.invoke(owner, this) == suspended) return suspended
            }

            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return OwnerSuspendLambda(owner, completion as Continuation<Any?>)
    }
}

/** What OwnerSuspendLambda runs: a suspending handler that takes its owner as receiver. */
class HandlerOwner(val handler: (HandlerOwner, Continuation<Unit>) -> Any?)
