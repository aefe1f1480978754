// Stand-in for the task library's runner: each Worker runs on a background thread of its own.
package com.xyz.network.task;

public class TaskManager {

    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void run(final Worker worker) {
        new Thread(worker::work, "TaskManager").start();
    }
}
