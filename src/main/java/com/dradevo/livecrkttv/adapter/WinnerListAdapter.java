/*
 * Lists winner entries and interleaves native ad rows, choosing each row's type from the model's
 * ad flag. Normal rows get a picture and seven texts from WinnerListModel. Ad rows use a separate
 * layout, and their holder starts an AdMob native ad request as soon as it is constructed, if the
 * device has an active connection. A loaded ad is inflated into the holder's container and shown.
 * No connection, or a load failure, hides the ad card and its label.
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.model.WinnerListModel;
import com.dradevo.livecrkttv.utils.MyApplication;

import java.util.ArrayList;
import java.util.Objects;

public class WinnerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These view-type codes are returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_NATIVE_AD = 1;
    private final Context acontext;
    public final ArrayList<WinnerListModel> winnerListModelArrayList;


    public WinnerListAdapter(Context context, ArrayList<WinnerListModel> arrayList) {
        this.acontext = context;
        this.winnerListModelArrayList = arrayList;
    }

    /**
     * A true ad flag on an entry, for example the fourth, makes that position an ad row. The
     * entry's other fields are never read for it.
     */
    @Override
    public int getItemViewType(int position) {
        // Determine the view type based on the position in the list
        if (winnerListModelArrayList.get(position).getAd()) {
            return ITEM_TYPE_NATIVE_AD; // This position is for a native ad
        } else {
            return ITEM_TYPE_NORMAL; // This position is for a normal item
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null only for a view type outside the two constants, which
        // getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_TYPE_NORMAL:
                View layoutView0 = LayoutInflater.from(acontext).inflate(R.layout.winnerlist_item, parent, false);
                viewHolder = new MyViewHolder(layoutView0);
                break;
            case ITEM_TYPE_NATIVE_AD:
                View layoutView2 = LayoutInflater.from(acontext).inflate(R.layout.item_native_adapter, parent, false);
                viewHolder = new AdViewHolder(layoutView2);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type, so the cast below matches the holder created for that
        // type.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case ITEM_TYPE_NORMAL:
                // Any exception while filling the row is printed and binding carries on. Fields
                // set before the failure keep their new values.
                try {
                    MyViewHolder normalViewHolder = (MyViewHolder) holder;
                    normalViewHolder.WinnerTeamPic.setImageResource(winnerListModelArrayList.get(position).getPicture());
                    normalViewHolder.runnerUpID.setText(winnerListModelArrayList.get(position).getRunnerUp());
                    normalViewHolder.winnerID.setText(winnerListModelArrayList.get(position).getWinner());
                    normalViewHolder.yearID.setText(winnerListModelArrayList.get(position).getYear());
                    normalViewHolder.orangecapID.setText(winnerListModelArrayList.get(position).getOrangeCap());
                    normalViewHolder.purplecapID.setText(winnerListModelArrayList.get(position).getPurpleCap());
                    normalViewHolder.manofthematchID.setText(winnerListModelArrayList.get(position).getManoftheMatch());
                    normalViewHolder.playerofthematchID.setText(winnerListModelArrayList.get(position).getPlayeroftheTournament());
                    normalViewHolder.winnerlist_cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ITEM_TYPE_NATIVE_AD:
                // Ad rows need no data here, because the ad request ran in the holder's
                // constructor. A recycled ad holder keeps its ad, and rebinding starts no new
                // request.
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                adViewHolder.main_card.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        return winnerListModelArrayList.size();
    }


    /**
     * Holds the picture, the card and seven text views, found once per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public final ImageView WinnerTeamPic;
        public final CardView winnerlist_cardView;
        public final TextView yearID, winnerID, runnerUpID, orangecapID, purplecapID, manofthematchID, playerofthematchID;

        public MyViewHolder(View view) {
            super(view);
            WinnerTeamPic = view.findViewById(R.id.WinnerTeamPic);
            yearID = view.findViewById(R.id.yearID);
            winnerID = view.findViewById(R.id.winnerID);
            runnerUpID = view.findViewById(R.id.runnerUpID);
            orangecapID = view.findViewById(R.id.orangecapID);
            purplecapID = view.findViewById(R.id.purplecapID);
            manofthematchID = view.findViewById(R.id.manofthematchID);
            playerofthematchID = view.findViewById(R.id.playerofthematchID);
            winnerlist_cardView = view.findViewById(R.id.winnerlist_cardView);
        }
    }

    /**
     * It is an inner class so it can use the adapter's context and isNetworkConnected. Each
     * instance makes at most one ad request, from its constructor.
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

            // Without a connection no request is made, and both the ad card and its label are
            // hidden up front.
            if (isNetworkConnected()) {
                RefreshAd();
            } else {
                native_card.setVisibility(View.GONE);
                text_ads_banner.setVisibility(View.GONE);
            }
        }

        /**
         * The loader uses the native ad unit id from MyApplication. loadAd returns at once, and
         * the result arrives later through either the native-ad callback or onAdFailedToLoad.
         */
        private void RefreshAd() {
            AdLoader adLoader = new AdLoader.Builder(acontext, MyApplication.get_Admob_native_Id())
                    .forNativeAd(nativeAd -> onNativeAdLoaded(this, nativeAd))
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // On failure the same two views are hidden as in the offline case.
                            native_card.setVisibility(View.GONE);
                            text_ads_banner.setVisibility(View.GONE);
                        }
                    })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }

        /**
         * Static bridge from the loader callback to the given holder's showNativeAd.
         */
        public static void onNativeAdLoaded(AdViewHolder holder, NativeAd nativeAd) {
            holder.showNativeAd(nativeAd);
        }


        private void showNativeAd(NativeAd nativeAd) {
            // Inflated with a null parent, so the root's XML layout parameters are dropped and the
            // container's defaults apply on addView.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(acontext).inflate(R.layout.unifiednativead, null);
            populateUnifiedNativeAdView(nativeAd, adView);
            // Clearing the container first keeps only the newest ad view if this runs more than
            // once.
            admob_native_container.removeAllViews();
            admob_native_container.addView(adView);
            native_card.setVisibility(View.VISIBLE);
            // The label is hidden on success as well as on failure, so it can be visible only
            // before a result arrives.
            text_ads_banner.setVisibility(View.GONE);
        }

        /**
         * Registers the media, headline, body, call-to-action and icon views with the
         * NativeAdView, then fills them. requireNonNull throws if the inflated layout lacks the
         * headline, body, call-to-action or icon id.
         */
        public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
            adView.setMediaView(adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));

            ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

            // A missing body or call to action is made INVISIBLE, so it keeps its space in the
            // layout. A missing icon below is made GONE and takes no space.
            if (nativeAd.getBody() == null) {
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
                ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            // Assign native ad object to the native view.
            adView.setNativeAd(nativeAd);
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected. The active
     * network is queried twice: once for the null check and once for the state.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) acontext.getSystemService(acontext.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
}
