/*
 * Builds the results screen from the "Question_number" extra, a list of colon-separated records,
 * one per question. It counts the records flagged right, shows that count over the total, and
 * lists one right or wrong line per record. Tapping a line passes that record, unchanged, to
 * Correction_activity.
 */
package com.jalreza.autrichcarnotautrichpocala;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalreza.autrichcarnotautrichpocala.Fragment.Correction_activity;

import java.util.ArrayList;

/**
 * Shows a finished test's score and one line per question; tapping a line opens its correction.
 */
public class Resulta_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resulta);

        // One record per question, "id:position:flag:ticked:answers:explication", with flag 1 when
        // the question was answered right.
        final ArrayList<String> records = getIntent().getExtras().getStringArrayList("Question_number");
        ArrayList<String> lines = new ArrayList<>();
        int right = 0;
        for (String record : records) {
            // Only the third field, the flag, is read here; any value other than "1" counts as
            // wrong.
            boolean juste = record.split(":")[2].equals("1");
            if (juste) right++;
            // The line is numbered before it is added, so the first record becomes question 1.
            lines.add(getString(juste ? R.string.question_right : R.string.question_wrong, lines.size() + 1));
        }
        ((TextView) findViewById(R.id.score)).setText(getString(R.string.score, right, records.size()));

        ListView listResulta = findViewById(R.id.listresulta);
        listResulta.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        listResulta.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(Resulta_Activity.this, Correction_activity.class);
                // The list's lines and the records share one order, so the tapped position picks
                // the matching record.
                mIntent.putExtra("info_question", records.get(position));
                startActivity(mIntent);
            }
        });
    }
}
