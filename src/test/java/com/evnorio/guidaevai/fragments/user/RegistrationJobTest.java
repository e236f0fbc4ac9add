/*
 * Runs the registration and profile flows under Robolectric against a local BackendServer, which
 * setUp starts together with a new FirebaseAnalyticsController and tearDown hands back to
 * NetTestSupport. registerGuest first puts the current guest on the server, so that the later
 * screens edit an existing server user. The tests host RegistrationMasterFragment or
 * ProfileFragment through BaseActivity.fragmentIntent, fill fields with type, and find each pager
 * page through page. They then check the result by logging in again with RetroAccountController
 * and comparing the id and fields the server returns.
 */
package com.evnorio.guidaevai.fragments.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.IntroActivity;
import com.evnorio.guidaevai.activities.UserActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.controller.FirebaseAnalyticsController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.dialog.MAlertDialog;
import com.evnorio.guidaevai.fragments.intro.GDPRIntroFragment;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A guest goes through the registration pages and the server turns the guest into a full account;
 * a guest edits its name on the profile screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegistrationJobTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = NetTestSupport.startServer();
        app = NetTestSupport.initApp();
        NetTestSupport.clearInstance(FirebaseAnalyticsController.class);
        FirebaseAnalyticsController.init(app);
    }

    @After
    public void tearDown() {
        NetTestSupport.tearDown(server);
    }

    @Test
    public void guestIsUpgradedToAFullAccount() {
        // The upgrade works on an existing server user, so the guest from the first start is
        // registered before the registration screens open.
        int id = registerGuest(AccountController.getInstance().getCurrentUser());

        // UserMaster's button: startFragmentForResult(RegistrationMasterFragment.newInstance(0), IntroActivity.class, 3333).
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class,
                BaseActivity.fragmentIntent(app, RegistrationMasterFragment.newInstance(0), IntroActivity.class)).setup().get();
        idle();
        // A single arrow moves through every page of the registration pager.
        View next = intro.findViewById(R.id.next_arrow);

        View one = page(intro, RegistrationStepOneFragment.class);
        type(one, R.id.name, "Giulia");
        // With only the name filled the arrow stays disabled; once the surname is typed too, it
        // becomes enabled.
        assertFalse(next.isEnabled());
        type(one, R.id.surname, "Bianchi");
        assertTrue(next.isEnabled());
        next.performClick();
        idle();

        // No school and no marketing consent yet: the consent page comes in between.
        page(intro, GDPRIntroFragment.class).findViewById(R.id.privacy_check).performClick();
        // privacy_check is ticked on the consent page before moving on; the account later reports
        // marketing as accepted.
        next.performClick();
        idle();

        View two = page(intro, RegistrationStepTwoFragment.class);
        type(two, R.id.email, "giulia.bianchi@example.com");
        type(two, R.id.password, "Segreta2024");
        // The last page's arrow sends the upgrade to the server.
        next.performClick();
        idle();

        // The success toast, RESULT_OK and finishing show that the master returned its result to
        // the activity that started it.
        assertEquals(app.getString(R.string.signup_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
        assertTrue(intro.isFinishing());
        Account account = AccountController.getInstance().getCurrentUser();
        // The same id shows that the guest was upgraded in place and no new user was created.
        assertEquals(id, account.getId());
        assertFalse(account.isGuest());
        assertTrue(account.isAcceptedMarketing());

        // The server keeps the same user, now with the chosen credentials.
        Result<Account> login = new Result<>();
        // Signing in with the new email and password proves that the server stored the chosen
        // credentials.
        RetroAccountController.login("giulia.bianchi@example.com", "Segreta2024", account.getLicenseType(), login);
        assertNull(login.error);
        assertEquals(id, login.value.getId());
        assertEquals("Bianchi", login.value.getSurname());
    }

    @Test
    public void photoPickerOpensOnlyOnceThePermissionIsGranted() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class,
                BaseActivity.fragmentIntent(app, RegistrationMasterFragment.newInstance(0), IntroActivity.class)).setup().get();
        idle();
        View picture = page(intro, RegistrationStepOneFragment.class).findViewById(R.id.picture);
        // Without the permission, tapping the picture asks for READ_EXTERNAL_STORAGE; Robolectric
        // records the request and starts the system's permission activity.
        NetTestSupport.tap(picture);
        ShadowActivity.PermissionsRequest request = shadowOf(intro).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(intro).getNextStartedActivity().getAction());

        // "Deny": nothing opens.
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // A denial leaves nothing started.
        assertNull(shadowOf(intro).getNextStartedActivity());

        // "Allow", as Android answers: the picker opens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission is granted on the application first, matching what the system holds when
        // it reports GRANTED, and the answer comes back with the original request code.
        intro.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent picker = shadowOf(intro).getNextStartedActivity();
        // Either a pick or a get-content intent counts as the picker.
        assertTrue(Intent.ACTION_PICK.equals(picker.getAction()) || Intent.ACTION_GET_CONTENT.equals(picker.getAction()));
    }

    @Test
    public void guestSavesANewNameOnTheProfileAndKeepsItsEmail() {
        Account guest = AccountController.getInstance().getCurrentUser();
        // The guest object is kept, because its email and password are used to sign in after the
        // edit.
        int id = registerGuest(guest);

        // UserMaster's profile row: startFragment(ProfileFragment.newInstance(), UserActivity.class).
        UserActivity profile = Robolectric.buildActivity(UserActivity.class,
                BaseActivity.fragmentIntent(app, ProfileFragment.newInstance(), UserActivity.class)).setup().get();
        idle();
        // A guest has no email to edit.
        assertFalse(profile.findViewById(R.id.email).isShown());
        ((EditText) profile.findViewById(R.id.name)).setText("Luca");
        // Saving asks for confirmation in an MAlertDialog; the positive button saves the change
        // and finishes the screen.
        NetTestSupport.tap(profile.findViewById(R.id.action_login));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof MAlertDialog && confirm.isShowing());
        NetTestSupport.tap(((MAlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(profile.isFinishing());

        // The server's user has the new name and still signs in with the guest's email.
        Result<Account> login = new Result<>();
        // The guest's original email and password still sign in, and the server returns the new
        // name.
        RetroAccountController.login(guest.getEmail(), guest.getPassword(), guest.getLicenseType(), login);
        assertNull(login.error);
        assertEquals(id, login.value.getId());
        assertEquals("Luca", login.value.getName());
        assertEquals(guest.getEmail(), login.value.getEmail());
    }

    /** Registers the guest of the first start as ConfigurationFragment does; returns its server id. */
    private static int registerGuest(Account guest) {
        Result<Account> registered = new Result<>();
        // The guest is registered with an empty surname and the guest's own name, email, password
        // and licence.
        RetroAccountController.registrationGuestAndLogin(guest.getName(), "", guest.getEmail(), guest.getPassword(),
                guest.getLicenseType(), true, 0, false, registered);
        assertNull(registered.error);
        // The registered account becomes the current user, so the screens opened afterwards act on
        // the server's user.
        AccountController.getInstance().notifyUpdate(registered.value);
        return registered.value.getId();
    }

    private static View page(IntroActivity intro, Class<? extends Fragment> type) {
        RegistrationMasterFragment master =
                (RegistrationMasterFragment) intro.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment f : master.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        // Fails the test when no page of the given type is currently attached.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
        // Idling after setText runs any work the text change posted, before the caller checks the
        // arrow.
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI work is done before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
