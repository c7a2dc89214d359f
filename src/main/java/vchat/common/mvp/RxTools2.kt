/*
 * Runs an IExec's blocking fetchValueSync on a chosen scheduler and delivers its result or error
 * to the IExec's callbacks on the Android main thread. Each run's Disposable stays in one shared
 * CompositeDisposable until it ends. The entry points differ only in scheduler: IO for most
 * aliases, computation, main, or a single-thread scheduler per class name cached in
 * schedulerCache.
 */
package vchat.common.mvp

import com.kevin.core.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmOverloads
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared by every run; getDisposables exposes it so callers can clear all pending work at once.
 */
private val disposables = CompositeDisposable()

private val schedulerCache = ConcurrentHashMap<String, Scheduler>()

fun getDisposables(): CompositeDisposable {
    return disposables
}

@JvmOverloads
fun <E> runOnScheduler(iRxNewThread: IExec<E>, scheduler: Scheduler = Schedulers.io()) {
    Observable.create(object : ObservableOnSubscribe<Proxy<E>> {
        override fun subscribe(emitter: ObservableEmitter<Proxy<E>>) {
            try {
                // Wrapped in Proxy because RxJava 2 rejects null in onNext, and a nullable E may
                // yield null.
                emitter.onNext(Proxy(iRxNewThread.fetchValueSync()))
            } catch (e: Throwable) {
                LogUtil.printException("jdoe", "[catch]", e)
                // Every failure reaches the observer as LocaleException, which onError relies on;
                // the emitter ignores the later onComplete.
                emitter.onError(LocaleException(e))
            } finally {
                emitter.onComplete()
            }
        }
    }).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Proxy<E>> {
        private var subscription: Disposable? = null

        override fun onNext(t: Proxy<E>) {
            iRxNewThread.onGetValueSuccessful(t.value)
        }

        override fun onSubscribe(d: Disposable) {
            subscription = d
            getDisposables().add(d)
        }

        override fun onComplete() {
            subscription?.also {
                getDisposables().remove(it)
            }
        }

        override fun onError(e: Throwable) {
            subscription?.also { getDisposables().remove(it) }
            iRxNewThread.onGetValueError(e as LocaleException)
        }
    })
}

fun <E> runOnIo(iExec: IExec<E>) {
    runOnScheduler(iExec, Schedulers.io())
}

@JvmOverloads
fun <E, C : Any> runOnThread(iExec: IExec<E>, c: Class<C>? = null) {
    // Anonymous and local classes have no canonical name, so, like a null class, they use the
    // shared Schedulers.single().
    val name = c?.canonicalName
    runOnScheduler(iExec, getSchedulerForName(name))
}

@JvmName("runOnThreadOf")
fun <E, C : Any> IExec<E>.runOnThread(c: Class<C>) = runOnThread(this, c)

fun <E, C : Any> executeWithTag(iExec: IExec<E>, c: Class<C>) = runOnThread(iExec, c)

fun <E> runOnDefault(iExec: IExec<E>) = runOnScheduler(iExec, Schedulers.computation())

fun <E> runOnMain(iExec: IExec<E>) = runOnScheduler(iExec, AndroidSchedulers.mainThread())

fun <E> runOnMainThread(iExec: IExec<E>) = runOnMain(iExec)

fun <E> exec(iExec: IExec<E>) = runOnIo(iExec)

fun <E> execute(iExec: IExec<E>) = runOnIo(iExec)

fun <E> runAsync(iExec: IExec<E>) = runOnIo(iExec)

fun <E> executeAsync(iExec: IExec<E>) = runOnIo(iExec)

fun <E> execAsync(iExec: IExec<E>) = runOnIo(iExec)

fun <E> rxExec(iExec: IExec<E>) = runOnIo(iExec)

private data class Proxy<T>(val value: T)

/**
 * Synchronized so two threads asking for a new name at once create only one scheduler.
 */
@Synchronized
private fun getOrCreateScheduler(name: String): Scheduler {
    return schedulerCache[name] ?: RxJavaPlugins.createSingleScheduler(
        RxThreadFactory(
            name,
            Thread.NORM_PRIORITY,
            true
        )
    ).also {
        schedulerCache[name] = it
    }
}

// 按名称复用单线程调度器, 没有名称时使用 Schedulers.single()
private fun getSchedulerForName(name: String?): Scheduler {
    LogUtil.println("jdoe", name ?: "")
    // Tasks tagged with the same class share one thread and run one after another.
    return (name?.let {
        schedulerCache[it] ?: getOrCreateScheduler(name)
    } ?: Schedulers.single())
}
