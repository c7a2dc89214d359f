/*
 * Wraps any throwable in one unchecked exception that has an error code, a message that is never
 * null, and a cancelled flag. The constructor sorts the input by type. A RestException keeps its
 * own code, and known local failures get fixed negative codes. A nested LocaleException is
 * flattened: getCause returns the innermost cause that is not a LocaleException, and the wrapper's
 * code, message and flag are copied.
 */
package vchat.common.mvp;

import android.database.SQLException;

import com.kevin.core.http.net.exception.RestException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nonnull;

import vchat.common.manager.AliUploadException;

/**
 * 表示本地异常，取消本地异常的嵌套
 */
public class LocaleException extends RuntimeException {

    private final Throwable rootCause;
    private String message = "";
    private int code = -1;
    private boolean cancelled = false;

    public LocaleException(Throwable throwable) {
        super(throwable);
        rootCause = resolve(throwable);
    }

    private Throwable unwrap(Throwable throwable) {
        // Example: new LocaleException(new LocaleException(restEx)) passes the inner wrapper to
        // this loop, and its original cause restEx ends the loop.
        while (throwable instanceof LocaleException) {
            Throwable ex = ((LocaleException) throwable).getWrappedCause();
            if (ex == null) {
                break;
            }
            throwable = ex;
        }
        return throwable;
    }

    private Throwable getWrappedCause() {
        return super.getCause();
    }

    private Throwable resolve(Throwable throwable) {
        // A null throwable fails here with a NullPointerException. For a LocaleException, this
        // value is its already resolved message, which is never null.
        message = throwable.getMessage();
        if (throwable instanceof RestException) {
            code = ((RestException) throwable).getErrorCode();
        } else if (throwable instanceof LocaleException) {
            LocaleException wrapper = (LocaleException) throwable;
            throwable = unwrap(wrapper);
            message = wrapper.getMessage();
            code = wrapper.getCode();
            this.cancelled = wrapper.cancelled;
        } else if (throwable instanceof RongyunException) {
            message = ((RongyunException) throwable).getErrorCode().getMessage();
            code = -3;
        } else if (throwable instanceof NotifyUserException) {
            code = -4;
        } else if (throwable instanceof SQLException) {
            code = -2;
        } else if (throwable instanceof TimeoutException) {
            code = -5;
        } else if (throwable instanceof AliUploadException) {
            //阿里云上传出错
            code = -7;
        } else if (throwable instanceof CancellationException) {
            // A cancellation gets code -9, an empty message and the cancelled flag, so
            // isCancelled() returns true.
            code = -9;
            message = "";
            setCancelled(true);
        } else {
            code = -1;
        }
        if (this.message == null)
            this.message = "";
        return throwable;
    }

    public int getCode() {
        return code;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public Throwable getCause() {
        return rootCause;
    }

    @Nonnull
    @Override
    public String getMessage() {
        return message;
    }
}
