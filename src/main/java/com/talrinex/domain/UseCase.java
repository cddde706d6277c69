/*
 * Base for background operations. A subclass implements executeUseCase and reports through the
 * callback that UseCaseHandler attaches before running it.
 */
package com.talrinex.domain;

/**
 * 一个业务用例：executeUseCase 在后台线程执行，结果交给 getUseCaseCallback()。
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {

    private UseCaseCallback<P> mUseCaseCallback;

    /**
     * Package-private, so only code in this package, namely UseCaseHandler, can attach the
     * callback.
     */
    void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        mUseCaseCallback = useCaseCallback;
    }

    public UseCaseCallback<P> getUseCaseCallback() {
        return mUseCaseCallback;
    }

    protected abstract void executeUseCase(Q requestValues);

    public interface RequestValues {
    }

    public interface ResponseValue {
    }

    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError(int errorCode, String msg);
    }
}
