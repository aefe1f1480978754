// Stand-in for the task library's unit of background work.
package com.xyz.network.task;

public interface Worker {
    void work();
}
