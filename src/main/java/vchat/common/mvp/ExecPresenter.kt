/*
 * Runs background work for a presenter and delivers the results on the Android main thread, in one
 * of two ways. Exec objects run through RxJava: doExec calls fetchValueSync on an io or
 * computation scheduler, then succ or fail on the main thread. Suspend blocks run through
 * coroutines on the presenter's own Job. Both paths report start and end through ExecListener into
 * processArray, which drives the onExecStart/onExecEnd hooks. detachView disposes the Rx
 * subscriptions and cancels the Job, so an instance cannot be attached again.
 */
package vchat.common.mvp

import androidx.annotation.IntDef
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

import com.brinotia.deercommon.basemvp.BasePresenter
import com.brinotia.deercommon.basemvp.IBaseView
import com.kevin.core.utils.LogUtil
import com.kevin.core.utils.ThreadChecker

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Callable

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Throws

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import vchat.common.analytics.Analytics
import vchat.common.manager.UserManager
import vchat.common.provider.StorageProvider

open class ExecPresenter<V : IBaseView?> : BasePresenter<V>(), CoroutineScope {

    companion object {
        const val PROGRESS_TYPE_UNBLOCK = 0
        const val PROGRESS_TYPE_BLOCK = 1

        @JvmStatic
        val mainDispatcher = Dispatchers.Main
        @JvmStatic
        val Io = Dispatchers.IO
        @JvmStatic
        val Computation = Dispatchers.Default

        /**
         * Every error is logged with its code; only codes -2, -1 and -10 also send the underlying
         * cause to Analytics.
         */
        private fun logError(e: LocaleException) {
            LogUtil.e("execlog", "[catch${e.code}]", e)
            e.isCancelled
            if (e.code == -2
                || e.code == -1
                || e.code == -10
            ) {
                e.cause?.let { Analytics.getInstance().onError(it) }
            }
        }
    }

    /**
     * Guard for execWorkUntilEnd: it is set before launching and cleared when the block finishes
     * or reports an error.
     */
    private var working = false
    private val compositeSubscription = CompositeDisposable()
    /**
     * Keys of Rx call sites still running. It is a plain HashSet because doExec and onExecEnd both
     * run on the main thread (start() checks this).
     */
    private val execRxingSet = HashSet<Int>()

    /**
     * Synchronized because keys are removed in invokeOnCompletion, which can run on any thread.
     */
    private val execCoroutineScopeSet = Collections.synchronizedSet(HashSet<Int>())

    override fun attachView(mView: V) {
        super.attachView(mView)
        // The CompositeDisposable is disposed for good in detachView, so re-attaching after a
        // detach fails here.
        if (compositeSubscription.isDisposed) {
            throw RuntimeException("这玩意儿不支持复用，不能用在AdapterView ItemView上")
        }
    }

    override fun detachView() {
        super.detachView()
        compositeSubscription.dispose()
        job.cancel()
    }

    /**
     * Runs the exec without checking for a running call from the same call site.
     */
    protected fun <E> exec(iExec: Exec<E>) {
        doExec(iExec)
    }

    @Deprecated("这个东西用到的，回头找机会都删掉，不支持在容器外调用执行器，这不是个好写法,之前是没办法要做兼容,废弃之")
    fun <E> execOut(iExec: Exec<E>) {
        exec(iExec)
    }

    /**
     * Ignores the call while an earlier one from the same call site is still running.
     */
    protected fun <E> execUntilEnd(iExec: Exec<E>): Boolean {
        return doExec(iExec, 4)
    }

