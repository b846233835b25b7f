// Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks, not served here): finished tasks and a callable run on an executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        int[] left = {tasks.length};
        if (tasks.length == 0) source.setResult(null);
        for (Task<?> task : tasks) {
            task.addOnCompleteListener(t -> {
                synchronized (left) {
                    if (--left[0] == 0) source.setResult(null);
                }
            });
        }
        return source.getTask();
    }
}
