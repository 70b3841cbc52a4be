/*
 * Stand-in for the passport SDK's bind callback (the SDK's compiled names).
 */
package b.g.a.g;

public interface j {
    void onSuccess();

    void onFailure(int code, String message);
}
