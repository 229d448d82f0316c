package com.obdania.baselibrary.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Removes square brackets and whitespace, turning a List.toString() such as "[3, 7, 12]" into
     * the comma-separated "3,7,12". null gives "".
     */
    public static String removeBracket(String str) {
        if (str == null) {
            return "";
        }
        return str.replace("[", "").replace("]", "").replaceAll("\\s+", "");
    }
}
