package vchat.account.login;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;

import java.lang.reflect.Field;

import vchat.common.util.ClickUtil;
import vchat.faceme.BackendTest;

/**
 * The account screens' tests: the app starts as it does for its users (MyApplication from the
 * manifest, BackendTest), and the screens are opened by their routes (ShellTests.open).
 */
public abstract class AccountTest extends BackendTest {

    /**
     * The click guards (the app's fast-click check, ButterKnife's debounce) keep their state in
     * static fields, which outlive a test here unlike an app start; an earlier click is forgotten.
     */
    @Before
    public void forgetEarlierClicks() throws ReflectiveOperationException {
        Field lastClickTime = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0L);
        Field debounced = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounced.setAccessible(true);
        debounced.setBoolean(null, true);
    }
}
