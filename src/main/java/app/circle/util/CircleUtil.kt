package app.circle.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.levels.PrefsLevelRepository

// The app's screens and cards, called from the decompiled Java as CircleUtilKt.* (and j_2.b).

/** The levels, over the app's SharedPreferences that keep the opened levels of each mode. */
@Composable
fun rememberLevelRepository(): PrefsLevelRepository {
    val context = LocalContext.current
    return remember(context) {
        PrefsLevelRepository(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
    }
}

// Mode screen and lobby

// Playground

// Paywall
