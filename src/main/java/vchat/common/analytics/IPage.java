package vchat.common.analytics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names an activity's page for Analytics; ignoreAuto leaves its page view to be tracked by hand.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IPage {

    String name() default "";

    boolean ignoreAuto() default false;
}
