package com.zendelia.visx.sdk.connection;

import com.zendelia.visx.sdk.VisxAdSDKManager;

/**
 * Posted on the main thread to send one ad request for its manager; failures go to the manager's
 * tracker instead of being thrown.
 */
public class ServerRequestTask implements Runnable {

    public final VisxAdSDKManager manager;

    public ServerRequestTask(VisxAdSDKManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            manager.sendAdRequest();
        } catch (RuntimeException e) {
            manager.reportRequestException("VIS.X AdRequest runtime exception ", e);
        } catch (Exception e) {
            manager.reportRequestException("VIS.X AdRequest exception ", e);
        }
    }
}
