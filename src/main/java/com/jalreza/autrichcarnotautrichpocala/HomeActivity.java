package com.jalreza.autrichcarnotautrichpocala;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalreza.autrichcarnotautrichpocala.Fragment.SigneFragment;
import com.jalreza.autrichcarnotautrichpocala.Fragment.Test_activity;

import java.util.ArrayList;

/**
 * Lists the tests with their last scores and opens the road-signs catalogue. Until the user has
 * followed the store link, it shows the store dialog.
 */
public class HomeActivity extends AppCompatActivity {

    SharedPreferences sharedPreferences;
    ListView listTests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        listTests = findViewById(R.id.listtests);
        // The list shows test 1 first, so a line's position + 1 is its test number.
        listTests.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(HomeActivity.this, Test_activity.class);
                mIntent.putExtra("test_number", position + 1);
                startActivity(mIntent);
            }
        });
        // The catalogue covers the list; Back brings the list again.
        findViewById(R.id.signes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction().replace(R.id.homecontainer, new SigneFragment())
                        .addToBackStack(null).commit();
            }
        });

        if (!sharedPreferences.getBoolean("more_test", false)) {
            new ViewDialog().showDialog(this, getString(R.string.more_test_message), getPackageName());
        }
    }

    /**
     * A finished test stores its score under its number, so the list is rebuilt whenever Home comes
     * back into view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<String> tests = new ArrayList<>();
        for (int n = 1; n <= sharedPreferences.getInt("test_number", config.alltest_number); n++) {
            if (sharedPreferences.contains(n + ""))
                tests.add(getString(R.string.test_score, n, sharedPreferences.getInt(n + "", 0)));
            else tests.add(getString(R.string.test_title, n));
        }
        listTests.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tests));
    }
}
