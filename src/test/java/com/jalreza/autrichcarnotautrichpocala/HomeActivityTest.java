/*
 * Robolectric tests of the first-run flow and of Home. They check that the splash writes its
 * default preferences only once and opens no Home when it is left early. They check that Home
 * lists every test with its stored score and rebuilds that list on resume, and that the store
 * dialog keeps returning until its store button is followed. A last test reads the shipped
 * database through DataHelper.
 */
package com.jalreza.autrichcarnotautrichpocala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.jalreza.autrichcarnotautrichpocala.Data.DataHelper;
import com.jalreza.autrichcarnotautrichpocala.utility.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Home, the splash and the dialog all read the app's default preferences, so writes through
     * this instance are the ones they see.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @org.junit.Test
    public void splashWritesFirstRunPreferencesOnceAndOpensHome() throws Exception {
        // A first run stores the default test count and more_test set to false.
        Intent next = AppStart.runSplash();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(config.alltest_number, preferences.getInt("test_number", 0));
        assertFalse(preferences.getBoolean("more_test", true));

        // On a second run the values set here survive, which shows the splash only writes keys
        // that are still missing.
        preferences.edit().putInt("test_number", 5).putBoolean("more_test", true).apply();
        AppStart.runSplash();
        assertEquals(5, preferences.getInt("test_number", 0));
        assertTrue(preferences.getBoolean("more_test", false));
    }

    @org.junit.Test
    public void splashLeftOnRotationOrBackOpensNoHome() throws Exception {
        // recreate imitates a rotation, and Back followed by destroy leaves the splash before its
        // delay ends.
        ActivityController<SplashScrean> splash = Robolectric.buildActivity(SplashScrean.class).setup().recreate();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // With nothing started, idleUntil runs the looper for its full 10 s, so any delayed start
        // would have fired by now.
        AppStart.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @org.junit.Test
    public void homeListsTheTestsWithTheirLastScores() {
        // The key "2" holds 3 right answers, so test 2 shows a score and test 1 keeps its plain
        // title.
        preferences.edit().putInt("test_number", config.alltest_number).putInt("2", 3).apply();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ListView list = home.get().findViewById(R.id.listtests);
        assertEquals(config.alltest_number, list.getCount());
        assertEquals("Test 1", list.getItemAtPosition(0));
        assertEquals("Test 2 : 3 bonne(s) réponse(s)", list.getItemAtPosition(1));

        // onResume rebuilds the list, so the score written while paused appears without recreating
        // Home.
        home.pause();
        preferences.edit().putInt("1", 2).apply();
        home.resume();
        assertEquals("Test 1 : 2 bonne(s) réponse(s)", list.getItemAtPosition(0));
    }

    @org.junit.Test
    public void storeDialogShowsUntilItsStoreButtonIsFollowed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rating button closes the dialog but leaves more_test false.
        dialog.findViewById(R.id.btn_dialog_rating).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(preferences.getBoolean("more_test", false));

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        // The other button opens the app's store page and sets more_test, which stops the dialog
        // from returning.
        dialog.findViewById(R.id.btn_dialog_pasmnt).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.jalreza.autrichcarnotautrichpocala", store.getDataString());
        assertTrue(preferences.getBoolean("more_test", false));
        assertFalse(dialog.isShowing());

        // A third Home opens no dialog, so the count stays at the two shown before.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @org.junit.Test
    public void dataHelperReadsTheShippedDatabase() {
        DataHelper data = new DataHelper(RuntimeEnvironment.getApplication());
        data.openDataBase();
        // The answer "AC" and a non-empty second part are what the two-part question in
        // Page_Test_fragmentTest relies on.
        Test question = data.getAllQuestion(3);
        assertEquals("AC", question.getAnswer());
        assertEquals("J'en sors :", question.getP2());

        ArrayList<Integer> ids = new ArrayList<>();
        for (Test test : data.getAllQuestionC(2)) ids.add(test.getID());
        assertEquals("[4, 5, 6]", ids.toString());

        ArrayList<Test> more = data.moreTest();
        // The limit is 10 but only 6 rows come back, so the bank holds 6 questions in all.
        assertEquals(6, more.size());
        // Each randomly picked question must match the row read by its own ID.
        for (Test test : more) assertEquals(test.getAnswer(), data.getAllQuestion(test.getID()).getAnswer());

        assertEquals("Panneaux d'interdiction", data.getAllCategorie().get(1).getName());
        assertEquals("interdiction", data.getAllCategorie().get(1).getImage());
        data.close();
    }
}
