/*
 * Robolectric tests that drive a test from Home through the results, the correction and the
 * explanation, using the shipped database. Each step opens the next activity from the intent the
 * previous one started, and checks that intent's target first. The tests also check the record
 * strings the test page produces, "id:position:flag:ticks:answers:explication", and how the page
 * scores ticked boxes. They call Page_Test_fragment directly through its fields ListTest,
 * ResultaList and Resulta and its methods SetTest and resulta.
 */
package com.jalreza.autrichcarnotautrichpocala.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalreza.autrichcarnotautrichpocala.AppStart;
import com.jalreza.autrichcarnotautrichpocala.Explication;
import com.jalreza.autrichcarnotautrichpocala.HomeActivity;
import com.jalreza.autrichcarnotautrichpocala.R;
import com.jalreza.autrichcarnotautrichpocala.Resulta_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Page_Test_fragmentTest {

    /**
     * Checking the component first makes a wrong next screen fail here with both class names
     * shown, instead of building the wrong activity.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tick(Activity activity, int... boxes) {
        for (int box : boxes) ((CheckBox) activity.findViewById(box)).setChecked(true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The test page is the fragment that Test_activity added to headcontianre.
     */
    private static Page_Test_fragment fragment(Activity activity) {
        return (Page_Test_fragment) ((Test_activity) activity).getSupportFragmentManager().findFragmentById(R.id.headcontianre);
    }

    @Test
    public void wholeTestFromHomeToResults() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf((ListView) home.findViewById(R.id.listtests)).performItemClick(0);
        Activity test = open(Test_activity.class, shadowOf(home).getNextStartedActivity());
        // Test 1 holds three questions, so the counter starts at 1/3.
        assertEquals("1/3", text(test, R.id.testnumber));

        tick(test, R.id.checkBox2);                                 // "B Non": right
        test.findViewById(R.id.Tapprove).performClick();
        tick(test, R.id.checkBox, R.id.checkBox2, R.id.checkBox3);  // A, B and C for AC: wrong
        test.findViewById(R.id.Tapprove).performClick();
        tick(test, R.id.checkBox, R.id.checkBox4);                  // A, then C in the second part: right
        test.findViewById(R.id.Tapprove).performClick();

        assertTrue(test.isFinishing());
        // The score is stored under the test's number as its key, which is what Home reads back.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(test).getInt("1", -1));
        Resulta_Activity results = open(Resulta_Activity.class, shadowOf(test).getNextStartedActivity());
        ArrayList<String> records = results.getIntent().getStringArrayListExtra("Question_number");
        // Question 1 was at position 0, is flagged right, had box 2 ticked and has the right label
        // B; substring(0, 12) leaves out the explanation.
        assertEquals("1:0:1:2/:B@:", records.get(0).substring(0, 12));
        assertTrue(records.get(1).startsWith("2:1:0:1/2/3/:A@C@:"));
        // On the third question, box 4 carries the label C, so ticking boxes 1 and 4 matches the
        // answer A and C.
        assertTrue(records.get(2).startsWith("3:2:1:1/4/:A@C@:"));
        assertEquals("Score : 2 / 3", text(results, R.id.score));
    }

    @Test
    public void resultLineOpensItsCorrectionThenTheExplanation() throws InterruptedException {
        // The records are built by hand here, so the screens are checked without playing a test
        // first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Resulta_Activity.class);
        intent.putStringArrayListExtra("Question_number", new ArrayList<>(Arrays.asList(
                "1:0:1:2/:B@:x", "2:1:0:1/2/3/:A@C@:y")));
        Resulta_Activity results = open(Resulta_Activity.class, intent);
        ListView lines = results.findViewById(R.id.listresulta);
        assertEquals("Question 2 : fausse", lines.getItemAtPosition(1));
        shadowOf(lines).performItemClick(1);

        Intent next = shadowOf(results).getNextStartedActivity();
        assertEquals("2:1:0:1/2/3/:A@C@:y", next.getStringExtra("info_question"));
        Activity correction = open(Correction_activity.class, next);
        // The correction's title is built from the record's ID field, 2.
        assertEquals("N°:2", text(correction, R.id.testnumber));
        assertEquals("AC", text(correction, R.id.titre));
        // The ticks field "1/2/3/" checks boxes 1 to 3 and leaves box 4 unchecked.
        for (int box : new int[]{R.id.checkBox, R.id.checkBox2, R.id.checkBox3})
            assertTrue(((CheckBox) correction.findViewById(box)).isChecked());
        assertFalse(((CheckBox) correction.findViewById(R.id.checkBox4)).isChecked());

        View explain = correction.findViewById(R.id.Tapprove);
        assertEquals(View.VISIBLE, explain.getVisibility());
        explain.performClick();
        Explication explication = open(Explication.class, shadowOf(correction).getNextStartedActivity());
        assertEquals("N°:2", text(explication, R.id.explication_title));
        assertEquals("Le piéton et le virage imposent de ralentir.", text(explication, R.id.explication_desc));
        ImageView image = explication.findViewById(R.id.explication_image);
        // Glide loads the image asynchronously, so the looper is run until a drawable appears, for
        // 10 s at most.
        AppStart.idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }

    /**
     * A question counts only when the ticked boxes, read by their first letter, are exactly its
     * right labels.
     */
    @Test
    public void resultaCountsOnlyTheExactSetOfRightLabels() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Test_activity.class).putExtra("test_number", 1);
        Activity test = Robolectric.buildActivity(Test_activity.class, intent).setup().get();
        Page_Test_fragment page = fragment(test);
        int[][] ticks = {
                {R.id.checkBox, R.id.checkBox3},                   // AC: right
                {R.id.checkBox},                                   // A only: a tick missing
                {R.id.checkBox, R.id.checkBox2, R.id.checkBox3},   // ABC: a tick too many
                {R.id.checkBox3, R.id.checkBox4}};                 // C and D: the wrong pair
        for (int[] boxes : ticks) {
            // Each round reloads question index 1 and calls resulta with the same arguments, so
            // only the ticks differ between rounds.
            page.SetTest(page.ListTest.get(1));
            tick(test, boxes);
            page.resulta(1, 2);
        }
        page.SetTest(page.ListTest.get(2));
        // This question is in two parts: box 3 is hidden, the second part's title is shown, and
        // boxes 4 and 5 carry the labels C and D.
        assertEquals(View.GONE, test.findViewById(R.id.checkBox3).getVisibility());
        assertEquals("J'en sors :", text(test, R.id.Ttitle_test1));
        assertEquals("C je mets mon clignotant", text(test, R.id.checkBox4));
        assertEquals("D je ne signale rien", text(test, R.id.checkBox5));
        tick(test, R.id.checkBox, R.id.checkBox4);
        page.resulta(2, 3);

        String flags = "";
        // The flags of the five records, in order: 1 for AC, 0 for each of the three wrong sets,
        // then 1 for the two-part question, which gives "10001" and a total of 2.
        for (String record : page.ResultaList) flags += record.split(":")[2];
        assertEquals("10001", flags);
        assertEquals(2, page.Resulta);
    }

    @Test
    public void correctionReadsAnEmptyTickField() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Correction_activity.class)
                .putExtra("info_question", "3:2:1:0:A@C@:z");
        Activity correction = Robolectric.buildActivity(Correction_activity.class, intent).setup().get();
        // The record's ticks field names no box, so every visible box stays unchecked; box 3 is
        // left out of the check because this question hides it.
        assertEquals("N°:3", text(correction, R.id.testnumber));
        assertEquals("J'en sors :", text(correction, R.id.Ttitle_test1));
        for (int box : new int[]{R.id.checkBox, R.id.checkBox2, R.id.checkBox4, R.id.checkBox5})
            assertFalse(((CheckBox) correction.findViewById(box)).isChecked());
    }
}
