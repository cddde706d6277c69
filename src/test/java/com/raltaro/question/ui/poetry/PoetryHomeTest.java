/*
 * Opens MainActivity's poetry tab and works the hot tab's list. Type and poet rows there start
 * activities with parcelable extras, and section headers move the tab pager. page() looks only
 * among PoetryFragment's child fragments, and only at ones whose view exists, so a page counts as
 * found once it can be searched. find() searches the view tree depth first by text. It is used
 * both to tap an entry and to check that a section is missing.
 */
package com.raltaro.question.ui.poetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raltaro.question.MainActivity;
import com.raltaro.question.R;
import com.raltaro.question.ServerTest;
import com.raltaro.question.ui.poetry.entity.PoetBean;
import com.raltaro.question.ui.poetry.entity.PoetryTypeBean;
import com.raltaro.question.ui.poetry.hot.HotPoetryFragment;
import com.raltaro.question.ui.poetry.type.TypePoetryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.PoetryRoutes;

/** MainActivity's poetry page: the hot tab's two sections and their taps, against the server stand-in. */
public class PoetryHomeTest extends ServerTest {
    /**
     * Set by openPoetry or by the reload test. tap() reads the started activities from it.
     */
    private MainActivity main;

    /** Opens MainActivity's poetry page and waits for the hot tab's list to hold `rows` rows. */
    private RecyclerView openPoetry(int rows) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(main.findViewById(R.id.mainTabs), "诗词").performClick();
        waitFor(() -> page(HotPoetryFragment.class) != null);
        RecyclerView recycler = page(HotPoetryFragment.class).getView().findViewById(R.id.recycler);
        // The wait also checks getChildCount, so every row is laid out as a view before any text
        // search under the recycler runs.
        waitFor(() -> recycler.getAdapter().getItemCount() == rows && recycler.getChildCount() == rows);
        return recycler;
    }

    /** The poetry page's tab page of that class (the first one), or null. */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Fragments other than PoetryFragment are skipped, so pages belonging to other main
            // tabs are never returned.
            if (!(f instanceof PoetryFragment)) continue;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && child.getView() != null) return type.cast(child);
            }
        }
        return null;
    }

    /** The first view under root showing text, or null. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent tap(View root, String text) {
        // Throws NullPointerException if no view shows the text.
        find(root, text).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void hotTabShowsTypesAndPoetsAndOpensThem() {
        signIn(false);
        // With both of the hot tab's sections loaded, the list holds 4 rows. When typeList fails,
        // only 2 remain.
        RecyclerView hot = openPoetry(4);
        Intent works = tap(hot, "唐诗三百首");
        assertEquals(WorksActivity.class.getName(), works.getComponent().getClassName());
        // 唐诗三百首 (id "1") opens WorksActivity, but 写景 (id "2") opens PoetWorksActivity, so which
        // screen opens depends on the type tapped.
        assertEquals("1", works.<PoetryTypeBean>getParcelableExtra("Poetry_Type_Bean").getId());
        Intent leaf = tap(hot, "写景");
        assertEquals(PoetWorksActivity.class.getName(), leaf.getComponent().getClassName());
        assertEquals("2", leaf.<PoetryTypeBean>getParcelableExtra("Poetry_Type_Bean").getId());
        Intent poet = tap(hot, "王维");
        assertEquals(PoetDesActivity.class.getName(), poet.getComponent().getClassName());
        // A poet row passes a PoetBean under Poet_Bean to PoetDesActivity, here poet a2, 王维.
        assertEquals("a2", poet.<PoetBean>getParcelableExtra("Poet_Bean").getId());
        page(HotPoetryFragment.class).getView().findViewById(R.id.rlToSearch).performClick();
        assertEquals(SearchPoetryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The pager lives in the parent fragment's view. The 诗词类型 header moves it to page 1 and
        // the 作者 header moves it to page 2.
        ViewPager pager = page(HotPoetryFragment.class).getParentFragment().getView().findViewById(R.id.vpType);
        find(hot, "诗词类型").performClick();
        assertEquals(1, pager.getCurrentItem());
        find(hot, "作者").performClick();
        assertEquals(2, pager.getCurrentItem());
        // The type tabs list the same types and open them the same way.
        View types = page(TypePoetryFragment.class).getView();
        waitFor(() -> find(types, "思乡") != null);
        assertEquals(PoetWorksActivity.class.getName(), tap(types, "思乡").getComponent().getClassName());
    }

    @Test
    public void typesTabReloadsAfterAFailedLoad() {
        // Taking the server down before opening makes the types page show its retry button.
        // Tapping it once the server is back fills the page.
        server.down(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(main.findViewById(R.id.mainTabs), "诗词").performClick();
        waitFor(() -> page(TypePoetryFragment.class) != null
                && page(TypePoetryFragment.class).getView().findViewById(android.R.id.button1).getVisibility() == View.VISIBLE);
        server.down(false);
        View types = page(TypePoetryFragment.class).getView();
        types.findViewById(android.R.id.button1).performClick();
        waitFor(() -> find(types, "思乡") != null);
    }

    @Test
    public void failedLoadLeavesOutItsSectionOnlyAndSignedOutTapAsksForSignIn() {
        // A null answer for typeList drops only the types section. The poets still fill their
        // rows.
        server.route(PoetryRoutes.ROOT + "typeList", q -> null);
        RecyclerView hot = openPoetry(2);
        assertNull(find(hot, "诗词类型"));
        assertTrue(find(hot, "李白").isShown());
        // Without sign-in, a poet tap starts the sign-in screen.
        assertEquals("com.raltaro.question.login.WXLoginActivity", tap(hot, "李白").getComponent().getClassName());
    }
}
