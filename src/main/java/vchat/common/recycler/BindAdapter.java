package vchat.common.recycler;

/**
 * The BaseBindAdapter that screens subclass in place with their layout and bind.
 */
public abstract class BindAdapter<T> extends BaseBindAdapter<T> {
}
