/*
 * Opens VideoActivity with a plain intent and checks what its master fragment shows from the local
 * back end. A chapter tap then leads into a second VideoActivity, and a video tap into
 * VimeoPlayerActivity. Robolectric only records started intents, so each next screen is built by
 * hand from the recorded intent. RxJava's io and main schedulers are replaced by trampoline, so
 * network work completes on the test thread. tab and row find views by type and by text rather
 * than by position.
 */
package com.evnorio.guidaevai.fragments.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnorio.guidaevai.R;
import com.evnorio.guidaevai.activities.BaseActivity;
import com.evnorio.guidaevai.activities.VideoActivity;
import com.evnorio.guidaevai.activities.VimeoPlayerActivity;
import com.evnorio.guidaevai.controller.AccountController;
import com.evnorio.guidaevai.data.models.noRealm.Account;
import com.evnorio.guidaevai.network.NetTestSupport;
import com.evnorio.guidaevai.network.NetTestSupport.Result;
import com.evnorio.guidaevai.network.retroController.RetroAccountController;
import com.evnorio.guidaevai.server.BackendServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The video lessons screen, as the home opens it, lists the lessons the server holds for licence 11;
 * a chapter lists its videos and opens a Vimeo one in the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoLessonsTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Set before the login below, so the login and the screens' loads run synchronously on the
        // calling thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = NetTestSupport.startServer();
        Result<Account> login = new Result<>();
        RetroAccountController.login("mario.rossi@example.com", "Patente2024",
                AccountController.getInstance().getCurrentUser().getLicenseType(), login);
        // The tests need a signed-in student; a refused login stops them here.
        assertNull(login.error);
        AccountController.getInstance().notifyUpdate(login.value);
    }

    @After
    public void tearDown() {
        server.stop();
        // Restores the default schedulers so later tests don't inherit trampoline.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void lessonsFromTheServerAreListed() {
        // No fragment name in the intent, so the activity chooses its own start screen, expected
        // below to be VideoMasterFragment.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment master = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(master instanceof VideoMasterFragment);
        // The intro tab's list must hold a row with this lesson title, taken from what the server
        // returned.
        row(tab(master, VideoIntroFragment.class).requireView(), R.id.video_name, "La carreggiata e le corsie");
    }

    @Test
    public void aChapterListsItsVideoAndOpensItInTheVimeoPlayer() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment master = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // tap checks the row is shown, sized and enabled before clicking, which the forced layout
        // in row makes possible.
        NetTestSupport.tap(row(tab(master, VideoTopicsFragment.class).requireView(), R.id.topic, "Segnali di divieto"));

        // The tap only records the intent; FRAGMENT_NAME tells the next VideoActivity which
        // fragment to host.
        Intent chapter = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailTopicFragment.class.getName(), chapter.getStringExtra(BaseActivity.FRAGMENT_NAME));
        // Built from that same intent so its extras reach the chapter's detail fragment.
        VideoActivity detail = Robolectric.buildActivity(VideoActivity.class, chapter).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NetTestSupport.tap(row(detail.getSupportFragmentManager().findFragmentById(R.id.container).requireView(),
                R.id.video_name, "I segnali di pericolo"));

        Intent play = shadowOf(detail).getNextStartedActivity();
        // A Vimeo video must start the dedicated player activity rather than another
        // VideoActivity.
        assertEquals(VimeoPlayerActivity.class.getName(), play.getComponent().getClassName());
        VimeoPlayerActivity player = Robolectric.buildActivity(VimeoPlayerActivity.class, play).setup().get();
        // The WebView is the first child of the player's content root; its shadow records the last
        // URL loaded.
        WebView page = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // Compared verbatim, so any change in how the player builds the page URL from the video's
        // data fails here.
        assertEquals("https://app.videoplayer.example/static/vimeo.html?id=100002?h=7c3e9a51d2",
                shadowOf(page).getLastLoadedUrl());
    }

    /** The master's tab of the given type. */
    private static Fragment tab(Fragment master, Class<? extends Fragment> type) {
        // The master's tabs are its child fragments; the first of the requested class is returned.
        for (Fragment tab : master.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab)) return tab;
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The row of the screen's list whose text view textId reads text, laid out. */
    private static View row(View screen, int textId, String text) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Without a measure and layout pass the RecyclerView creates no child rows and
        // getChildCount is 0; the fixed bounds give rows a non-zero size for tap's check.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Only rows laid out within those bounds are searched, so a row below 4000 px would not be
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            // contentEquals compares with whatever CharSequence getText returns, spanned or plain.
            if (label != null && text.contentEquals(label.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

}
