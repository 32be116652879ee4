@file:JvmName("ComposeShims")

package app.circle.util

// Kotlin functions whose JVM names Java cannot call (mangled value-class parameters, synthetic
// $default overloads) get a plain name for the decompiled Java here, each making the same call.

// Lobby

// Playground

// Paywall

// Main screen and dialogs

// Library copies
