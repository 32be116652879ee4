package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's proto message builder: the kind of message it builds and the message
 * it starts from.
 */
public final class MessageBuilder {
    public final int kind;
    public final Object message;

    public MessageBuilder(int kind, Object message) {
        this.kind = kind;
        this.message = message;
    }
}
