/*
 * Adapter over IBaseRequest where progress and error callbacks default to no-ops, so subclasses
 * need only implement onRequestSuccess.
 */
package com.welrarix.lib_base.funinterfaces;

public abstract class IBaseRequestImp<T> implements IBaseRequest<T>{
    @Override
    public void onRequest(float progress) {

    }

    @Override
    public abstract void onRequestSuccess(String message, T data);

    @Override
    public void onRequestError(int code, String message) {

    }
}
