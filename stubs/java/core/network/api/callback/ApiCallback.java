/*
 * Stand-in for the network library's request callback (the library is the maker's own and no
 * registry serves it): what a request reports back, on the main thread.
 */
package core.network.api.callback;

public interface ApiCallback<T> {
    void onSuccess(T data);

    void onError(String errMsg, int errCode);

    void onAfter();
}
