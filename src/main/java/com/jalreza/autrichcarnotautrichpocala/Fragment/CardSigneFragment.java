/*
 * Shows one card with an image, a title and two texts. getInstance packs the drawable id and the
 * three strings into the fragment's arguments bundle, and onCreateView reads them back when it
 * inflates the card layout. Because the values live in the arguments rather than in fields, the
 * system can recreate the fragment with the same content. The inflated CardView is kept so that
 * callers can reach it through getCardView.
 */
package com.jalreza.autrichcarnotautrichpocala.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.jalreza.autrichcarnotautrichpocala.R;

public class CardSigneFragment extends Fragment {
    private CardView cardView;
    public CardSigneFragment() {
    }

    /**
     * imag must be a drawable resource id. desc becomes the title, and text1 and text2 fill the
     * two body texts.
     */
    public static Fragment getInstance(int imag,String desc,String text1,String text2){
        CardSigneFragment fragment = new CardSigneFragment();
        Bundle args = new Bundle();
        args.putInt("img", imag);
        args.putString("desc",desc);
        args.putString("text1",text1);
        args.putString("text2",text2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view= inflater.inflate(R.layout.card_fragment_deatil,container,false);

        cardView = view.findViewById(R.id.cardView);
        // Sets the maximum elevation to six times the current elevation, so a card created at 4dp
        // can later be raised to as much as 24dp.
        cardView.setMaxCardElevation(cardView.getCardElevation()*6);
        TextView Titre = view.findViewById(R.id.Titre);
        TextView TextSigne = view.findViewById(R.id.FtextSigne);
        TextView TextSigne2 = view.findViewById(R.id.FtextSigne2);
        ImageView imagView = view.findViewById(R.id.FiamgeSigne);



        imagView.setImageResource(getArguments().getInt("img"));
        Titre.setText(getArguments().getString("desc"));
        TextSigne.setText(getArguments().getString("text1"));
        TextSigne2.setText(getArguments().getString("text2"));

        return view;
    }
    /**
     * Returns null until onCreateView has run.
     */
    public CardView getCardView() {
        return cardView;
    }

}
