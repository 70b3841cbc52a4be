/*
 * Stand-in for the network library's handle of a request that has been started.
 */
package com.core.network.api;

public interface ApiCall {
    boolean isRunning();

    void cancel();
}
