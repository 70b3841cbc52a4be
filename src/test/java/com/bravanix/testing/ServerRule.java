package com.bravanix.testing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import apiserver.ApiServer;
import cn.com.jalvimex.biz.core.R;
import core.network.api.callback.ApiCallback;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/** Runs the stand-in API server with a data file on the port of the app's base URL. */
public class ServerRule extends ExternalResource {
    private final String dataFile;
    private ApiServer server;
    private HttpServer noData;
    /** How many requests {@link #answerNoData()} has answered. */
    public volatile int noDataAnswers;

    public ServerRule() {
        this("stubs/data/sample.json");
    }

    public ServerRule(String dataFile) {
        this.dataFile = dataFile;
    }

    @Override
    protected void before() throws Exception {
        start();
    }

    /** Also drops the broadcast manager, whose static instance would carry one test's pages into the next. */
    @Override
    protected void after() {
        stop();
        try {
            Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int port() {
        return URI.create(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
    }

    public void start() throws Exception {
        server = ApiServer.start(dataFile, port());
    }

    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
        if (noData != null) {
            noData.stop(0);
            noData = null;
        }
    }

    /** From now on every request succeeds with no data: {"code":0,"message":"ok"}. */
    public void answerNoData() throws Exception {
        stop();
        noData = HttpServer.create(new InetSocketAddress("localhost", port()), 0);
        noData.createContext("/", exchange -> {
            byte[] body = "{\"code\":0,\"message\":\"ok\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            noDataAnswers++;
        });
        noData.start();
    }

    /** Gives the app's routes that have no page here (reader, login pages) one, so that Nav starts them. */
    public static void addRoutePage() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName page = new ComponentName(RuntimeEnvironment.getApplication(), "host.RoutePage");
        shadowOf(packageManager).addActivityIfNotPresent(page);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addDataAuthority("app.bravanix.local", null);
        shadowOf(packageManager).addIntentFilterForActivity(page, filter);
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds. A condition that meets a view
     * not there yet (LoadViewHolder swaps the content out while loading) does not hold yet.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        NullPointerException missing = null;
        while (true) {
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (NullPointerException e) {
                missing = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s", missing);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Records what a request reports. */
    public static class Recorder<T> implements ApiCallback<T> {
        public T data;
        public String message;
        public int code;
        public boolean succeeded;
        public boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            succeeded = true;
        }

        @Override
        public void onError(String message, int code) {
            this.message = message;
            this.code = code;
        }

        @Override
        public void onAfter() {
            done = true;
        }

        public Recorder<T> await() {
            ServerRule.await(() -> done);
            return this;
        }
    }
}
