/*
 * Turns an incoming deep-link Uri into a PushBody and holds it until a caller consumes it.
 * fetchDeferredDeepLink decodes the link and recognises two link forms by substring. For each form
 * it sets a numeric type and chat on a fresh body, plus a message for coded links, and stores the
 * body through addDatalink. execute later hands the stored body to a CompletionHandler once and
 * clears it, and only the most recent body is ever kept.
 */
package com.evnorio.guidaevai.controller;

import android.net.Uri;

import com.evnorio.guidaevai.data.models.noRealm.PushBody;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Controller per la gestione del deep linking
 */

public class DeepLinkController {

    private static DeepLinkController instance;
    /**
     * Holds at most one body, because addDatalink clears the list before adding and execute clears
     * it after delivering.
     */
    private List<PushBody> dataLink = new ArrayList<>();

    private DeepLinkController() {

    }


    public static DeepLinkController getInstance() {
        if (instance == null) {
            instance = new DeepLinkController();
        }
        return instance;
    }

    /**
     * The newest link replaces any body that has not yet been consumed.
     */
    public void addDatalink(PushBody data) {
        dataLink.clear();
        dataLink.add(data);
    }

    /**
     * Delivers the pending body only once; a second call with no new link in between reports error
     * code 1.
     */
    public void execute(CompletionHandler handler) {
        if (dataLink.size() > 0) {
            handler.onDataLinkExecute(dataLink.get(0));
            dataLink.clear();
        }
        else {
            handler.onDataLinkError(1);
        }
    }

    public void fetchDeferredDeepLink(Uri mDeepLink){

        // Percent-escapes are decoded first so the substring and pattern checks see plain text.
        String deepLink = Uri.decode(mDeepLink.toString());

        if (deepLink.contains("quizpatenteplus://")) {
            deepLink = deepLink.replace("quizpatenteplus://", "");

            PushBody body = new PushBody();
            // Type and chat of -1 mark a body that no rule below recognised; such a body is still
            // stored.
            body.setType(-1);
            body.setChat(-1);

            if (deepLink.contains("areaPartner")) {
                body.setType(6);
                body.setChat(0);
            } else if (deepLink.contains("retargetingSchoolId")) {
                // Example: retargetingSchoolId=123?target_url=x becomes 123?target_url=x, the
                // index of ?target_url is 3, and so schoolId is 123, giving chat 123 and type 4.
                // Without ?target_url, the body keeps -1 for both.
                String retargeting = deepLink.replace("retargetingSchoolId=", "");
                int targetUrlIndex = retargeting.indexOf("?target_url");
                if (targetUrlIndex >= 0) {
                    String schoolId = retargeting.substring(0,targetUrlIndex);
                    try {
                        body.setChat(Integer.parseInt(schoolId));
                        body.setType(4);
                    } catch (NumberFormatException e) {
                        // Not a numeric id: the body keeps type and chat -1.
                    }
                }


                //CODICE PER RETARGETING
            } else if (deepLink.contains("google-store")) {
                body.setType(9);
            } else if (deepLink.contains("purchased-tagbook")) {
                body.setType(11);
            }else if (deepLink.contains("login-ka")) {
                body.setType(13);
            }

            // Checked after the chain above, so a matching link/ code overrides whatever type that
            // chain set.
            if (deepLink.contains("link/")) {
                String linkCode = deepLink.replace("link/", "");

                // Example: after link/ is removed, abc12d345ef67 matches. Group 1 is the digit run
                // 345 between the single letter and the two trailing letters, so chat becomes 345
                // with type 8, and the whole code is kept as the message.
                Pattern ptn = Pattern.compile("^[a-z]{3}[0-9]{2}[a-z](\\d+)[a-z]{2}[0-9]{2}?$"); //substring di numeri da captare
                Matcher matcher = ptn.matcher(linkCode);
                if (matcher.find()) {
                    String searchResult = matcher.group(1);
                    int app_id = Integer.parseInt(searchResult);


                    body.setType(8);
                    body.setMessage(linkCode);
                    body.setChat(app_id);
                }
            }
            // Checked after link/, so when both parts match, the check-in type 12 and its values
            // win.
            if (deepLink.contains("check-in/")) {
                String checkInCode = deepLink.replace("check-in/", "");

                Pattern ptn = Pattern.compile("^[a-z]{3}[0-9]{2}[a-z](\\d+)[a-z]{2}[0-9]{2}?$"); //substring di numeri da captare
                Matcher matcher = ptn.matcher(checkInCode);
                if (matcher.find()) {
                    String searchResult = matcher.group(1);
                    int app_id = Integer.parseInt(searchResult);

                    body.setType(12);

                    body.setMessage(checkInCode);
                    body.setChat(app_id);
                }
            }

            addDatalink(body);
        }

        // Independent of the scheme branch: a link matching both checks builds a second body,
        // which replaces the first in dataLink.
        if(deepLink.contains("app.deeplinks.example")){
            PushBody body = new PushBody();
            body.setType(-1);
            body.setChat(-1);


            // Strips the https prefix so the same link/ and check-in/ parsing applies.
            // purchased-tagbook/ is tested last here, so it overrides the type set by a matched
            // code.
            String deep = deepLink.replace("https://app.deeplinks.example/", "");

            if (deep.contains("link/")) {
                String linkCode = deep.replace("link/", "");

                Pattern ptn = Pattern.compile("^[a-z]{3}[0-9]{2}[a-z](\\d+)[a-z]{2}[0-9]{2}?$"); //substring di numeri da captare
                Matcher matcher = ptn.matcher(linkCode);
                if (matcher.find()) {
                    String searchResult = matcher.group(1);
                    int app_id = Integer.parseInt(searchResult);


                    body.setType(8);
                    body.setMessage(linkCode);
                    body.setChat(app_id);
                }
            }
            if (deep.contains("check-in/")) {
                String checkInCode = deep.replace("check-in/", "");

                Pattern ptn = Pattern.compile("^[a-z]{3}[0-9]{2}[a-z](\\d+)[a-z]{2}[0-9]{2}?$"); //substring di numeri da captare
                Matcher matcher = ptn.matcher(checkInCode);
                if (matcher.find()) {
                    String searchResult = matcher.group(1);
                    int app_id = Integer.parseInt(searchResult);

                    body.setType(12);
                    body.setMessage(checkInCode);
                    body.setChat(app_id);
                }
            }
            if (deep.contains("purchased-tagbook/")) {
                body.setType(11);
            }
            addDatalink(body);

        }

    }

    /**
     * Callback used by execute; exactly one of its two methods runs per call.
     */
    public interface CompletionHandler {

        void onDataLinkExecute(PushBody data);
        void onDataLinkError(int error);

    }

}
