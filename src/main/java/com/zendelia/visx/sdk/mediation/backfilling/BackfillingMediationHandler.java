/*
 * Tries backfilling mediation adapters one at a time, by reflection, from a backfilling response.
 * The constructor validates every listed mediation, keeping those whose class loads, is a
 * VisxMediationAdapter and can be instantiated, and then loads the first one at once. Each later
 * attempt comes through VISXMediationEventListener.mediationFailWithNoAd, which increments the
 * shared static attemptIndex and calls loadNextAdapter again. When the index passes the end of the
 * valid list, loadNextAdapter resets it to 0 and reports a 302 loading failure to the internal
 * tracker.
 */
package com.zendelia.visx.sdk.mediation.backfilling;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zendelia.visx.sdk.VisxAdSDKManager;
import com.zendelia.visx.sdk.adview.tracker.ActionTracker;
import com.zendelia.visx.sdk.adview.tracker.InternalActionTrackerImpl;
import com.zendelia.visx.sdk.mediation.VISXMediationEventListener;
import com.zendelia.visx.sdk.mediation.adapter.VisxMediationAdapter;
import com.zendelia.visx.sdk.mediation.adapter.model.BackfillingResponse;
import com.zendelia.visx.sdk.mediation.adapter.model.Mediation;
import com.zendelia.visx.sdk.remote_config.RemoteConfigHandler;
import com.zendelia.visx.sdk.remote_config.model.ParametersItem;

import java.util.ArrayList;
import java.util.List;

public class BackfillingMediationHandler {

    public final VisxAdSDKManager sdkManager;
    public final InternalActionTrackerImpl actionTracker;
    public final VISXMediationEventListener eventListener;
    /**
     * startBackfilling reads this payload's mediations list once, during construction.
     */
    public final BackfillingResponse response;
    /**
     * Holds the mediations that passed validateMediations, in response order, and attemptIndex
     * indexes into it; entries are only ever appended.
     */
    public final List<Mediation> validMediations = new ArrayList<>();
    /**
     * Static, so every handler instance shares one position; each new handler resets it, and
     * loadNextAdapter resets it once it passes the end of validMediations.
     */
    public static int attemptIndex = 0;
    /**
     * The adapter created by the most recent attempt that instantiated a class.
     */
    public VisxMediationAdapter currentAdapter = null;

    public BackfillingMediationHandler(BackfillingResponse backfill, VisxAdSDKManager sdkManager, InternalActionTrackerImpl internalTracker, ActionTracker tracker) {
        this.response = backfill;
        this.sdkManager = sdkManager;
        this.actionTracker = internalTracker;
        // Order matters here: eventListener must exist before startBackfilling, because the first
        // adapter is handed it, and attemptIndex must be reset before the first loadNextAdapter
        // call. The whole first attempt runs synchronously inside the constructor.
        eventListener = new VISXMediationEventListener(internalTracker, tracker, sdkManager);
        isMediationEnabled();
        attemptIndex = 0;
        startBackfilling(sdkManager.getAppContext());
    }

    /**
     * Reads the "mediation" remote-config parameters of the ad unit; mediation is never reported as enabled.
     */
    public final boolean isMediationEnabled() {
        RemoteConfigHandler configHandler = RemoteConfigHandler.instance;
        if (configHandler != null) {
            List<ParametersItem> parametersItem = configHandler.getParameters(sdkManager.adUnitId, "mediation");
            if (!parametersItem.isEmpty()){
                for (ParametersItem item : parametersItem) {
                    // parameter values are not evaluated yet
                }
            }
        }
        return false;
    }

