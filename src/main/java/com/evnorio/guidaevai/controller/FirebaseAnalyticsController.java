/*
 * Wraps Firebase Analytics in a single process-wide instance that turns caller-supplied strings
 * into Bundles and logs them under fixed event names. init(context) must run before getInstance()
 * succeeds, and the first init call decides the instance for the rest of the process. Each send
 * method builds a fresh Bundle, puts its arguments under constant keys and calls logEvent.
 * sendCustomEvent also forwards its action to AppsFlyerEventsController. The private constants are
 * the keys and event names used here, while the public ones are values for callers to pass in.
 */
package com.evnorio.guidaevai.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public class FirebaseAnalyticsController {

  /** Costanti per il tracking */

  private static final String PARAM_CATEGORY = "category";
  /**
   * These keys are shared by sendEvent, sendGoogleEvent and sendProductEvent, so all three events
   * carry the same category and action parameter names.
   */
  private static final String PARAM_ACTION = "action";
  private static final String PARAM_LABEL = "label";

  /**
   * sendProductEvent uses this key in place of the label key.
   */
  private static final String PARAM_PRODUCT = "product";

  private static final String ADV_PARAM_TYPE = "type";
  private static final String ADV_PARAM_PARTNER = "partner";
  private static final String ADV_PARAM_POSITION = "position";

  /**
   * Event names logged by sendAdvEvent, sendNotificationEvent and sendInAppModalEvent;
   * CUSTOM_EVENT is public and is the name sendCustomEvent logs under.
   */
  private static final String ADV_EVENT = "adv_custom";
  private static final String NOTIFICATION_EVENT = "notification_event";
  private static final String IN_APP_MODAL_EVENT = "in_app_modal_event";
  public static final String CUSTOM_EVENT = "custom_event";

  /**
   * Values meant for the advType argument of sendAdvEvent.
   */
  public static final String ADV_TYPE_BANNER = "banner";
  public static final String ADV_TYPE_INTERSTITIAL = "interstitial";

  /**
   * Values meant for the advPosition argument of sendAdvEvent.
   */
  public static final String ADV_POSITION_HOME = "home";
  public static final String ADV_POSITION_INTRO = "intro";
  public static final String ADV_POSITION_THEORY_ARGUMENTS = "theory_arguments";

  public static final String ADV_POSITION_QUIZ_EVALUATION = "quiz_evaluation";
  public static final String ADV_POSITION_QUIZ_EVALUATION_STATS = "quiz_evaluation_stats";
  public static final String ADV_POSITION_QUIZ_EVALUATION_TEACHER = "quiz_evaluation_teacher";
  public static final String ADV_POSITION_QUIZ_EVALUATION_EXERCISE = "quiz_evaluation_exercise";

  /**
   * No method in this class reads these partner and category names; they exist only as argument
   * values.
   */
  public static final String GOOGLE_PARTNER = "GOOGLE_PARTNER";
  public static final String GOOGLE_PARTNER_ASSISTANT = "GOOGLE_PARTNER_ASSISTANT";
  public static final String GOOGLE_PARTNER_BANNER = "GOOGLE_PARTNER_BANNER";
  public static final String GOOGLE_PARTNER_CTA = "GOOGLE_PARTNER_CTA";
  public static final String GOOGLE_PARTNER_STORE = "GOOGLE_PARTNER_STORE";
  public static final String GOOGLE_PARTNER_VIDEO = "GOOGLE_PARTNER_VIDEO";
  public static final String INTERNAL_PROMO = "INTERNAL_PROMO";
  public static final String PARTNER = "PARTNER";

  public static final String ADVERTISING = "ADVERTISING";
  public static final String POLL = "POLL";
  public static final String PURCHASE = "PURCHASE";
  public static final String RETARGHETING = "RETARGETING";
  public static final String TAGBOOK = "TAGBOOK";
  public static final String VIDEO = "VIDEO";
  public static final String MANUAL = "MANUAL";
  public static final String QUIZ = "QUIZ";

  /**
   * This private constant is the Bundle key, and the public constants below it are the values
   * passed to sendInAppModalEvent.
   */
  private static final String IN_APP_MODAL_ACTION = "in_app_modal_action";
  public static final String IN_APP_MODAL_ACTION_SHOWED = "in_app_modal_action_showed";
  public static final String IN_APP_MODAL_ACTION_CTA_CLICK = "in_app_modal_action_cta_click";
  public static final String IN_APP_MODAL_ACTION_VIDEO_ENDED = "in_app_modal_action_video_ended";
  public static final String IN_APP_MODAL_ACTION_QUESTION_CLICK = "in_app_modal_action_question_click";
  public static final String IN_APP_MODAL_ACTION_DISMISSED = "in_app_modal_action_dismissed";

  /**
   * This is the Bundle key for sendNotificationEvent, with the opened action as its value.
   */
  private static final String NOTIFICATION_ACTION = "notification_action";
  public static final String NOTIFICATION_ACTION_OPENED = "notification_action_opened";

  // ACTION
  public static final String CUSTOM_ACTION_BLOG_URL = "custom_action_blog_url";
  /**
   * sendCustomEvent uses these strings as Bundle keys rather than values, so each action becomes
   * its own parameter name on custom_event.
   */
  public static final String CUSTOM_ACTION_HOME_THEORY_CLICKED = "custom_action_home_theory_clicked";
  public static final String CUSTOM_ACTION_HOME_QUIZ_CLICKED = "custom_action_home_quiz_clicked";
  public static final String CUSTOM_ACTION_HOME_BOOKING_CLICKED = "custom_action_home_booking_clicked";
  public static final String CUSTOM_ACTION_HOME_USER_CLICKED = "custom_action_home_user_clicked";
  public static final String CUSTOM_ACTION_HOME_VIDEO_CLICKED = "custom_action_home_video_clicked";
  public static final String CUSTOM_ACTION_START_MINISTERIAL_QUIZ = "custom_action_start_ministerial_quiz";
  public static final String CUSTOM_ACTION_START_THEORY_QUIZ = "custom_action_start_theory_quiz";
  public static final String CUSTOM_ACTION_VIDEO_CORRECTION_CLICKED = "custom_action_video_correction_clicked";
  public static final String CUSTOM_ACTION_VIDEO_CORRECTION_SILVER_BOUGHT = "custom_action_video_correction_silver_bought";
  public static final String CUSTOM_ACTION_VIDEO_CORRECTION_GOLD_BOUGHT = "custom_action_video_correction_gold_bought";
  public static final String CUSTOM_ACTION_VIDEO_CORRECTION_BASIC_BOUGHT = "custom_action_video_correction_basic_bought";
  public static final String CUSTOM_ACTION_QUIZ_NOT_COMPLETED = "custom_action_quiz_not_completed";
  public static final String CUSTOM_ACTION_PROMOTED_USER = "custom_action_promoted_user";
  public static final String CUSTOM_ACTION_REJECTED_USER = "custom_action_rejected_user";
  public static final String CUSTOM_ACTION_IN_APP_STORE_OPENED = "custom_action_in_app_store_opened";
  public static final String CUSTOM_ACTION_LOGIN = "custom_action_login";

  private static final String TAG = "FirebaseAnalyticsController";

  /**
   * Stays null until init runs, and nothing here ever resets it.
   */
  private static FirebaseAnalyticsController instance = null;

  private FirebaseAnalytics firebaseAnalytics;

  /**
   * The constructor runs once per process, since only init calls it and only while instance is
   * null.
   */
  private FirebaseAnalyticsController(Context context) {
    this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    this.firebaseAnalytics.setAnalyticsCollectionEnabled(true);
  }

  /**
   * A null context is rejected only on the first call. Once an instance exists, later calls return
   * without looking at their argument, even if it is null.
   */
  public static void init(Context context) {
    if (instance == null) {
      if (context == null) {
        throw new IllegalArgumentException("Non-null context required");
      }
      instance = new FirebaseAnalyticsController(context);
    }
  }

  /**
   * Before init this throws NullPointerException with the given message instead of returning null.
   */
  public static FirebaseAnalyticsController getInstance() {
    return Objects.requireNonNull(instance, "Call before init(context)");
  }

  /**
   * The screen-class override is null, so Firebase records the activity's own class name alongside
   * the screen name.
   */
  public void sendScreen(Activity activity, String screen) {
    firebaseAnalytics.setCurrentScreen(activity, screen, null);
  }

  /**
   * Logged under the standard select_content event name with category, action and label
   * parameters; a null argument is stored as a null value.
   */
  public void sendEvent(String category, String action, String label) {
    Bundle bundle = new Bundle();
    bundle.putString(PARAM_CATEGORY, category);
    bundle.putString(PARAM_ACTION, action);
    bundle.putString(PARAM_LABEL, label);
    firebaseAnalytics.logEvent("select_content", bundle);
  }

  /**
   * Passing ADV_TYPE_BANNER and ADV_POSITION_HOME gives adv_custom with type=banner and
   * position=home, plus the partner string.
   */
  public void sendAdvEvent(String advPartner, String advType, String advPosition) {
    Bundle bundle = new Bundle();
    bundle.putString(ADV_PARAM_PARTNER, advPartner);
    bundle.putString(ADV_PARAM_TYPE, advType);
    bundle.putString(ADV_PARAM_POSITION, advPosition);
    firebaseAnalytics.logEvent(ADV_EVENT, bundle);
  }

  public void sendInAppModalEvent(String action) {
    Bundle bundle = new Bundle();
    bundle.putString(IN_APP_MODAL_ACTION, action);
    firebaseAnalytics.logEvent(IN_APP_MODAL_EVENT, bundle);
  }

  /**
   * The action is the key and the label is the value. For example,
   * sendCustomEvent(CUSTOM_ACTION_LOGIN, "ok") logs custom_event with {custom_action_login: "ok"}.
   * AppsFlyer then receives only the action, never the label. That call needs
   * AppsFlyerEventsController to be available, and it runs after the Firebase event has already
   * been logged.
   */
  public void sendCustomEvent(String action, String label) {
    Bundle bundle = new Bundle();
    bundle.putString(action, label);
    firebaseAnalytics.logEvent(CUSTOM_EVENT, bundle);

    // Send event to Appsflyer Analytics
    AppsFlyerEventsController.getInstance().sendEvent(action);
  }

  /**
   * Logs notification_event with the action stored under notification_action.
   */
  public void sendNotificationEvent(String action) {
    Bundle bundle = new Bundle();
    bundle.putString(NOTIFICATION_ACTION, action);
    firebaseAnalytics.logEvent(NOTIFICATION_EVENT, bundle);
  }

  /**
   * Uses the same three parameters as sendEvent, but under Firebase's predefined view_promotion
   * event.
   */
  public void sendGoogleEvent(String category, String action, String label) {
    Bundle bundle = new Bundle();

    bundle.putString(PARAM_CATEGORY, category);
    bundle.putString(PARAM_ACTION, action);
    bundle.putString(PARAM_LABEL, label);

    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_PROMOTION, bundle);
  }

  /**
   * Logged as Firebase's predefined purchase event, with the product string replacing the label.
   * No price or currency parameters are added.
   */
  public void sendProductEvent(String category, String action, String product) {
    Bundle bundle = new Bundle();

    bundle.putString(PARAM_CATEGORY, category);
    bundle.putString(PARAM_ACTION, action);
    bundle.putString(PARAM_PRODUCT, product);

    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
  }
}
