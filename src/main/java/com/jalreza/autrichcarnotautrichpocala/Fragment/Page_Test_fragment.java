/*
 * Runs a multiple-choice quiz page in a fragment. It either steps through a test's questions from
 * the database and grades each one, or shows a single question with its saved choices ticked.
 * getInstance stores the test number, mode, saved choices and title in static fields, which
 * onCreate reads to load data and onCreateView reads to pick the mode. In list mode each button
 * press grades the question on screen with resulta, then fills the next one with SetTest. After
 * the last question the score goes to shared preferences and the per-question records go to
 * Resulta_Activity. A banner ad and a timed interstitial run alongside.
 */
package com.jalreza.autrichcarnotautrichpocala.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.MediaController;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalreza.autrichcarnotautrichpocala.Data.DataHelper;
import com.jalreza.autrichcarnotautrichpocala.Explication;
import com.jalreza.autrichcarnotautrichpocala.R;
import com.jalreza.autrichcarnotautrichpocala.Resulta_Activity;
import com.jalreza.autrichcarnotautrichpocala.utility.Test;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Page_Test_fragment extends Fragment {
    /**
     * Set true in onStart and false in onPause and onStop; the timer shows the interstitial only
     * while it is true.
     */
    private boolean isVisible;
    /**
     * Replaced by a new instance on every prepareAd call, so the timer always checks the most
     * recently requested ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Questions for list mode, filled in onCreate; its indexes are the positions passed to
     * resulta.
     */
    ArrayList<Test> ListTest;
    private AdView mAdView;
    public interface SuicidalFragmentListener {
        void onFragmentSuicide();

    }

   SharedPreferences  sharedPreferences;
   private  MediaController mediaController;
    /**
     * Static, like the other fields written by getInstance, so every instance reads whatever the
     * latest getInstance call stored. -1 selects list mode; any other value selects
     * single-question mode.
     */
    static int Question_number = -1;
    Toolbar mToolbar;
    /**
     * Saved choice numbers for single-question mode; entries of 0 are skipped when boxes are
     * ticked again.
     */
    static int Answerchekd[];
    TextView Testnumber;
    AdRequest adRequest;
    static int QuestionClike = -1;
    /**
     * Passed to DataHelper in onCreate to load questions, and used as the shared-preferences key
     * for the final score.
     */
    static int NumberTest = -1;
    PhotoView imgTest;
    static String Titre;

    TextView Title, Title2;
    TextView TITRETextView;
    private int position = 0;

    Test Question;
    RadioGroup group, group1;
    Button NXQ;

    /**
     * Number of questions graded correct so far; resulta increments it and it is saved after the
     * last question.
     */
    int Resulta = 0;
    /**
     * One-based number of the question on screen, so cpt - 1 is its index in ListTest.
     */
    int cpt = 1;
    private ScheduledExecutorService scheduler;
    CheckBox Answer1, Answer2, Answer3, Answer4, Answer5;
    /**
     * One colon-separated record per graded question, built by resulta and handed to
     * Resulta_Activity.
     */
    ArrayList<String> ResultaList = new ArrayList<>();

    SuicidalFragmentListener suicideListener;

    /**
     * The hosting activity must implement {@code SuicidalFragmentListener}.
     *
     * @param activity the container activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            suicideListener = (SuicidalFragmentListener) activity;
        } catch (ClassCastException e) {
            // The failed cast is rethrown as an unchecked exception naming the activity class, so
            // attaching to a host without the interface stops immediately.
            throw new RuntimeException(getActivity().getClass().getSimpleName()
                    + " must implement the suicide listener "
                    + "to use this fragment", e);
        }
    }

    /**
     * The arguments go into static fields rather than a Bundle, so they must be set by this call
     * before the fragment's onCreate runs, and all instances share them.
     */
    public static Fragment getInstance(int numbertest, int Question_test, int QuestionClike_test, int[] Answerchekd_test, String Titre_Question) {

        Page_Test_fragment pageFragment = new Page_Test_fragment();
        NumberTest = numbertest;
        Question_number = Question_test;
        QuestionClike = QuestionClike_test;
        Answerchekd = Answerchekd_test;
        Titre = Titre_Question;
        return pageFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_test_fragment, container, false);


        Title = view.findViewById(R.id.Ttitle_test);
        Title2 = view.findViewById(R.id.Ttitle_test1);
        Testnumber = view.findViewById(R.id.testnumber);

        imgTest = view.findViewById(R.id.TimageView3);
        Answer1 = view.findViewById(R.id.checkBox);
        Answer2 = view.findViewById(R.id.checkBox2);
        Answer3 = view.findViewById(R.id.checkBox3);
        Answer4 = view.findViewById(R.id.checkBox4);
        Answer5 = view.findViewById(R.id.checkBox5);
        NXQ = view.findViewById(R.id.Tapprove);

        mAdView = view.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Retry the banner whenever it fails to load
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        // Starts loading the first interstitial so the timer set up in onStart has one to show.
        prepareAd();
        mToolbar = view.findViewById(R.id.catoolbarweb);
        TITRETextView = view.findViewById(R.id.titre);
        int Ccolor = ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null);
        int Ccolor2 = ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null);
        mToolbar.setBackgroundColor(Ccolor);
        // The click listener checks this tag, not the button text; "Approved" falls through to the
        // grading branches.
        NXQ.setTag("Approved");
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(Ccolor2);
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's up arrow closes the whole hosting activity.
                getActivity().finish();
            }
        });
        // Single-question mode: the button switches to opening the explanation.
        // The saved choices are ticked again.
        if (Question_number != -1) {

            NXQ.setText("Explication");
            NXQ.setTag("Explication");
            // In this mode the title line shows the question's answer, and SetTest does not
            // overwrite it because Question_number is not -1.
            TITRETextView.setText(Question.getAnswer());
            Testnumber.setText(Titre + "");
            SetTest(Question);
            // Example: Answerchekd {1, 3, 0} ticks boxes 1 and 3; values outside 1 to 5 tick
            // nothing.
            for (int i = 0; i < Answerchekd.length; i++) {
                if (Answerchekd[i] != 0) {
                    if (Answerchekd[i] == 1)
                        Answer1.setChecked(true);
                    if (Answerchekd[i] == 2)
                        Answer2.setChecked(true);
                    if (Answerchekd[i] == 3)
                        Answer3.setChecked(true);
                    if (Answerchekd[i] == 4)
                        Answer4.setChecked(true);
                    if (Answerchekd[i] == 5)
                        Answer5.setChecked(true);
                }
            }

        } else {
            // List mode starts on the first question with the counter at 1/N; ListTest must not be
            // empty here, or get(0) throws.
            SetTest(ListTest.get(0));
            Testnumber.setText("1/" + ListTest.size());
            TITRETextView.setText(ListTest.get(0).getExplication());
        }

        NXQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "Explication" tag is set only in single-question mode, so this branch uses
                // Question, which is loaded only in that mode.
                if (v.getTag().equals("Explication")) {
                    Intent mIntent = new Intent(getActivity(), Explication.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("Questionnum", Titre);
                    bundle.putString("explicationImage", Question.getIDimg());
                    bundle.putString("explicationdesc", Question.getExplication() + "");
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);


                } else if (cpt < ListTest.size()) {


                    // The question on screen (index cpt - 1) is graded before SetTest clears the
                    // boxes, then index cpt is shown. Example with 10 questions: cpt 1 grades
                    // index 0, shows index 1, and the counter reads 2/10.
                    resulta(cpt - 1, ListTest.get(cpt - 1).getID());
                    SetTest(ListTest.get(cpt));
                    cpt++;
                    Testnumber.setText(cpt + "/" + ListTest.size());
                    Log.v("le compteur------>", Resulta + "/10");

                } else {
                    resulta(cpt - 1, ListTest.get(cpt - 1).getID()); //Save the last resultat
                    Intent mIntent = new Intent(getActivity(), Resulta_Activity.class);
                    Bundle bundle = new Bundle();
                    // cpt equals the list size, so the last question has just been graded. The
                    // score is stored under the test number as a string key, the records go to the
                    // result screen, and this activity closes.
                    sharedPreferences.edit().putInt(NumberTest + "", Resulta).apply();
                    Log.v(sharedPreferences.getInt(NumberTest + "", 0) + "<---------", NumberTest + "-" + Resulta / 6);
                    bundle.putStringArrayList("Question_number", ResultaList);
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                    getActivity().finish();
                }
            }
        });

        return view;
    }

    /**
     * Builds the ad timer only when none exists; onStop sets it to null, so each start after a
     * stop gets a new one.
     */
    public void onStart() {
        super.onStart();
        isVisible = true;

        if (scheduler == null) {

            // One thread, so ticks never overlap; the first tick comes 60 seconds after start.
            scheduler =
                    Executors.newSingleThreadScheduledExecutor();


            // This schedule a runnable task every 2 minutes
            scheduler.scheduleAtFixedRate
                    (new Runnable() {
                        public void run() {
                            Log.i("hello", "world");
                            // The task runs on the executor thread, so the ad calls are posted to
                            // the UI thread. A new interstitial is requested after every tick,
                            // whether or not one was shown.
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    if (mInterstitialAd.isLoaded() && isVisible) {
                                        mInterstitialAd.show();
                                    } else {
                                        Log.d("TAG", " Interstitial not loaded");
                                    }
                                    prepareAd();
                                }
                            });
                        }
                    }, 60, 60 * 2, TimeUnit.SECONDS);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // shutdownNow stops further ticks and also interrupts a tick that is running.
        scheduler.shutdownNow();
        isVisible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        scheduler.shutdownNow();
        // A shut-down executor cannot take new tasks, so clearing it lets the next onStart build a
        // fresh one.
        scheduler = null;
        isVisible = false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        DataHelper data = new DataHelper(getActivity());
        data.openDataBase();
        // Reads the mode set by getInstance. Single-question mode loads one Test by NumberTest;
        // list mode loads the test's question list and falls back to moreTest() when that comes
        // back empty.
        if (Question_number != -1)
            Question = data.getAllQuestion(NumberTest);
        else {
            ListTest = data.getAllQuestionC(NumberTest);
            if (ListTest.size() == 0) ListTest = data.moreTest();
        }
        data.close();
    }

    /**
     * Unticks every box and makes every heading and box visible, so SetTest starts from the same
     * state whatever the previous question hid.
     */
    public void clearChecks() {
        Answer1.setChecked(false);
        Answer2.setChecked(false);
        Answer3.setChecked(false);
        Answer4.setChecked(false);
        Answer5.setChecked(false);
        Title.setVisibility(View.VISIBLE);
        Title2.setVisibility(View.VISIBLE);
        Answer1.setVisibility(View.VISIBLE);
        Answer2.setVisibility(View.VISIBLE);
        Answer3.setVisibility(View.VISIBLE);
        Answer4.setVisibility(View.VISIBLE);
        Answer5.setVisibility(View.VISIBLE);

    }


    /**
     * Boxes 1 and 2 always show Q1 and Q2 under heading P1. With a non-empty P2 the question has a
     * second part: box 3 is removed, P2 fills the second heading, and Q3 and Q4 move to boxes 4
     * and 5. Otherwise Q3 and Q4 sit in boxes 3 and 4, and an empty Q3 hides both.
     */
    public void SetTest(Test question) {

        clearChecks();

        if (question.getQ3().equals("")) {
            // INVISIBLE keeps the boxes' space in the layout, unlike GONE.
            Answer3.setVisibility(View.INVISIBLE);
            Answer4.setVisibility(View.INVISIBLE);
        } else {
            Answer3.setVisibility(View.VISIBLE);
            Answer3.setText(question.getQ3() + "");
            if (!question.getQ4().equals("")) {
                Answer4.setVisibility(View.VISIBLE);
                Answer4.setText(question.getQ4() + "");
            } else Answer4.setVisibility(View.INVISIBLE);
        }
        if (!question.getP2().equals("")) {

            Answer3.setVisibility(View.GONE);
            Title2.setVisibility(View.VISIBLE);
            Answer5.setVisibility(View.VISIBLE);
            Answer4.setVisibility(View.VISIBLE);
            Title2.setText(question.getP2() + "");
            Answer5.setText(question.getQ4() + "");
            Answer4.setText(question.getQ3() + "");

        } else {
            Title2.setVisibility(View.GONE);
            Answer5.setVisibility(View.INVISIBLE);
        }
        try {
            imgTest.setVisibility(View.VISIBLE);
            // The asset path is the image id appended to the asset prefix, with ".jpg" added to
            // the parsed Uri's string. Disk caching is off, and any exception here leaves the page
            // without an image rather than failing.
            String uri = Uri.parse("file:///android_asset/" + question.getIDimg()) + ".jpg";
            Glide.with(getActivity())
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgTest);

        } catch (Exception e) {

        }
        if (Question_number == -1)
            TITRETextView.setText(question.getExplication());
        Title.setText(question.getP1() + "");
        Answer1.setText(question.getQ1() + "");
        Answer2.setText(question.getQ2() + "");


    }

    /**
     * Lists the ticked box numbers in order, each followed by a slash: boxes 1 and 3 give "1/3/",
     * and no ticks give "0".
     */
    String cheked() {
        StringBuilder checked = new StringBuilder("");
        if (Answer1.isChecked()) {
            checked.append("1" + "/");

        }
        if (Answer2.isChecked()) {
            checked.append("2" + "/");
        }
        if (Answer3.isChecked()) {
            checked.append("3" + "/");
        }
        if (Answer4.isChecked()) {
            checked.append("4" + "/");
        }
        if (Answer5.isChecked()) {
            checked.append("5" + "/");
        }
        if (checked.toString().isEmpty()) {
            checked = new StringBuilder("0");
        }

        return checked.toString();

    }

    /**
     * Looks up a raw resource id by name in this package.
     */
    public int getRawResIdByName(String resName) {
        String pkgName = getContext().getPackageName();
        //Return 0 if not found
        int resID = getResources().getIdentifier(resName, "raw", pkgName);
        Log.i("AndroidVideoView", "Res Name: " + resName + "==> Res ID = " + resID);
        return resID;
    }

    /**
     * Compares each string from ranswer() with the first character of every ticked box's text. For
     * each right answer, re adds the number of ticked boxes and res adds the matches. A correct
     * answer therefore needs as many matches as right answers and exactly that many ticks.
     */
    public void resulta(int position, int id) {
        int re = 0;
        String[] rightAnswers = ListTest.get(position).ranswer();
        String cheked = cheked();
        StringBuilder result = new StringBuilder("");
        int res = 0;
        for (int j = 0; j < rightAnswers.length; j++) {

            System.out.println(Answer1.getText().toString().charAt(0) + "*******>" + rightAnswers[j].length());

            result.append(rightAnswers[j] + "@");

            if (Answer1.isChecked()) {
                re++;

                if (rightAnswers[j].equals(Answer1.getText().toString().charAt(0) + ""))

                    res++;

            }
            if (Answer2.isChecked()) {

                re++;
                if (rightAnswers[j].equals(Answer2.getText().toString().charAt(0) + ""))
                    res++;
            }
            if (Answer3.isChecked()) {
                re++;
                if (rightAnswers[j].equals(Answer3.getText().toString().charAt(0) + ""))
                    res++;
            }
            if (Answer4.isChecked()) {
                re++;
                if (rightAnswers[j].equals(Answer4.getText().toString().charAt(0) + ""))
                    res++;
            }
            if (Answer5.isChecked()) {
                re++;
                if (rightAnswers[j].equals(Answer5.getText().toString().charAt(0) + ""))
                    res++;
            }
        }
        // Record fields: question id, position, 1 or 0 for right or wrong, the ticked boxes from
        // cheked(), the right answers each followed by @, and the explanation; for example
        // 12:0:1:1/3/:A@C@:text.
        String Test = id + ":" + position + ":";
        // Example: right answers {"A","C"} with boxes A and C ticked give res 2 and re 4, so the
        // answer passes. Also ticking B makes re 6, so it fails. Ticking only A leaves res 1, so
        // it fails.
        if (res == rightAnswers.length && re == rightAnswers.length * res) {
            Resulta++;
            Test = Test + "1" + ":" + cheked + ":" + result.toString() + ":" + ListTest.get(position).getExplication();
        } else {
            Test = Test + "0" + ":" + cheked + ":" + result.toString() + ":" + ListTest.get(position).getExplication();
        }
        System.out.println("*******>" + Test);
        ResultaList.add(Test);

    }

    // Get interstial Ad
    public void prepareAd() {
        // Each call drops the previous interstitial and starts loading a new one with the unit id
        // from R.string.idInter; the timer calls show() only once isLoaded() reports it ready.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.idInter));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
