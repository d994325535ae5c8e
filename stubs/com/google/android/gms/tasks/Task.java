// Stand-in for Play services' Task (its AARs don't resolve under Maven here): only what PushSetup calls.
package com.google.android.gms.tasks;

/** The outcome of a piece of work that is already complete: a result, or the exception it failed with. */
public class Task<T> {

    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Runs the listener at once, since the task is complete. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() { return exception == null; }

    public T getResult() { return result; }

    public Exception getException() { return exception; }
}
