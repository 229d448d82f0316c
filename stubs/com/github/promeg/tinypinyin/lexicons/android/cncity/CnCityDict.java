/* Stand-in for TinyPinyin's Chinese city lexicon (com.github.promeg), which is not served by any
 * registry: a small dictionary of place names whose characters have several readings. */
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CnCityDict extends PinyinMapDict {

    private static volatile CnCityDict instance;

    private final Map<String, String[]> map;

    private CnCityDict() {
        Map<String, String[]> m = new HashMap<String, String[]>();
        put(m, "重庆", "CHONG QING");
        put(m, "长沙", "CHANG SHA");
        put(m, "长春", "CHANG CHUN");
        put(m, "长治", "CHANG ZHI");
        put(m, "长安", "CHANG AN");
        put(m, "厦门", "XIA MEN");
        put(m, "蚌埠", "BENG BU");
        put(m, "六安", "LU AN");
        put(m, "丽水", "LI SHUI");
        put(m, "丽江", "LI JIANG");
        put(m, "大理", "DA LI");
        put(m, "乐山", "LE SHAN");
        put(m, "乐亭", "LAO TING");
        put(m, "东莞", "DONG GUAN");
        put(m, "番禺", "PAN YU");
        put(m, "亳州", "BO ZHOU");
        put(m, "黄陂", "HUANG PI");
        put(m, "铅山", "YAN SHAN");
        put(m, "单县", "SHAN XIAN");
        put(m, "莘县", "SHEN XIAN");
        put(m, "朝阳", "CHAO YANG");
        put(m, "成都", "CHENG DU");
        put(m, "都江堰", "DU JIANG YAN");
        put(m, "曲靖", "QU JING");
        put(m, "曲阜", "QU FU");
        put(m, "蔚县", "YU XIAN");
        put(m, "尉氏", "WEI SHI");
        put(m, "台州", "TAI ZHOU");
        put(m, "天台", "TIAN TAI");
        put(m, "济南", "JI NAN");
        put(m, "济宁", "JI NING");
        put(m, "济源", "JI YUAN");
        put(m, "牟平", "MU PING");
        put(m, "洪洞", "HONG TONG");
        put(m, "浚县", "XUN XIAN");
        put(m, "荥阳", "XING YANG");
        put(m, "涡阳", "GUO YANG");
        put(m, "泌阳", "BI YANG");
        put(m, "阿坝", "A BA");
        put(m, "沈阳", "SHEN YANG");
        map = Collections.unmodifiableMap(m);
    }

    private static void put(Map<String, String[]> m, String word, String readings) {
        m.put(word, readings.split(" "));
    }

    /**
     * The context is ignored and the table is fixed in code, whereas the library's CnCityDict uses
     * the context to read a much larger city lexicon from the app's assets.
     */
    public static CnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (CnCityDict.class) {
                if (instance == null) {
                    instance = new CnCityDict();
                }
            }
        }
        return instance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return map;
    }
}
