// Stand-in for Google Play services (com.google.android.gms.tasks.Task): a call that has already finished, with
// its result or its failure; listeners are called back at once.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception failure;

    public Task(TResult result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    /** The result; the failure when it is of the given type; otherwise a RuntimeException. */
    public <X extends Throwable> TResult getResult(Class<X> failureType) throws X {
        if (failure == null) {
            return result;
        }
        if (failureType.isInstance(failure)) {
            throw failureType.cast(failure);
        }
        throw new RuntimeException(failure);
    }
}
