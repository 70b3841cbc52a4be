/*
 * Maps each tag to its running calls. BaseApiTask adds a call on exe and removes it on delivery or
 * cancel. cancel(tag) takes the whole list out under the lock and then cancels each call outside
 * it.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import com.core.network.api.ApiCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Running requests by tag, so that a page can cancel all of its own.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private final Map<Object, List<ApiCall>> calls = new HashMap<>();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    synchronized void add(Object tag, ApiCall call) {
        // Untagged calls are not tracked; they can be canceled only through their own ApiCall.
        if (tag == null) {
            return;
        }
        List<ApiCall> tagged = calls.get(tag);
        if (tagged == null) {
            calls.put(tag, tagged = new ArrayList<>());
        }
        tagged.add(call);
    }

    synchronized void remove(Object tag, ApiCall call) {
        List<ApiCall> tagged = calls.get(tag);
        if (tagged != null && tagged.remove(call) && tagged.isEmpty()) {
            calls.remove(tag);
        }
    }

    public void cancel(Object tag) {
        List<ApiCall> tagged;
        synchronized (this) {
            tagged = calls.remove(tag);
        }
        if (tagged != null) {
            // Each call.cancel then calls remove, which finds the tag already gone and changes
            // nothing.
            for (ApiCall call : tagged) {
                call.cancel();
            }
        }
    }
}
