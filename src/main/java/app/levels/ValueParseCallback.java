package app.levels;

import cb.g_2;

import ha.k_2;

import sa.h_2;

public final class ValueParseCallback extends h_2 implements ra.c_2 {
    public final int caseIndex;
    public final g_2 callback;

    public ValueParseCallback(cb.h_2 callback, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    /**
     * Mode 0 resumes with the parsed int, or with 1 when the value is null, empty, non-numeric or
     * out of int range. Any other mode ignores the throwable and resumes with k_2.a.
     */
    @Override
    public final Object h(Object any) {
        k_2 unit = k_2.a;
        int mode = caseIndex;
        ka.e_2 continuation = this.callback;
        switch (mode) {
            default:
                Throwable throwable = (Throwable) any;
                continuation.j(unit);
                return unit;
            case 0:
                g8.a_2 result = (g8.a_2) any;
                Object value = result.a.b.getValue();
                int count = 1;
                if (value != null) {
                    String string = value.toString();
                    if (string != null) {
                        // parse the text as a base 10 int, null when it is not one
                        h7.e_2.t(10);
                        Integer parsed = null;
                        int length = string.length();
                        parse:
                        if (length != 0) {
                            // Digits accumulate as a negative number so that Integer.MIN_VALUE
                            // fits. Example: "42" goes 0, -4, -42 and is negated to 42.
                            int accumulated = 0;
                            char first = string.charAt(0);
                            // A positive result may reach only -Integer.MAX_VALUE here, so
                            // "2147483648" fails while "-2147483648" parses.
                            int limit = -Integer.MAX_VALUE;
                            int index;
                            boolean negative;
                            if (h7.e_2.x(first, 48) < 0) {
                                // below '0': only a sign may stand first
                                if (length == 1) {
                                    // A lone "+" or "-" is not a number.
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
                                    parsed = negative ? accumulated : -accumulated;
                                    break;
                                }
                                // Character.digit also accepts non-ASCII decimal digits, not only
                                // '0' to '9'.
                                int digit = Character.digit((int) string.charAt(index), 10);
                                if (digit < 0) {
                                    break;
                                }
                                // The exact limit / 10 is computed once, the first time the value
                                // passes the cheap bound. Example: for a positive number it
                                // becomes -214748364.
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
                                // Stops before subtracting the digit would go past the limit.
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
                continuation.j(count);
                return unit;
        }
    }
}
