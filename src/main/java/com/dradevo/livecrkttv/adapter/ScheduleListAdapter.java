/*
 * Shows a match schedule in which some rows are native ad slots. Each ScheduleListModel says
 * through getAd whether its row is an ad; getItemViewType turns that into one of two view types.
 * onCreateViewHolder inflates either the schedule card or the ad container, and onBindViewHolder
 * fills the card from the model or only sets the ad card's layer type. Ads are requested when an
 * AdViewHolder is constructed rather than when it is bound, so a recycled ad holder keeps the ad
 * it first loaded. Every received ad is also stored in the adapter's shared nativeAds field.
 */
package com.dradevo.livecrkttv.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.model.ScheduleListModel;
import com.dradevo.livecrkttv.utils.MyApplication;

import java.util.ArrayList;
import java.util.Objects;

public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the two must stay distinct.
     */
    public static final int ITEM_TYPE_NATIVE_AD = 1;
    public static final int ITEM_TYPE_NORMAL = 0;
    /**
     * The same list decides both the row count and each row's view type, so an ad entry must sit
     * in the list at the position where the ad should appear.
     */
    public final ArrayList<ScheduleListModel> scheduleListModelArrayList;
    /**
     * Overwritten by each ad holder that receives an ad, so with several ad rows it holds only the
     * latest one.
     */
    public NativeAd nativeAds;
    /**
     * Used for inflating rows, for the ad loader and for the connectivity check.
     */
    private final Context acontext;

    public ScheduleListAdapter(Context context, ArrayList<ScheduleListModel> arrayList) {
        this.acontext = context;
        this.scheduleListModelArrayList = arrayList;
    }

    @Override
    public int getItemViewType(int position) {
        if (scheduleListModelArrayList.get(position).getAd()) {
            return ITEM_TYPE_NATIVE_AD;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks for a view type or a bind on
        // it.
        if (scheduleListModelArrayList != null) {
            return scheduleListModelArrayList.size();

        } else {
            return 0;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's own view type keeps each cast below matched to the holder
        // class created for that type.
        switch (holder.getItemViewType()) {
            case ITEM_TYPE_NORMAL:
                try {
                    MyViewHolder viewHolder = (MyViewHolder) holder;
                    // The team pictures are drawable resource ids stored in the model.
                    viewHolder.Match_one_picture.setImageResource(scheduleListModelArrayList.get(position).getMatch_one_picture());
                    viewHolder.Match_two_picture.setImageResource(scheduleListModelArrayList.get(position).getMatch_two_picture());
                    viewHolder.Match_title.setText(scheduleListModelArrayList.get(position).getMatch_title());
                    viewHolder.Match_no.setText(scheduleListModelArrayList.get(position).getMatch_no());
                    viewHolder.Match_team_one.setText(scheduleListModelArrayList.get(position).getMatch_team_one());
                    viewHolder.Match_team_two.setText(scheduleListModelArrayList.get(position).getMatch_team_two());
                    viewHolder.Match_date_time.setText(scheduleListModelArrayList.get(position).getMatch_date_time());
                    viewHolder.Match_venue.setText(scheduleListModelArrayList.get(position).getMatch_venue());
                    viewHolder.card_list.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_TYPE_NATIVE_AD:

                // Binding an ad row neither loads nor refreshes the ad; that happened once in the
                // holder's constructor.
                AdViewHolder ads_holder = (AdViewHolder) holder;
                ads_holder.main_card.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                break;

            default:
                break;
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case ITEM_TYPE_NATIVE_AD:
                View ad_view = LayoutInflater.from(acontext).inflate(R.layout.item_native_adapter, parent, false);
                return new AdViewHolder(ad_view);

            case ITEM_TYPE_NORMAL:
                View personView = LayoutInflater.from(acontext).inflate(R.layout.item_schedule, parent, false);
                return new MyViewHolder(personView);


            default:
                // Any other view type yields null; getItemViewType only ever returns the two known
                // types, so this branch is not reached.
                return null;
        }
    }


    /**
     * An inner class, so it can reach acontext, nativeAds and isNetworkConnected on the enclosing
     * adapter.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout admob_native_container;
        public final LinearLayout native_card;
        public final TextView text_ads_banner;
        public final CardView main_card;

        public AdViewHolder(View view) {
            super(view);
            admob_native_container = view.findViewById(R.id.admob_native_container);
            native_card = view.findViewById(R.id.native_card);
            text_ads_banner = view.findViewById(R.id.text_ads_banner);
            main_card = view.findViewById(R.id.main_card);

            // With no connection the card and its label are hidden at once and no request is made;
            // the check runs once per holder, so a holder created offline stays hidden after the
            // network returns.
            if (isNetworkConnected()) {
                RefreshAd();

            } else {
                native_card.setVisibility(View.GONE);
                text_ads_banner.setVisibility(View.GONE);


            }

        }

        private void RefreshAd() {

            // The ad unit id comes from MyApplication; each call builds a new loader and sends one
            // request.
            AdLoader.Builder builder = new AdLoader.Builder(acontext, MyApplication.get_Admob_native_Id());
            // On success the SDK hands the loaded ad to showNativeAd.
            builder.forNativeAd(this::showNativeAd);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);

                    // On failure both views are set to GONE so the row takes no space for an empty
                    // slot.
                    native_card.setVisibility(View.GONE);
                    text_ads_banner.setVisibility(View.GONE);

                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }

        private void showNativeAd(NativeAd nativeAds) {
            // Stored on the adapter as well, replacing any ad that another holder stored earlier.
            ScheduleListAdapter.this.nativeAds = nativeAds;

            // Inflated with no parent because it is added to the container by hand below.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(acontext)
                    .inflate(R.layout.unifiednativead, null);
            populateUnifiedNativeAdView(nativeAds, adView);
            // Clearing first keeps exactly one ad view in the container even if this holder
            // receives a second ad.
            admob_native_container.removeAllViews();
            admob_native_container.addView(adView);
            native_card.setVisibility(View.VISIBLE);
            // The label stays hidden even after success; only the card itself is made visible.
            text_ads_banner.setVisibility(View.GONE);

        }

        /**
         * Registers every asset view with adView, fills the text and icon from the ad, and only
         * then calls setNativeAd, once all asset views are set.
         */
        public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            // Set the media view.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Set other ad assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));

            ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

            // A missing body or call to action becomes INVISIBLE and keeps its space, while a
            // missing icon below becomes GONE and frees it.
            if (nativeAd.getBody() == null) {
                // requireNonNull makes a view missing from the ad layout fail here with a
                // NullPointerException rather than later.
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
            } else {
                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
            } else {
                ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);


        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final CardView card_list;
        public final ImageView Match_one_picture, Match_two_picture;
        public final TextView Match_title;
        public final TextView Match_no;
        public final TextView Match_team_one;
        public final TextView Match_team_two;
        public final TextView Match_date_time;
        public final TextView Match_venue;

        /**
         * Each view is found once and kept in a final field for reuse by later binds.
         */
        public MyViewHolder(View view) {
            super(view);
            Match_one_picture = view.findViewById(R.id.Match_one_picture);
            Match_two_picture = view.findViewById(R.id.Match_two_picture);
            Match_title = view.findViewById(R.id.Match_title);
            Match_no = view.findViewById(R.id.Match_no);
            Match_date_time = view.findViewById(R.id.Match_date_time);
            Match_team_one = view.findViewById(R.id.Match_team_one);
            Match_team_two = view.findViewById(R.id.Match_team_two);
            Match_venue = view.findViewById(R.id.Match_venue);
            card_list = view.findViewById(R.id.card_list);

        }
    }


    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) acontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Queried for every new ad holder; no active network, or one that is not connected, counts
        // as offline.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
}
