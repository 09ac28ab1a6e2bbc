/*
 * Opens one question for correction. It reads a colon-separated "info_question" string from the
 * intent, parses the test number, question index, question state and checked choices from it, and
 * hosts a Page_Test_fragment built from those values. Each parsing helper splits the same string
 * again. The fragment's suicide callback has an empty body here, so a request from the fragment to
 * remove itself does nothing.
 */
package com.jalreza.autrichcarnotautrichpocala.Fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jalreza.autrichcarnotautrichpocala.R;

public class Correction_activity extends AppCompatActivity implements Page_Test_fragment.SuicidalFragmentListener {

    FragmentManager fragmentManager;

    String Question_info;

    int[] cheked;
    int[] Answer;
    int testNumber;
    int Question;
    int Question_etat;

    Page_Test_fragment Test;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity);

        // Fields 0 to 2 must be integers and field 3 is a slash-separated list of choices. For
        // example, "3:7:1:2/4" gives test 3, question 7, state 1 and checked {2,4,0,0}. A missing
        // extra or a non-numeric field throws.
        Question_info = getIntent().getExtras().getString("info_question");
        testNumber = GetInfo(Question_info,0);
        Question = GetInfo(Question_info,1);
        Question_etat = GetInfo(Question_info,2);
        cheked = getcheked(Question_info);

        fragmentManager = getSupportFragmentManager();

        // The label adds one to the zero-based index, so question 0 is shown as "N°:1".
        Page_Test_fragment testFragment = (Page_Test_fragment)  Page_Test_fragment.getInstance(testNumber,Question,Question_etat,cheked,"N°:"+(Question+1));

        fragmentManager.beginTransaction().add(R.id.headcontianre,testFragment).commit();

    }

    @Override
    public void onFragmentSuicide() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Always returns four slots, and unused slots stay 0. Empty entries are skipped, so "/3" gives
     * {0,3,0,0}. A list with more than four entries throws ArrayIndexOutOfBoundsException.
     */
    private int[] getcheked(String info){
        String[] informations = info.split(":");
        String[] choices_that_answers = informations[3].split("/");
        System.out.print("--------->" + choices_that_answers[0]);

        int[] choices_that_checked = new int[4];

        for (int i=0 ; i<choices_that_answers.length;i++){
            if (!choices_that_answers[i].equals("")) {
                choices_that_checked[i] = new Integer(choices_that_answers[i]);
                System.out.print("--------->" + choices_that_checked[i]);
            }
        }
        System.out.println("<--------->" + choices_that_checked.length);
        return choices_that_checked;
    }
    private int[] getres(String info){

        String[] informations = info.split(":");
        informations[4].split("@");

        int[] choices_that_checked = new int[4];

        for (int i=0 ; i<informations.length;i++){
            if (!informations[i].equals("")) {
                choices_that_checked[i] = new Integer(informations[i]);
                System.out.print("--------->" + choices_that_checked[i]);
            }
        }
        return choices_that_checked;
    }
    /**
     * Parses field numb as an int and writes every field to the verbose log on each call. An index
     * past the last field throws.
     */
    private int GetInfo(String info,int numb){
        String[] informations = info.split(":");
        for (int i = 0;i<informations.length;i++){
            Log.v("njjjnjnjn",""+informations[i]);
        }
        return new Integer(informations[numb]);
    }
}