    // level > 0 is the stack depth of the call site that may only run once at a time
    private fun <E> doExec(exec: Exec<E>, level: Int = 0): Boolean {
        var threadKey: Int? = null
        exec.setListener(object : ExecListener {
            override fun onExecEnd(exec: Exec<*>) {
                threadKey?.let { execRxingSet.remove(it) }
                execEnd(exec)
            }

            override fun onExecStart(exec: Exec<*>) {
                execStart(exec)
            }
        })
        if (level > 0) {
            // The key is the hash of the StackTraceElement at index level. Two calls from the same
            // source line give the same key while the first is still in execRxingSet.
            val trace = Thread.currentThread().stackTrace[level]
            threadKey = trace.hashCode()
            LogUtil.d("execlog", "$trace$threadKey")
            if (execRxingSet.contains(threadKey)) {
                return false
            }
            execRxingSet.add(threadKey)
        }
        // start() runs before the subscription, so onExecStart fires on the calling (main) thread
        // before any background work begins.
        exec.start()
        Observable.fromCallable(
            Callable<Proxy<E>> {
                try {
                    Proxy(exec.syncGet())
                } catch (value: Exception) {
                    // Any exception is wrapped and logged here on the worker thread. That lets
                    // onError below cast its Throwable to LocaleException.
                    val exception = LocaleException(value)
                    logError(exception)
                    throw exception
                }
            }
        ).subscribeOn(if (exec.isIo) Schedulers.io() else Schedulers.computation())
            .observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Observer<Proxy<E>> {
                private var disposable: Disposable? = null
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                    // Each subscription is tracked so detachView can dispose it. A disposed
                    // subscription never calls succ or fail, so end() is skipped for it.
                    compositeSubscription.add(d)
                }

                override fun onNext(t: Proxy<E>) {
                    exec.succ(t.value)
                }

                override fun onComplete() {
                    disposable?.let { compositeSubscription.remove(it) }
                }

                override fun onError(e: Throwable) {
                    disposable?.let { compositeSubscription.remove(it) }
                    exec.fail(e as LocaleException)
                }
            })
        return true
    }

    open class DefaultCoroutineScopeExcetionListener : CoroutineScopeExcetionListener {
        override fun onGetValueError(source: Exception, error: LocaleException) = logError(error)
    }

    interface CoroutineScopeExcetionListener {
        fun onGetValueError(source: Exception, error: LocaleException)
    }

    private fun execEnd(exec: Exec<*>) {
        // remove returns true only for an Exec still in the list, so onExecEnd fires at most once
        // for each started Exec.
        if (processArray.remove(exec)) onExecEnd(exec)
    }

    @MainThread
    protected open fun onExecEnd(exec: Exec<*>?) {}

    private fun execStart(exec: Exec<*>) {
        processArray.add(exec)
        onExecStart(exec)
    }

    @MainThread
    protected open fun onExecStart(exec: Exec<*>?) {}

    protected fun execWorkUntilEnd(
        listener: CoroutineScopeExcetionListener = DefaultCoroutineScopeExcetionListener(),
        block: (suspend CoroutineScope.(StorageContext) -> Unit)
    ): Boolean {
        if (working) return false
        working = true
        // Resolves to the overload with ui = false, i.e. PROGRESS_TYPE_UNBLOCK. The wrapping
        // listener clears working before passing the error on.
        exec(false, object : CoroutineScopeExcetionListener {
            override fun onGetValueError(source: Exception, error: LocaleException) {
                working = false
                listener.onGetValueError(source, error)
            }
        }
        ) {
            block(this, it)
            working = false
        }
        return true
    }

    /**
     * Execs that have started and not yet ended. It is only changed from execStart and execEnd,
     * which are reached through Exec.start/end on the main thread.
     */
    private val processArray = ArrayList<Exec<*>>()

    @Deprecated("")
    protected inner class ExecProxy<E>(processType: Int) :
        Exec<E?>(processType, true, object : ExecListener {
            override fun onExecEnd(exec: Exec<*>) {
                execEnd(exec)
            }

            override fun onExecStart(exec: Exec<*>) {
                execStart(exec)
            }
        }) {
        fun finishProxy() {
            end()
        }

        fun prepareProxy() {
            start()
        }

        @Throws(Exception::class)
        override fun fetchValueSync(): E? {
            return null
        }

        override fun onGetValueSuccessful(value: E?) {}
    }

    protected fun exec(
        listener: CoroutineScopeExcetionListener = DefaultCoroutineScopeExcetionListener(),
        block: (suspend CoroutineScope.(StorageContext) -> Unit)
    ): Job {
        // The private exec returns null only when level > 0 and the call site is busy; with level
        // 0 the result is never null.
        return exec(PROGRESS_TYPE_BLOCK, listener, block = block)!!
    }

    protected fun execUntilEnd(
        ui: Boolean = true, listener: CoroutineScopeExcetionListener = DefaultCoroutineScopeExcetionListener(),
        block: (suspend CoroutineScope.(StorageContext) -> Unit)
    ): Job? {
        // Index 5 into the stack trace is used here, against 4 in the Rx execUntilEnd.
        return exec(if (ui) PROGRESS_TYPE_BLOCK else PROGRESS_TYPE_UNBLOCK, listener, 5, block)
    }

    protected fun exec(
        ui: Boolean = true, listener: CoroutineScopeExcetionListener = DefaultCoroutineScopeExcetionListener(),
        block: (suspend CoroutineScope.(StorageContext) -> Unit)
    ): Job {
        return exec(if (ui) PROGRESS_TYPE_BLOCK else PROGRESS_TYPE_UNBLOCK, listener, block = block)!!
    }

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job + CoroutineName(javaClass.simpleName)

    private fun exec(
        @ProcessType processType: Int = PROGRESS_TYPE_BLOCK, listener: CoroutineScopeExcetionListener, level: Int = 0,
        block: (suspend CoroutineScope.(StorageContext) -> Unit)
    ): Job? {
        var threadKey: Int? = null
        if (level > 0) {
            val trace = Thread.currentThread().stackTrace[level]
            threadKey = trace.hashCode()
            LogUtil.d("execlog", "$trace$threadKey")
            if (execCoroutineScopeSet.contains(threadKey)) {
                return null
            }
            execCoroutineScopeSet.add(threadKey)
        }
        val launch = launch {
            val execProxy = ExecProxy<Any?>(processType)
            // start() checks for the main thread, so the proxy must be prepared and finished
            // inside withContext(Main).
            withContext(Dispatchers.Main) {
                execProxy.prepareProxy()
            }
            try {
                try {
                    block(
                        StorageProvider.getInstance().getContext
                            (UserManager.getInstance().userInfo.userId)
                    )
                } catch (e: Exception) {
                    // Exceptions from the block are handed to the listener on Main and not
                    // rethrown, so the coroutine then goes on to finish the proxy normally.
                    val le = LocaleException(e)
                    LogUtil.e("execlog", "catch${le.code}", e)
                    withContext(Dispatchers.Main) {
                        listener.onGetValueError(e, le)
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main)
                {
                    execProxy.finishProxy()
                }
                throw e
            }
            withContext(Dispatchers.Main)
            {
                execProxy.finishProxy()
            }
        }
        // Runs however the coroutine ends, so the call-site key is freed on success, failure and
        // cancellation alike.
        launch.invokeOnCompletion { e ->
            threadKey?.let {
                execCoroutineScopeSet.remove(it)

                LogUtil.d("execlog", "${it}")
            }
            e?.let {
                LogUtil.e("execlog", "异常关闭", e)
            }

        }
        return launch;
    }

    @ProcessType
    abstract class Exec<E> @JvmOverloads constructor(
        @field:ProcessType @param:ProcessType val
        progressType: Int = PROGRESS_TYPE_BLOCK,
        val isIo: Boolean = true,
        private var listener: ExecListener? = null
    ) {
        /**
         * Set once end() has run; it is never reset in this class.
         */
        private var destory = false
        private var running = false
        protected lateinit var storageContext: StorageContext
            private set

        @JvmOverloads
        constructor(ui: Boolean, io: Boolean = true) : this(if (ui) PROGRESS_TYPE_BLOCK else PROGRESS_TYPE_UNBLOCK, io, null)

        @WorkerThread
        @Throws(Exception::class)
        protected abstract fun fetchValueSync(): E
        internal fun end() {
            // end() must be called on the main thread. The listener is told only if start() had
            // set running, so a second end() is a no-op.
            ThreadChecker.checkMainThread()
            if (running) {
                running = false
                listener?.onExecEnd(this)
            }
            if (!destory) {
                destory = true
            }
        }

        @MainThread
        protected abstract fun onGetValueSuccessful(value: E)

        @MainThread
        protected open fun onGetValueError(e: LocaleException) {
            ExecPresenter.logError(e)
        }

        @WorkerThread
        @Throws(Exception::class)
        internal fun syncGet(): E {
            // prepare() runs first so that fetchValueSync can read storageContext on the worker
            // thread.
            prepare()
            return fetchValueSync()
        }

        @WorkerThread
        open fun prepare() {
            // With no userInfo, storageContext stays uninitialized, and reading it throws
            // UninitializedPropertyAccessException.
            if (UserManager.getInstance().userInfo != null) {
                storageContext =
                    StorageProvider.getInstance().getContext(UserManager.getInstance().userInfo.userId)
            }
        }

        fun setListener(listener: ExecListener?) {
            this.listener = listener
        }

        internal fun start() {
            ThreadChecker.checkMainThread()
            running = true
            listener?.onExecStart(this)
        }

        internal fun succ(value: E) {
            // The subclass callback runs before end(), so onExecEnd hooks see the result already
            // applied.
            onGetValueSuccessful(value)
            end()
        }

        internal fun fail(e: LocaleException) {
            onGetValueError(e)
            end()
        }
    }

    interface ExecListener {
        fun onExecEnd(exec: Exec<*>)
        fun onExecStart(exec: Exec<*>)
    }

    @IntDef(
        PROGRESS_TYPE_BLOCK,
        PROGRESS_TYPE_UNBLOCK
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ProcessType

    /**
     * Holds one value, possibly null, so it can travel through the Observable in doExec.
     */
    private data class Proxy<T>(val value: T)
}
