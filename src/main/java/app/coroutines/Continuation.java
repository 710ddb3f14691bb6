package app.coroutines;

public interface Continuation<T> {
    CoroutineContext getContext();

    /**
     * The result arrives as a plain Object, so implementations must cast it themselves.
     */
    void resumeWith(Object result);
}
