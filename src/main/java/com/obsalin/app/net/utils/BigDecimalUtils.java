/*
 * Decimal arithmetic helpers that route every operation through BigDecimal. The double overloads
 * first convert each argument with Double.toString, so the decimal the double prints as is used
 * rather than its exact binary value, and they return a double again. The String overloads parse
 * the text directly, round half up to the requested scale, and return text padded to that scale.
 * Every scale check accepts zero and rejects only negatives, with IllegalArgumentException.
 */
package com.obsalin.app.net.utils;

import java.math.BigDecimal;

public class BigDecimalUtils {

    /**
     * 提供精确的加法运算。
     *
     * @param d1 第一个精确值
     * @param d2 第二个精确值
     * @return 两个参数的和 ,返回类型double
     */
    public static double add(double d1, double d2) {
        // Going through Double.toString turns 0.1 into exactly 0.1, so add(0.1, 0.2) gives 0.3
        // instead of 0.30000000000000004. NaN or an infinity yields text that BigDecimal rejects
        // with NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的加法运算。
     *
     * @param d1        第一个精确值
     * @param d2        第二个精确值
     * @param newScale: 保留几位精度
     * @return 两个参数的和，返回类型 String
     */
    public static String add(String d1, String d2, int newScale) {
        // A scale of 0 passes and rounds to a whole number, e.g. add("1.5", "1", 0) gives "3".
        if (newScale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
//        ROUND_CEILING           进一法，靠近无限大的方向
//        ROUND_DOWN              去掉所有运算数字
//        ROUND_FLOOR             靠近非正无限大的方向
//        ROUND_HALF_DOWN         四舍六入五考虑，五则往下舍
//        ROUND_HALF_UP           四舍六入五考虑，五则往上入
//        ROUND_HALF_EVEN         四舍六入五考虑，五则偶数入
//        ROUND_UP                进一法，远离0的方向
//        ROUND_UNNECESSARY       解决精确数字之间的运算,不适合除法
        BigDecimal b1 = new BigDecimal(d1);
        // Both strings must be plain decimal text; anything unparsable throws
        // NumberFormatException before any rounding.
        BigDecimal b2 = new BigDecimal(d2);
        // setScale both rounds and pads: add("1", "2", 2) returns "3.00", and add("0.125", "0", 2)
        // rounds half up to "0.13".
        return b1.add(b2).setScale(newScale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param d1 第一个精确值
     * @param d2 第二个精确值
     * @return 两个参数的差 ，返回类型double
     */
    public static double sub(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // The result goes back to double, so it is only as exact as a double can hold; sub(1.0,
        // 0.9) still gives 0.1 rather than 0.09999999999999998.
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param d1        第一个精确值
     * @param d2        第二个精确值
     * @param newScale: 保留几位精度
     * @return 两个参数的差，返回类型 String
     */
    public static String sub(String d1, String d2, int newScale) {
        if (newScale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
//        ROUND_CEILING           进一法，靠近无限大的方向
//        ROUND_DOWN              去掉所有运算数字
//        ROUND_FLOOR             靠近非正无限大的方向
//        ROUND_HALF_DOWN         四舍六入五考虑，五则往下舍
//        ROUND_HALF_UP           四舍六入五考虑，五则往上入
//        ROUND_HALF_EVEN         四舍六入五考虑，五则偶数入
//        ROUND_UP                进一法，远离0的方向
//        ROUND_UNNECESSARY       解决精确数字之间的运算,不适合除法
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // Half up rounds ties away from zero for negatives too: sub("0", "0.125", 2) gives
        // "-0.13".
        return b1.subtract(b2).setScale(newScale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param d1 第一个精确值
     * @param d2 第二个精确值
     * @return 两个参数的积，返回类型double
     */
    public static double mul(double d1, double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // The exact product can carry as many decimals as both factors combined, e.g. 1.25 × 1.25
        // = 1.5625, before doubleValue narrows it.
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param d1        第一个精确值
     * @param d2        第二个精确值
     * @param newScale: 保留几位精度
     * @return 两个参数的积，返回类型 String
     */
    public static String mul(String d1, String d2, int newScale) {
        if (newScale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
//        ROUND_CEILING           进一法，靠近无限大的方向
//        ROUND_DOWN              去掉所有运算数字
//        ROUND_FLOOR             靠近非正无限大的方向
//        ROUND_HALF_DOWN         四舍六入五考虑，五则往下舍
//        ROUND_HALF_UP           四舍六入五考虑，五则往上入
//        ROUND_HALF_EVEN         四舍六入五考虑，五则偶数入
//        ROUND_UP                进一法，远离0的方向
//        ROUND_UNNECESSARY       解决精确数字之间的运算,不适合除法
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // Rounding happens once, on the exact product: mul("1.25", "1.25", 1) rounds 1.5625 to
        // "1.6".
        return b1.multiply(b2).setScale(newScale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param d1    被除数
     * @param d2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商，返回类型double
     */
    public static double div(double d1, double d2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // Because divide is given a scale, endless decimals such as 1/3 never fail and div(1, 3,
        // 2) gives 0.33. A zero divisor still throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
//        ROUND_CEILING           进一法，靠近无限大的方向
//        ROUND_DOWN              去掉所有运算数字
//        ROUND_FLOOR             靠近非正无限大的方向
//        ROUND_HALF_DOWN         四舍六入五考虑，五则往下舍
//        ROUND_HALF_UP           四舍六入五考虑，五则往上入
//        ROUND_HALF_EVEN         四舍六入五考虑，五则偶数入
//        ROUND_UP                进一法，远离0的方向
//        ROUND_UNNECESSARY       解决精确数字之间的运算,不适合除法
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();

    }


    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param d1    被除数
     * @param d2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商，返回类型 String
     */
    public static String div(String d1, String d2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
//        ROUND_CEILING           进一法，靠近无限大的方向
//        ROUND_DOWN              去掉所有运算数字
//        ROUND_FLOOR             靠近非正无限大的方向
//        ROUND_HALF_DOWN         四舍六入五考虑，五则往下舍
//        ROUND_HALF_UP           四舍六入五考虑，五则往上入
//        ROUND_HALF_EVEN         四舍六入五考虑，五则偶数入
//        ROUND_UP                进一法，远离0的方向
//        ROUND_UNNECESSARY       解决精确数字之间的运算,不适合除法
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // div("2", "3", 3) rounds 0.6666… half up to "0.667"; a divisor of "0" or "0.00" throws
        // ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param d     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果，返回类型doble
     */
    public static double round(double d, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
//        ROUND_CEILING           进一法，靠近无限大的方向
//        ROUND_DOWN              去掉所有运算数字
//        ROUND_FLOOR             靠近非正无限大的方向
//        ROUND_HALF_DOWN         四舍六入五考虑，五则往下舍
//        ROUND_HALF_UP           四舍六入五考虑，五则往上入
//        ROUND_HALF_EVEN         四舍六入五考虑，五则偶数入
//        ROUND_UP                进一法，远离0的方向
//        ROUND_UNNECESSARY       解决精确数字之间的运算,不适合除法
        BigDecimal b = new BigDecimal(Double.toString(d));
        // round(2.345, 2) gives 2.35 because Double.toString yields "2.345"; rounding the binary
        // value directly would give 2.34.
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param d     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果，返回类型 String
     */
    public static String round(String d, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
//        ROUND_CEILING           进一法，靠近无限大的方向
//        ROUND_DOWN              去掉所有运算数字
//        ROUND_FLOOR             靠近非正无限大的方向
//        ROUND_HALF_DOWN         四舍六入五考虑，五则往下舍
//        ROUND_HALF_UP           四舍六入五考虑，五则往上入
//        ROUND_HALF_EVEN         四舍六入五考虑，五则偶数入
//        ROUND_UP                进一法，远离0的方向
//        ROUND_UNNECESSARY       解决精确数字之间的运算,不适合除法
        BigDecimal b = new BigDecimal(d);
        // The scale can also widen the value: round("1.5", 3) returns "1.500".
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的取余运算。
     *
     * @param d1    被除数
     * @param d2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数相除的余数，返回类型 String
     */
    public static String remainder(String d1, String d2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
//        ROUND_CEILING           进一法，靠近无限大的方向
//        ROUND_DOWN              去掉所有运算数字
//        ROUND_FLOOR             靠近非正无限大的方向
//        ROUND_HALF_DOWN         四舍六入五考虑，五则往下舍
//        ROUND_HALF_UP           四舍六入五考虑，五则往上入
//        ROUND_HALF_EVEN         四舍六入五考虑，五则偶数入
//        ROUND_UP                进一法，远离0的方向
//        ROUND_UNNECESSARY       解决精确数字之间的运算,不适合除法

        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // remainder keeps the sign of the dividend, so remainder("-7", "3", 0) is "-1". A zero
        // divisor throws ArithmeticException, and the scale only rounds or pads the exact
        // remainder.
        return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 比较两个 BigDecimal 的大小。
     *
     * @param d1 第一个值
     * @param d2 第二个值
     * @return 如果前者大则为true，否则为false
     */
    public static boolean compare(String d1, String d2) {
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        // compareTo ignores scale, so "1.0" against "1.00" is equal and returns false; only a
        // strictly greater first value gives true.
        return b1.compareTo(b2) > 0;
    }
}
