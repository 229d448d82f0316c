/* Stand-in for TinyPinyin (com.github.promeg), which is not served by any registry: converts
 * Chinese text to upper-case toneless pinyin. Single characters go through pinyin4j (first reading,
 * "V" for u-umlaut); words found in the dictionaries given to init() take precedence (longest match
 * first). Characters that are not Chinese are passed through unchanged; every output unit is joined
 * with the separator. */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Pinyin {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /** Words of the configured dictionaries with their readings; replaced by each init(). */
    private static volatile Map<String, String[]> words = Collections.emptyMap();
    private static volatile int longestWord = 0;

    private Pinyin() {
    }

    /** Sets the dictionaries to use, replacing those of any earlier call (null clears them). */
    public static void init(Config config) {
        Map<String, String[]> map = new HashMap<String, String[]>();
        int longest = 0;
        if (config != null) {
            for (PinyinDict dict : config.dicts) {
                if (dict == null || dict.words() == null) {
                    continue;
                }
                for (String word : dict.words()) {
                    String[] readings = dict.toPinyin(word);
                    if (word == null || word.isEmpty() || readings == null
                            || readings.length != word.length() || map.containsKey(word)) {
                        continue;
                    }
                    map.put(word, readings);
                    longest = Math.max(longest, word.length());
                }
            }
        }
        words = map;
        longestWord = longest;
    }

    public static Config newConfig() {
        return new Config();
    }

    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        if (separator == null) {
            separator = "";
        }
        Map<String, String[]> dict = words;
        int longest = longestWord;
        List<String> units = new ArrayList<String>(str.length());
        int i = 0;
        while (i < str.length()) {
            String[] matched = null;
            for (int len = Math.min(longest, str.length() - i); len >= 1 && matched == null; len--) {
                matched = dict.get(str.substring(i, i + len));
            }
            if (matched != null) {
                for (String reading : matched) {
                    units.add(reading.toUpperCase());
                }
                i += matched.length;
            } else {
                units.add(toPinyin(str.charAt(i)));
                i++;
            }
        }
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < units.size(); k++) {
            if (k > 0) {
                out.append(separator);
            }
            out.append(units.get(k));
        }
        return out.toString();
    }

    /** The reading of one character, or the character itself if it is not Chinese. */
    public static String toPinyin(char c) {
        String reading = reading(c);
        return reading != null ? reading : String.valueOf(c);
    }

    public static boolean isChinese(char c) {
        return reading(c) != null;
    }

    private static String reading(char c) {
        if (c == '\u3007') {
            return "LING";
        }
        if (c < 0x4E00 || c > 0x9FFF) {
            return null;
        }
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return all != null && all.length > 0 ? all[0] : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The dictionaries to give to init(). */
    public static final class Config {
        final List<PinyinDict> dicts = new ArrayList<PinyinDict>();

        Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }
}
