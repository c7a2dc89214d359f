/*
 * Generic single-method callback that receives one value of type T.
 */
package vchat.common.util;

public interface ICallback<T> {
    void action(T arg);
}
