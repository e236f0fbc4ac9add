package com.evnorio.guidaevai.utils;

/**
 * Generic one-value callback used by adapters, controllers and dialogs.
 */
public interface GResponder<T> {
    void onResponse(T element);
}
