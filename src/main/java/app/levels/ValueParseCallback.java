/*
 * Resumes a CancellableContinuation from a callback. Mode 0 receives a Firebase DataSnapshot and
 * resumes with an int parsed from its value; any other mode receives a Throwable and resumes with
 * Unit. The parse follows a base-10 toIntOrNull and falls back to 1.
 */
package app.levels;

import com.google.firebase.database.DataSnapshot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ValueParseCallback extends Lambda implements Function1 {
    public final int caseIndex;
    public final CancellableContinuation continuation;

    public ValueParseCallback(CancellableContinuationImpl continuation, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.continuation = continuation;
    }

    /**
     * Mode 0 resumes with the parsed int, or with 1 when the value is null, empty, non-numeric or
     * out of int range. Any other mode ignores the throwable and resumes with Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object any) {
        Unit unit = Unit.INSTANCE;
        int mode = caseIndex;
        Continuation continuation = this.continuation;
        switch (mode) {
            default:
                Throwable throwable = (Throwable) any;
                continuation.resumeWith(unit);
                return unit;
            case 0:
                // The snapshot is cast directly, so a non-DataSnapshot argument throws
                // ClassCastException before the continuation is resumed.
                DataSnapshot result = (DataSnapshot) any;
                Object value = result.getValue();
                int count = 1;
                if (value != null) {
                    String string = value.toString();
                    if (string != null) {
                        // parse the text as a base 10 int, null when it is not one
                        CharsKt.checkRadix(10);
                        Integer parsed = null;
                        int length = string.length();
                        parse:
                        if (length != 0) {
                            // Digits are accumulated as a negative number, so Integer.MIN_VALUE,
                            // whose magnitude has no positive int, can still be built; the sign is
                            // flipped at the end.
                            int accumulated = 0;
                            char first = string.charAt(0);
                            // limit is the most negative accumulated value allowed:
                            // -Integer.MAX_VALUE for unsigned or '+' input, and Integer.MIN_VALUE
                            // after '-'.
                            int limit = -Integer.MAX_VALUE;
                            int index;
                            boolean negative;
                            if (Intrinsics.compare(first, 48) < 0) {
                                // below '0': only a sign may stand first
                                if (length == 1) {
                                    break parse;
                                }
                                if (first == '-') {
                                    limit = Integer.MIN_VALUE;
                                    index = 1;
                                    negative = true;
                                } else if (first == '+') {
                                    index = 1;
                                    negative = false;
                                } else {
                                    break parse;
                                }
                            } else {
                                index = 0;
                                negative = false;
                            }
                            // Integer.MIN_VALUE / 36, recomputed for the real limit on first need
                            int limitBeforeMul = -59652323;
                            while (true) {
                                if (index >= length) {
                                    // For "123" the loop builds -1, -12, -123, and the flip gives
                                    // 123. For "-5" the accumulated -5 is kept as is.
                                    parsed = negative ? accumulated : -accumulated;
                                    break;
                                }
                                // Character.digit also accepts non-ASCII decimal digits. Any other
                                // character, such as a letter or a space, ends the parse with no
                                // number.
                                int digit = Character.digit((int) string.charAt(index), 10);
                                if (digit < 0) {
                                    break;
                                }
                                // This checks that multiplying by 10 cannot overflow. The cheap
                                // radix-36 bound is tried first, and only when it is crossed is
                                // the exact bound limit / 10 computed and checked.
                                if (accumulated < limitBeforeMul) {
                                    if (limitBeforeMul != -59652323) {
                                        break;
                                    }
                                    limitBeforeMul = limit / 10;
                                    if (accumulated < limitBeforeMul) {
                                        break;
                                    }
                                }
                                int shifted = accumulated * 10;
                                // Overflow check for the added digit: "2147483648" reaches
                                // -2147483640 after shifting, which is below -2147483647 + 8. It
                                // therefore yields no number and count stays 1, while
                                // "-2147483648" passes with limit Integer.MIN_VALUE.
                                if (shifted < limit + digit) {
                                    break;
                                }
                                accumulated = shifted - digit;
                                index++;
                            }
                        }
                        if (parsed != null) {
                            count = parsed;
                        }
                    }
                }
                // The boxed Integer is passed straight to resumeWith, which resumes the coroutine
                // successfully with that value.
                continuation.resumeWith(count);
                return unit;
        }
    }
}
