/*
 * Holds one single-thread executor with an unbounded queue; clearTask drops the tasks still
 * waiting but lets a running task finish.
 */
package com.obsalin.app.stadiumslease.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 播放相关的后台任务池，停止播放后清掉还在排队的任务
 */
public class TaskPoolHelper {

    private static final ThreadPoolExecutor POOL = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    public static void clearTask() {
        POOL.getQueue().clear();
    }
}
