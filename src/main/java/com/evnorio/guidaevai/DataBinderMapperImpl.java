/*
 * Resolves this package's layout resources to their data-binding classes and back. getDataBinder
 * turns a layout resource id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * that the root view carries the exact tag expected for that layout, and constructs the matching
 * ViewDataBinding; ids it does not know give null. getLayoutId runs the other way, from a root tag
 * string to the resource id, through a map built the first time it is used, whose keys are the
 * same tag strings the switch accepts. convertBrIdToString and collectDependencies report the one
 * binding variable name known here and the two other mappers listed beside this one. A layout is
 * only fully handled when it appears with the same spelling in the constants, both lookup tables,
 * the switch and the imports.
 */
package com.evnorio.guidaevai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnorio.guidaevai.databinding.ActivityArenaInterstitialBindingImpl;
import com.evnorio.guidaevai.databinding.ActivityAssistantVideoPlayerYtBindingImpl;
import com.evnorio.guidaevai.databinding.ActivityAssistantVideoPlayerYtVerticalBindingImpl;
import com.evnorio.guidaevai.databinding.ActivitySplashBindingImpl;
import com.evnorio.guidaevai.databinding.ActivityVideoPlayerM3u8BindingImpl;
import com.evnorio.guidaevai.databinding.ActivityVideoPlayerYtBindingImpl;
import com.evnorio.guidaevai.databinding.DialogContestBindingImpl;
import com.evnorio.guidaevai.databinding.DialogDeveloperBindingImpl;
import com.evnorio.guidaevai.databinding.DialogGamificationBindingImpl;
import com.evnorio.guidaevai.databinding.DialogLiveFacebookBindingImpl;
import com.evnorio.guidaevai.databinding.DialogLoginRegistrationBindingImpl;
import com.evnorio.guidaevai.databinding.DialogMagicLinkBindingImpl;
import com.evnorio.guidaevai.databinding.DialogPollBindingImpl;
import com.evnorio.guidaevai.databinding.DialogPrivacyMarketingBindingImpl;
import com.evnorio.guidaevai.databinding.DialogQuizMarketingBindingImpl;
import com.evnorio.guidaevai.databinding.DialogRegistrationTypeBindingImpl;
import com.evnorio.guidaevai.databinding.FacebookShareDialogBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentBlogWebviewBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentBookingBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentChangelogBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentConcourseCodeBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentConcourseResultBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentConcourseSelectTextBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentConcourseSelfieBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentConcourseUserUpdateBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentConfigurationBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentContactBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentDetailEbookBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentDetailManualBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentDetailMessageQuizBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentEasterEggBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentEbookCodeBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentEbookWebviewBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentExpiredSessionBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentFinancingQuestionsBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentGamificationBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentHomeChatBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentHomeMasterBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentHomeMenuBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentHomeStoreBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentImageZoomBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentIntroBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentIntroGdprBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentIntroLicensetypeBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentIntroLocationPermissionBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentIntroPresentationBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentIntroWelcomeBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentLandingFirstLessonBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentLanguageUpdateBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentLicenseTypeGroupBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentManualRatingBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentManualReviewBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentMessagesBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentNeithWebBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentPageSliderBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentPartnersBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentPollQuestionBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentProfileBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentQuizEvaluationBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentQuizMasterBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentQuizSendMessageBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentQuizSheetBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentQuizSheetExerciseBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentRegistrationStepOneBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentRegistrationStepTwoBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentSchoolDetailBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentSchoolDrivingBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentSchoolMapBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentShareToInstagramBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentSplashBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentSplashGdprBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentStandardWebViewBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentStoreBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentTeacherSheetMasterBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentTheoryMasterBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserAppReviewBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserLoginBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserMasterBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserNotificationBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserPollBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserRegistrationBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserSelectedLicenseTypeBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserSettingBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserStatAllErrorBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserStatAllSheetBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserStatAllTopicBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentUserStatMasterBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentVideoMasterBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentVideoTopicsBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentVoucherFirstLessonBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentWebViewBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentWrappedBindingImpl;
import com.evnorio.guidaevai.databinding.FragmentXMasEasterEggBindingImpl;
import com.evnorio.guidaevai.databinding.IapModalBindingImpl;
import com.evnorio.guidaevai.databinding.InAppModalBindingImpl;
import com.evnorio.guidaevai.databinding.ItemChatBindingImpl;
import com.evnorio.guidaevai.databinding.ItemConcourseTextBindingImpl;
import com.evnorio.guidaevai.databinding.ItemDrivingsBindingImpl;
import com.evnorio.guidaevai.databinding.ItemFooterBindingImpl;
import com.evnorio.guidaevai.databinding.ItemHeaderBindingImpl;
import com.evnorio.guidaevai.databinding.ItemHeaderRemoveAdvBindingImpl;
import com.evnorio.guidaevai.databinding.ItemIndicatonTrueBindingImpl;
import com.evnorio.guidaevai.databinding.ItemIndicatorFalseBindingImpl;
import com.evnorio.guidaevai.databinding.ItemIndicatorOffBindingImpl;
import com.evnorio.guidaevai.databinding.ItemIndicatorOnBindingImpl;
import com.evnorio.guidaevai.databinding.ItemLanguageBindingImpl;
import com.evnorio.guidaevai.databinding.ItemManualBindingImpl;
import com.evnorio.guidaevai.databinding.ItemMyMessageBindingImpl;
import com.evnorio.guidaevai.databinding.ItemNativeAdvBindingImpl;
import com.evnorio.guidaevai.databinding.ItemPartnerBindingImpl;
import com.evnorio.guidaevai.databinding.ItemPartnerProgressBindingImpl;
import com.evnorio.guidaevai.databinding.ItemPollBindingImpl;
import com.evnorio.guidaevai.databinding.ItemQuizAnswerBindingImpl;
import com.evnorio.guidaevai.databinding.ItemSchoolAdvBindingImpl;
import com.evnorio.guidaevai.databinding.ItemSchoolBindingImpl;
import com.evnorio.guidaevai.databinding.ItemSchoolTagbookBindingImpl;
import com.evnorio.guidaevai.databinding.ItemSelectTopicBindingImpl;
import com.evnorio.guidaevai.databinding.ItemSheetBindingImpl;
import com.evnorio.guidaevai.databinding.ItemStatExerciseTopicBindingImpl;
import com.evnorio.guidaevai.databinding.ItemStatSheetBindingImpl;
import com.evnorio.guidaevai.databinding.ItemStatTopicBindingImpl;
import com.evnorio.guidaevai.databinding.ItemTeacherSheetBindingImpl;
import com.evnorio.guidaevai.databinding.ItemTopicBindingImpl;
import com.evnorio.guidaevai.databinding.ItemUserChatBindingImpl;
import com.evnorio.guidaevai.databinding.ItemVideoBindingImpl;
import com.evnorio.guidaevai.databinding.ItemYourMessageBindingImpl;
import com.evnorio.guidaevai.databinding.LayoutLicenseTypeCapBindingImpl;
import com.evnorio.guidaevai.databinding.LayoutLicenseTypeClassicBindingImpl;
import com.evnorio.guidaevai.databinding.LayoutLicenseTypeRevisionBindingImpl;
import com.evnorio.guidaevai.databinding.LayoutLicenseTypeSuperiorBindingImpl;
import com.evnorio.guidaevai.databinding.PickerAlarmBindingImpl;
import com.evnorio.guidaevai.databinding.QrScanFragmentBindingImpl;
import com.evnorio.guidaevai.databinding.RecyclerViewBindingImpl;
import com.evnorio.guidaevai.databinding.ReviewModalBindingImpl;
import com.evnorio.guidaevai.databinding.SchoolBannerBindingImpl;
import com.evnorio.guidaevai.databinding.SheetTabScrollViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every table is static, built during class initialization and
 * afterwards only read, so all instances share the same tables. The public methods override
 * DataBinderMapper, so their signatures are fixed by that base type, and a result of null from
 * getDataBinder or 0 from getLayoutId is how each says a layout or tag is not one of the 136
 * handled here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids begin at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold, and both getDataBinder overloads read 0 as a layout not handled here. A layout given
   * 0 would look unknown: getDataBinder would skip its tag check and return null instead of
   * building its binding, with no exception to point at the cause.
   */
  private static final int LAYOUT_ACTIVITYARENAINTERSTITIAL = 1;

  /**
   * The 136 constants form the unbroken range 1 to 136, one per layout, each named after its
   * layout file with underscores removed and upper-cased. They are used in exactly two places, as
   * values in INTERNAL_LAYOUT_ID_LOOKUP and as case labels in the single-view getDataBinder, so a
   * new layout needs one fresh unused number referenced in both. Java rejects two case labels with
   * the same value, so a duplicated number is a compile error rather than a wrong binding at run
   * time.
   */
  private static final int LAYOUT_ACTIVITYASSISTANTVIDEOPLAYERYT = 2;

  /**
   * activity_assistant_video_player_yt (2) and its _vertical variant (3) are separate layouts; the
   * vertical one's tag adds _vertical before _0, so each root view is accepted only under its own
   * constant.
   */
  private static final int LAYOUT_ACTIVITYASSISTANTVIDEOPLAYERYTVERTICAL = 3;

  /**
   * Kept apart from LAYOUT_FRAGMENTSPLASH, which is 70: activity_splash and fragment_splash are
   * separate layouts, each with its own resource id, tag string and binding class, so one constant
   * must not be reused for both.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYERM3U8 = 5;

  /**
   * activity_video_player_yt (6) differs from activity_assistant_video_player_yt (2) only by the
   * assistant_ part of the name; ids, tags and binding classes are all separate.
   */
  private static final int LAYOUT_ACTIVITYVIDEOPLAYERYT = 6;

  /**
   * Dialog layouts take 7 through 16 in name order; the grouping has no meaning to the code, which
   * only compares whole numbers.
   */
  private static final int LAYOUT_DIALOGCONTEST = 7;

  private static final int LAYOUT_DIALOGDEVELOPER = 8;

  private static final int LAYOUT_DIALOGGAMIFICATION = 9;

  private static final int LAYOUT_DIALOGLIVEFACEBOOK = 10;

  /**
   * dialog_login_registration (11) is a dialog layout apart from fragment_user_login (77) and
   * fragment_user_registration (81); none of the three shares an internal id or a tag.
   */
  private static final int LAYOUT_DIALOGLOGINREGISTRATION = 11;

  private static final int LAYOUT_DIALOGMAGICLINK = 12;

  private static final int LAYOUT_DIALOGPOLL = 13;

  private static final int LAYOUT_DIALOGPRIVACYMARKETING = 14;

  private static final int LAYOUT_DIALOGQUIZMARKETING = 15;

  private static final int LAYOUT_DIALOGREGISTRATIONTYPE = 16;

  private static final int LAYOUT_FACEBOOKSHAREDIALOG = 17;

  /**
   * Fragment layouts occupy 18 through 93, the largest block; fragment_blog_webview opens it and
   * fragment_x_mas_easter_egg closes it.
   */
  private static final int LAYOUT_FRAGMENTBLOGWEBVIEW = 18;

  private static final int LAYOUT_FRAGMENTBOOKING = 19;

  private static final int LAYOUT_FRAGMENTCHANGELOG = 20;

  /**
   * The five concourse fragments take 21 to 25 consecutively; the switch would work just as well
   * with any other unique positive values, since nothing does arithmetic on these numbers.
   */
  private static final int LAYOUT_FRAGMENTCONCOURSECODE = 21;

  private static final int LAYOUT_FRAGMENTCONCOURSERESULT = 22;

  private static final int LAYOUT_FRAGMENTCONCOURSESELECTTEXT = 23;

  private static final int LAYOUT_FRAGMENTCONCOURSESELFIE = 24;

  private static final int LAYOUT_FRAGMENTCONCOURSEUSERUPDATE = 25;

  private static final int LAYOUT_FRAGMENTCONFIGURATION = 26;

  private static final int LAYOUT_FRAGMENTCONTACT = 27;

  private static final int LAYOUT_FRAGMENTDETAILEBOOK = 28;

  private static final int LAYOUT_FRAGMENTDETAILMANUAL = 29;

  private static final int LAYOUT_FRAGMENTDETAILMESSAGEQUIZ = 30;

  private static final int LAYOUT_FRAGMENTEASTEREGG = 31;

  private static final int LAYOUT_FRAGMENTEBOOKCODE = 32;

  private static final int LAYOUT_FRAGMENTEBOOKWEBVIEW = 33;

  private static final int LAYOUT_FRAGMENTEXPIREDSESSION = 34;

  private static final int LAYOUT_FRAGMENTFINANCINGQUESTIONS = 35;

  private static final int LAYOUT_FRAGMENTGAMIFICATION = 36;

  private static final int LAYOUT_FRAGMENTHOMECHAT = 37;

  /**
   * fragment_home_master (38), fragment_home_menu (39) and fragment_home_store (40) are neighbours
   * only by name; fragment_home_store is a different layout from fragment_store at 73.
   */
  private static final int LAYOUT_FRAGMENTHOMEMASTER = 38;

  private static final int LAYOUT_FRAGMENTHOMEMENU = 39;

  private static final int LAYOUT_FRAGMENTHOMESTORE = 40;

  private static final int LAYOUT_FRAGMENTIMAGEZOOM = 41;

  /**
   * fragment_intro (42) and the five fragment_intro_* layouts (43 to 47) share a prefix but are
   * distinct entries; tag comparison in getDataBinder is exact, so a view tagged for one of them
   * is refused under another's id.
   */
  private static final int LAYOUT_FRAGMENTINTRO = 42;

  private static final int LAYOUT_FRAGMENTINTROGDPR = 43;

  private static final int LAYOUT_FRAGMENTINTROLICENSETYPE = 44;

  private static final int LAYOUT_FRAGMENTINTROLOCATIONPERMISSION = 45;

  private static final int LAYOUT_FRAGMENTINTROPRESENTATION = 46;

  private static final int LAYOUT_FRAGMENTINTROWELCOME = 47;

  private static final int LAYOUT_FRAGMENTLANDINGFIRSTLESSON = 48;

  private static final int LAYOUT_FRAGMENTLANGUAGEUPDATE = 49;

  private static final int LAYOUT_FRAGMENTLICENSETYPEGROUP = 50;

  private static final int LAYOUT_FRAGMENTMANUALRATING = 51;

  private static final int LAYOUT_FRAGMENTMANUALREVIEW = 52;

  private static final int LAYOUT_FRAGMENTMESSAGES = 53;

  private static final int LAYOUT_FRAGMENTNEITHWEB = 54;

  private static final int LAYOUT_FRAGMENTPAGESLIDER = 55;

  private static final int LAYOUT_FRAGMENTPARTNERS = 56;

  private static final int LAYOUT_FRAGMENTPOLLQUESTION = 57;

  private static final int LAYOUT_FRAGMENTPROFILE = 58;

  private static final int LAYOUT_FRAGMENTQUIZEVALUATION = 59;

  /**
   * fragment_quiz_master (60) sits among fragment_quiz_evaluation, fragment_quiz_send_message,
   * fragment_quiz_sheet and fragment_quiz_sheet_exercise (59 to 63); fragment_quiz_sheet and its
   * _exercise form are two layouts with two tags.
   */
  private static final int LAYOUT_FRAGMENTQUIZMASTER = 60;

  private static final int LAYOUT_FRAGMENTQUIZSENDMESSAGE = 61;

  private static final int LAYOUT_FRAGMENTQUIZSHEET = 62;

  private static final int LAYOUT_FRAGMENTQUIZSHEETEXERCISE = 63;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSTEPONE = 64;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSTEPTWO = 65;

  private static final int LAYOUT_FRAGMENTSCHOOLDETAIL = 66;

  private static final int LAYOUT_FRAGMENTSCHOOLDRIVING = 67;

  private static final int LAYOUT_FRAGMENTSCHOOLMAP = 68;

  private static final int LAYOUT_FRAGMENTSHARETOINSTAGRAM = 69;

  /**
   * LAYOUT_FRAGMENTSPLASH and LAYOUT_FRAGMENTSPLASHGDPR (71) are separate layouts, just as
   * fragment_intro and fragment_intro_gdpr are; each has its own case and its own tag.
   */
  private static final int LAYOUT_FRAGMENTSPLASH = 70;

  private static final int LAYOUT_FRAGMENTSPLASHGDPR = 71;

  /**
   * Several web view layouts exist under different spellings: fragment_blog_webview (18),
   * fragment_ebook_webview (33), fragment_standard_web_view (72) and fragment_web_view (91). Each
   * constant must be paired with the spelling used in its own tag, since webview and web_view
   * produce different tag strings.
   */
  private static final int LAYOUT_FRAGMENTSTANDARDWEBVIEW = 72;

  private static final int LAYOUT_FRAGMENTSTORE = 73;

  /**
   * fragment_teacher_sheet_master (74) is a fragment layout; item_teacher_sheet at 122 is a
   * separate item layout with its own tag.
   */
  private static final int LAYOUT_FRAGMENTTEACHERSHEETMASTER = 74;

  private static final int LAYOUT_FRAGMENTTHEORYMASTER = 75;

  private static final int LAYOUT_FRAGMENTUSERAPPREVIEW = 76;

  private static final int LAYOUT_FRAGMENTUSERLOGIN = 77;

  private static final int LAYOUT_FRAGMENTUSERMASTER = 78;

  private static final int LAYOUT_FRAGMENTUSERNOTIFICATION = 79;

  private static final int LAYOUT_FRAGMENTUSERPOLL = 80;

  private static final int LAYOUT_FRAGMENTUSERREGISTRATION = 81;

  private static final int LAYOUT_FRAGMENTUSERSELECTEDLICENSETYPE = 82;

  private static final int LAYOUT_FRAGMENTUSERSETTING = 83;

  /**
   * The three fragment_user_stat_all_* layouts take 84 to 86 and fragment_user_stat_master takes
   * 87; item_stat_sheet and item_stat_topic further down are other layouts again.
   */
  private static final int LAYOUT_FRAGMENTUSERSTATALLERROR = 84;

  private static final int LAYOUT_FRAGMENTUSERSTATALLSHEET = 85;

  private static final int LAYOUT_FRAGMENTUSERSTATALLTOPIC = 86;

  private static final int LAYOUT_FRAGMENTUSERSTATMASTER = 87;

  private static final int LAYOUT_FRAGMENTVIDEOMASTER = 88;

  private static final int LAYOUT_FRAGMENTVIDEOTOPICS = 89;

  /**
   * fragment_voucher_first_lesson (90) and fragment_landing_first_lesson (48) both end in
   * first_lesson but are distinct entries with distinct tags.
   */
  private static final int LAYOUT_FRAGMENTVOUCHERFIRSTLESSON = 90;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 91;

  private static final int LAYOUT_FRAGMENTWRAPPED = 92;

  private static final int LAYOUT_FRAGMENTXMASEASTEREGG = 93;

  /**
   * iap_modal (94) and in_app_modal (95) are two different layouts with two binding classes, so
   * each needs its own constant, table entry and case.
   */
  private static final int LAYOUT_IAPMODAL = 94;

  private static final int LAYOUT_INAPPMODAL = 95;

  /**
   * Item layouts take 96 through 126; item_chat here and item_user_chat at 124 are distinct
   * layouts with distinct tags.
   */
  private static final int LAYOUT_ITEMCHAT = 96;

  private static final int LAYOUT_ITEMCONCOURSETEXT = 97;

  private static final int LAYOUT_ITEMDRIVINGS = 98;

  private static final int LAYOUT_ITEMFOOTER = 99;

  /**
   * item_header (100) and item_header_remove_adv (101) are distinct layouts; item_footer at 99 is
   * a third.
   */
  private static final int LAYOUT_ITEMHEADER = 100;

  private static final int LAYOUT_ITEMHEADERREMOVEADV = 101;

  /**
   * The name keeps the layout's spelling item_indicaton_true, unlike its neighbours
   * item_indicator_false, item_indicator_off and item_indicator_on; the tag checked in
   * getDataBinder and the key in InnerLayoutIdLookup use that same spelling, so renaming the
   * layout file means changing all of them together.
   */
  private static final int LAYOUT_ITEMINDICATONTRUE = 102;

  private static final int LAYOUT_ITEMINDICATORFALSE = 103;

  private static final int LAYOUT_ITEMINDICATOROFF = 104;

  private static final int LAYOUT_ITEMINDICATORON = 105;

  private static final int LAYOUT_ITEMLANGUAGE = 106;

  private static final int LAYOUT_ITEMMANUAL = 107;

  /**
   * item_my_message (108) and item_your_message (126) are two layouts with two binding classes; a
   * view tagged with one is refused by the other's case.
   */
  private static final int LAYOUT_ITEMMYMESSAGE = 108;

  private static final int LAYOUT_ITEMNATIVEADV = 109;

  private static final int LAYOUT_ITEMPARTNER = 110;

  private static final int LAYOUT_ITEMPARTNERPROGRESS = 111;

  private static final int LAYOUT_ITEMPOLL = 112;

  private static final int LAYOUT_ITEMQUIZANSWER = 113;

  /**
   * item_school (114), item_school_adv (115) and item_school_tagbook (116) share a prefix but are
   * matched as whole tags, so a view inflated from one cannot be bound under another's id.
   */
  private static final int LAYOUT_ITEMSCHOOL = 114;

  private static final int LAYOUT_ITEMSCHOOLADV = 115;

  private static final int LAYOUT_ITEMSCHOOLTAGBOOK = 116;

  private static final int LAYOUT_ITEMSELECTTOPIC = 117;

  private static final int LAYOUT_ITEMSHEET = 118;

  /**
   * item_stat_exercise_topic (119), item_stat_topic (121), item_topic (123) and item_select_topic
   * (117) all end in topic and are all checked as whole tags.
   */
  private static final int LAYOUT_ITEMSTATEXERCISETOPIC = 119;

  private static final int LAYOUT_ITEMSTATSHEET = 120;

  private static final int LAYOUT_ITEMSTATTOPIC = 121;

  private static final int LAYOUT_ITEMTEACHERSHEET = 122;

  private static final int LAYOUT_ITEMTOPIC = 123;

  private static final int LAYOUT_ITEMUSERCHAT = 124;

  private static final int LAYOUT_ITEMVIDEO = 125;

  private static final int LAYOUT_ITEMYOURMESSAGE = 126;

  /**
   * The four license-type layouts, whose file names already start with layout_, get 127 to 130 and
   * therefore constants with LAYOUT_ written twice.
   */
  private static final int LAYOUT_LAYOUTLICENSETYPECAP = 127;

  private static final int LAYOUT_LAYOUTLICENSETYPECLASSIC = 128;

  private static final int LAYOUT_LAYOUTLICENSETYPEREVISION = 129;

  private static final int LAYOUT_LAYOUTLICENSETYPESUPERIOR = 130;

  /**
   * The remaining layouts, picker_alarm through sheet_tab_scroll_view, take 131 to 136 in name
   * order.
   */
  private static final int LAYOUT_PICKERALARM = 131;

  /**
   * qr_scan_fragment gets 132 among the remaining layouts, not in the fragment_ block, since its
   * name begins with qr_; the code gives no role to the word fragment inside a name.
   */
  private static final int LAYOUT_QRSCANFRAGMENT = 132;

  private static final int LAYOUT_RECYCLERVIEW = 133;

  private static final int LAYOUT_REVIEWMODAL = 134;

  /**
   * school_banner (135) is unrelated in the tables to item_school (114) or fragment_school_detail
   * (66); each has its own case.
   */
  private static final int LAYOUT_SCHOOLBANNER = 135;

  /**
   * 136 is both the highest internal id and the number of layouts, matching the capacity of 136
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. A 137th layout would only
   * cost the SparseIntArray one growth of its arrays, and the HashMap, whose table of 256 slots
   * holds up to 192 entries, would not grow at all.
   */
  private static final int LAYOUT_SHEETTABSCROLLVIEW = 136;

  /**
   * Maps this package's R.layout resource ids to the internal ids above. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so the order of the put calls below does not
   * matter, and the 136 passed in only presizes its arrays. It is filled once in the static block
   * and only read afterwards, by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(136);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each resource
    // id must appear once: a second put with the same key would silently replace the first
    // internal id, leaving that first constant's case unreachable and the layout bound through the
    // wrong case. The fully qualified R class ties every key to this package's own layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.activity_arena_interstitial, LAYOUT_ACTIVITYARENAINTERSTITIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.activity_assistant_video_player_yt, LAYOUT_ACTIVITYASSISTANTVIDEOPLAYERYT);
        // Two adjacent keys, activity_assistant_video_player_yt and its _vertical form, map to 2
        // and 3; they are different resource ids, so neither lookup can return the other's value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.activity_assistant_video_player_yt_vertical, LAYOUT_ACTIVITYASSISTANTVIDEOPLAYERYTVERTICAL);
        // activity_splash maps to 4, while fragment_splash further down maps to 70; a layout id
        // from either resolves to its own case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.activity_video_player_m3u8, LAYOUT_ACTIVITYVIDEOPLAYERM3U8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.activity_video_player_yt, LAYOUT_ACTIVITYVIDEOPLAYERYT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.dialog_contest, LAYOUT_DIALOGCONTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.dialog_developer, LAYOUT_DIALOGDEVELOPER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.dialog_gamification, LAYOUT_DIALOGGAMIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.dialog_live_facebook, LAYOUT_DIALOGLIVEFACEBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.dialog_login_registration, LAYOUT_DIALOGLOGINREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.dialog_magic_link, LAYOUT_DIALOGMAGICLINK);
        // Worked path for this entry: R.layout.dialog_poll goes in, 13 comes out, and
        // getDataBinder then selects the dialog_poll case and expects the tag layout/dialog_poll_0
        // on the root view.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.dialog_poll, LAYOUT_DIALOGPOLL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.dialog_privacy_marketing, LAYOUT_DIALOGPRIVACYMARKETING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.dialog_quiz_marketing, LAYOUT_DIALOGQUIZMARKETING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.dialog_registration_type, LAYOUT_DIALOGREGISTRATIONTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.facebook_share_dialog, LAYOUT_FACEBOOKSHAREDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_blog_webview, LAYOUT_FRAGMENTBLOGWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_booking, LAYOUT_FRAGMENTBOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_changelog, LAYOUT_FRAGMENTCHANGELOG);
        // The concourse entries map to 21 through 25; values are written as constant names, so
        // renumbering a constant keeps this table in step with the switch without editing these
        // lines.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_concourse_code, LAYOUT_FRAGMENTCONCOURSECODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_concourse_result, LAYOUT_FRAGMENTCONCOURSERESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_concourse_select_text, LAYOUT_FRAGMENTCONCOURSESELECTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_concourse_selfie, LAYOUT_FRAGMENTCONCOURSESELFIE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_concourse_user_update, LAYOUT_FRAGMENTCONCOURSEUSERUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_configuration, LAYOUT_FRAGMENTCONFIGURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_detail_ebook, LAYOUT_FRAGMENTDETAILEBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_detail_manual, LAYOUT_FRAGMENTDETAILMANUAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_detail_message_quiz, LAYOUT_FRAGMENTDETAILMESSAGEQUIZ);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_easter_egg, LAYOUT_FRAGMENTEASTEREGG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_ebook_code, LAYOUT_FRAGMENTEBOOKCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_ebook_webview, LAYOUT_FRAGMENTEBOOKWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_expired_session, LAYOUT_FRAGMENTEXPIREDSESSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_financing_questions, LAYOUT_FRAGMENTFINANCINGQUESTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_gamification, LAYOUT_FRAGMENTGAMIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_home_chat, LAYOUT_FRAGMENTHOMECHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_home_master, LAYOUT_FRAGMENTHOMEMASTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_home_menu, LAYOUT_FRAGMENTHOMEMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_home_store, LAYOUT_FRAGMENTHOMESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_image_zoom, LAYOUT_FRAGMENTIMAGEZOOM);
        // fragment_intro gets 42 while fragment_intro_gdpr on the next line gets 43; because the
        // keys are resource ids rather than names, the shared prefix cannot make one lookup hit
        // the other.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_intro_gdpr, LAYOUT_FRAGMENTINTROGDPR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_intro_licensetype, LAYOUT_FRAGMENTINTROLICENSETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_intro_location_permission, LAYOUT_FRAGMENTINTROLOCATIONPERMISSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_intro_presentation, LAYOUT_FRAGMENTINTROPRESENTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_intro_welcome, LAYOUT_FRAGMENTINTROWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_landing_first_lesson, LAYOUT_FRAGMENTLANDINGFIRSTLESSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_language_update, LAYOUT_FRAGMENTLANGUAGEUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_license_type_group, LAYOUT_FRAGMENTLICENSETYPEGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_manual_rating, LAYOUT_FRAGMENTMANUALRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_manual_review, LAYOUT_FRAGMENTMANUALREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_messages, LAYOUT_FRAGMENTMESSAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_neith_web, LAYOUT_FRAGMENTNEITHWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_page_slider, LAYOUT_FRAGMENTPAGESLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_partners, LAYOUT_FRAGMENTPARTNERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_poll_question, LAYOUT_FRAGMENTPOLLQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_quiz_evaluation, LAYOUT_FRAGMENTQUIZEVALUATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_quiz_master, LAYOUT_FRAGMENTQUIZMASTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_quiz_send_message, LAYOUT_FRAGMENTQUIZSENDMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_quiz_sheet, LAYOUT_FRAGMENTQUIZSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_quiz_sheet_exercise, LAYOUT_FRAGMENTQUIZSHEETEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_registration_step_one, LAYOUT_FRAGMENTREGISTRATIONSTEPONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_registration_step_two, LAYOUT_FRAGMENTREGISTRATIONSTEPTWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_school_detail, LAYOUT_FRAGMENTSCHOOLDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_school_driving, LAYOUT_FRAGMENTSCHOOLDRIVING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_school_map, LAYOUT_FRAGMENTSCHOOLMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_share_to_instagram, LAYOUT_FRAGMENTSHARETOINSTAGRAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_splash_gdpr, LAYOUT_FRAGMENTSPLASHGDPR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_standard_web_view, LAYOUT_FRAGMENTSTANDARDWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_teacher_sheet_master, LAYOUT_FRAGMENTTEACHERSHEETMASTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_theory_master, LAYOUT_FRAGMENTTHEORYMASTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_app_review, LAYOUT_FRAGMENTUSERAPPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_login, LAYOUT_FRAGMENTUSERLOGIN);
        // fragment_user_master maps to 78; the fragment_user_* entries run from 76 to 87 and each
        // keeps its own key.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_master, LAYOUT_FRAGMENTUSERMASTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_notification, LAYOUT_FRAGMENTUSERNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_poll, LAYOUT_FRAGMENTUSERPOLL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_registration, LAYOUT_FRAGMENTUSERREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_selected_license_type, LAYOUT_FRAGMENTUSERSELECTEDLICENSETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_setting, LAYOUT_FRAGMENTUSERSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_stat_all_error, LAYOUT_FRAGMENTUSERSTATALLERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_stat_all_sheet, LAYOUT_FRAGMENTUSERSTATALLSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_stat_all_topic, LAYOUT_FRAGMENTUSERSTATALLTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_user_stat_master, LAYOUT_FRAGMENTUSERSTATMASTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_video_master, LAYOUT_FRAGMENTVIDEOMASTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_video_topics, LAYOUT_FRAGMENTVIDEOTOPICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_voucher_first_lesson, LAYOUT_FRAGMENTVOUCHERFIRSTLESSON);
        // Of the four web view layouts only this one and fragment_standard_web_view spell web_view
        // with an underscore; the R.layout field named here must match the layout file exactly or
        // this line does not compile.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_wrapped, LAYOUT_FRAGMENTWRAPPED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.fragment_x_mas_easter_egg, LAYOUT_FRAGMENTXMASEASTEREGG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.iap_modal, LAYOUT_IAPMODAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.in_app_modal, LAYOUT_INAPPMODAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_chat, LAYOUT_ITEMCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_concourse_text, LAYOUT_ITEMCONCOURSETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_drivings, LAYOUT_ITEMDRIVINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_footer, LAYOUT_ITEMFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_header, LAYOUT_ITEMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_header_remove_adv, LAYOUT_ITEMHEADERREMOVEADV);
        // Keyed by R.layout.item_indicaton_true, the field name following the layout file's
        // spelling; it maps to 102 and so to the case that builds ItemIndicatonTrueBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_indicaton_true, LAYOUT_ITEMINDICATONTRUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_indicator_false, LAYOUT_ITEMINDICATORFALSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_indicator_off, LAYOUT_ITEMINDICATOROFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_indicator_on, LAYOUT_ITEMINDICATORON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_language, LAYOUT_ITEMLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_manual, LAYOUT_ITEMMANUAL);
        // item_my_message maps to 108 and item_your_message, near the end of the item block, to
        // 126.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_my_message, LAYOUT_ITEMMYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_native_adv, LAYOUT_ITEMNATIVEADV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_partner, LAYOUT_ITEMPARTNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_partner_progress, LAYOUT_ITEMPARTNERPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_poll, LAYOUT_ITEMPOLL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_quiz_answer, LAYOUT_ITEMQUIZANSWER);
        // item_school maps to 114 and item_school_adv to 115 on the next line, although the import
        // list names ItemSchoolAdvBindingImpl before ItemSchoolBindingImpl; import order has no
        // effect on the lookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_school, LAYOUT_ITEMSCHOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_school_adv, LAYOUT_ITEMSCHOOLADV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_school_tagbook, LAYOUT_ITEMSCHOOLTAGBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_select_topic, LAYOUT_ITEMSELECTTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_sheet, LAYOUT_ITEMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_stat_exercise_topic, LAYOUT_ITEMSTATEXERCISETOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_stat_sheet, LAYOUT_ITEMSTATSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_stat_topic, LAYOUT_ITEMSTATTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_teacher_sheet, LAYOUT_ITEMTEACHERSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_topic, LAYOUT_ITEMTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_user_chat, LAYOUT_ITEMUSERCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_video, LAYOUT_ITEMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.item_your_message, LAYOUT_ITEMYOURMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.layout_license_type_cap, LAYOUT_LAYOUTLICENSETYPECAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.layout_license_type_classic, LAYOUT_LAYOUTLICENSETYPECLASSIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.layout_license_type_revision, LAYOUT_LAYOUTLICENSETYPEREVISION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.layout_license_type_superior, LAYOUT_LAYOUTLICENSETYPESUPERIOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.picker_alarm, LAYOUT_PICKERALARM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.qr_scan_fragment, LAYOUT_QRSCANFRAGMENT);
        // recycler_view is a layout file of this package; its resource id maps to 133 and so to
        // RecyclerViewBindingImpl, like any other layout here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.recycler_view, LAYOUT_RECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.review_modal, LAYOUT_REVIEWMODAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.school_banner, LAYOUT_SCHOOLBANNER);
        // The last of 136 puts; after this the table is complete and this class never writes to it
        // again.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnorio.guidaevai.R.layout.sheet_tab_scroll_view, LAYOUT_SHEETTABSCROLLVIEW);
  }

  /**
   * Builds the binding object for a single root view. Control runs lookup, then tag check, then
   * switch: the resource id becomes an internal id, an unknown id ends at null, a known id with an
   * untagged view throws RuntimeException, and a known id whose tag is not exactly the expected
   * string throws IllegalArgumentException. Each successful case constructs a new binding on every
   * call, passing component and view through as received; nothing is cached, so calling twice for
   * one view yields two separate binding objects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key. Example: R.layout.dialog_poll
    // yields 13, while a resource id belonging to another package yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this package's 136 layouts pass; for any other id the method skips the tag read
    // entirely and goes straight to return null, so an untagged view from a foreign layout does
    // not throw here.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused for the comparison and for the exception message of the
      // matching case. It is read only after the id check, so view is dereferenced only for a
      // known layout; a null view with a known layoutId throws NullPointerException at this call.
      final Object tag = view.getTag();
      // A missing tag is reported before the switch, with one message for every layout, so the
      // message itself does not say which layout was expected; the layoutId passed in is the way
      // to tell.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 136 constants has exactly one case, and every case ends in either return or
      // throw, so no case falls into the next and, once inside the switch, the method never
      // reaches the final return null. Every expected tag follows one pattern: layout/, then the
      // layout file name, then _0.
      switch(localizedLayoutId) {
        // Worked example: R.layout.activity_arena_interstitial maps to 1, so this case runs; a
        // root tagged layout/activity_arena_interstitial_0 yields
        // ActivityArenaInterstitialBindingImpl, and any other tag, such as that of a different
        // layout, throws.
        case  LAYOUT_ACTIVITYARENAINTERSTITIAL: {
          // The literal sits on the left of equals, so the comparison works for a tag of any type;
          // a tag that is not a String, or a String differing in any character, compares false and
          // falls to the throw.
          if ("layout/activity_arena_interstitial_0".equals(tag)) {
            // component is handed to the constructor as received; this class never reads or checks
            // it.
            return new ActivityArenaInterstitialBindingImpl(component, view);
          }
          // The message drops the layout/ prefix and _0 suffix from the layout name and appends
          // the received tag through string concatenation, which uses the tag's toString, so a
          // non-String tag shows as its toString text.
          throw new IllegalArgumentException("The tag for activity_arena_interstitial is invalid. Received: " + tag);
        }
        // Expected tag layout/activity_assistant_video_player_yt_0; a view from the vertical
        // variant carries an extra _vertical and is refused here with IllegalArgumentException
        // rather than bound to the wrong class.
        case  LAYOUT_ACTIVITYASSISTANTVIDEOPLAYERYT: {
          if ("layout/activity_assistant_video_player_yt_0".equals(tag)) {
            return new ActivityAssistantVideoPlayerYtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant_video_player_yt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSISTANTVIDEOPLAYERYTVERTICAL: {
          if ("layout/activity_assistant_video_player_yt_vertical_0".equals(tag)) {
            return new ActivityAssistantVideoPlayerYtVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant_video_player_yt_vertical is invalid. Received: " + tag);
        }
        // Tag expected is layout/activity_splash_0; a root inflated from fragment_splash carries
        // layout/fragment_splash_0 and is refused here even though both names contain splash.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYERM3U8: {
          if ("layout/activity_video_player_m3u8_0".equals(tag)) {
            return new ActivityVideoPlayerM3u8BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player_m3u8 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYERYT: {
          if ("layout/activity_video_player_yt_0".equals(tag)) {
            return new ActivityVideoPlayerYtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player_yt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTEST: {
          if ("layout/dialog_contest_0".equals(tag)) {
            return new DialogContestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contest is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVELOPER: {
          if ("layout/dialog_developer_0".equals(tag)) {
            return new DialogDeveloperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_developer is invalid. Received: " + tag);
        }
        // dialog_gamification (9) and fragment_gamification (36) are separate layouts; this case
        // accepts only the dialog's tag.
        case  LAYOUT_DIALOGGAMIFICATION: {
          if ("layout/dialog_gamification_0".equals(tag)) {
            return new DialogGamificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gamification is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEFACEBOOK: {
          if ("layout/dialog_live_facebook_0".equals(tag)) {
            return new DialogLiveFacebookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_facebook is invalid. Received: " + tag);
        }
        // dialog_login_registration is matched only against its own tag; a root from
        // fragment_user_login or fragment_user_registration passed under this id reaches the
        // throw.
        case  LAYOUT_DIALOGLOGINREGISTRATION: {
          if ("layout/dialog_login_registration_0".equals(tag)) {
            return new DialogLoginRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAGICLINK: {
          if ("layout/dialog_magic_link_0".equals(tag)) {
            return new DialogMagicLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_magic_link is invalid. Received: " + tag);
        }
        // dialog_poll is one of four poll layouts, with fragment_poll_question (57),
        // fragment_user_poll (80) and item_poll (112); each case accepts only its own full tag.
        case  LAYOUT_DIALOGPOLL: {
          if ("layout/dialog_poll_0".equals(tag)) {
            return new DialogPollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYMARKETING: {
          if ("layout/dialog_privacy_marketing_0".equals(tag)) {
            return new DialogPrivacyMarketingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_marketing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUIZMARKETING: {
          if ("layout/dialog_quiz_marketing_0".equals(tag)) {
            return new DialogQuizMarketingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quiz_marketing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREGISTRATIONTYPE: {
          if ("layout/dialog_registration_type_0".equals(tag)) {
            return new DialogRegistrationTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_registration_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FACEBOOKSHAREDIALOG: {
          if ("layout/facebook_share_dialog_0".equals(tag)) {
            return new FacebookShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for facebook_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLOGWEBVIEW: {
          if ("layout/fragment_blog_webview_0".equals(tag)) {
            return new FragmentBlogWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blog_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKING: {
          if ("layout/fragment_booking_0".equals(tag)) {
            return new FragmentBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGELOG: {
          if ("layout/fragment_changelog_0".equals(tag)) {
            return new FragmentChangelogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_changelog is invalid. Received: " + tag);
        }
        // Internal id 21, the first concourse case; each of the five concourse cases builds a
        // binding class named after its own layout and accepts no other concourse tag.
        case  LAYOUT_FRAGMENTCONCOURSECODE: {
          if ("layout/fragment_concourse_code_0".equals(tag)) {
            return new FragmentConcourseCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concourse_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCOURSERESULT: {
          if ("layout/fragment_concourse_result_0".equals(tag)) {
            return new FragmentConcourseResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concourse_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCOURSESELECTTEXT: {
          if ("layout/fragment_concourse_select_text_0".equals(tag)) {
            return new FragmentConcourseSelectTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concourse_select_text is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCOURSESELFIE: {
          if ("layout/fragment_concourse_selfie_0".equals(tag)) {
            return new FragmentConcourseSelfieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concourse_selfie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONCOURSEUSERUPDATE: {
          if ("layout/fragment_concourse_user_update_0".equals(tag)) {
            return new FragmentConcourseUserUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_concourse_user_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIGURATION: {
          if ("layout/fragment_configuration_0".equals(tag)) {
            return new FragmentConfigurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_configuration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new FragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILEBOOK: {
          if ("layout/fragment_detail_ebook_0".equals(tag)) {
            return new FragmentDetailEbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_ebook is invalid. Received: " + tag);
        }
        // fragment_detail_manual and item_manual (107) are checked independently; the literal here
        // names the fragment layout.
        case  LAYOUT_FRAGMENTDETAILMANUAL: {
          if ("layout/fragment_detail_manual_0".equals(tag)) {
            return new FragmentDetailManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_manual is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILMESSAGEQUIZ: {
          if ("layout/fragment_detail_message_quiz_0".equals(tag)) {
            return new FragmentDetailMessageQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_message_quiz is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASTEREGG: {
          if ("layout/fragment_easter_egg_0".equals(tag)) {
            return new FragmentEasterEggBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easter_egg is invalid. Received: " + tag);
        }
        // fragment_ebook_code and fragment_ebook_webview (33) share the ebook prefix; only the
        // code tag passes here.
        case  LAYOUT_FRAGMENTEBOOKCODE: {
          if ("layout/fragment_ebook_code_0".equals(tag)) {
            return new FragmentEbookCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ebook_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEBOOKWEBVIEW: {
          if ("layout/fragment_ebook_webview_0".equals(tag)) {
            return new FragmentEbookWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ebook_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPIREDSESSION: {
          if ("layout/fragment_expired_session_0".equals(tag)) {
            return new FragmentExpiredSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_expired_session is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINANCINGQUESTIONS: {
          if ("layout/fragment_financing_questions_0".equals(tag)) {
            return new FragmentFinancingQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_financing_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMIFICATION: {
          if ("layout/fragment_gamification_0".equals(tag)) {
            return new FragmentGamificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gamification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHAT: {
          if ("layout/fragment_home_chat_0".equals(tag)) {
            return new FragmentHomeChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMASTER: {
          if ("layout/fragment_home_master_0".equals(tag)) {
            return new FragmentHomeMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMENU: {
          if ("layout/fragment_home_menu_0".equals(tag)) {
            return new FragmentHomeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_menu is invalid. Received: " + tag);
        }
        // fragment_home_store has its own tag, distinct from layout/fragment_store_0 checked in
        // the case for internal id 73.
        case  LAYOUT_FRAGMENTHOMESTORE: {
          if ("layout/fragment_home_store_0".equals(tag)) {
            return new FragmentHomeStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEZOOM: {
          if ("layout/fragment_image_zoom_0".equals(tag)) {
            return new FragmentImageZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_zoom is invalid. Received: " + tag);
        }
        // The check is an exact equals, not a prefix test: a view tagged
        // layout/fragment_intro_gdpr_0 starts with layout/fragment_intro but still fails here and
        // throws.
        case  LAYOUT_FRAGMENTINTRO: {
          if ("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROGDPR: {
          if ("layout/fragment_intro_gdpr_0".equals(tag)) {
            return new FragmentIntroGdprBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_gdpr is invalid. Received: " + tag);
        }
        // The tag spells licensetype without an underscore, matching this layout's name;
        // fragment_user_selected_license_type and fragment_license_type_group use license_type,
        // and each literal must keep its own spelling.
        case  LAYOUT_FRAGMENTINTROLICENSETYPE: {
          if ("layout/fragment_intro_licensetype_0".equals(tag)) {
            return new FragmentIntroLicensetypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_licensetype is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROLOCATIONPERMISSION: {
          if ("layout/fragment_intro_location_permission_0".equals(tag)) {
            return new FragmentIntroLocationPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROPRESENTATION: {
          if ("layout/fragment_intro_presentation_0".equals(tag)) {
            return new FragmentIntroPresentationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_presentation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROWELCOME: {
          if ("layout/fragment_intro_welcome_0".equals(tag)) {
            return new FragmentIntroWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDINGFIRSTLESSON: {
          if ("layout/fragment_landing_first_lesson_0".equals(tag)) {
            return new FragmentLandingFirstLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing_first_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANGUAGEUPDATE: {
          if ("layout/fragment_language_update_0".equals(tag)) {
            return new FragmentLanguageUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_language_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSETYPEGROUP: {
          if ("layout/fragment_license_type_group_0".equals(tag)) {
            return new FragmentLicenseTypeGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license_type_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUALRATING: {
          if ("layout/fragment_manual_rating_0".equals(tag)) {
            return new FragmentManualRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANUALREVIEW: {
          if ("layout/fragment_manual_review_0".equals(tag)) {
            return new FragmentManualReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manual_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGES: {
          if ("layout/fragment_messages_0".equals(tag)) {
            return new FragmentMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEITHWEB: {
          if ("layout/fragment_neith_web_0".equals(tag)) {
            return new FragmentNeithWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_neith_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGESLIDER: {
          if ("layout/fragment_page_slider_0".equals(tag)) {
            return new FragmentPageSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERS: {
          if ("layout/fragment_partners_0".equals(tag)) {
            return new FragmentPartnersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partners is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLLQUESTION: {
          if ("layout/fragment_poll_question_0".equals(tag)) {
            return new FragmentPollQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_poll_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZEVALUATION: {
          if ("layout/fragment_quiz_evaluation_0".equals(tag)) {
            return new FragmentQuizEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZMASTER: {
          if ("layout/fragment_quiz_master_0".equals(tag)) {
            return new FragmentQuizMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZSENDMESSAGE: {
          if ("layout/fragment_quiz_send_message_0".equals(tag)) {
            return new FragmentQuizSendMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_send_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZSHEET: {
          if ("layout/fragment_quiz_sheet_0".equals(tag)) {
            return new FragmentQuizSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUIZSHEETEXERCISE: {
          if ("layout/fragment_quiz_sheet_exercise_0".equals(tag)) {
            return new FragmentQuizSheetExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_sheet_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONSTEPONE: {
          if ("layout/fragment_registration_step_one_0".equals(tag)) {
            return new FragmentRegistrationStepOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_step_one is invalid. Received: " + tag);
        }
        // Expected tag layout/fragment_registration_step_two_0; a view from
        // fragment_registration_step_one fails the equals and throws rather than being bound to
        // this class.
        case  LAYOUT_FRAGMENTREGISTRATIONSTEPTWO: {
          if ("layout/fragment_registration_step_two_0".equals(tag)) {
            return new FragmentRegistrationStepTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_step_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHOOLDETAIL: {
          if ("layout/fragment_school_detail_0".equals(tag)) {
            return new FragmentSchoolDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_school_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHOOLDRIVING: {
          if ("layout/fragment_school_driving_0".equals(tag)) {
            return new FragmentSchoolDrivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_school_driving is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHOOLMAP: {
          if ("layout/fragment_school_map_0".equals(tag)) {
            return new FragmentSchoolMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_school_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARETOINSTAGRAM: {
          if ("layout/fragment_share_to_instagram_0".equals(tag)) {
            return new FragmentShareToInstagramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_to_instagram is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHGDPR: {
          if ("layout/fragment_splash_gdpr_0".equals(tag)) {
            return new FragmentSplashGdprBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_gdpr is invalid. Received: " + tag);
        }
        // The tag spells web_view with underscores, while the fragment_blog_webview and
        // fragment_ebook_webview cases use webview; the literal has to match the name of this
        // exact layout.
        case  LAYOUT_FRAGMENTSTANDARDWEBVIEW: {
          if ("layout/fragment_standard_web_view_0".equals(tag)) {
            return new FragmentStandardWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_standard_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORE: {
          if ("layout/fragment_store_0".equals(tag)) {
            return new FragmentStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
        }
        // fragment_teacher_sheet_master and item_teacher_sheet (internal id 122) are checked
        // separately; only layout/fragment_teacher_sheet_master_0 passes here.
        case  LAYOUT_FRAGMENTTEACHERSHEETMASTER: {
          if ("layout/fragment_teacher_sheet_master_0".equals(tag)) {
            return new FragmentTeacherSheetMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_sheet_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEORYMASTER: {
          if ("layout/fragment_theory_master_0".equals(tag)) {
            return new FragmentTheoryMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theory_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERAPPREVIEW: {
          if ("layout/fragment_user_app_review_0".equals(tag)) {
            return new FragmentUserAppReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_app_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERLOGIN: {
          if ("layout/fragment_user_login_0".equals(tag)) {
            return new FragmentUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERMASTER: {
          if ("layout/fragment_user_master_0".equals(tag)) {
            return new FragmentUserMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERNOTIFICATION: {
          if ("layout/fragment_user_notification_0".equals(tag)) {
            return new FragmentUserNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPOLL: {
          if ("layout/fragment_user_poll_0".equals(tag)) {
            return new FragmentUserPollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERREGISTRATION: {
          if ("layout/fragment_user_registration_0".equals(tag)) {
            return new FragmentUserRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSELECTEDLICENSETYPE: {
          if ("layout/fragment_user_selected_license_type_0".equals(tag)) {
            return new FragmentUserSelectedLicenseTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_selected_license_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSETTING: {
          if ("layout/fragment_user_setting_0".equals(tag)) {
            return new FragmentUserSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSTATALLERROR: {
          if ("layout/fragment_user_stat_all_error_0".equals(tag)) {
            return new FragmentUserStatAllErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_stat_all_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSTATALLSHEET: {
          if ("layout/fragment_user_stat_all_sheet_0".equals(tag)) {
            return new FragmentUserStatAllSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_stat_all_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSTATALLTOPIC: {
          if ("layout/fragment_user_stat_all_topic_0".equals(tag)) {
            return new FragmentUserStatAllTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_stat_all_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSTATMASTER: {
          if ("layout/fragment_user_stat_master_0".equals(tag)) {
            return new FragmentUserStatMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_stat_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOMASTER: {
          if ("layout/fragment_video_master_0".equals(tag)) {
            return new FragmentVideoMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOTOPICS: {
          if ("layout/fragment_video_topics_0".equals(tag)) {
            return new FragmentVideoTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_topics is invalid. Received: " + tag);
        }
        // Accepts only layout/fragment_voucher_first_lesson_0; the fragment_landing_first_lesson
        // tag, which shares the first_lesson ending, fails here.
        case  LAYOUT_FRAGMENTVOUCHERFIRSTLESSON: {
          if ("layout/fragment_voucher_first_lesson_0".equals(tag)) {
            return new FragmentVoucherFirstLessonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voucher_first_lesson is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRAPPED: {
          if ("layout/fragment_wrapped_0".equals(tag)) {
            return new FragmentWrappedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wrapped is invalid. Received: " + tag);
        }
        // Separate from the fragment_easter_egg case at internal id 31; each of the two layouts
        // has its own tag and binding class.
        case  LAYOUT_FRAGMENTXMASEASTEREGG: {
          if ("layout/fragment_x_mas_easter_egg_0".equals(tag)) {
            return new FragmentXMasEasterEggBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_x_mas_easter_egg is invalid. Received: " + tag);
        }
        case  LAYOUT_IAPMODAL: {
          if ("layout/iap_modal_0".equals(tag)) {
            return new IapModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for iap_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_INAPPMODAL: {
          if ("layout/in_app_modal_0".equals(tag)) {
            return new InAppModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_app_modal is invalid. Received: " + tag);
        }
        // item_chat (96) and item_user_chat (124) are distinct; a root tagged
        // layout/item_user_chat_0 under this id throws.
        case  LAYOUT_ITEMCHAT: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONCOURSETEXT: {
          if ("layout/item_concourse_text_0".equals(tag)) {
            return new ItemConcourseTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_concourse_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVINGS: {
          if ("layout/item_drivings_0".equals(tag)) {
            return new ItemDrivingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drivings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTER: {
          if ("layout/item_footer_0".equals(tag)) {
            return new ItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        // item_header (100) and item_header_remove_adv (101) are checked independently; a view
        // tagged for one under the other's id throws.
        case  LAYOUT_ITEMHEADERREMOVEADV: {
          if ("layout/item_header_remove_adv_0".equals(tag)) {
            return new ItemHeaderRemoveAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_remove_adv is invalid. Received: " + tag);
        }
        // The expected tag keeps the indicaton spelling; the three other indicator cases below use
        // indicator, so a tag spelled with indicator would fail here.
        case  LAYOUT_ITEMINDICATONTRUE: {
          if ("layout/item_indicaton_true_0".equals(tag)) {
            return new ItemIndicatonTrueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indicaton_true is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDICATORFALSE: {
          if ("layout/item_indicator_false_0".equals(tag)) {
            return new ItemIndicatorFalseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indicator_false is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDICATOROFF: {
          if ("layout/item_indicator_off_0".equals(tag)) {
            return new ItemIndicatorOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indicator_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDICATORON: {
          if ("layout/item_indicator_on_0".equals(tag)) {
            return new ItemIndicatorOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_indicator_on is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANUAL: {
          if ("layout/item_manual_0".equals(tag)) {
            return new ItemManualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manual is invalid. Received: " + tag);
        }
        // Expected tag layout/item_my_message_0; the item_your_message case at internal id 126 has
        // its own literal and refuses this one.
        case  LAYOUT_ITEMMYMESSAGE: {
          if ("layout/item_my_message_0".equals(tag)) {
            return new ItemMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEADV: {
          if ("layout/item_native_adv_0".equals(tag)) {
            return new ItemNativeAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNER: {
          if ("layout/item_partner_0".equals(tag)) {
            return new ItemPartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partner is invalid. Received: " + tag);
        }
        // item_partner_progress (111) follows item_partner (110), and fragment_partners (56) is a
        // third layout; only layout/item_partner_progress_0 passes here.
        case  LAYOUT_ITEMPARTNERPROGRESS: {
          if ("layout/item_partner_progress_0".equals(tag)) {
            return new ItemPartnerProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_partner_progress is invalid. Received: " + tag);
        }
        // Round trip with getLayoutId: the tag layout/item_poll_0 is a key in InnerLayoutIdLookup
        // that returns R.layout.item_poll, which INTERNAL_LAYOUT_ID_LOOKUP maps to 112, which
        // lands in this case, where the same tag passes the check. The two methods stay inverse
        // only while the literal here and that map key are identical.
        case  LAYOUT_ITEMPOLL: {
          if ("layout/item_poll_0".equals(tag)) {
            return new ItemPollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUIZANSWER: {
          if ("layout/item_quiz_answer_0".equals(tag)) {
            return new ItemQuizAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quiz_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOL: {
          if ("layout/item_school_0".equals(tag)) {
            return new ItemSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school is invalid. Received: " + tag);
        }
        // item_school_adv's tag; the item_school case just above uses a literal without _adv, and
        // the item_school_tagbook case below uses its own.
        case  LAYOUT_ITEMSCHOOLADV: {
          if ("layout/item_school_adv_0".equals(tag)) {
            return new ItemSchoolAdvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOLTAGBOOK: {
          if ("layout/item_school_tagbook_0".equals(tag)) {
            return new ItemSchoolTagbookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school_tagbook is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTOPIC: {
          if ("layout/item_select_topic_0".equals(tag)) {
            return new ItemSelectTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHEET: {
          if ("layout/item_sheet_0".equals(tag)) {
            return new ItemSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sheet is invalid. Received: " + tag);
        }
        // item_stat_exercise_topic is one of four topic item layouts; the literal is compared
        // whole, so item_stat_topic's tag does not pass here.
        case  LAYOUT_ITEMSTATEXERCISETOPIC: {
          if ("layout/item_stat_exercise_topic_0".equals(tag)) {
            return new ItemStatExerciseTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stat_exercise_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATSHEET: {
          if ("layout/item_stat_sheet_0".equals(tag)) {
            return new ItemStatSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stat_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATTOPIC: {
          if ("layout/item_stat_topic_0".equals(tag)) {
            return new ItemStatTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stat_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHERSHEET: {
          if ("layout/item_teacher_sheet_0".equals(tag)) {
            return new ItemTeacherSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPIC: {
          if ("layout/item_topic_0".equals(tag)) {
            return new ItemTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERCHAT: {
          if ("layout/item_user_chat_0".equals(tag)) {
            return new ItemUserChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_chat is invalid. Received: " + tag);
        }
        // item_video's tag; the fragment_video_master and fragment_video_topics cases at 88 and 89
        // accept their own tags only.
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYOURMESSAGE: {
          if ("layout/item_your_message_0".equals(tag)) {
            return new ItemYourMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_your_message is invalid. Received: " + tag);
        }
        // The four license-type cases differ only in the last word of the name, cap, classic,
        // revision and superior; each literal must keep its own ending.
        case  LAYOUT_LAYOUTLICENSETYPECAP: {
          if ("layout/layout_license_type_cap_0".equals(tag)) {
            return new LayoutLicenseTypeCapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_license_type_cap is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLICENSETYPECLASSIC: {
          if ("layout/layout_license_type_classic_0".equals(tag)) {
            return new LayoutLicenseTypeClassicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_license_type_classic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLICENSETYPEREVISION: {
          if ("layout/layout_license_type_revision_0".equals(tag)) {
            return new LayoutLicenseTypeRevisionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_license_type_revision is invalid. Received: " + tag);
        }
        // Last of the four license-type cases; like the others, its tag keeps the doubled
        // layout/layout_ start that the file name produces.
        case  LAYOUT_LAYOUTLICENSETYPESUPERIOR: {
          if ("layout/layout_license_type_superior_0".equals(tag)) {
            return new LayoutLicenseTypeSuperiorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_license_type_superior is invalid. Received: " + tag);
        }
        case  LAYOUT_PICKERALARM: {
          if ("layout/picker_alarm_0".equals(tag)) {
            return new PickerAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picker_alarm is invalid. Received: " + tag);
        }
        // qr_scan_fragment's tag begins layout/qr_scan_fragment, not layout/fragment_; the case
        // compares only against that exact string.
        case  LAYOUT_QRSCANFRAGMENT: {
          if ("layout/qr_scan_fragment_0".equals(tag)) {
            return new QrScanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qr_scan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERVIEW: {
          if ("layout/recycler_view_0".equals(tag)) {
            return new RecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view is invalid. Received: " + tag);
        }
        // review_modal is distinct from fragment_manual_review (52) and fragment_user_app_review
        // (76), each of which has its own case and tag.
        case  LAYOUT_REVIEWMODAL: {
          if ("layout/review_modal_0".equals(tag)) {
            return new ReviewModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for review_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOOLBANNER: {
          if ("layout/school_banner_0".equals(tag)) {
            return new SchoolBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for school_banner is invalid. Received: " + tag);
        }
        // The last case, 136; the switch has no default, and since every internal id the lookup
        // can produce has a case, none is needed for control to leave by return or throw.
        case  LAYOUT_SHEETTABSCROLLVIEW: {
          if ("layout/sheet_tab_scroll_view_0".equals(tag)) {
            return new SheetTabScrollViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_tab_scroll_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is for a layoutId outside this package's 136
    // layouts; every id inside the table either returns from a case or throws.
    return null;
  }

  /**
   * Variant for an array of root views. It returns null for a null or empty array, looks the id up
   * as the single-view method does, and for a known layout throws when the first view has no tag.
   * Its switch holds no cases, so every other path, known layout or not, ends in null; no binding
   * object is ever constructed by this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else, so neither a null array nor an empty one reaches views[0] and
    // raises an exception; both give null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for unknown ids, 1 to 136 for this package's
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of later elements are never read, and a null element
      // at index 0 throws NullPointerException here for a known layout.
      final Object tag = views[0].getTag();
      // For a known layout an untagged first view throws the same RuntimeException as the
      // single-view method, the only exception this overload raises on purpose.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, control leaves the switch at once for every internal id, so a known
      // layout with a tagged first view reaches return null just as an unknown one does.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view's tag string back to its layout resource id, the reverse of the tag check in
   * getDataBinder. The first call touches InnerLayoutIdLookup, and Java initializes that nested
   * class, filling its 136-entry map, only at that moment; getDataBinder never touches it, so code
   * that only binds views never builds the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reaching the map; 0 is also what an unknown tag gives below,
    // and marks that no layout of this package carries the tag.
    if (tag == null) {
      return 0;
    }
    // Lookup by exact string: layout/item_poll_0 returns R.layout.item_poll, while
    // layout/item_poll_1, or item_poll_0 without the prefix, returns null from the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing; returning tmpVal directly for an unknown tag
    // would unbox null and throw NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup, which holds only id 0 named
   * _all. SparseArray.get returns null for an absent key, so every id other than 0 yields null
   * rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like InnerLayoutIdLookup, InnerBrLookup is initialized on the first call to this method and
    // not before.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one works beside. A new ArrayList and new mapper instances are
   * created on every call and this class keeps no reference to them, so repeated calls return
   * distinct lists holding distinct instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two add calls below, so the list never grows; adding a third
    // dependency would only cost one internal array growth.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the mapper from the androidx data binding base adapters library, built
    // with its no-argument constructor.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is the mapper in the com.evnorio.redvertising package.
    result.add(new com.evnorio.redvertising.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table. As a static nested class it is initialized by Java
   * on its first use, which is the first convertBrIdToString call, and that initialization runs
   * once even when several threads reach it together.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only binding variable known here and is named _all; convertBrIdToString(0)
      // returns this string, and any other id finds nothing.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId, initialized by Java on the first
   * getLayoutId call and never rebuilt. Its keys must equal, character for character, the literals
   * checked in the single-view getDataBinder, and its values the R.layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP, for the two methods to agree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 136 up to a table of 256 buckets and, at the default load
     * factor of 0.75, resizes only past 192 entries, so the 136 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(136);

    static {
      // Each key is the full tag, layout/ plus the file name plus _0, and each value is the
      // resource id that getDataBinder's lookup starts from. A repeated key would replace the
      // earlier value silently, since HashMap.put overwrites.
      sKeys.put("layout/activity_arena_interstitial_0", com.evnorio.guidaevai.R.layout.activity_arena_interstitial);
      sKeys.put("layout/activity_assistant_video_player_yt_0", com.evnorio.guidaevai.R.layout.activity_assistant_video_player_yt);
      // The _vertical key differs from the line above only by that suffix before _0, so the two
      // tags resolve to two resource ids.
      sKeys.put("layout/activity_assistant_video_player_yt_vertical_0", com.evnorio.guidaevai.R.layout.activity_assistant_video_player_yt_vertical);
      sKeys.put("layout/activity_splash_0", com.evnorio.guidaevai.R.layout.activity_splash);
      sKeys.put("layout/activity_video_player_m3u8_0", com.evnorio.guidaevai.R.layout.activity_video_player_m3u8);
      sKeys.put("layout/activity_video_player_yt_0", com.evnorio.guidaevai.R.layout.activity_video_player_yt);
      sKeys.put("layout/dialog_contest_0", com.evnorio.guidaevai.R.layout.dialog_contest);
      sKeys.put("layout/dialog_developer_0", com.evnorio.guidaevai.R.layout.dialog_developer);
      sKeys.put("layout/dialog_gamification_0", com.evnorio.guidaevai.R.layout.dialog_gamification);
      sKeys.put("layout/dialog_live_facebook_0", com.evnorio.guidaevai.R.layout.dialog_live_facebook);
      sKeys.put("layout/dialog_login_registration_0", com.evnorio.guidaevai.R.layout.dialog_login_registration);
      sKeys.put("layout/dialog_magic_link_0", com.evnorio.guidaevai.R.layout.dialog_magic_link);
      // getLayoutId("layout/dialog_poll_0") returns R.layout.dialog_poll, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 13, the reverse of the path traced at the dialog_poll
      // entry there.
      sKeys.put("layout/dialog_poll_0", com.evnorio.guidaevai.R.layout.dialog_poll);
      sKeys.put("layout/dialog_privacy_marketing_0", com.evnorio.guidaevai.R.layout.dialog_privacy_marketing);
      sKeys.put("layout/dialog_quiz_marketing_0", com.evnorio.guidaevai.R.layout.dialog_quiz_marketing);
      sKeys.put("layout/dialog_registration_type_0", com.evnorio.guidaevai.R.layout.dialog_registration_type);
      sKeys.put("layout/facebook_share_dialog_0", com.evnorio.guidaevai.R.layout.facebook_share_dialog);
      sKeys.put("layout/fragment_blog_webview_0", com.evnorio.guidaevai.R.layout.fragment_blog_webview);
      sKeys.put("layout/fragment_booking_0", com.evnorio.guidaevai.R.layout.fragment_booking);
      sKeys.put("layout/fragment_changelog_0", com.evnorio.guidaevai.R.layout.fragment_changelog);
      sKeys.put("layout/fragment_concourse_code_0", com.evnorio.guidaevai.R.layout.fragment_concourse_code);
      sKeys.put("layout/fragment_concourse_result_0", com.evnorio.guidaevai.R.layout.fragment_concourse_result);
      sKeys.put("layout/fragment_concourse_select_text_0", com.evnorio.guidaevai.R.layout.fragment_concourse_select_text);
      sKeys.put("layout/fragment_concourse_selfie_0", com.evnorio.guidaevai.R.layout.fragment_concourse_selfie);
      sKeys.put("layout/fragment_concourse_user_update_0", com.evnorio.guidaevai.R.layout.fragment_concourse_user_update);
      sKeys.put("layout/fragment_configuration_0", com.evnorio.guidaevai.R.layout.fragment_configuration);
      sKeys.put("layout/fragment_contact_0", com.evnorio.guidaevai.R.layout.fragment_contact);
      sKeys.put("layout/fragment_detail_ebook_0", com.evnorio.guidaevai.R.layout.fragment_detail_ebook);
      sKeys.put("layout/fragment_detail_manual_0", com.evnorio.guidaevai.R.layout.fragment_detail_manual);
      sKeys.put("layout/fragment_detail_message_quiz_0", com.evnorio.guidaevai.R.layout.fragment_detail_message_quiz);
      sKeys.put("layout/fragment_easter_egg_0", com.evnorio.guidaevai.R.layout.fragment_easter_egg);
      sKeys.put("layout/fragment_ebook_code_0", com.evnorio.guidaevai.R.layout.fragment_ebook_code);
      sKeys.put("layout/fragment_ebook_webview_0", com.evnorio.guidaevai.R.layout.fragment_ebook_webview);
      sKeys.put("layout/fragment_expired_session_0", com.evnorio.guidaevai.R.layout.fragment_expired_session);
      sKeys.put("layout/fragment_financing_questions_0", com.evnorio.guidaevai.R.layout.fragment_financing_questions);
      sKeys.put("layout/fragment_gamification_0", com.evnorio.guidaevai.R.layout.fragment_gamification);
      sKeys.put("layout/fragment_home_chat_0", com.evnorio.guidaevai.R.layout.fragment_home_chat);
      sKeys.put("layout/fragment_home_master_0", com.evnorio.guidaevai.R.layout.fragment_home_master);
      sKeys.put("layout/fragment_home_menu_0", com.evnorio.guidaevai.R.layout.fragment_home_menu);
      sKeys.put("layout/fragment_home_store_0", com.evnorio.guidaevai.R.layout.fragment_home_store);
      sKeys.put("layout/fragment_image_zoom_0", com.evnorio.guidaevai.R.layout.fragment_image_zoom);
      // The key for fragment_intro is a whole string, so layout/fragment_intro_gdpr_0 on the next
      // line is a different key and a lookup for one never returns the other's id.
      sKeys.put("layout/fragment_intro_0", com.evnorio.guidaevai.R.layout.fragment_intro);
      sKeys.put("layout/fragment_intro_gdpr_0", com.evnorio.guidaevai.R.layout.fragment_intro_gdpr);
      sKeys.put("layout/fragment_intro_licensetype_0", com.evnorio.guidaevai.R.layout.fragment_intro_licensetype);
      sKeys.put("layout/fragment_intro_location_permission_0", com.evnorio.guidaevai.R.layout.fragment_intro_location_permission);
      sKeys.put("layout/fragment_intro_presentation_0", com.evnorio.guidaevai.R.layout.fragment_intro_presentation);
      sKeys.put("layout/fragment_intro_welcome_0", com.evnorio.guidaevai.R.layout.fragment_intro_welcome);
      sKeys.put("layout/fragment_landing_first_lesson_0", com.evnorio.guidaevai.R.layout.fragment_landing_first_lesson);
      sKeys.put("layout/fragment_language_update_0", com.evnorio.guidaevai.R.layout.fragment_language_update);
      sKeys.put("layout/fragment_license_type_group_0", com.evnorio.guidaevai.R.layout.fragment_license_type_group);
      sKeys.put("layout/fragment_manual_rating_0", com.evnorio.guidaevai.R.layout.fragment_manual_rating);
      sKeys.put("layout/fragment_manual_review_0", com.evnorio.guidaevai.R.layout.fragment_manual_review);
      sKeys.put("layout/fragment_messages_0", com.evnorio.guidaevai.R.layout.fragment_messages);
      sKeys.put("layout/fragment_neith_web_0", com.evnorio.guidaevai.R.layout.fragment_neith_web);
      sKeys.put("layout/fragment_page_slider_0", com.evnorio.guidaevai.R.layout.fragment_page_slider);
      sKeys.put("layout/fragment_partners_0", com.evnorio.guidaevai.R.layout.fragment_partners);
      sKeys.put("layout/fragment_poll_question_0", com.evnorio.guidaevai.R.layout.fragment_poll_question);
      sKeys.put("layout/fragment_profile_0", com.evnorio.guidaevai.R.layout.fragment_profile);
      sKeys.put("layout/fragment_quiz_evaluation_0", com.evnorio.guidaevai.R.layout.fragment_quiz_evaluation);
      sKeys.put("layout/fragment_quiz_master_0", com.evnorio.guidaevai.R.layout.fragment_quiz_master);
      sKeys.put("layout/fragment_quiz_send_message_0", com.evnorio.guidaevai.R.layout.fragment_quiz_send_message);
      sKeys.put("layout/fragment_quiz_sheet_0", com.evnorio.guidaevai.R.layout.fragment_quiz_sheet);
      sKeys.put("layout/fragment_quiz_sheet_exercise_0", com.evnorio.guidaevai.R.layout.fragment_quiz_sheet_exercise);
      sKeys.put("layout/fragment_registration_step_one_0", com.evnorio.guidaevai.R.layout.fragment_registration_step_one);
      sKeys.put("layout/fragment_registration_step_two_0", com.evnorio.guidaevai.R.layout.fragment_registration_step_two);
      sKeys.put("layout/fragment_school_detail_0", com.evnorio.guidaevai.R.layout.fragment_school_detail);
      sKeys.put("layout/fragment_school_driving_0", com.evnorio.guidaevai.R.layout.fragment_school_driving);
      sKeys.put("layout/fragment_school_map_0", com.evnorio.guidaevai.R.layout.fragment_school_map);
      sKeys.put("layout/fragment_share_to_instagram_0", com.evnorio.guidaevai.R.layout.fragment_share_to_instagram);
      // layout/fragment_splash_0 and layout/activity_splash_0 are separate keys giving separate
      // resource ids, matching the two separate switch cases.
      sKeys.put("layout/fragment_splash_0", com.evnorio.guidaevai.R.layout.fragment_splash);
      sKeys.put("layout/fragment_splash_gdpr_0", com.evnorio.guidaevai.R.layout.fragment_splash_gdpr);
      sKeys.put("layout/fragment_standard_web_view_0", com.evnorio.guidaevai.R.layout.fragment_standard_web_view);
      sKeys.put("layout/fragment_store_0", com.evnorio.guidaevai.R.layout.fragment_store);
      sKeys.put("layout/fragment_teacher_sheet_master_0", com.evnorio.guidaevai.R.layout.fragment_teacher_sheet_master);
      sKeys.put("layout/fragment_theory_master_0", com.evnorio.guidaevai.R.layout.fragment_theory_master);
      sKeys.put("layout/fragment_user_app_review_0", com.evnorio.guidaevai.R.layout.fragment_user_app_review);
      sKeys.put("layout/fragment_user_login_0", com.evnorio.guidaevai.R.layout.fragment_user_login);
      sKeys.put("layout/fragment_user_master_0", com.evnorio.guidaevai.R.layout.fragment_user_master);
      sKeys.put("layout/fragment_user_notification_0", com.evnorio.guidaevai.R.layout.fragment_user_notification);
      sKeys.put("layout/fragment_user_poll_0", com.evnorio.guidaevai.R.layout.fragment_user_poll);
      sKeys.put("layout/fragment_user_registration_0", com.evnorio.guidaevai.R.layout.fragment_user_registration);
      sKeys.put("layout/fragment_user_selected_license_type_0", com.evnorio.guidaevai.R.layout.fragment_user_selected_license_type);
      sKeys.put("layout/fragment_user_setting_0", com.evnorio.guidaevai.R.layout.fragment_user_setting);
      sKeys.put("layout/fragment_user_stat_all_error_0", com.evnorio.guidaevai.R.layout.fragment_user_stat_all_error);
      sKeys.put("layout/fragment_user_stat_all_sheet_0", com.evnorio.guidaevai.R.layout.fragment_user_stat_all_sheet);
      sKeys.put("layout/fragment_user_stat_all_topic_0", com.evnorio.guidaevai.R.layout.fragment_user_stat_all_topic);
      // getLayoutId("layout/fragment_user_stat_master_0") returns
      // R.layout.fragment_user_stat_master, which INTERNAL_LAYOUT_ID_LOOKUP maps to 87, the case
      // building FragmentUserStatMasterBindingImpl.
      sKeys.put("layout/fragment_user_stat_master_0", com.evnorio.guidaevai.R.layout.fragment_user_stat_master);
      sKeys.put("layout/fragment_video_master_0", com.evnorio.guidaevai.R.layout.fragment_video_master);
      sKeys.put("layout/fragment_video_topics_0", com.evnorio.guidaevai.R.layout.fragment_video_topics);
      sKeys.put("layout/fragment_voucher_first_lesson_0", com.evnorio.guidaevai.R.layout.fragment_voucher_first_lesson);
      sKeys.put("layout/fragment_web_view_0", com.evnorio.guidaevai.R.layout.fragment_web_view);
      sKeys.put("layout/fragment_wrapped_0", com.evnorio.guidaevai.R.layout.fragment_wrapped);
      sKeys.put("layout/fragment_x_mas_easter_egg_0", com.evnorio.guidaevai.R.layout.fragment_x_mas_easter_egg);
      sKeys.put("layout/iap_modal_0", com.evnorio.guidaevai.R.layout.iap_modal);
      sKeys.put("layout/in_app_modal_0", com.evnorio.guidaevai.R.layout.in_app_modal);
      // item_chat's key; item_user_chat's key further down is a separate string mapping to a
      // separate resource id.
      sKeys.put("layout/item_chat_0", com.evnorio.guidaevai.R.layout.item_chat);
      sKeys.put("layout/item_concourse_text_0", com.evnorio.guidaevai.R.layout.item_concourse_text);
      sKeys.put("layout/item_drivings_0", com.evnorio.guidaevai.R.layout.item_drivings);
      sKeys.put("layout/item_footer_0", com.evnorio.guidaevai.R.layout.item_footer);
      sKeys.put("layout/item_header_0", com.evnorio.guidaevai.R.layout.item_header);
      sKeys.put("layout/item_header_remove_adv_0", com.evnorio.guidaevai.R.layout.item_header_remove_adv);
      // The key keeps the indicaton spelling used by the switch literal;
      // getLayoutId("layout/item_indicator_true_0") finds no key and returns 0.
      sKeys.put("layout/item_indicaton_true_0", com.evnorio.guidaevai.R.layout.item_indicaton_true);
      sKeys.put("layout/item_indicator_false_0", com.evnorio.guidaevai.R.layout.item_indicator_false);
      sKeys.put("layout/item_indicator_off_0", com.evnorio.guidaevai.R.layout.item_indicator_off);
      sKeys.put("layout/item_indicator_on_0", com.evnorio.guidaevai.R.layout.item_indicator_on);
      sKeys.put("layout/item_language_0", com.evnorio.guidaevai.R.layout.item_language);
      sKeys.put("layout/item_manual_0", com.evnorio.guidaevai.R.layout.item_manual);
      sKeys.put("layout/item_my_message_0", com.evnorio.guidaevai.R.layout.item_my_message);
      sKeys.put("layout/item_native_adv_0", com.evnorio.guidaevai.R.layout.item_native_adv);
      sKeys.put("layout/item_partner_0", com.evnorio.guidaevai.R.layout.item_partner);
      sKeys.put("layout/item_partner_progress_0", com.evnorio.guidaevai.R.layout.item_partner_progress);
      // Key layout/item_poll_0 starts the round trip traced at the item_poll case: it returns
      // R.layout.item_poll here, and that id leads back to the same tag check there.
      sKeys.put("layout/item_poll_0", com.evnorio.guidaevai.R.layout.item_poll);
      sKeys.put("layout/item_quiz_answer_0", com.evnorio.guidaevai.R.layout.item_quiz_answer);
      // Three school item keys, item_school, item_school_adv and item_school_tagbook, map to three
      // resource ids; as HashMap keys they are compared whole, never by prefix.
      sKeys.put("layout/item_school_0", com.evnorio.guidaevai.R.layout.item_school);
      sKeys.put("layout/item_school_adv_0", com.evnorio.guidaevai.R.layout.item_school_adv);
      sKeys.put("layout/item_school_tagbook_0", com.evnorio.guidaevai.R.layout.item_school_tagbook);
      sKeys.put("layout/item_select_topic_0", com.evnorio.guidaevai.R.layout.item_select_topic);
      sKeys.put("layout/item_sheet_0", com.evnorio.guidaevai.R.layout.item_sheet);
      sKeys.put("layout/item_stat_exercise_topic_0", com.evnorio.guidaevai.R.layout.item_stat_exercise_topic);
      sKeys.put("layout/item_stat_sheet_0", com.evnorio.guidaevai.R.layout.item_stat_sheet);
      sKeys.put("layout/item_stat_topic_0", com.evnorio.guidaevai.R.layout.item_stat_topic);
      sKeys.put("layout/item_teacher_sheet_0", com.evnorio.guidaevai.R.layout.item_teacher_sheet);
      sKeys.put("layout/item_topic_0", com.evnorio.guidaevai.R.layout.item_topic);
      sKeys.put("layout/item_user_chat_0", com.evnorio.guidaevai.R.layout.item_user_chat);
      sKeys.put("layout/item_video_0", com.evnorio.guidaevai.R.layout.item_video);
      sKeys.put("layout/item_your_message_0", com.evnorio.guidaevai.R.layout.item_your_message);
      // The four license-type keys keep the doubled layout/layout_ start, since the tag pattern
      // prepends layout/ to file names that themselves begin with layout_.
      sKeys.put("layout/layout_license_type_cap_0", com.evnorio.guidaevai.R.layout.layout_license_type_cap);
      sKeys.put("layout/layout_license_type_classic_0", com.evnorio.guidaevai.R.layout.layout_license_type_classic);
      sKeys.put("layout/layout_license_type_revision_0", com.evnorio.guidaevai.R.layout.layout_license_type_revision);
      sKeys.put("layout/layout_license_type_superior_0", com.evnorio.guidaevai.R.layout.layout_license_type_superior);
      sKeys.put("layout/picker_alarm_0", com.evnorio.guidaevai.R.layout.picker_alarm);
      sKeys.put("layout/qr_scan_fragment_0", com.evnorio.guidaevai.R.layout.qr_scan_fragment);
      sKeys.put("layout/recycler_view_0", com.evnorio.guidaevai.R.layout.recycler_view);
      sKeys.put("layout/review_modal_0", com.evnorio.guidaevai.R.layout.review_modal);
      sKeys.put("layout/school_banner_0", com.evnorio.guidaevai.R.layout.school_banner);
      // The last of 136 keys; the count equals the number of switch cases and of entries in
      // INTERNAL_LAYOUT_ID_LOOKUP, and a layout added to one table must be added to the other two
      // with the same spelling.
      sKeys.put("layout/sheet_tab_scroll_view_0", com.evnorio.guidaevai.R.layout.sheet_tab_scroll_view);
    }
  }
}
