/*
 * Stand-in for the MRAID script of the VIS.X SDK (com.zendelia.visx.sdk), whose own copy is not in
 * the tree. CustomWebViewClient serves it for https://mobile-sdk-android.example/mraid.js.
 * It defines what the SDK evaluates in the page (mraid.*, non_mraid.*, internal.*) and passes
 * the creative's calls on to the Java bridge, window.mraid_bridge (JavaScriptBridge).
 */
(function (window) {
    if (window.mraid) {
        return;
    }
    var state = 'loading';
    var placementType = 'inline';
    var viewable = false;
    var density = 1;
    var effect = 'banner';
    var mediation = false;
    var volume = null;
    var absSize = {width: 0, height: 0};
    var defaultPosition = {x: 0, y: 0, width: 0, height: 0};
    var placement = {width: 0, height: 0, containerWidth: 0, containerHeight: 0};
    var expandProperties = {width: -1, height: -1, useCustomClose: false, isModal: true};
    var features = {};
    var listeners = {};
    var durationStart = null;

    function bridge(name, args) {
        var b = window.mraid_bridge;
        if (b && b[name]) {
            return b[name].apply(b, args || []);
        }
        return undefined;
    }

    // Event arguments as MRAID gives them to listeners, from the object the SDK passes.
    function eventArgs(type, args) {
        args = args || {};
        switch (type) {
            case 'error': return [args.message, args.action];
            case 'sizeChange': return [args.width, args.height];
            case 'stateChange': return [state];
            case 'viewableChange': return [viewable];
            case 'audioVolumeChange': return [volume];
            case 'success': return [args.action];
            default: return [args];
        }
    }

    var mraid = {
        getVersion: function () { return '3.0'; },
        getState: function () { return state; },
        getPlacementType: function () { return placementType; },
        isViewable: function () { return viewable; },
        supports: function (feature) { return features[feature] === true; },
        addEventListener: function (type, listener) {
            (listeners[type] = listeners[type] || []).push(listener);
        },
        removeEventListener: function (type, listener) {
            var list = listeners[type] || [];
            listeners[type] = listener ? list.filter(function (l) { return l !== listener; }) : [];
        },
        fireEvent: function (type, args) {
            var list = (listeners[type] || []).slice();
            for (var i = 0; i < list.length; i++) {
                list[i].apply(window, eventArgs(type, args));
            }
        },
        setState: function (newState) {
            if (newState === state) {
                return;
            }
            var first = state === 'loading';
            state = newState;
            if (newState === 'default' && durationStart === null) {
                durationStart = Date.now();
            }
            if (!first) {
                mraid.fireEvent('stateChange');
            }
        },
        setDensity: function (value) { density = parseFloat(value) || 1; },
        getDensity: function () { return density; },
        initPlacementDimensions: function (width, height, containerWidth, containerHeight) {
            placement = {width: width, height: height, containerWidth: containerWidth, containerHeight: containerHeight};
        },
        getPlacementDimensions: function () { return placement; },
        initPlacementEffect: function (name) { effect = name; },
        getPlacementEffect: function () { return effect; },
        setIsMediationAdView: function (value) { mediation = value === true; },
        isMediationAdView: function () { return mediation; },
        getAbsoluteScreenSize: function () {
            var answer = bridge('getAbsoluteScreenSize', [JSON.stringify(absSize)]);
            return answer ? JSON.parse(answer) : absSize;
        },
        getDefaultPosition: function () { return defaultPosition; },
        getExpandProperties: function () { return expandProperties; },
        setExpandProperties: function (properties) {
            internal.setExpandProperties(properties.width, properties.height, properties.useCustomClose);
            bridge('setExpandProperties', [String(expandProperties.width), String(expandProperties.height),
                String(expandProperties.useCustomClose)]);
        },
        audioVolumeChange: function (percent) {
            volume = percent;
            mraid.fireEvent('audioVolumeChange');
        },
        visxOnScroll: function (limit, base, offset, delta) {
            mraid.fireEvent('visxOnScroll', {limit: limit, base: base, offset: offset, delta: delta});
        },
        open: function (url) { bridge('open', [url]); },
        close: function () { bridge('close'); },
        expand: function () { bridge('expand'); },
        resize: function () { bridge('resize'); }
    };

    var non_mraid = {
        setAbsSize: function (width, height) {
            absSize = {width: parseInt(width, 10), height: parseInt(height, 10)};
        },
        setViewable: function (value) {
            if (value !== viewable) {
                viewable = value;
                mraid.fireEvent('viewableChange');
            }
        },
        setDefaultPosition: function (position) {
            defaultPosition = typeof position === 'string' ? JSON.parse(position) : position;
        },
        // Milliseconds from the ad turning default to the first touch, kept once.
        stopDurationTimer: function () {
            if (durationStart !== null && non_mraid.duration === undefined) {
                non_mraid.duration = Date.now() - durationStart;
            }
        }
    };

    var internal = {
        setPlacementType: function (type) { placementType = type; },
        setExpandProperties: function (width, height, useCustomClose) {
            expandProperties = {width: width, height: height, useCustomClose: useCustomClose === true || useCustomClose === 'true', isModal: true};
        },
        setFeatureSupport: function (supported) { features = supported || {}; }
    };

    window.mraid = mraid;
    window.non_mraid = non_mraid;
    window.internal = internal;
})(window);
