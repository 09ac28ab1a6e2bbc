/*
 * Shows the categories stored in the database as a two-column grid of cards, and opens
 * CardPageView for the card tapped. onCreate loads the Categorie list through DataHelper, and
 * onCreateView hands it to RecyclerCardViewAdapter. The adapter's cardeSigneView holders fill in
 * each card's name and drawable image. The adapter and holder are inner classes, so they use the
 * fragment's activity and context for fonts, resources and image loading.
 */
package com.jalreza.autrichcarnotautrichpocala.Fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Explode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalreza.autrichcarnotautrichpocala.CardPageView;
import com.jalreza.autrichcarnotautrichpocala.Data.DataHelper;
import com.jalreza.autrichcarnotautrichpocala.R;
import com.jalreza.autrichcarnotautrichpocala.utility.Categorie;
import com.jalreza.autrichcarnotautrichpocala.utility.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SigneFragment extends Fragment {

    private RecyclerCardViewAdapter Fcardrecycler;
    /**
     * onCreate replaces this with the loaded list; onCreateView runs later and passes that list to
     * the adapter.
     */
    private ArrayList<Categorie> cards = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.signefragment, container, false);

        RecyclerView cardRecyclerView = view.findViewById(R.id.Rlistecard);
        Fcardrecycler = new RecyclerCardViewAdapter(cards, getActivity());
        RecyclerView.LayoutManager LayoutManager = new GridLayoutManager(getActivity(), 2);
        // show the cards in two columns
        cardRecyclerView.setLayoutManager(LayoutManager);
        cardRecyclerView.setAdapter(Fcardrecycler);
        // open the card page when a card is clicked
        cardRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getContext(), cardRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped card's title becomes the "desc" extra, and its position is
                        // sent one-based, so the first card sends 1.
                        TextView title = view.findViewById(R.id.textcard);
                        Intent CPV = new Intent(getActivity(), CardPageView.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("desc", title.getText().toString());
                        bundle.putInt("position", position + 1);

                        CPV.putExtras(bundle);
                        // From Lollipop on, this window gets an explode enter transition and the
                        // title view is shared under the name "card"; older versions open the page
                        // without transitions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            getActivity().getWindow().setEnterTransition(new Explode());
                        }
                        View transitionView = view.findViewById(R.id.textcard);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        {
                            ActivityOptions options =
                                    ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                                            transitionView, "card");


                           startActivity(CPV, options.toBundle());
                        } else startActivity(CPV);
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                })
        );
        return view;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataHelper data = new DataHelper(getActivity());
        data.openDataBase();
        // The returned list replaces the empty one the field started with.
        cards=data.getAllCategorie();
    }


    /**
     * Binds each Categorie to a card holder and slides a card in the first time its position is
     * bound.
     */
    public class RecyclerCardViewAdapter extends RecyclerView.Adapter<cardeSigneView> {
        List<Categorie> list;
        private Context context;
        /**
         * Highest position animated so far; -1 means none yet.
         */
        private int lastPosition = -1;

        public RecyclerCardViewAdapter(List<Categorie> list, Context context) {
            this.list = list;
            this.context = context;

        }

        @Override
        public cardeSigneView onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.signe_card_view, parent, false);
            CardView cardView = v.findViewById(R.id.cardos);
            // Turns off the extra padding CardView can add to keep content clear of its rounded
            // corners.
            cardView.setPreventCornerOverlap(false);
            Log.v("----------->", parent.getContext() + "");

            return new cardeSigneView(v);
        }

        @Override
        public void onBindViewHolder(cardeSigneView holder, final int position) {


            holder.Cardefull(list.get(position));
            setAnimation(holder.itemView, position);

        }


        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                // Example: once positions 0 to 5 have been bound, binding 3 again while scrolling
                // back does not animate it; only positions above 5 do.
                lastPosition = position;
            }
        }


        @Override
        public int getItemCount() {
            return list.size();
        }


    }

    /**
     * Holds a card's title and image. The one-argument constructor finds them in the card layout
     * and applies the dubai-medium font; the three-argument one uses views supplied by the caller.
     */
    public class cardeSigneView extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textcard;
        ImageView Imagecard;

        public cardeSigneView(View itemView, TextView title, ImageView Image) {
            super(itemView);
            textcard = title;

            Imagecard = Image;

        }

        public cardeSigneView(View itemView) {
            super(itemView);
            textcard = itemView.findViewById(R.id.textcard);
            // The font is loaded from assets again for every holder created.
            Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/dubai-medium.ttf");
            textcard.setTypeface(myTypeface);

            Imagecard = itemView.findViewById(R.id.imagecard);
        }

        @Override
        public void onClick(View v) {


        }

        public void Cardefull (Categorie C) {
            textcard.setText(C.getName());
            // Resolves the category's image name to a drawable id in this package; getIdentifier
            // gives 0 when no drawable has that name.
            int id = getContext().getResources().getIdentifier(C.getImage(), "drawable",
                    getContext().getPackageName());
            Glide.with(Imagecard.getContext()).load(id)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(Imagecard);
        }


        public String toString() {
            return super.toString();
        }


    }

}
