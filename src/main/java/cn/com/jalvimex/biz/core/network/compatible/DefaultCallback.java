package cn.com.jalvimex.biz.core.network.compatible;

/**
 * A callback with the default error handling of ResponseCallback.
 */
public abstract class DefaultCallback<T> extends ResponseCallback<T> {
}
