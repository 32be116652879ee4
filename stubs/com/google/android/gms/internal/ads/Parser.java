package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's proto parser type (a repackaged protobuf Parser).
 */
public interface Parser {
}
