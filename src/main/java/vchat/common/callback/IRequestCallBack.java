package vchat.common.callback;

/**
 * The answer of an asynchronous request: onSuccess with the result, or onFailed with what is known
 * of the failure (an error code, a partial result or null).
 */
public interface IRequestCallBack<T> {
    void onSuccess(T t);

    void onFailed(T t);
}
