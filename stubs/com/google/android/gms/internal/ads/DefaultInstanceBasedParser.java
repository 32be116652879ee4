package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's parser built on a message's default instance.
 */
public final class DefaultInstanceBasedParser implements Parser {
}
