/*
 * Provides one app-wide PublishSubject of String events acting as a simple bus: producers call
 * getInstance().onNext with one of these constants, as AccountController.saveCurrent does with
 * ENABLE_ADV and DISABLE_ADV, and subscribers react by value. The subject is created lazily on
 * first access. Being a PublishSubject, it hands an event only to observers already subscribed and
 * replays nothing to later ones.
 */
package com.evnorio.guidaevai.controller;

import io.reactivex.subjects.PublishSubject;

public class ApplicationBusController {
    public final static String UPDATE_LIST_TEACHER_SHEET_FROM_REALM = "UPDATE_LIST_TEACHER_SHEET_FROM_REALM";
    public final static String UPDATE_LIST_VIDEO = "UPDATE_LIST_VIDEO";
    public final static String UPDATE_LIST__TEACHER_SHEET_FROM_SERVER = "UPDATE_LIST__TEACHER_SHEET_FROM_SERVER";
    public final static String UPDATE_LIST_CHAT_FROM_REALM = "UPDATE_LIST_CHAT_FROM_REALM";
    public final static String UPDATE_LIST_CHAT_FROM_SERVER = "UPDATE_LIST_CHAT_FROM_SERVER";
    public final static String UPDATE_BADGE = "UPDATE_BADGE";
    public final static String UPDATE_STAT = "UPDATE_STAT";
    public final static String ENABLE_ADV ="ENABLE_ADV";
    public final static String DISABLE_ADV ="DISABLE_ADV";
    private static PublishSubject<String> publishSubject;

    private ApplicationBusController() {
        publishSubject = PublishSubject.create();
    }

    public static PublishSubject<String> getInstance() {
        if (publishSubject == null) {
            publishSubject = PublishSubject.create();
        }
        return publishSubject;
    }
}
