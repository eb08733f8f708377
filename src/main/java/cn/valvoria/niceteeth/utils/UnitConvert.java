/*
 * Scales a raw number to the largest unit it reaches by dividing again and again, then formats it
 * with the locale's default NumberFormat to at most decimal fraction digits.
 */
package cn.valvoria.niceteeth.utils;

import java.text.NumberFormat;

/**
 * 单位转换工具
 * 
 * 
 */
public class UnitConvert {

    /**
     * 自动单位转换 流量显示
     * 
     * @return
     */
    public static String getFlowFromByte(double flow, int decimal) {
        int count = 0;
        String[] ceils = new String[] { "B", "K", "M", "G", "T" };
        // The loop stops at the last unit. For example, 1536 with decimal 1 becomes 1.5 and
        // returns "1.5K". A value at or beyond 1024 T stays in T and just grows larger.
        while (flow >= 1024 && count < ceils.length - 1) {
            flow = flow / 1024;
            count++;
        }
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(decimal);
        return nf.format(flow) + ceils[count];
    }

    /**
     * 自动规模 人民币显示
     * 
     * @param money
     * @param decimal
     * @return
     */
    public static String getMenReadRMB(double money, int decimal) {
        int count = 0;
        String[] ceils = new String[] { "元", "万", "亿" };
        // For example, 123456789 divided twice by 10000 gives 1.23456789, which returns "1.23亿"
        // with decimal 2. Values of 10000 亿 or more stay in 亿.
        while (money >= 10000 && count < ceils.length - 1) {
            money = money / 10000;
            count++;
        }
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(decimal);
        return nf.format(money) + ceils[count];
    }

}
