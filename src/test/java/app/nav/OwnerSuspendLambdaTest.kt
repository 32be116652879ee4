/*
 * Checks that OwnerSuspendLambda, when launched as a coroutine body, runs a HandlerOwner's suspend
 * handler with the owner as its receiver. The owner helper turns a suspend lambda into a
 * HandlerOwner, and run wraps that owner in OwnerSuspendLambda and launches it in the calling
 * scope. One test follows the handler across a yield. The other checks that a throw after
 * suspending fails the coroutine.
 */
package app.nav

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class OwnerSuspendLambdaTest {
    /**
     * A suspend extension lambda is a function of receiver and continuation on the JVM. The
     * unchecked cast lets HandlerOwner take it as that two-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    private fun owner(handler: suspend HandlerOwner.() -> Unit) =
        HandlerOwner(handler as (HandlerOwner, Continuation<Unit>) -> Any?)

    /**
     * launch's block parameter is a suspend CoroutineScope extension, so OwnerSuspendLambda is
     * cast to that type. The returned Job lets a test join it or ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun CoroutineScope.run(owner: HandlerOwner) =
        launch(block = OwnerSuspendLambda(owner, null) as suspend CoroutineScope.() -> Unit)

    @Test
    fun handlerRunsOnceAcrossASuspension() {
        val seen = mutableListOf<HandlerOwner>()
        // Two entries, both the owner, show that the handler ran once from start to end and kept
        // its receiver after resuming from yield.
        val owner = owner { seen += this; yield(); seen += this }
        runBlocking { run(owner).join() }
        assertEquals(listOf(owner, owner), seen)
    }

    @Test
    fun handlerFailureEndsTheCoroutine() {
        val owner = owner { yield(); throw IllegalStateException("handler") }
        // The child is not joined. Its failure cancels the runBlocking scope, so runBlocking
        // rethrows the handler's exception for assertThrows to catch.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { run(owner) } }
        assertEquals("handler", error.message)
    }
}
