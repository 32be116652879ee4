package app.circle.util

// The app's screens and cards, called from the decompiled Java as CircleUtilKt.* (and j_2.b).

// Mode screen and lobby

// Playground

// Paywall
