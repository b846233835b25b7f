package app.executors;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;

import errors.UndeliverableErrorException;

/** The global Rx error handler (kind 11): errors nobody could receive after a network call or an interrupt are dropped, real bugs crash. */
public final class ExecutorFactory implements Consumer<Throwable> {
    public final int kind;

    public ExecutorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable throwable) {
        Throwable error = throwable;
        if ((error instanceof UndeliverableException || error instanceof UndeliverableErrorException) && error.getCause() != null) {
            error = error.getCause();
        }
        if (error instanceof IOException || error instanceof InterruptedException) return;
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
