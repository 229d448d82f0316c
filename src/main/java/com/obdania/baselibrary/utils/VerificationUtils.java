package com.obdania.baselibrary.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 输入校验工具
 */
public class VerificationUtils {

    /**
     * 11 digits starting with 1.
     */
    private static final Pattern PHONE_NUM = Pattern.compile("^1\\d{10}$");
    /**
     * Mainland mobile number segments: 13x, 14[5-9], 15[0-35-9], 16[2567], 17[0-8], 18x, 19[0-35-9].
     */
    private static final Pattern MOBILE = Pattern.compile(
            "^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$");
    /**
     * 6 to 18 letters or digits, no spaces or symbols.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,18}$");
    /**
     * Chinese name (parts may be joined by a middle dot, as in minority names) or a Latin name of
     * letters, spaces and dots.
     */
    private static final Pattern REAL_NAME = Pattern.compile(
            "^([\\u4e00-\\u9fa5]{1,15}([·•][\\u4e00-\\u9fa5]{1,15})*|[A-Za-z][A-Za-z .]{0,39})$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private VerificationUtils() {
    }

    /**
     * An 11-digit mainland China mobile number starting with 1.
     */
    public static boolean matcherPhoneNum(String phone) {
        return phone != null && PHONE_NUM.matcher(phone.trim()).matches();
    }

    /**
     * A mobile number in one of the assigned mainland segments.
     */
    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 6 to 18 letters or digits.
     */
    public static boolean matcherPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean matcherRealName(String name) {
        return name != null && REAL_NAME.matcher(name.trim()).matches();
    }

    /**
     * An 18-character resident ID: 17 digits, a valid birth date in positions 7-14, and the
     * ISO 7064 MOD 11-2 check character (X for 10, either case) last.
     */
    public static boolean checkIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim();
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        int year = Integer.parseInt(id.substring(6, 10));
        int month = Integer.parseInt(id.substring(10, 12));
        int day = Integer.parseInt(id.substring(12, 14));
        if (year < 1800 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        int maxDay = (month == 2 && leap) ? 29 : daysInMonth[month - 1];
        if (day > maxDay) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * Masks the middle 8 characters of an ID number, e.g. 110101********1234 for 18 characters.
     * Numbers too short for that keep only their first and last character. null gives "".
     */
    public static String idmid8Hide(String idNumber) {
        if (TextUtils.isEmpty(idNumber)) {
            return "";
        }
        int length = idNumber.length();
        if (length >= 10) {
            int front = (length - 8) * 6 / 10;
            return idNumber.substring(0, front) + "********" + idNumber.substring(front + 8);
        }
        if (length <= 2) {
            return idNumber;
        }
        StringBuilder sb = new StringBuilder().append(idNumber.charAt(0));
        for (int i = 1; i < length - 1; i++) {
            sb.append('*');
        }
        return sb.append(idNumber.charAt(length - 1)).toString();
    }

    /**
     * Masks a phone number except its first 3 and last 4 digits, e.g. 138****5678. Numbers of 7
     * characters or fewer are returned unchanged; null gives "".
     */
    public static String phoneNoHide(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        int length = phone.length();
        if (length <= 7) {
            return phone;
        }
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < length - 4; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(length - 4)).toString();
    }

    /**
     * Splits an in-app link into {kind, id}, taken from the last two path segments with the file
     * extension (".html") removed: "http://host/houselease/57.html" and "houseLease/57" both give
     * {"houselease" or "houseLease", "57"}. Always returns two elements; parts that are missing
     * are "". Query strings and fragments are ignored.
     */
    public static String[] setBanUrl(String url) {
        String[] result = new String[]{"", ""};
        if (TextUtils.isEmpty(url)) {
            return result;
        }
        String path = url.trim();
        int cut = indexOfAny(path, '?', '#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            path = path.substring(scheme + 3);
            int slash = path.indexOf('/');
            // the host is not a path segment
            path = slash >= 0 ? path.substring(slash + 1) : "";
        }
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (s.length() > 0) {
                segments.add(s);
            }
        }
        if (segments.isEmpty()) {
            return result;
        }
        String last = segments.get(segments.size() - 1);
        int dot = last.lastIndexOf('.');
        if (dot > 0) {
            last = last.substring(0, dot);
        }
        if (segments.size() == 1) {
            result[0] = last;
        } else {
            result[0] = segments.get(segments.size() - 2);
            result[1] = last;
        }
        return result;
    }

    private static int indexOfAny(String s, char a, char b) {
        int i = s.indexOf(a);
        int j = s.indexOf(b);
        if (i < 0) {
            return j;
        }
        return j < 0 ? i : Math.min(i, j);
    }
}
