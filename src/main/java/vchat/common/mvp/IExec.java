package vchat.common.mvp;

/**
 * A unit of work for the RxTools2 runners: fetchValueSync runs off the main thread, then exactly
 * one of the two callbacks runs on the main thread.
 */
public interface IExec<E> {

    E fetchValueSync() throws Exception;

    void onGetValueSuccessful(E value);

    void onGetValueError(LocaleException e);
}
