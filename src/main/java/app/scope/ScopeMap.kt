/*
 * Maps each scope to one key or, once it has two or more distinct keys, to a MutableScatterSet of
 * them, all in a single MutableScatterMap. add promotes a lone value to a set on the second
 * distinct key, and remove drops the scope when its last key goes. removeScope strips one key from
 * every scope by walking the map's and each set's metadata groups directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scope

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

internal class ScopeMap {
    val map = MutableScatterMap<Any, Any>()

    fun add(scope: Any, key: Any) {
        // A non-negative index means scope is already present; a negative one is the inverse of
        // the free slot where the new entry is written.
        val index = map.findInsertIndex(scope)

        val value = if (index >= 0) map.values[index] else null
        val updatedValue = when (value) {
            null -> key

            is MutableScatterSet<*> -> {
                @Suppress("UNCHECKED_CAST")
                val keys = value as MutableScatterSet<Any>
                keys.add(key)
                value
            }

            else -> if (value !== key) { // exact reference check
                MutableScatterSet<Any>().apply {
                    add(value)
                    add(key)
                }
            } else {
                value
            }
        }

        if (index >= 0) {
            map.values[index] = updatedValue
        } else {
            map.keys[index.inv()] = scope
            map.values[index.inv()] = updatedValue
        }
    }

    fun remove(scope: Any, key: Any): Boolean {
        val value = map[scope] ?: return false
        return when (value) {
            is MutableScatterSet<*> -> {
                @Suppress("UNCHECKED_CAST")
                val keys = value as MutableScatterSet<Any>
                val removed = keys.remove(key)

                // An emptied set takes its scope with it, so no scope is left mapped to an empty
                // set.
                if (removed && keys.isEmpty()) {
                    map.remove(scope)
                }

                removed
            }

            else -> {
                // A single value is compared with equals, unlike add's identity check; a match
                // removes the scope.
                if (value == key) {
                    map.remove(scope)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Unlike remove, this matches keyToScope by identity against every scope's value or set
     * elements.
     */
    fun removeScope(keyToScope: Any) {
        // Walks the map's metadata groups of 8 slots and visits every full slot.
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // true when the group holds at least one full slot
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Worked case: groups before the last give 8 slots, but at i == lastIndex the
                    // shift yields 1, so the last group visits 7.
                    val slotCount = 8 - (i - lastIndex).inv().ushr(31)
                    for (j in 0 until slotCount) {
                        // A metadata byte below 0x80 marks a full slot; the shift by 8 afterward
                        // moves to the next slot's byte.
                        if ((slot and 0xFFL) < 0x80L) {
                            val index = (i shl 3) + j
                            val value = map.values[index]
                            if (value is MutableScatterSet<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val values = value as MutableScatterSet<Any>
                                val elements = values.elements
                                val setMetadata = values.metadata
                                val setLastIndex = setMetadata.size - 2
                                if (setLastIndex >= 0) {
                                    var k = 0
                                    while (true) {
                                        var setSlot = setMetadata[k]
                                        if ((setSlot.inv() shl 7 and setSlot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // Same walk over the set's own metadata, removing
                                            // elements identical to keyToScope in place.
                                            val setSlotCount = 8 - (k - setLastIndex).inv().ushr(31)
                                            for (m in 0 until setSlotCount) {
                                                if ((setSlot and 0xFFL) < 0x80L) {
                                                    val setIndex = (k shl 3) + m
                                                    if (elements[setIndex] === keyToScope) {
                                                        values.removeElementAt(setIndex)
                                                    }
                                                }
                                                setSlot = setSlot shr 8
                                            }
                                            if (setSlotCount != 8) {
                                                break
                                            }
                                        }
                                        if (k == setLastIndex) {
                                            break
                                        }
                                        k++
                                    }
                                }

                                // A set emptied by the walk removes its whole entry from the map.
                                if (values.isEmpty()) {
                                    map.removeValueAt(index)
                                }
                            } else {
                                // A lone value identical to keyToScope removes the entry.
                                if (value === keyToScope) {
                                    map.removeValueAt(index)
                                }
                            }
                        }
                        slot = slot shr 8
                    }
                    // A group with fewer than 8 slots is the last one, so the walk ends.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }
}
