package com.obdania.community.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers for lists: joining strings and cutting a list into fixed-size pages.
 */
public class ListUtils {

    private static final String DEFAULT_SEPARATOR = ",";

    private ListUtils() {
    }

    /**
     * Joins with commas: [a, b] gives "a,b".
     */
    public static String join(List<String> list) {
        return join(list, DEFAULT_SEPARATOR);
    }

    /**
     * Joins the entries with the separator, so [a, b] and "," give "a,b". A null or empty list gives
     * "", a null separator counts as "", and a null entry is written as an empty string.
     */
    public static String join(List<String> list, String separator) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        if (separator == null) {
            separator = "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(separator);
            }
            String item = list.get(i);
            if (item != null) {
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /**
     * Cuts the list into consecutive chunks of at most size entries, in order; the last chunk holds
     * the remainder. For example 10 entries with size 4 give chunks of 4, 4 and 2. Each chunk is a
     * new list, so changing it does not touch the source. A null or empty list gives no chunks.
     */
    public static <T> List<List<T>> split(List<T> list, int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size must be positive: " + size);
        }
        List<List<T>> result = new ArrayList<List<T>>();
        if (list == null || list.isEmpty()) {
            return result;
        }
        int count = list.size();
        for (int start = 0; start < count; start += size) {
            int end = Math.min(start + size, count);
            result.add(new ArrayList<T>(list.subList(start, end)));
        }
        return result;
    }
}