    //this method will be exposed for the implementing app
    public final void loadNextAdapter(Context context) {
        Mediation next = null;
        int index;
        // With two valid mediations, attemptIndex 1 loads the second; attemptIndex 2 leaves next
        // null, resets the index to 0 and falls through to the failure report below. This method
        // never advances the index itself.
        if (attemptIndex < validMediations.size()) {
            index = attemptIndex;
            next = validMediations.get(index);
        } else {
            attemptIndex =0;
        }
        if (next != null) {
            try {
                if(next.className != null) {
                    Log.i("VISX_SDK --->", "Mediation adapter className to call: " + next.className);
                }
                // Passes initialize=false with this class's loader, so static initializers do not
                // run here; an empty name from buildClassName ends in ClassNotFoundException.
                Class<?> adapterClass = Class.forName(buildClassName(next.classPackage, next.className), false, BackfillingMediationHandler.class.getClassLoader());
                if (VisxMediationAdapter.class.isAssignableFrom(adapterClass)) {
                    // This needs an accessible no-argument constructor. The three exceptions below
                    // are only logged: no failure is reported to the tracker, and no further
                    // adapter is tried.
                    currentAdapter = (VisxMediationAdapter) adapterClass.newInstance();
                    currentAdapter.loadAd(next.parameters, context, eventListener);
                } else {
                    actionTracker.onAdLoadingFailed("VIS.X: Mediation object received, but the class is not found in your project. Please get in touch with Example Ads for additional support.",
                            302, true);
                }
            } catch (InstantiationException e) {
                Log.e("VISX_SDK --->", "Backfilling mediation failed : InstantiationException: " + e);
            } catch (IllegalAccessException e) {
                Log.e("VISX_SDK --->", "Backfilling mediation failed : IllegalAccessException: " + e);
            } catch (ClassNotFoundException e) {
                Log.e("VISX_SDK --->", "Backfilling mediation failed : ClassNotFoundException: " + e);
            }
        } else {
            // Reached when validMediations is empty, which includes a response with no mediations
            // list, or when every valid mediation has been tried.
            actionTracker.onAdLoadingFailed("VIS.X: Mediation has failed due to an exception. See stack trace for additional information",
                    302, true);
            Log.w("VISX_SDK --->", "VIS.X SDK Mediation failed, adapter class not present or no ad to show");
        }
    }

    public final void startBackfilling(Context context){
        // Any exception during validation is logged and swallowed, and loading still proceeds with
        // the entries added before it.
        try {
            List<Mediation> mediation = response.mediations;
            if(mediation != null){
                validateMediations(mediation);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("VISX_SDK --->", "BackfillingResponse parsing issue: ", e);
        }

        loadNextAdapter(context);
    }
    /**
     *  Iterate the mediation array, try to load the class associated with the classPackage + className values.
     */
    public final void validateMediations(List<Mediation> mediations) {
        // Keeps response order, so attempts follow the backfilling response; duplicate entries
        // stay as separate attempts.
        for(int i= 0; i< mediations.size(); i++){
            if(mediations.get(i) != null){
                boolean isClassValid = false;
                String className = buildClassName(mediations.get(i).classPackage, mediations.get(i).className);
                try {
                    Class<?> adapterClass = Class.forName(className, false, BackfillingMediationHandler.class.getClassLoader());
                    if (VisxMediationAdapter.class.isAssignableFrom(adapterClass)) {
                        // The instance is discarded: it only proves the class can be constructed,
                        // so constructor side effects happen here and again when the adapter is
                        // loaded.
                        adapterClass.newInstance();
                        isClassValid = true;
                    }
                } catch (InstantiationException e) {
                    Log.e("VISX_SDK --->", "Backfilling mediation failed : InstantiationException: " + e);
                } catch (IllegalAccessException e) {
                    Log.e("VISX_SDK --->", "Backfilling mediation failed : IllegalAccessException: " + e);
                } catch (ClassNotFoundException e) {
                    Log.e("VISX_SDK --->", "Backfilling mediation failed : ClassNotFoundException: " + e);
                }

                if (isClassValid) {
                    // the mediation adapter class exists in the app, so it can be loaded later
                    validMediations.add(mediations.get(i));
                } else {

                    Log.w("VISX_SDK --->", "Class for package: " +mediations.get(i).classPackage +" with className " +mediations.get(i).className +" not found");
                }
            }else{

                Log.w("VISX_SDK --->","Mediation Adapter in Mediation List on position " +i +" is NULL");
            }
        }
    }

    /**
     *  Simple class package and name concatenation
     */
    public final String buildClassName(String classPackage, String className) {

        // "com.a" and "B" give "com.a.B"; if either part is null or empty, it logs a warning and
        // returns the empty string.
        String fullClassPath = "";
        if(!TextUtils.isEmpty(classPackage) && !TextUtils.isEmpty(className)){
            fullClassPath = classPackage + "." + className;
        }else{
            Log.w("VISX_SDK --->","Class package and/or className null or empty | classPackage value: " + classPackage+" className value: " +className);
        }
        return fullClassPath;
    }
}
