/*
 * Drives each poetry screen opened with its own intent extras: search, a type's works, a poet's
 * paged works, a poem's details with translation, notes, favourite and audio, and a poet's page.
 * Audio is tested through ShadowMediaPlayer. players() registers media info for the voice files
 * and collects each shadow as players are created, and the tests fire the prepared or error
 * listener themselves to set the order of events. Taps that start activities are checked by
 * started(), which pops the next Intent and asserts its class.
 */
package com.raltaro.question.ui.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.question.R;
import com.raltaro.question.ServerTest;
import com.raltaro.question.login.WXLoginActivity;
import com.raltaro.question.ui.poetry.entity.PoetBean;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.PoetryRoutes;

/** The poetry screens against the server stand-in. */
public class PoetryScreensTest extends ServerTest {

    /** Lets ButterKnife's debounced clicks turn on again (a static flag, re-set by a posted task). */
    @After
    public void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException when the view is not a TextView.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The title of each row of a list of r_item_poet_works. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i).findViewById(R.id.tvTitle)));
        return out;
    }

    private static Intent started(Activity a, Class<?> cls) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * Returns a fresh bean on each call: id a1, 李白, and an intro wrapped in a p tag. The poet test
     * expects that intro to be shown as plain 字太白.
     */
    private static PoetBean poet() {
        PoetBean poet = new PoetBean();
        poet.setId("a1");
        poet.setAuthorName("李白");
        poet.setIntro("<p>字太白</p>");
        return poet;
    }

    @Test
    public void searchListsTheKeywordsPoemsAndOpensOneOnlyWhenSignedIn() {
        SearchPoetryActivity a = open(SearchPoetryActivity.class, new Intent()).get();
        shadowOf(a).setCurrentFocus(a.tvSearch); // the typing user's focus (Robolectric keeps it apart)
        a.tvSearch.setText("不存在的诗");
        a.findViewById(R.id.goSearch).performClick();
        // A keyword with no match puts the loading layout in its Empty state with the 未找到相关内容！
        // message.
        waitFor(() -> a.loadingLayout.getStatus() == LoadingLayout.Empty);
        assertEquals("未找到相关内容！", text(a.loadingLayout.findViewById(android.R.id.text1)));

        a.tvSearch.setText("明月");
        a.findViewById(R.id.goSearch).performClick();
        waitFor(() -> a.recycler.getChildCount() == 1);
        assertEquals("[静夜思]", titles(a.recycler).toString());
        // Signed out, the row opens sign-in. After signIn(false), the same row opens the details
        // of p1.
        a.recycler.getChildAt(0).performClick();
        started(a, WXLoginActivity.class);
        signIn(false);
        a.recycler.getChildAt(0).performClick();
        assertEquals("p1", started(a, PoetryDesActivity.class).getStringExtra("poetry_des_id"));
        // a new keyword without matches replaces the earlier results
        a.tvSearch.setText("不存在的诗");
        a.findViewById(R.id.goSearch).performClick();
        // The no-match search must also clear the earlier results, leaving the adapter with 0
        // items.
        waitFor(() -> a.loadingLayout.getStatus() == LoadingLayout.Empty);
        assertEquals(0, a.recycler.getAdapter().getItemCount());
    }

    @Test
    public void worksReloadsAfterAFailureAndShowsEachSubTypeWithItsPoems() {
        PoetryTypeBean type = new PoetryTypeBean();
        type.setId("1");
        type.setName("唐诗三百首");
        server.down(true);
        WorksActivity a = open(WorksActivity.class, new Intent().putExtra("Poetry_Type_Bean", type)).get();
        // The first load fails into the Error state, and the layout's retry button reloads once
        // the server is back.
        waitFor(() -> a.loadingLayout.getStatus() == LoadingLayout.Error);
        server.down(false);
        a.loadingLayout.findViewById(android.R.id.button1).performClick();
        waitFor(() -> a.recycler.getChildCount() == 2);
        assertEquals("唐诗三百首", text(a.findViewById(R.id.titleBar)));
        // Row 1 is the 七言绝句 subtype. Its nested list holds that subtype's poems, and index 1, 赠汪伦,
        // is p4.
        View row = a.recycler.getChildAt(1);
        assertEquals("七言绝句", text(row.findViewById(R.id.tvTitle)));
        RecyclerView poems = row.findViewById(R.id.recycler);
        assertEquals("[早发白帝城, 赠汪伦]", titles(poems).toString());
        signIn(false);
        poems.getChildAt(1).performClick();
        assertEquals("p4", started(a, PoetryDesActivity.class).getStringExtra("poetry_des_id"));
    }

    @Test
    public void poetWorksLoadsPagesUntilTheCountIsShown() {
        List<String> pages = new ArrayList<>();
        // Records authorId:pageNo for each request, so the test can show that no third page is
        // ever requested.
        server.route(PoetryRoutes.ROOT + "contentList", q -> {
            pages.add(q.param("authorId") + ":" + q.param("pageNo"));
            return PoetryRoutes.contentList(server, q);
        });
        PoetWorksActivity a = open(PoetWorksActivity.class, new Intent().putExtra("Poet_Bean", poet())).get();
        waitFor(() -> a.recycler.getChildCount() == 4);
        // A drag upward on the refresh layout starts a load-more. Four rows become five, with
        // 独坐敬亭山 last.
        pullUp(a.refreshLayout);
        waitFor(() -> a.recycler.getChildCount() == 5);
        assertEquals("独坐敬亭山", titles(a.recycler).get(4));
        pullUp(a.refreshLayout);
        waitFor(() -> !a.refreshLayout.isLoading());
        // Only two requests are made. After page 2 left 5 items, the second pull starts no
        // request.
        assertEquals("[a1:1, a1:2]", pages.toString());
        assertEquals(5, a.recycler.getAdapter().getItemCount());
    }

    /**
     * A touch down at y 400, then up at y 20, both stamped time 0 and with no move events between
     * them.
     */
    private static void pullUp(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 20, 0));
    }

    private static PoetryDesActivity openPoem(String id) {
        PoetryDesActivity a = open(PoetryDesActivity.class, new Intent().putExtra("poetry_des_id", id)).get();
        // The content block appears only once the poem's details have loaded, so its visibility is
        // the signal to read the views.
        waitFor(() -> a.clContent.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void poemShowsTextTogglesTranslationAndNotesAndOpensItsAuthor() {
        PoetryDesActivity a = openPoem("p1");
        assertEquals("静夜思", text(a.tvName));
        assertEquals("李白 〔唐〕", text(a.tvAuthor));
        String poem = text(a.tvContent);
        assertTrue(poem.startsWith("床前明月光"));
        assertEquals("赏析", text(a.recycler.getChildAt(0).findViewById(R.id.tvName)));
        assertEquals(1, a.recycler.getAdapter().getItemCount());
        // yi -> yi and zhu -> zhu -> neither: each tap toggles one of the two flags
        String[][] steps = {{"yi", "明亮的月光洒在窗户纸上，好像", "译文：编者"},
                {"zu", "明亮的月光洒在窗户纸上（疑", "译注：编者"},
                {"yi", "疑：好像。", "注释：编者"}, {"zu", poem, ""}};
        for (String[] s : steps) {
            ((s[0].equals("yi")) ? a.rtYi : a.rtZu).performClick();
            waitFor(() -> true);
            assertTrue(text(a.tvContent), text(a.tvContent).startsWith(s[1]));
            assertEquals(s[2], text(a.tvSee1));
        }
        // After the four taps, neither rtYi nor rtZu is selected.
        assertFalse(a.rtYi.isSelected() || a.rtZu.isSelected());

        assertEquals("李白", text(a.tvAuthor1));
        // Signed out, the author button opens sign-in. After signIn, the works button passes the
        // poem's author, a1.
        a.rtAuthorDes.performClick();
        started(a, WXLoginActivity.class);
        signIn(false);
        waitFor(() -> true);
        a.rtPoetryList.performClick();
        assertEquals("a1", ((PoetBean) started(a, PoetWorksActivity.class).getParcelableExtra("Poet_Bean")).getId());
    }

    @Test
    public void favouriteFlipsOnlyOnTheServersAnswer() {
        PoetryDesActivity a = openPoem("p6");
        // Signed out, a favourite tap shows the 请先登录 toast and leaves the button unselected.
        a.rtCollection.performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.rtCollection.isSelected());
        signIn(false);
        // Each tap changes the button only once the server answers: selected, cleared, then
        // selected again.
        a.rtCollection.performClick();
        waitFor(() -> a.rtCollection.isSelected());
        a.rtCollection.performClick();
        waitFor(() -> !a.rtCollection.isSelected());
        a.rtCollection.performClick();
        waitFor(() -> a.rtCollection.isSelected());
        // A new screen for p6 reads the favourite back from the server and shows it selected.
        assertTrue(openPoem("p6").rtCollection.isSelected());
    }

    /** The players made from now on; each voice (a file of poetry/voice/) lasts 75 s and prepares only when told. */
    private static List<ShadowMediaPlayer> players(String... voices) {
        for (String v : voices) {
            String url = "http://api.question.example/appManage/app/poetry/voice/" + v + ".wav";
            // A duration of 75,000 ms is what the time labels show as 01:15.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(75_000, -1));
        }
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The create listener is static and is replaced on each call, so only the list from the
        // latest call collects new players.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    /**
     * Throws IndexOutOfBoundsException while no player has been made.
     */
    private static ShadowMediaPlayer last(List<ShadowMediaPlayer> players) {
        return players.get(players.size() - 1);
    }

    @Test
    public void poemsAudioPlaysAndPauses() {
        List<ShadowMediaPlayer> players = players("p1");
        ActivityController<PoetryDesActivity> c = open(PoetryDesActivity.class, new Intent().putExtra("poetry_des_id", "p1"));
        PoetryDesActivity a = c.get();
        waitFor(() -> a.ivVoice1.getVisibility() == View.VISIBLE);
        a.ivVoice1.performClick();
        ShadowMediaPlayer player = players.get(players.size() - 1);
        waitFor(() -> player.getState() == ShadowMediaPlayer.State.PREPARING);
        // The test completes preparation itself. The screen then starts playback, shows the 01:15
        // total and reveals the player bar.
        player.invokePreparedListener();
        waitFor(() -> "01:15".equals(text(a.tvAllTime)));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(View.VISIBLE, a.rlPlayVoive.getVisibility());
        // The play button's icon is checked by resource id: icon_audio_play while playing, and
        // icon_audio_pause once the tap has paused playback.
        assertIcon(R.mipmap.icon_audio_play, a.ivPlayToStop);
        a.ivPlayToStop.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        assertIcon(R.mipmap.icon_audio_pause, a.ivPlayToStop);
        c.destroy();
    }

    @Test
    public void poemsAudioHidesItsLoadingOnAnErrorAndWhenPreparedBehindWaitsForATap() {
        List<ShadowMediaPlayer> players = players("p1", "a1");
        ActivityController<PoetryDesActivity> c = open(PoetryDesActivity.class, new Intent().putExtra("poetry_des_id", "p1"));
        PoetryDesActivity a = c.get();
        waitFor(() -> a.ivVoice2.getVisibility() == View.VISIBLE);
        a.ivVoice1.performClick();
        waitFor(() -> players.get(0).getState() == ShadowMediaPlayer.State.PREPARING);
        // An error during preparation must close the loading dialog.
        players.get(0).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the author's recording gets prepared while the screen is left
        a.ivVoice2.performClick();
        waitFor(() -> players.size() == 2 && players.get(1).getState() == ShadowMediaPlayer.State.PREPARING);
        // Prepared while the screen is paused, the player stays PREPARED with the dialog closed.
        // Playback starts only when playOrStop2 is tapped after resume.
        c.pause();
        players.get(1).invokePreparedListener();
        waitFor(() -> "01:15".equals(text(a.tvAllTime2)));
        assertEquals(ShadowMediaPlayer.State.PREPARED, players.get(1).getState());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        c.resume();
        a.playOrStop2.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        c.destroy();
    }

    private static void assertIcon(int res, ImageView v) {
        // Compares the resource id the drawable was created from, not its pixels.
        assertEquals(res, shadowOf(v.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void poetShowsHisIntrosAndOpensHisWorks() {
        PoetDesActivity a = open(PoetDesActivity.class, new Intent().putExtra("Poet_Bean", poet())).get();
        waitFor(() -> a.rtPoetryList.getVisibility() == View.VISIBLE);
        assertEquals("李白", text(a.tvName));
        // The intro is shown as text without its p tags.
        assertEquals("字太白", text(a.tvContent).trim());
        // The intro list holds two rows, and row 1 is titled 轶事.
        waitFor(() -> a.recycler.getChildCount() == 2);
        assertEquals("轶事", text(a.recycler.getChildAt(1).findViewById(R.id.tvName)));
        signIn(false);
        a.rtPoetryList.performClick();
        assertEquals("a1", ((PoetBean) started(a, PoetWorksActivity.class).getParcelableExtra("Poet_Bean")).getId());
    }

    @Test
    public void poetsAudioHidesItsLoadingOnAnErrorAndWhenPreparedBehindWaitsForATap() {
        List<ShadowMediaPlayer> players = players("a1", "a1s");
        PoetBean poet = poet();
        // The voice points at a1, the first of the two recordings registered above.
        poet.setVoice("http://api.question.example/appManage/app/poetry/voice/a1.wav");
        ActivityController<PoetDesActivity> c = open(PoetDesActivity.class, new Intent().putExtra("Poet_Bean", poet));
        PoetDesActivity a = c.get();
        waitFor(() -> a.recycler.getChildCount() == 2);
        a.ivVoice.performClick();
        waitFor(() -> last(players).getState() == ShadowMediaPlayer.State.PREPARING);
        last(players).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the intro's recording gets prepared while the screen is left
        View row = a.recycler.getChildAt(0);
        // Row 0 has its own voice button, which creates a separate player for the intro's
        // recording. That is why last() is read again afterwards.
        row.findViewById(R.id.ivVoice1).performClick();
        waitFor(() -> last(players).getState() == ShadowMediaPlayer.State.PREPARING);
        c.pause();
        last(players).invokePreparedListener();
        waitFor(() -> "01:15".equals(text(row.findViewById(R.id.tvAllTime))));
        assertEquals(ShadowMediaPlayer.State.PREPARED, last(players).getState());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        c.resume();
        // The row's play button starts the player that was prepared while the screen was paused.
        row.findViewById(R.id.ivPlayToStop).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, last(players).getState());
        c.destroy();
    }
}
