@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.nav

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.merge
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.OwnerScope
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

// What SwitchLambda's library kinds read where the library keeps it private: each holder has only
// the members those kinds use.

/** kind 0: the pointer-event awaiter of a suspended pointer input handler. */
class ContinuationHolder {
    var continuation: CancellableContinuation<*>? = null
}

/** kind 1: the slot ids composed after lookahead, and how many of them are in use. */
class SlotIdsState(@JvmField val postLookaheadComposedSlotIds: MutableVector<Any?>) {
    @JvmField var currentPostLookaheadIndex = 0
}

/**
 * kind 2: where a node's alignment lines are gathered, in its owner's inner coordinator (as the
 * library's LayoutNodeAlignmentLines does).
 */
class AlignmentLineCollector(val alignmentLinesOwner: AlignmentLinesOwner) {
    val alignmentLineMap = HashMap<AlignmentLine, Int>()

    /** Moves the line's position up to the owner's inner coordinator; a line added twice is merged. */
    fun addAlignmentLine(alignmentLine: AlignmentLine, position: Int, coordinator: NodeCoordinator) {
        var offset = Offset(position.toFloat(), position.toFloat())
        var current = coordinator
        while (true) {
            offset = current.toParentPosition(offset)
            current = current.wrappedBy!!
            if (current == alignmentLinesOwner.innerCoordinator) break
            // A wrapper that provides the line itself overrides the position found below it.
            if (alignmentLine in getAlignmentLinesMap(current)) {
                val newPosition = getPositionFor(current, alignmentLine)
                offset = Offset(newPosition.toFloat(), newPosition.toFloat())
            }
        }
        val positionInContainer = (if (alignmentLine is HorizontalAlignmentLine) offset.y else offset.x).roundToInt()
        alignmentLineMap[alignmentLine] = alignmentLineMap[alignmentLine]?.let { alignmentLine.merge(it, positionInContainer) }
            ?: positionInContainer
    }

    fun getAlignmentLinesMap(coordinator: NodeCoordinator): Map<AlignmentLine, Int> = coordinator.measureResult.alignmentLines

    fun getPositionFor(coordinator: NodeCoordinator, alignmentLine: AlignmentLine): Int = coordinator[alignmentLine]
}

/** kind 4: a coordinator's layer drawing and whether the last one was skipped. */
class LayerDrawing(@JvmField val layoutNode: LayoutNode, @JvmField val draw: (Canvas) -> Unit) : OwnerScope {
    @JvmField var lastLayerDrawingWasSkipped = false
    @JvmField var valid = true

    override val isValidOwnerScope: Boolean get() = valid

    companion object {
        /** Redraws the layer when a read of its drawing changes. */
        @JvmField val onCommitAffectingLayer: (LayerDrawing) -> Unit = { drawing ->
            if (drawing.isValidOwnerScope) drawing.layoutNode.invalidateLayer()
        }
    }
}

/** kind 4: draws the coordinator's content into the layer's canvas. */
class LayerDrawingBlock(private val drawing: LayerDrawing, private val canvas: Canvas) : () -> Unit {
    override fun invoke() = drawing.draw(canvas)
}

/** kind 6: whether a global snapshot apply is already scheduled. */
object SnapshotSendFlag {
    @JvmField val sent = AtomicBoolean(false)
}

/** kind 11: a single-process DataStore's data flow and file. */
class DataStoreState(@JvmField val downstreamFlow: MutableStateFlow<Any?>, @JvmField val file: File)

/** kind 11: the DataStore's terminal state after its actor failed. */
class DataStoreFinal(@JvmField val finalException: Throwable)
