/*
 * Stand-in for TinyPinyin, which is not served here: hands on to pinyin4j.
 */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;

public class Pinyin {

    /**
     * The upper-case pinyin of a Chinese character, without tone; any other character as it is.
     */
    public static String toPinyin(char c) {
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
        if (readings == null || readings.length == 0) {
            return String.valueOf(c);
        }
        return readings[0].replaceAll("[0-9]", "").toUpperCase();
    }
}
