/*
 * Wraps the app's account REST calls in static methods. Each one builds a request map, creates a
 * Retrofit service from the shared RetrofitClient, subscribes through
 * Retro.subscribeRetroInterfaceHandleError, and passes the result to the caller's RxJava observer.
 * Login first gets an OAuth2 password-grant token; getRemoteData then installs that token, fetches
 * the account, rejects staff accounts, resets local data through AccountController.logoutData and
 * assigns a license type when the account has none. Registration chains the signup into login and,
 * when a school id is given, into updateDrivingSchool. The edit methods funnel into update, which
 * targets AccountController's current user, so that user must already be set when they run.
 */
package com.evnorio.guidaevai.network.retroController;

import com.onesignal.OneSignal;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.SharedController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.data.models.realm.AdvertisingStatistic;
import com.evnorio.guidaevai.data.models.realm.Language;
import com.evnorio.guidaevai.data.models.realm.LicenseType;
import com.evnorio.guidaevai.data.models.realm.School;
import com.evnorio.guidaevai.network.Retro;
import com.evnorio.guidaevai.network.retroInterface.RetroAccountInterface;
import com.evnorio.guidaevai.network.retrofit.OAuth2.AccessToken;
import com.evnorio.guidaevai.network.retrofit.OAuth2.AccessTokenApi;
import com.evnorio.guidaevai.network.retrofit.RetrofitClient;
import com.evnorio.guidaevai.utils.ManagementDate;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class RetroAccountController {
    /**
     * Values for the lessonType argument of doUserCheckIn, where they are sent as the "type"
     * field: theory is 0 and practice is 1.
     */
    public static final int LESSON_TYPE_THEORY = 0;
    public static final int LESSON_TYPE_PRACTICE = 1;
    public static final String TAG = "RetroAccountController";

    /**
     * Re-authenticates with the password grant and only stores the credentials and the new token;
     * unlike login, it fetches no account data and reports just true.
     */
    public static void loginForInvalidGrant(String email, String password, SingleObserver<Boolean> completable) {
        Observable<Response<AccessToken>> observable = RetrofitClient.getClient()
                .createService(AccessTokenApi.class)
                .getAccessToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password", email, password);
        // Errors and the disposable go straight to the SingleObserver; onComplete is left empty
        // because onNext already finishes the single with onSuccess.
        Retro.subscribeRetroInterfaceHandleError(observable, new Observer<AccessToken>() {
            @Override
            public void onError(Throwable e) {
                completable.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                completable.onSubscribe(d);
            }

            @Override
            public void onNext(AccessToken value) {
                // Credentials and then the token are stored before onSuccess, so the caller can
                // make authenticated requests as soon as it is notified.
                AccountController.getInstance().setCredentials(email, password);
                RetrofitClient.getClient().saveToken(value);
                completable.onSuccess(true);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Gets a token with the password grant, then hands it to getRemoteData, which installs it,
     * checks the account and finishes the observer with the Account.
     */
    public static void login(String email, String password, LicenseType licenseType, SingleObserver<Account> completable) {
        //Effettua un login "da zero", e ritorna tutti i dati dell'utente.
        Observable<Response<AccessToken>> observable = RetrofitClient.getClient()
                .createService(AccessTokenApi.class)
                .getAccessToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password", email, password);

        Retro.subscribeRetroInterfaceHandleError(observable, new Observer<AccessToken>() {
            @Override
            public void onError(Throwable e) {
                completable.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                completable.onSubscribe(d);
            }

            @Override
            public void onNext(AccessToken value) {
                // Credentials are stored before the remote data is fetched, so they stay set even
                // if getRemoteData later reports an error.
                AccountController.getInstance().setCredentials(email, password);
                getRemoteData(null, value, licenseType, completable);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Creates the user, logs in with the same email and password, and links a school when idSchool
     * is positive. Apart from the arguments, "was_guest" and "accepted_privacy" are always sent as
     * true.
     */
    public static void registrationGuestAndLogin(String name, String surname, String email, String password, LicenseType licenseType, boolean isGuest, int idSchool, boolean acceptedMarketing, SingleObserver<Account> completableAccount) {
        Map<String, Object> user = new HashMap<>();
        user.put("firstname", name);
        user.put("surname", surname);
        user.put("is_guest", isGuest);
        user.put("was_guest", true);
        user.put("email", email);
        user.put("password", password);
        user.put("accepted_privacy", true);
        user.put("accepted_marketing", acceptedMarketing);

        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).registrationGuest(user), new Observer<Account>() {
            @Override
            public void onError(Throwable e) {
                completableAccount.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                completableAccount.onSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Account value) {
                // The login uses the credentials just registered. If it fails, the error reaches
                // completableAccount even though the account now exists on the server.
                RetroAccountController.login(email, password, licenseType, new SingleObserver<Account>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        completableAccount.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(Account accountResponse) {
                        // Only a positive idSchool triggers the school call. With idSchool 12,
                        // updateDrivingSchool runs and the returned School is set on the account
                        // before success. With 0, the account from login is returned as is.
                        if (idSchool > 0) {
                            RetroAccountController.updateDrivingSchool(accountResponse, idSchool, new Observer<School>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    completableAccount.onSubscribe(d);
                                }

                                @Override
                                public void onNext(School school) {
                                    accountResponse.setSchool(school);
                                    completableAccount.onSuccess(accountResponse);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    completableAccount.onError(e);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        } else {
                            completableAccount.onSuccess(accountResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        completableAccount.onError(e);
                    }
                });
            }
        });
    }

    /**
     * facebookAccount may be null, as login passes it; it is read only to copy its image on the
     * license-assignment path.
     */
    private static void getRemoteData(Account facebookAccount, AccessToken accessToken, LicenseType licenseType, SingleObserver<Account> completableAccount) {
        // The current token is kept so it can be restored when the account is rejected or
        // logoutData fails. The new token must be saved before login() is built so that the
        // account request runs with the credentials just obtained.
        AccessToken actualToken = RetrofitClient.getClient().resumeToken();
        RetrofitClient.getClient().saveToken(accessToken);

        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).login(), new Observer<List<Account>>() {
            @Override
            public void onError(Throwable e) {
                completableAccount.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                completableAccount.onSubscribe(d);
            }

            @Override
            public void onNext(List<Account> users) {
                // Only the first account in the list is used; an empty list throws
                // IndexOutOfBoundsException inside onNext.
                Account account = users.get(0);

                // A non-empty admin-driving-school, teacher or instructor array rejects the login.
                // For example, an account with a single teacher entry gets the old token restored
                // and an error whose message is "NEGATE", and no local data is touched.
                if ((account.getAdminDrivingschool() != null && account.getAdminDrivingschool().length > 0) || (account.getTeacherLtDs() != null && account.getTeacherLtDs().length > 0) || (account.getInstructorLtDs() != null && account.getInstructorLtDs().length > 0)) {
                    RetrofitClient.getClient().saveToken(actualToken);
                    completableAccount.onError(new Throwable("NEGATE"));
                } else {
                    // The server account's license id and language code go to logoutData. They
                    // stay 0 and null when the account has no license type, and the code stays
                    // null when that type has no current language.
                    String languageCode = null;
                    int licenseId = 0;
                    if (account.getLicenseType() != null) {
                        Language language = account.getLicenseType().getCurrentLanguage();
                        if (language != null){
                            languageCode = language.getCode();
                        }
                        licenseId = account.getLicenseType().getId();
                    }

                    // Local data is reset before the account is returned, and the disposable of
                    // this step is also passed to the caller.
                    AccountController.getInstance().logoutData(licenseId, languageCode).subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            completableAccount.onSubscribe(d);
                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            if (aBoolean) {
                                // The new token is saved again after the reset, so it is the
                                // stored token when the account is handed back.
                                RetrofitClient.getClient().saveToken(accessToken);

                                // Tags the push-notification device with the account id as a
                                // string; an id of 42 becomes "42".
                                OneSignal.sendTag("id", String.valueOf(account.getId()));

                                // Accounts without a license type get one assigned: the id of the
                                // licenseType argument, or 0 when that argument is null. Accounts
                                // that already have a type succeed immediately.
                                if (account.getLicenseType() == null) {
                                    int licenseTypeId = 0;
                                    if (licenseType != null) {
                                        licenseTypeId = licenseType.getId();
                                    }

                                    RetroAccountController.updateLicenseType(account.getId(), licenseTypeId, new Observer<LicenseType>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(LicenseType licenseTypeListData) {
                                            // The server's answer becomes the account's license
                                            // type; because account is users.get(0), the image
                                            // copy below edits the same object.
                                            account.setLicenseType(licenseTypeListData);

                                            if (facebookAccount != null && facebookAccount.getImage() != null) {
                                                users.get(0).setImage(facebookAccount.getImage());
                                            }

                                            // The assigned license id is written into
                                            // SharedController and saved, so code reading it later
                                            // sees the type chosen here.
                                            SharedController.getInstance().licenseType = licenseTypeListData.getId();
                                            SharedController.getInstance().save();

                                            completableAccount.onSuccess(account);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            completableAccount.onError(e);
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                                } else {
                                    completableAccount.onSuccess(account);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If the reset fails, the previous token is restored before the error
                            // is reported, leaving the earlier session in use.
                            RetrofitClient.getClient().saveToken(actualToken);
                            completableAccount.onError(e);
                        }
                    });
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends only the first name; update supplies the current user's id.
     */
    public static void editName(String value, Observer<Account> observer) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("firstname", value);
        update(parameters, observer);
    }

    /**
     * Latitude and longitude travel together in a single update as doubles.
     */
    public static void editLocation(double latitude, double longitude, Observer<Account> observer) {
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("latitude", latitude);
        parameters.put("longitude", longitude);
        update(parameters, observer);
    }

    public static void editConcourseFields(String name, String surname, String phone, Date birthDate, Observer<Account> observer) {
        HashMap<String, Object> parameters = new HashMap<>();

        parameters.put("firstname", name);
        parameters.put("surname", surname);
        parameters.put("phone", phone);

        // The birth date is formatted with the shared server date format before being sent as
        // "birth_date", along with name, surname and phone in the same request.
        String dobDate = ManagementDate.getIstance().dateFormatServer.format(birthDate);
        parameters.put("birth_date", dobDate);
        update(parameters, observer);
    }

    /**
     * Fetches the same account endpoint as login without touching the token. The caller gets the
     * first account before AccountController is notified of it.
     */
    public static void getUser(SingleObserver<Account> responseObserver) {
        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).login(), new Observer<List<Account>>() {
            @Override
            public void onError(Throwable e) {
                responseObserver.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                responseObserver.onSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(List<Account> value) {
                responseObserver.onSuccess(value.get(0));
                AccountController.getInstance().notifyUpdate(value.get(0));
            }
        });
    }

    public static void updateDrivingSchool(Account accountDataResponse, int idSchool, Observer<School> observer) {
        // The guest's school is recorded in SharedController only when none is stored yet (value
        // 0), the account is a guest and idSchool is positive. For example, stored 0, guest,
        // idSchool 7 stores 7; a later call with 9 leaves 7.
        if (SharedController.getInstance().userGuestDrivingSchool == 0 && accountDataResponse.isGuest() && idSchool > 0) {
            SharedController.getInstance().userGuestDrivingSchool = idSchool;
            SharedController.getInstance().save();
        }

        HashMap<String, Object> parameters = new HashMap<>();
        // A positive id is sent as a string, so 7 becomes "7"; any other value sends an explicit
        // null for "driving_school".
        if (idSchool > 0) {
            parameters.put("driving_school", String.valueOf(idSchool));
        } else {
            parameters.put("driving_school", null);
        }

        Map<String, String> headerMap = new HashMap<>();
        // This request asks for the v2 response format through the Accept header, as
        // updateLicenseType does.
        headerMap.put("Accept", "application/json;version=v2");
        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class, headerMap).updateDrivingSchool(accountDataResponse.getId(), parameters), observer);
    }

    public static void updateLicenseType(int idAccount, int licenseType, Observer<LicenseType> responseObserver) {
        HashMap<String, Object> parameters = new HashMap<>();
        // The id is sent as a string, so 3 becomes "3". getRemoteData passes 0 here when it had no
        // license type to offer.
        parameters.put("license_type", String.valueOf(licenseType));
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept", "application/json;version=v2");
        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class, headerMap).updateLicenceType(idAccount, parameters), responseObserver);
    }

    /**
     * Sends an empty body for the given school; any emitted response, whatever its content,
     * completes the caller with true.
     */
    public static void sendFirstLessonRequest(int idSchool, final SingleObserver<Boolean> completable) {
        HashMap<String, Object> body = new HashMap<>();

        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                completable.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                completable.onSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ResponseBody value) {
                completable.onSuccess(true);
            }
        };

        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).sendFirstLessonRequest(idSchool, body), observer);
    }

    public static void uploadPicture(String string64, Observer<Account> observer) {
        // Needs a current user in AccountController. The base64 string is sent as the raw text
        // body of the upload for that user's id.
        int id = AccountController.getInstance().getCurrentUser().getId();
        RequestBody photo = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), string64);
        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).uploadPicture(id, photo), observer);
    }

    /**
     * Shared path for the field edits: the map is sent for the current user's id, and the updated
     * Account, or the error, goes to the observer.
     */
    public static void update(Map<String, Object> fields, Observer<Account> observer) {

        int accountId = AccountController.getInstance().getCurrentUser().getId();
        Observable<Response<Account>> observable = RetrofitClient.getClient().createService(RetroAccountInterface.class).updateFields(accountId, fields);
        Retro.subscribeRetroInterfaceHandleError(observable, observer);
    }

    //Accetta privacy
    public static void acceptPrivacy(Observer<Account> observer, boolean value) {
        // A single flag sets both privacy and marketing consent to the same value.
        Map<String, Object> data = new HashMap<>();
        data.put("accepted_privacy", value);
        data.put("accepted_marketing", value);

        update(data, observer);
    }

    public static void purchaseAdv(Observer<Account> observer) {
        Map<String, Object> data = new HashMap<>();
        // Only the ads flag is switched off; the updated Account comes back through update.
        data.put("is_adv_active", false);

        update(data, observer);
    }

    /**
     * Besides switching ads off, enables both neith features and sets "driving_school_neith" to
     * the fixed value 4646 in the same update.
     */
    public static void purchaseNeith(Observer<Account> observer) {
        Map<String, Object> data = new HashMap<>();
        data.put("is_adv_active", false);
        data.put("has_neith_ai_active", true);
        data.put("has_neith_deepening_videos_active", true);
        data.put("driving_school_neith", 4646);

        update(data, observer);
    }

    /**
     * Turns the account with the given id into a full account by sending is_guest false with the
     * new details. The result goes to the caller without notifying AccountController, unlike
     * registrationFacebookUpdate.
     */
    public static void registrationUpdate(int id, String name, String surname, String phone, String email, String password, boolean acceptedMarketing, boolean alreadyDrivingSchool, SingleObserver<Account> responseSingle) {
        Map<String, Object> data = new HashMap<>();
        data.put("firstname", name);
        data.put("surname", surname);
        data.put("phone", phone);
        data.put("is_guest", false);
        data.put("email", email);
        data.put("password", password);
        data.put("accepted_marketing", acceptedMarketing);
        data.put("already_subscribed_to_driving_school", alreadyDrivingSchool);

        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).registrationUpdate(id, data), new Observer<Account>() {
            @Override
            public void onError(Throwable e) {
                responseSingle.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                responseSingle.onSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Account value) {
                responseSingle.onSuccess(value);
            }
        });
    }

    public static void registrationFacebookUpdate(int id, Account account, SingleObserver<Account> responseSingle) {
        // The password sent is the one already held in the given Account, together with its
        // Facebook id.
        String serverPassword = account.getPassword();

        Map<String, Object> data = new HashMap<>();
        data.put("firstname", account.getName());
        data.put("surname", account.getSurname());
        data.put("is_guest", false);
        data.put("email", account.getEmail());
        data.put("password", serverPassword);
        data.put("facebook_id", account.getFacebookId());

        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).registrationUpdate(id, data), new Observer<Account>() {
            @Override
            public void onError(Throwable e) {
                responseSingle.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                responseSingle.onSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Account value) {
                // AccountController is notified of the updated account before the caller receives
                // it.
                AccountController.getInstance().notifyUpdate(value);
                responseSingle.onSuccess(value);
            }
        });
    }

    /**
     * Fire-and-forget statistic: schoolId 0 sends nothing, and the result and any error are both
     * discarded.
     */
    public static void sendAdvertisingStatistics(int schoolId, boolean isOpen) {
        if (schoolId != 0) {
            RetroSchoolController.sendAdvertisingStatistics(schoolId, isOpen, new SingleObserver<AdvertisingStatistic>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(AdvertisingStatistic response) {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * Sends the code for the given school. The raw Observer ignores the body, so any response maps
     * to true and failures go to onError.
     */
    public static void linkToSchool(int schoolId, String code, SingleObserver<Boolean> responseObserver) {
        Map<String, Object> data = new HashMap<>();
        data.put("code", code);
        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).linkToSchool(schoolId, data), new Observer() {
            @Override
            public void onError(Throwable e) {
                responseObserver.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                responseObserver.onSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object value) {
                responseObserver.onSuccess(true);
            }
        });
    }

    /**
     * Same flow as linkToSchool, but through the booking endpoint of the interface.
     */
    public static void linkToSchoolFromBooking(int schoolId, String code, SingleObserver<Boolean> responseObserver) {
        Map<String, Object> data = new HashMap<>();
        data.put("code", code);
        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).linkToSchoolFromBooking(schoolId, data), new Observer() {
            @Override
            public void onError(Throwable e) {
                responseObserver.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                responseObserver.onSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object value) {
                responseObserver.onSuccess(true);
            }
        });
    }

    /**
     * Reports true as soon as the server answers; no local data or token is cleared here.
     */
    public static void deleteAccount(int userId, SingleObserver<Boolean> observer) {
        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).deleteUser(userId), new Observer() {
            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Object value) {
                observer.onSuccess(true);
            }
        });
    }

    /**
     * The review is sent with "os" fixed at 0, the user id, text, stars and information; any
     * response completes the caller with true.
     */
    public static void sendAppReview(int userId, String text, int stars, String information, SingleObserver<Boolean> observer) {
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("text", text);
        data.put("os", 0);
        data.put("stars", stars);
        data.put("information", information);
        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).sendAppReview(data), new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ResponseBody value) {
                observer.onSuccess(true);
            }
        });
    }

    public static void sendManualReview(int userId, int quizId, int exerciseId, Date dateExercise, String text, int stars, String information, SingleObserver<Boolean> observer) {
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", userId);
        data.put("text", text);
        data.put("os", 0);
        data.put("stars", stars);
        data.put("quiz", quizId);
        data.put("manual", exerciseId);
        data.put("information", information);
        // Timestamp in GMT so the literal Z suffix matches the time shown. The six S letters make
        // SimpleDateFormat zero-pad milliseconds to six digits, so 123 ms prints as "000123".
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ITALY);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        data.put("modified_datetime", df.format(dateExercise));

        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).sendManualReview(data), new Observer<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ResponseBody value) {
                observer.onSuccess(true);
            }
        });
    }

    /**
     * lessonType is expected to be one of the LESSON_TYPE constants. "is_confirmed" is always
     * true, and any response completes the caller with true.
     */
    public static void doUserCheckIn(int lessonType, SingleObserver<Boolean> observer) {
        Map<String, Object> data = new HashMap<>();
        data.put("type", lessonType);
        data.put("is_confirmed", true);

        Retro.subscribeRetroInterfaceHandleError(RetrofitClient.getClient().createService(RetroAccountInterface.class).userCheckIn(data), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(ResponseBody value) {
                observer.onSuccess(true);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
