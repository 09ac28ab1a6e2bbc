/*
 * Hosts a single test page. The test number comes from the launching intent's "test_number" extra;
 * it is passed to Page_Test_fragment.getInstance together with a title built from that number, and
 * the fragment is placed in the headcontianre container.
 */
package com.jalreza.autrichcarnotautrichpocala.Fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jalreza.autrichcarnotautrichpocala.R;

public class Test_activity extends AppCompatActivity implements Page_Test_fragment.SuicidalFragmentListener {

    FragmentManager fragmentManager;

    int testNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);

        // Home sends the test number; -1 selects sequence mode and replaces what a correction left
        // in the fragment's statics.
        testNumber = getIntent().getExtras().getInt("test_number");

        fragmentManager = getSupportFragmentManager();

        // The string resource test_title takes the number as a format argument; test 1 gives "Test
        // 1".
        Page_Test_fragment testFragment = (Page_Test_fragment) Page_Test_fragment.getInstance(testNumber, -1, -1, null, getString(R.string.test_title, testNumber));

        fragmentManager.beginTransaction().add(R.id.headcontianre, testFragment).commit();

    }

    @Override
    public void onFragmentSuicide() {

    }
}
