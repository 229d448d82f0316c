/* Stand-in for TinyPinyin (com.github.promeg), which is not served by any registry: a PinyinDict
 * backed by a Map from word to its per-character readings. */
package com.github.promeg.pinyinhelper;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class PinyinMapDict implements PinyinDict {

    public abstract Map<String, String[]> mapping();

    @Override
    public Set<String> words() {
        Map<String, String[]> map = mapping();
        return map != null ? map.keySet() : Collections.<String>emptySet();
    }

    @Override
    public String[] toPinyin(String word) {
        Map<String, String[]> map = mapping();
        return map != null ? map.get(word) : null;
    }
}
