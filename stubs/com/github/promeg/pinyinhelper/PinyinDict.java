/* Stand-in for TinyPinyin (com.github.promeg), which is not served by any registry: a dictionary of
 * words whose reading differs from the per-character default, used by Pinyin.toPinyin. */
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {

    /** The words this dictionary knows. */
    Set<String> words();

    /** The upper-case readings of the word, one per character, or null if unknown. */
    String[] toPinyin(String word);
}
