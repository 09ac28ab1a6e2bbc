/*
 * Shows a modal message dialog with two buttons. One button just closes the dialog. The other
 * opens the store listing for a given package and sets "more_test" to true in the default
 * preferences. showDialog stores the activity and the package in fields that launchMarket reads,
 * so launchMarket must be called only after showDialog.
 */
package com.jalreza.autrichcarnotautrichpocala;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class ViewDialog {
    Activity activity;
    SharedPreferences sharedPreferences;

    String pkg;

    public void showDialog(final Activity activity, String msg, String pkg){
        final Dialog dialog = new Dialog(activity);

        this.activity = activity;
        this.pkg =pkg;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, so only its two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialoge_view);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());

        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(msg);

        Button aller_test = dialog.findViewById(R.id.btn_dialog_rating);
        aller_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button more_test = dialog.findViewById(R.id.btn_dialog_pasmnt);
        more_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchMarket();
                // The flag is written right after the store launch is attempted, whether or not a
                // store screen actually opened.
                sharedPreferences.edit().putBoolean("more_test",true).apply();
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Tries the market: scheme first and falls back to the web listing if no app handles it. The
     * fallback call has no guard of its own, so it throws if no app can open the URL either.
     */
    public void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + pkg);
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/ereview?docId=" + pkg)));
        }
    }
}
