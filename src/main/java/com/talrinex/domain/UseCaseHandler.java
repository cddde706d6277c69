package com.talrinex.domain;

/**
 * 执行 UseCase；结果经 Retrofit 的 callbackExecutor 在主线程回调。
 */
public class UseCaseHandler {

    private static UseCaseHandler INSTANCE;

    public static synchronized UseCaseHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler();
        }
        return INSTANCE;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {
        useCase.setUseCaseCallback(callback);
        useCase.executeUseCase(values);
    }
}
