// Stand-in for the unavailable com.zxl.baselib base library: money formatting.
package com.zxl.baselib.util.formatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {

    private BigDecimalUtils() {
    }

    /**
     * Two decimals, rounded half up, no grouping: 1234.5 gives "1234.50".
     */
    public static String keep2Decimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
