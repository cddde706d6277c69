/*
 * execute first wraps the caller's callback in one that posts each outcome to the main Looper,
 * then stores it on the use case, and only then submits executeUseCase to a shared thread pool.
 */
package com.talrinex.domain;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程执行 UseCase，回调切回主线程。
 */
public class UseCaseHandler {

    private static UseCaseHandler INSTANCE;

    /**
     * The cached pool reuses idle threads and creates new ones as needed, with no upper bound. Its
     * threads are daemons named UseCase, so they don't keep the JVM alive.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "UseCase");
        t.setDaemon(true);
        return t;
    });

    public static synchronized UseCaseHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler();
        }
        return INSTANCE;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, final T values, final UseCase.UseCaseCallback<R> callback) {
        // The callback is set before submitting so that the use case can report as soon as it
        // runs. A second execute on the same instance replaces the callback that any earlier run
        // reports to.
        useCase.setUseCaseCallback(new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(R response) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(response));
            }

            @Override
            public void onError(int errorCode, String msg) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(errorCode, msg));
            }
        });
        mExecutor.execute(() -> useCase.executeUseCase(values));
    }
}
