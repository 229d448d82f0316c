/* Stand-in for JiGuang analytics (cn.jiguang), a statistics service that is not rebuilt here: the
 * base of the events given to JAnalyticsInterface.onEvent; it only holds its key/value pairs. */
package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

public abstract class Event {

    private final Map<String, String> extra = new HashMap<String, String>();

    public Event addKeyValue(String key, String value) {
        extra.put(key, value);
        return this;
    }

    public Map<String, String> getExtMap() {
        return extra;
    }
}
