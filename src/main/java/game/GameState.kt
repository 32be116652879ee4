package game

/** Where one game on the playground stands: still Playing, Won (every item collected) or Lost. */
sealed interface GameState

data object Playing : GameState

data object Won : GameState

data object Lost : GameState
