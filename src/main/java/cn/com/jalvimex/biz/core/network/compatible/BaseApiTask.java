/*
 * exe rebuilds the params through the subclass's onSetupParams and copies them into a Call. It
 * registers the Call with RequestManager under the tag and runs it on a shared thread pool. The
 * Call posts the form, parses the JSON answer, and delivers on the main thread no sooner than
 * shortestTime after it started. A cancel before delivery suppresses every callback. A bound
 * LoadViewHolder mirrors loading, success and failure, and its retry reruns exe with the same
 * args.
 */
package cn.com.jalvimex.biz.core.network.compatible;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import cn.com.jalvimex.biz.core.AccountManager;
import cn.com.jalvimex.biz.core.R;

import com.core.network.api.ApiCall;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zjrb.core.utils.DisplayUtils;

import core.network.api.callback.ApiCallback;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One request to the app's API server: the params come from onSetupParams, the answer
 * {code, message, data} is parsed off the main thread, and the callback hears it on the main
 * thread: code 0 gives onSuccess(data), any other code onError(message, code), then onAfter.
 */
public abstract class BaseApiTask<T> {
    /**
     * A cached pool starts a new thread whenever none is idle, so requests are not queued behind
     * one another.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    private final ApiCallback<T> callback;
    /**
     * Refilled by every exe, and each Call gets its own copy, so a later exe on the same task
     * cannot change a request already under way.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    private Object tag;
    private long shortestTime;
    private LoadViewHolder loadViewHolder;

    public BaseApiTask(ApiCallback<T> callback) {
        this.callback = callback;
    }

    public abstract void onSetupParams(Object... args);

    public abstract String getApi();

    protected void put(String key, Object value) {
        params.put(key, value);
    }

    public BaseApiTask<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseApiTask<T> setShortestTime(long shortestTime) {
        this.shortestTime = shortestTime;
        return this;
    }

    public BaseApiTask<T> bindLoadViewHolder(LoadViewHolder loadViewHolder) {
        this.loadViewHolder = loadViewHolder;
        return this;
    }

    public ApiCall exe(final Object... args) {
        // Clearing first keeps keys from an earlier exe from leaking into this one when
        // onSetupParams puts fewer.
        params.clear();
        onSetupParams(args);
        final Call call = new Call(new LinkedHashMap<>(params));
        // Registered before the request starts so that RequestManager.cancel on the tag can reach
        // it at any point; a null tag is not registered.
        RequestManager.getInstance().add(tag, call);
        if (loadViewHolder != null) {
            loadViewHolder.showLoading();
            loadViewHolder.setRetryListener(new LoadViewHolder.RetryListener() {
                @Override
                public void onRetry() {
                    exe(args);
                }
            });
        }
        EXECUTOR.execute(call);
        return call;
    }

    /**
     * Walks up from the runtime class to the class that extends ApiTask directly and takes its
     * type argument. For example, AccessTokenNet extends ApiTask<AccessTokenBean> and gives
     * AccessTokenBean. With no such class, data is parsed as Object.
     */
    private Type dataType() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ApiTask.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    private final class Call implements ApiCall, Runnable {
        private final Map<String, Object> callParams;
        private final long startTime = SystemClock.uptimeMillis();
        /**
         * Volatile because cancel may run on any thread, while the delivery runnable reads it on
         * the main thread.
         */
        private volatile boolean running = true;

        Call(Map<String, Object> callParams) {
            this.callParams = callParams;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public void cancel() {
            // This does not stop the network exchange already in flight; the later delivery only
            // sees running false and skips every callback, onAfter included.
            running = false;
            RequestManager.getInstance().remove(tag, this);
        }

        @Override
        public void run() {
            int code;
            String message;
            T data = null;
            try {
                JsonObject answer = request();
                // A missing code or an answer that is not a JSON object throws here and ends in
                // the catch as code -1.
                code = answer.get("code").getAsInt();
                message = answer.has("message") ? answer.get("message").getAsString() : "";
                JsonElement element = answer.get("data");
                Type type = dataType();
                // Data is parsed only on success and when present. With Void as the type argument
                // it stays null.
                if (code == 0 && element != null && !element.isJsonNull() && type != Void.class) {
                    data = GSON.fromJson(element, type);
                }
            } catch (Exception e) {
                code = -1;
                message = "网络连接失败";
            }
            deliver(code, message, data);
        }

        private JsonObject request() throws Exception {
            // Form-encodes the params in insertion order; {a=1, b="x y"} gives a=1&b=x+y, and a
            // null value is sent as the text "null".
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, Object> param : callParams.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
            String baseUrl = DisplayUtils.getContext().getString(R.string.api_base_url);
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + getApi()).openConnection();
            try {
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // Read at send time, so a request made after saveLoginBean carries the new
                // session; with none stored the header is left off.
                String sessionId = AccountManager.getInstance().getSessionId();
                if (sessionId != null) {
                    connection.setRequestProperty("X-Session-Id", sessionId);
                }
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();
                Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                try {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                } finally {
                    reader.close();
                }
            } finally {
                connection.disconnect();
            }
        }

        private void deliver(final int code, final String message, final T data) {
            // With shortestTime 800 and an answer after 300 ms, the wait is 500 ms. A slower
            // answer gives a negative wait, which is clamped to 0.
            long wait = shortestTime - (SystemClock.uptimeMillis() - startTime);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!running) {
                        return;
                    }
                    // The call is unregistered here, not when the request returns, so a cancel by
                    // tag can still reach it until delivery.
                    RequestManager.getInstance().remove(tag, Call.this);
                    try {
                        if (code == 0) {
                            if (loadViewHolder != null) {
                                loadViewHolder.finishLoad();
                            }
                            callback.onSuccess(data);
                        } else {
                            if (loadViewHolder != null) {
                                loadViewHolder.showFailed(code);
                            }
                            callback.onError(message, code);
                        }
                    } finally {
                        running = false;
                        callback.onAfter();
                    }
                }
            }, Math.max(0, wait));
        }
    }
}
