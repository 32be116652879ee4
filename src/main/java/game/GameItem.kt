package game

/** One item on the playground: its position (a packed Offset) and whether it has been collected. */
data class GameItem(@JvmField val position: Long, @JvmField val collected: Boolean)
