/*
 * Splash screen that seeds default preferences on first launch, starts the mobile ads SDK and
 * fills a progress bar from a background task. The task raises a shared counter by 10 every 500 ms
 * until it reaches 100, which takes about five seconds. onPostExecute then opens HomeActivity and
 * closes the splash. The task is kept in a field so that onDestroy can cancel it.
 */
package com.jalreza.autrichcarnotautrichpocala;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalreza.autrichcarnotautrichpocala.Data.DataHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SplashScrean extends AppCompatActivity {

    TextView AppsName;
    private int Scounter =0;
    private ProgressBar Sprogressbar;
    SharedPreferences sharedPreferences;
    private AsyncTask<Void, Void, Void> task;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screan);

        Typeface customfont = Typeface.createFromAsset(getAssets(), "fonts/dubai-medium.ttf");

        AppsName = findViewById(R.id.textView);
        DataHelper dataHelper = new DataHelper(SplashScrean.this);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Seeds only when "test_number" is absent, so a value stored later is never overwritten.
        // more_test starts false, and ViewDialog sets it to true.
        if (!sharedPreferences.contains("test_number")){
            sharedPreferences.edit().putInt("test_number",config.alltest_number).apply();
            sharedPreferences.edit().putBoolean("more_test",false).apply();
        }
        AppsName.setTypeface(customfont);
        Sprogressbar = findViewById(R.id.progressBar);
        Sprogressbar.setProgress(Scounter);

        // The empty listener means nothing waits for ad initialization, so the splash timing does
        // not depend on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        task = new progress().execute();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On rotation or Back the fill stops here, so only a live splash opens HomeActivity.
        task.cancel(false);
    }
    public class progress extends AsyncTask <Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {

            // Ten passes of 500 ms fill the bar. isCancelled is checked on each pass, so a cancel
            // stops the loop within one sleep. If the sleep is interrupted, the counter does not
            // advance and the pass is repeated.
            while (Scounter<100 && !isCancelled()){
                try {
                    Thread.sleep(500);
                    Scounter = Scounter +10;
                    Sprogressbar.setProgress(Scounter);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {


            // Runs on the UI thread only when the task finished without being cancelled.
            Intent mainIntent = new Intent( SplashScrean.this, HomeActivity.class);
            SplashScrean.this.startActivity(mainIntent);
            SplashScrean.this.finish();

        }
    }
}
