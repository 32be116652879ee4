/*
 * Tests ScopeMap, which maps each scope to the keys added for it. A lone key is stored as itself,
 * and two or more are stored as a MutableScatterSet. Removing a scope's last key drops the scope,
 * and removeScope takes one key out of every scope.
 */
package app.scope

import androidx.collection.MutableScatterSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ScopeMapTest {
    private val first = Any()
    private val second = Any()

    @Test
    fun scopeHoldsOneKeyThenASetAndGoesWithItsLastKey() {
        val map = ScopeMap()
        val scope = Any()
        map.add(scope, first)
        map.add(scope, first)
        // Adding the same key twice leaves it stored directly, not in a set.
        assertSame(first, map.map[scope])
        map.add(scope, second)
        assertEquals(2, (map.map[scope] as MutableScatterSet<*>).size)

        assertTrue(map.remove(scope, first))
        assertFalse(map.remove(scope, first))
        assertTrue(map.remove(scope, second))
        assertFalse(map.map.containsKey(scope))
        assertFalse(map.remove(scope, second))
    }

    @Test
    fun removeScopeDropsTheKeyFromEveryScopeAcrossGroups() {
        val map = ScopeMap()
        val scopes = List(20) { Any() }
        // Even-indexed scopes get both keys. Removing first therefore leaves ten scopes holding
        // only second and drops the other ten entirely.
        scopes.forEachIndexed { i, scope ->
            map.add(scope, first)
            if (i % 2 == 0) map.add(scope, second)
        }
        map.removeScope(first)
        assertEquals(10, map.map.size)
        scopes.forEachIndexed { i, scope ->
            val keys = map.map[scope] as MutableScatterSet<Any>?
            assertEquals(i % 2 == 0, keys != null && keys.size == 1 && second in keys)
        }
    }
}
