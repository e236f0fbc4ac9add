/*
 * Stand-in for the IAB Open Measurement JS service script (omsdk-v1.js) that the VIS.X SDK puts
 * into every creative; the vendor's script is not served. It defines what the page expects of
 * it: window.omidBridge, through which the native OM SDK addresses the session (init,
 * startSession, impression and loaded events, volume, finishSession), and a listener list for
 * verification scripts. The native stand-in sends no measurement events, so the session stays idle.
 */
(function (window) {
    if (window.omidBridge) {
        return;
    }
    var session = {state: 'idle', impression: false, loaded: null, volume: null};
    var listeners = [];

    function publish(type, data) {
        for (var i = 0; i < listeners.length; i++) {
            listeners[i]({type: type, data: data, timestamp: Date.now()});
        }
    }

    window.omidBridge = {
        session: session,
        init: function (config) { session.config = config; },
        startSession: function (context) {
            session.state = 'started';
            session.context = context;
            publish('sessionStart', context);
        },
        publishImpressionEvent: function () {
            if (session.state === 'started' && !session.impression) {
                session.impression = true;
                publish('impression');
            }
        },
        publishLoadedEvent: function (data) {
            session.loaded = data || {};
            publish('loaded', session.loaded);
        },
        setDeviceVolume: function (volume) { session.volume = volume; },
        finishSession: function () {
            session.state = 'finished';
            publish('sessionFinish');
        },
        error: function (type, message) { publish('sessionError', {errorType: type, message: message}); },
        addEventListener: function (listener) { listeners.push(listener); }
    };
})(window);
