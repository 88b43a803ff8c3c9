// Stand-in for a commons-android helper that callers know only by its R8 name (b.c.a.e.e0): number text.
package b.c.a.e;

import java.math.BigDecimal;

public final class e0 {
    private e0() {
    }

    /**
     * A decimal number's text without trailing zeros ("19.90" -> "19.9", "20.00" -> "20"); other text as is.
     */
    public static String c(String number) {
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }
}
