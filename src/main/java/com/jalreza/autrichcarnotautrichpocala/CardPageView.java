package com.jalreza.autrichcarnotautrichpocala;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalreza.autrichcarnotautrichpocala.Data.DataHelper;
import com.jalreza.autrichcarnotautrichpocala.Fragment.CardSigneFragment;

import java.util.ArrayList;

/**
 * The signs of one category as cards to swipe through. "position" is the category's ID and "desc"
 * its name, shown as the title.
 */
public class CardPageView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_page);

        Bundle bundle = getIntent().getExtras();
        ((TextView) findViewById(R.id.cardtitle)).setText(bundle.getString("desc"));

        final ArrayList<Fragment> cards = new ArrayList<>();
        DataHelper data = new DataHelper(this);
        data.openDataBase();
        // Each sign is {NAME, TITRE, TEXT, DESC}, and NAME names its drawable.
        for (String[] flag : data.getFlags(bundle.getInt("position"))) {
            int img = getResources().getIdentifier(flag[0], "drawable", getPackageName());
            cards.add(CardSigneFragment.getInstance(img, flag[1], flag[2], flag[3]));
        }
        data.close();

        ViewPager pager = findViewById(R.id.cardpager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return cards.get(position);
            }

            @Override
            public int getCount() {
                return cards.size();
            }
        });
    }
}
