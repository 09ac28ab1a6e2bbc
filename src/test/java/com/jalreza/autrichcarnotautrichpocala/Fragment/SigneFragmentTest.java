/*
 * Robolectric tests of the road-signs path, against the shipped database. One test opens the
 * catalogue from Home, waits for the category grid, and taps a card with raw touch events so that
 * RecyclerItemClickListener's gesture handling runs. It then checks the intent sent to
 * CardPageView. The other test starts CardPageView directly with the same extras and checks that
 * the pager shows that category's signs.
 */
package com.jalreza.autrichcarnotautrichpocala.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalreza.autrichcarnotautrichpocala.AppStart;
import com.jalreza.autrichcarnotautrichpocala.CardPageView;
import com.jalreza.autrichcarnotautrichpocala.HomeActivity;
import com.jalreza.autrichcarnotautrichpocala.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SigneFragmentTest {

    @Test
    public void homeShowsTheCategoriesAndATapOpensOne() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.signes).performClick();
        // The fragment transaction commits asynchronously, so the main looper must run before the
        // grid exists.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = home.findViewById(R.id.Rlistecard);
        // The shipped database holds two categories, so the grid has two children.
        assertEquals(2, grid.getChildCount());
        assertEquals("Panneaux de danger", ((TextView) grid.getChildAt(0).findViewById(R.id.textcard)).getText());
        ImageView image = grid.getChildAt(0).findViewById(R.id.imagecard);
        AppStart.idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());

        View second = grid.getChildAt(1);
        // The touch lands at the centre of the second card, so findChildViewUnder picks that card.
        float x = second.getX() + second.getWidth() / 2f, y = second.getY() + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make a single tap for the
        // GestureDetector, which the listener reports as an item click.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(CardPageView.class.getName(), page.getComponent().getClassName());
        assertEquals("Panneaux d'interdiction", page.getStringExtra("desc"));
        // The card at adapter position 1 sends 2, which CardPageView uses as the category's ID.
        assertEquals(2, page.getIntExtra("position", 0));
    }

    @Test
    public void cardPageShowsTheSignsOfItsCategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardPageView.class)
                .putExtra("desc", "Panneaux d'interdiction").putExtra("position", 2);
        CardPageView page = Robolectric.buildActivity(CardPageView.class, intent).setup().get();
        assertEquals("Panneaux d'interdiction", ((TextView) page.findViewById(R.id.cardtitle)).getText());
        // Category 2 holds two signs, so the pager has two pages.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.cardpager)).getAdapter().getCount());
        // These views belong to the current page, which is the first sign in ID order.
        assertEquals("Sens interdit", ((TextView) page.findViewById(R.id.Titre)).getText());
        assertEquals("Interdit l'accès à tout véhicule.", ((TextView) page.findViewById(R.id.FtextSigne)).getText());
        assertEquals("Placé à l'entrée d'un sens unique.", ((TextView) page.findViewById(R.id.FtextSigne2)).getText());
        assertNotNull(((ImageView) page.findViewById(R.id.FiamgeSigne)).getDrawable());
    }
}
