/*
 * Reads the question number, explanation text and picture name from the intent extras and shows
 * them. The picture is loaded by Glide from the app's assets folder, with the disk cache turned
 * off.
 */
package com.jalreza.autrichcarnotautrichpocala;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Explains one question: its number as the title, its picture from assets and the explanation.
 */
public class Explication extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explication);

        Bundle bundle = getIntent().getExtras();
        ((TextView) findViewById(R.id.explication_title)).setText(bundle.getString("Questionnum"));
        ((TextView) findViewById(R.id.explication_desc)).setText(bundle.getString("explicationdesc"));
        String uri = Uri.parse("file:///android_asset/" + bundle.getString("explicationImage")) + ".jpg";
        Glide.with(this)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) findViewById(R.id.explication_image));
    }
}
