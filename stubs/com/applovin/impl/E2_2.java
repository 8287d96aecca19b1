package com.applovin.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for Firebase's fetch step. No config server can be reached from here, so a fetch
 * succeeds with what the fetched store already holds and nothing new.
 */
public final class E2_2 implements Continuation<Object, Task<Object>> {
    private final u2.g handler;
    public final Map headers;

    public E2_2(u2.g handler, Map headers) {
        this.handler = handler;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<Object> previous) {
        return Tasks.forResult(handler.e.current());
    }
}
