package xyz.valtevo.tv.model;

import androidx.core.util.Consumer;

/**
 * Outcome of a request: either data (which may be null) or the throwable that ended it.
 * onSuccess and onFailure return this Result, so they chain.
 */
public class Result<T> {
    private final boolean successful;

    private final T data;

    private final Throwable throwable;

    private Result(boolean successful, T data, Throwable throwable) {
        this.successful = successful;
        this.data = data;
        this.throwable = throwable;
    }

    public static <T> Result<T> success(T data) {
        return new Result<>(true, data, null);
    }

    public static <T> Result<T> error(Throwable throwable) {
        return new Result<>(false, null, throwable);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getOrNull() {
        return data;
    }

    /**
     * The default stands in for a failure and for a success without data.
     */
    public T getOrDefault(T defaultValue) {
        return data != null ? data : defaultValue;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Result<T> onSuccess(Consumer<T> consumer) {
        if (successful) {
            consumer.accept(data);
        }
        return this;
    }

    public Result<T> onFailure(Consumer<Throwable> consumer) {
        if (!successful) {
            consumer.accept(throwable);
        }
        return this;
    }
}
