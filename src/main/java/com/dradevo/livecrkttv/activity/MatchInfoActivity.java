/*
 * Builds a match detail screen from what the launching intent carries: a parcelled match list, a
 * position, the match as a raw JSON string, two team colour strings and a mode string. onCreate
 * parses the JSON, tints the app bar with a team colour and titles the toolbar. It then fills a
 * header from the static list of the live, recent or upcoming fragment that the mode selects.
 * After a short delay it builds a five-tab pager whose adapter hands the same match string, list
 * and position to each page, and it loads an adaptive banner ad into its own container. The public
 * fields set in onCreate are the state the pager setup reads, so they must be assigned before the
 * delayed setup runs. The parsing and header steps sit in try blocks that print and swallow
 * failures, so bad input leaves parts of the screen as laid out.
 */
package com.dradevo.livecrkttv.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.fragments.HighlightsFragment;
import com.dradevo.livecrkttv.fragments.LiveInfoFragment;
import com.dradevo.livecrkttv.fragments.LiveMatchFragment;
import com.dradevo.livecrkttv.fragments.MatchInfoFragment;
import com.dradevo.livecrkttv.fragments.OversInfoFragment;
import com.dradevo.livecrkttv.fragments.RecentFragment;
import com.dradevo.livecrkttv.fragments.ScorecardFragment;
import com.dradevo.livecrkttv.fragments.UpcomingFragment;
import com.dradevo.livecrkttv.model.MatchesModel;
import com.dradevo.livecrkttv.utils.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class MatchInfoActivity extends AppCompatActivity {

    /**
     * Static entry that only forwards to attachPagerToTabs on the given activity; the delayed
     * Handler task in onCreate calls it.
     */
    public static void setupViewPagerWithTabs(final MatchInfoActivity detailsActivity, final ViewPager viewPager, TabLayout tabLayout) {
        detailsActivity.attachPagerToTabs(viewPager, tabLayout);
    }

    /**
     * Holds the banner AdView that admob_Banner adds at the end of onCreate.
     */
    public RelativeLayout banner_container;

    /**
     * Reformats a 24-hour "HH:mm:ss" time as 12-hour "hh:mm a", e.g. "14:05:00" becomes "02:05
     * PM", with the AM/PM marker taken from the default locale. Both formats use the default time
     * zone, so no shift happens between parse and format. On a ParseException the trace is printed
     * and the empty string is returned.
     */
    public static String Convert24to12(String time) {
        String convertedTime = "";
        try {
            SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");
            SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
            Date date = parseFormat.parse(time);
            if (date != null) {
                convertedTime = displayFormat.format(date);
            }
            System.out.println("convertedTime : " + convertedTime);
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return convertedTime;
    }

    private AdSize getAdSize(final Activity activity) {//get banner size
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        final float widthPixels = outMetrics.widthPixels;
        final float density = outMetrics.density;

        // The cast truncates the dp width, e.g. 1080 px at density 2.75 gives 392.7, passed on as
        // 392.
        final int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Shown only for an upcoming match; holds the date, time and the two teams.
     */
    public RelativeLayout timeforupcoming;
    /**
     * Score header, made visible in the "abc" and "xyz" modes and hidden in any other.
     */
    public ConstraintLayout clupandrecent;
    /**
     * Logos for the score header; the upcoming block uses its own image views instead.
     */
    public ImageView img_team1, img_team2;

    /**
     * Creates a banner AdView with the unit id from MyApplication, adds it to the given container
     * and starts the load through loadBanner. The listener attached afterwards gives every
     * callback an empty body, so failures, clicks and openings change nothing on screen.
     */
    public void admob_Banner(final Activity activity, RelativeLayout rl_ads) {
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(MyApplication.get_Admob_banner_Id());
        rl_ads.addView(adView);
        loadBanner(activity, adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Builds a default request and loads it; the adaptive size is set first because the AdView
     * needs a size before loadAd.
     */
    private void loadBanner(final Activity activity, final AdView adView) {
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdSize(getAdSize(activity));
        adView.loadAd(adRequest);
    }

    /**
     * Match list from the intent, handed unchanged to the pager adapter.
     */
    public ArrayList<MatchesModel.Datas> datasArrayList;
    /**
     * Raw JSON text of the match; the header parsing and the pager pages both read it.
     */
    public String matchdata;
    /**
     * Index of the match in the caller's list; the header also uses it to index the static list of
     * the live, recent or upcoming fragment.
     */
    public int position;
    /**
     * tv_inning1 and tv_inning3 hold home scores, tv_inning2 and tv_inning4 away scores; the
     * latter pair becomes visible only once a third innings exists.
     */
    public TextView tv_country_inning1, tv_country_name, tv_inning1, tv_inning2, tv_inning3, tv_inning4, tv_runrate, tv_rqrunrate, tv_result;
    /**
     * Filled from the "Innings", "HomeTeam" and "AwayTeam" keys of matchdata.
     */
    public JSONArray inningjsonArray;
    public JSONObject homejsonObject, awayjsonObject;
    /**
     * Colour strings given to Color.parseColor; a string it cannot parse throws and the gradient
     * is skipped.
     */
    public String homecolor, awaycolor;
    /**
     * Mode from the "abc" extra: "abc" selects the LiveMatchFragment list, "xyz" the
     * RecentFragment list, anything else the UpcomingFragment list. The "" default is replaced by
     * getStringExtra, which returns null when the extra is absent; a null mode then throws at each
     * equals check and the surrounding catch absorbs it.
     */
    public String check_fragment = "";

    /**
     * Order matters: the content view comes first so findViewById works, and the intent fields are
     * read before the header code and before the delayed pager setup that uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_match_details);
        // Runs after setContentView so the window already holds this layout when it is extended
        // under a transparent status bar.
        transparentStatusAndNavigation();
        Toolbar toolbar = findViewById(R.id.toolbar);
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        banner_container = findViewById(R.id.rl_ads);
        timeforupcoming = findViewById(R.id.timeforupcoming);
        clupandrecent = findViewById(R.id.clupandrecent);

        tv_country_inning1 = findViewById(R.id.tv_country_inning1);
        tv_inning1 = findViewById(R.id.tv_inning1);
        tv_country_name = findViewById(R.id.tv_country_name);
        tv_inning2 = findViewById(R.id.tv_inning2);
        tv_inning3 = findViewById(R.id.tv_inning3);
        tv_inning4 = findViewById(R.id.tv_inning4);
        tv_runrate = findViewById(R.id.tv_runrate);
        tv_rqrunrate = findViewById(R.id.tv_rqrunrate);
        tv_result = findViewById(R.id.tv_result);
        img_team2 = findViewById(R.id.img_team2);
        img_team1 = findViewById(R.id.img_team1);
        // Renders the ad container with a software layer instead of a hardware one.
        banner_container.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // All extras and JSON are read in one block, so the first failure, such as a missing
        // extras bundle, invalid JSON or a missing key, leaves every field after it unset and
        // skips the gradient.
        try {
            datasArrayList = getIntent().getParcelableArrayListExtra("MATCHDETAILS");
            // getExtras() is null when the intent carries no extras, and this line then throws.
            position = getIntent().getExtras().getInt("POSITION");
            matchdata = getIntent().getStringExtra("MATCHDATA");
            homecolor = getIntent().getStringExtra("homecolor");
            awaycolor = getIntent().getStringExtra("awaycolor");
            check_fragment = getIntent().getStringExtra("abc");
            // Each line reparses the whole string; getJSONObject and getJSONArray throw if the key
            // is absent or holds another type.
            homejsonObject = new JSONObject(matchdata).getJSONObject("HomeTeam");
            awayjsonObject = new JSONObject(matchdata).getJSONObject("AwayTeam");
            inningjsonArray = new JSONObject(matchdata).getJSONArray("Innings");

            // In "abc" mode the bar takes the colour of the team that batted first. The
            // BattingTeamId of innings 0, read as a string, is compared with the home Id, and any
            // other value picks the away colour. An empty Innings array throws at
            // getJSONObject(0), and no gradient is set.
            if (check_fragment.equals("abc")) {
                if (inningjsonArray.getJSONObject(0).getString("BattingTeamId").equals(homejsonObject.getString("Id"))) {
                    // Top-to-bottom gradient from the team colour to a fixed second colour, with
                    // square corners, used as the app bar background.
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.parseColor(homecolor), -939524096});
                    gd.setCornerRadius(0f);

                    View view = findViewById(R.id.appBarLayout);
                    view.setBackgroundDrawable(gd);
                } else {
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.parseColor(awaycolor), -939524096});
                    gd.setCornerRadius(0f);

                    View view = findViewById(R.id.appBarLayout);
                    view.setBackgroundDrawable(gd);
                }
            } else if (check_fragment.equals("xyz")) {
                if (homejsonObject.getBoolean("IsMatchWinner")) {
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.parseColor(homecolor), -939524096});
                    gd.setCornerRadius(0f);

                    View view = findViewById(R.id.appBarLayout);
                    view.setBackgroundDrawable(gd);
                } //End if condition
                else if (awayjsonObject.getBoolean("IsMatchWinner")) {
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{Color.parseColor(awaycolor), -939524096});
                    gd.setCornerRadius(0f);

                    View view = findViewById(R.id.appBarLayout);
                    view.setBackgroundDrawable(gd);
                } //End elseIf condition
            }//end if conditon
        }//End try block
        catch (Exception e) {
            e.printStackTrace();
        }//End catch block

        try {
            // The title is "HOME v AWAY", e.g. "IND v AUS". Team objects left null by the block
            // above throw here and leave the title as laid out.
            toolbar.setTitle(homejsonObject.getString("ShortName") + " v " + awayjsonObject.getString("ShortName"));
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // The toolbar becomes the action bar, so the up arrow enabled next is shown and its clicks
        // reach onOptionsItemSelected as android.R.id.home; getSupportActionBar is non-null once
        // this call has run.
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Reparses the team, venue and competition objects, so a failure in the colour step does
        // not leave the team objects unset here. The competition ImageUrl goes into imgtheme. A
        // null or invalid matchdata throws before any header work and skips all three modes,
        // including the upcoming block.
        try {
            compjsonObject = new JSONObject(matchdata).getJSONObject("Competition");
            homejsonObject = new JSONObject(matchdata).getJSONObject("HomeTeam");
            awayjsonObject = new JSONObject(matchdata).getJSONObject("AwayTeam");
            vanuejsonObject = new JSONObject(matchdata).getJSONObject("Venue");
            Glide.with(this).load(compjsonObject.getString("ImageUrl")).into((ImageView) findViewById(R.id.imgtheme));
            // This branch reads LiveMatchFragment's static list at the intent's position, so it
            // relies on that list holding this match at that index.
            if (check_fragment.equals("abc")) {
                clupandrecent.setVisibility(View.VISIBLE);
                // The inner try confines an index or null failure to the header; the pager and ad
                // still set up afterwards.
                try {
                    // Home short name on the left; Glide loads both logos into the header image
                    // views asynchronously.
                    tv_country_inning1.setText(LiveMatchFragment.arrayList.get(position).getHomeTeam().getShortName());
                    Glide.with(this).load(LiveMatchFragment.arrayList.get(position).getHomeTeam().getLogoUrl()).into(img_team1);
                    Glide.with(this).load(LiveMatchFragment.arrayList.get(position).getAwayTeam().getLogoUrl()).into(img_team2);
                    // Each innings is routed by batting team id. Innings 0 and 1 write plain
                    // "runs-wickets" to tv_inning1 for home or tv_inning2 for away, and innings 2
                    // and 3 write " & runs-wickets" to tv_inning3 or tv_inning4 and make that view
                    // visible. Counts other than 1 to 4 leave the score texts as laid out, and an
                    // innings whose batting id matches neither team shows nowhere.
                    if (LiveMatchFragment.arrayList.get(position).getInnings().size() == 1) {
                        if (LiveMatchFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));

                        } else if (LiveMatchFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));

                        }
                    } else if (LiveMatchFragment.arrayList.get(position).getInnings().size() == 2) {
                        if (LiveMatchFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));

                        } else if (LiveMatchFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));

                        }
                        // Innings 1 follows the same routing, so if one team batted both of the
                        // first two innings, its second score replaces its first.
                        if (LiveMatchFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));

                        } else if (LiveMatchFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));

                        }
                    } else if (LiveMatchFragment.arrayList.get(position).getInnings().size() == 3) {
                        if (LiveMatchFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));

                        } else if (LiveMatchFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));
                        }
                        if (LiveMatchFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));
                        } else if (LiveMatchFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));
                        }
                        // A third innings adds a second score for its team, e.g. home innings of
                        // 250-10 and then 280-10 read "250-10" followed by " & 280-10".
                        if (LiveMatchFragment.arrayList.get(position).getInnings().get(2).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning3.setVisibility(View.VISIBLE);
                            tv_inning3.setText(String.format(" & %s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(2).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(2).getNumberOfWicketsFallen()));
                        } else if (LiveMatchFragment.arrayList.get(position).getInnings().get(2).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning4.setVisibility(View.VISIBLE);
                            tv_inning4.setText(String.format(" & %s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(2).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(2).getNumberOfWicketsFallen()));
                        }
                    } else if (LiveMatchFragment.arrayList.get(position).getInnings().size() == 4) {
                        // Trace for four innings batted home, away, home, away with 250-10,
                        // 300-10, 280-10 and 100-4: tv_inning1 "250-10", tv_inning2 "300-10",
                        // tv_inning3 " & 280-10", tv_inning4 " & 100-4".
                        if (LiveMatchFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));

                        } else if (LiveMatchFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));
                        }
                        if (LiveMatchFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));
                        } else if (LiveMatchFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));
                        }
                        if (LiveMatchFragment.arrayList.get(position).getInnings().get(2).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning3.setVisibility(View.VISIBLE);
                            tv_inning3.setText(String.format(" & %s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(2).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(2).getNumberOfWicketsFallen()));
                        } else if (LiveMatchFragment.arrayList.get(position).getInnings().get(2).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning4.setVisibility(View.VISIBLE);
                            tv_inning4.setText(String.format(" & %s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(2).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(2).getNumberOfWicketsFallen()));
                        }
                        // The fourth innings uses the same pair of views as the third, so if one
                        // team batted both, the fourth replaces the third.
                        if (LiveMatchFragment.arrayList.get(position).getInnings().get(3).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning3.setVisibility(View.VISIBLE);
                            tv_inning3.setText(String.format(" & %s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(3).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(3).getNumberOfWicketsFallen()));
                        } else if (LiveMatchFragment.arrayList.get(position).getInnings().get(3).getBattingTeamId() == LiveMatchFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning4.setVisibility(View.VISIBLE);
                            tv_inning4.setText(String.format(" & %s-%s", LiveMatchFragment.arrayList.get(position).getInnings().get(3).getRunsScored(), LiveMatchFragment.arrayList.get(position).getInnings().get(3).getNumberOfWicketsFallen()));
                        }
                    }
                    // Away short name on the right, opposite the home name; the result text is
                    // shown as the list item holds it.
                    tv_country_name.setText(LiveMatchFragment.arrayList.get(position).getAwayTeam().getShortName());
                    tv_result.setText(LiveMatchFragment.arrayList.get(position).getResultText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (check_fragment.equals("xyz")) {
                // Same routing and views as the "abc" branch, but it reads RecentFragment's static
                // list at the intent's position.
                clupandrecent.setVisibility(View.VISIBLE);
                try {
                    tv_country_inning1.setText(RecentFragment.arrayList.get(position).getHomeTeam().getShortName());
                    Glide.with(this).load(RecentFragment.arrayList.get(position).getHomeTeam().getLogoUrl()).into(img_team1);
                    Glide.with(this).load(RecentFragment.arrayList.get(position).getAwayTeam().getLogoUrl()).into(img_team2);
                    if (RecentFragment.arrayList.get(position).getInnings().size() == 1) {
                        if (RecentFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == RecentFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));

                        } else if (RecentFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == RecentFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));

                        }
                    } else if (RecentFragment.arrayList.get(position).getInnings().size() == 2) {
                        if (RecentFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == RecentFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));

                        } else if (RecentFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == RecentFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));

                        }
                        if (RecentFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == RecentFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));

                        } else if (RecentFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == RecentFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));
                        }
                    } else if (RecentFragment.arrayList.get(position).getInnings().size() == 3) {
                        if (RecentFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == RecentFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));
                        } else if (RecentFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == RecentFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));
                        }
                        if (RecentFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == RecentFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));
                        } else if (RecentFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == RecentFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));
                        }
                        if (RecentFragment.arrayList.get(position).getInnings().get(2).getBattingTeamId() == RecentFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning3.setVisibility(View.VISIBLE);
                            tv_inning3.setText(String.format(" & %s-%s", RecentFragment.arrayList.get(position).getInnings().get(2).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(2).getNumberOfWicketsFallen()));
                        } else if (RecentFragment.arrayList.get(position).getInnings().get(2).getBattingTeamId() == RecentFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning4.setVisibility(View.VISIBLE);
                            tv_inning4.setText(String.format(" & %s-%s", RecentFragment.arrayList.get(position).getInnings().get(2).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(2).getNumberOfWicketsFallen()));
                        }
                    } else if (RecentFragment.arrayList.get(position).getInnings().size() == 4) {
                        if (RecentFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == RecentFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));

                        } else if (RecentFragment.arrayList.get(position).getInnings().get(0).getBattingTeamId() == RecentFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(0).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(0).getNumberOfWicketsFallen()));
                        }
                        if (RecentFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == RecentFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning1.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));
                        } else if (RecentFragment.arrayList.get(position).getInnings().get(1).getBattingTeamId() == RecentFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning2.setText(String.format("%s-%s", RecentFragment.arrayList.get(position).getInnings().get(1).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(1).getNumberOfWicketsFallen()));
                        }
                        if (RecentFragment.arrayList.get(position).getInnings().get(2).getBattingTeamId() == RecentFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning3.setVisibility(View.VISIBLE);
                            tv_inning3.setText(String.format(" & %s-%s", RecentFragment.arrayList.get(position).getInnings().get(2).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(2).getNumberOfWicketsFallen()));
                        } else if (RecentFragment.arrayList.get(position).getInnings().get(2).getBattingTeamId() == RecentFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning4.setVisibility(View.VISIBLE);
                            tv_inning4.setText(String.format(" & %s-%s", RecentFragment.arrayList.get(position).getInnings().get(2).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(2).getNumberOfWicketsFallen()));
                        }
                        if (RecentFragment.arrayList.get(position).getInnings().get(3).getBattingTeamId() == RecentFragment.arrayList.get(position).getHomeTeam().getId()) {
                            tv_inning3.setVisibility(View.VISIBLE);
                            tv_inning3.setText(String.format(" & %s-%s", RecentFragment.arrayList.get(position).getInnings().get(3).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(3).getNumberOfWicketsFallen()));
                        } else if (RecentFragment.arrayList.get(position).getInnings().get(3).getBattingTeamId() == RecentFragment.arrayList.get(position).getAwayTeam().getId()) {
                            tv_inning4.setVisibility(View.VISIBLE);
                            tv_inning4.setText(String.format(" & %s-%s", RecentFragment.arrayList.get(position).getInnings().get(3).getRunsScored(), RecentFragment.arrayList.get(position).getInnings().get(3).getNumberOfWicketsFallen()));
                        }
                    }

                    tv_country_name.setText(RecentFragment.arrayList.get(position).getAwayTeam().getShortName());
                    tv_result.setText(RecentFragment.arrayList.get(position).getResultText());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            else {
                // Every other mode hides the score header and shows the upcoming block, which
                // reads UpcomingFragment's static list at the same position.
                clupandrecent.setVisibility(View.GONE);
                timeforupcoming.setVisibility(View.VISIBLE);
                // Reads the start time as "yyyy-MM-dd'T'HH:mm:ss"; parse(String) ignores any text
                // after the seconds, and a string that does not match throws to the outer catch.
                SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // UTC here fixes the parsed instant. String.valueOf on the Date then formats it as
                // "EEE MMM dd HH:mm:ss zzz yyyy" in the device's default zone, so the date and
                // time shown are local.
                input.setTimeZone(TimeZone.getTimeZone("UTC"));
// convert String to Date() type
                String dt = String.valueOf(input.parse(UpcomingFragment.arrayList.get(position).getStartDateTime()));
                // The zone token, the word before the year, is removed in any zone, e.g.
                // "GMT+05:30 " on a device in India.
                String tempvallue = dt.replaceAll(" \\S+ (\\d+)$", " $1");
                // After the zone token is gone the string ends in " yyyy", and cutting at the last
                // space drops the year, leaving "EEE MMM dd HH:mm:ss".
                String lastdate = StringUtils.substringBeforeLast(tempvallue, " ");
                // Cutting at the last space again drops the time, so the date label shows weekday,
                // month and day of month.
                String date = StringUtils.substringBeforeLast(lastdate, " ");
                ((TextView) findViewById(R.id.date)).setText(date);
                // The last token is the local 24-hour time, e.g. 08:30:00 UTC on a device at
                // UTC+05:30 becomes "14:00:00", which Convert24to12 shows as "02:00 PM".
                String time = StringUtils.substringAfterLast(lastdate, " ");
                ((TextView) findViewById(R.id.time)).setText(Convert24to12(time));

                ((TextView) findViewById(R.id.team1)).setText(UpcomingFragment.arrayList.get(position).getHomeTeam().getShortName());
                // Upcoming logos go into image_team1 and image_team2 of the upcoming block, not
                // the score header views.
                Glide.with(this).load(UpcomingFragment.arrayList.get(position).getHomeTeam().getLogoUrl()).into((ImageView) findViewById(R.id.image_team1));
                Glide.with(this).load(UpcomingFragment.arrayList.get(position).getAwayTeam().getLogoUrl()).into((ImageView) findViewById(R.id.image_team2));
                ((TextView) findViewById(R.id.team2)).setText(UpcomingFragment.arrayList.get(position).getAwayTeam().getShortName());
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // The pager and tabs are built in a message posted to this thread's looper at least 10 ms
        // later, after onCreate returns, so the tabs are empty until it runs. The lambda keeps the
        // activity and both views referenced until then.
        new Handler().postDelayed(() -> setupViewPagerWithTabs(this, viewPager, tabLayout), 10);
        // The banner setup runs right away, without waiting for the pager.
        admob_Banner(this, banner_container);
    }

    /**
     * Set in onCreate's second parsing block; the competition object supplies the theme image URL.
     */
    public JSONObject vanuejsonObject, compjsonObject;

    /**
     * Clears FLAG_TRANSLUCENT_STATUS on the window so that the transparent colour set afterwards
     * is what the status bar draws.
     */
    private void setWindowFlag() {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        win.setAttributes(winParams);
    }

    /**
     * Lets content lay out under the status bar with stable insets, then makes the status bar
     * transparent; the flag is cleared before the colour is set. Only the status bar is changed
     * here.
     */
    private void transparentStatusAndNavigation() {
        //make full transparent statusBar
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setWindowFlag();
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Adds the five pages in tab order: Info 0, Live 1, Scorecard 2, Overs 3, Highlights 4. It
     * then sets the adapter on the pager. The offscreen limit of count minus 1, here 4, keeps all
     * five pages alive whichever tab is current; with one page or none the limit is 1.
     */
    private void setupViewPager(final ViewPager viewPager) {
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), matchdata, datasArrayList, position);
        adapter.addFragment(new MatchInfoFragment(), "Info");
        adapter.addFragment(new LiveInfoFragment(), "Live");
        adapter.addFragment(new ScorecardFragment(), "Scorecard");
        adapter.addFragment(new OversInfoFragment(), "Overs");
        adapter.addFragment(new HighlightsFragment(), "Highlights");
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount() > 1 ? adapter.getCount() - 1 : 1);

    }

    /**
     * The adapter must be set before setupWithViewPager so the tabs take their titles from
     * getPageTitle. The pager then opens on index 1, the Live tab.
     */
    private void attachPagerToTabs(final ViewPager viewPager, final TabLayout tabLayout) {
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(1);
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and is handled as back; super still
     * runs, and its return value is passed on.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static pager adapter holding fragments and titles in two lists that addFragment keeps
     * parallel. It passes the match string, list and position it was built with to each page
     * class.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        public final String matchdata;
        public final ArrayList<MatchesModel.Datas> datasArrayList;
        public final int position;
        /**
         * Index i of this list and of mFragmentTitleList describe the same page.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(final FragmentManager fm, String matchDatas, ArrayList<MatchesModel.Datas> list, int pos) {
            super(fm);
            this.matchdata = matchDatas;
            this.datasArrayList = list;
            this.position = pos;
        }

        /**
         * Appends the pair, then calls the static getInstance of the matching fragment class with
         * the adapter's data. ScorecardFragment's getInstance takes only the list and position,
         * and a fragment of any other class gets no data call.
         */
        public void addFragment(final Fragment fragment, final String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            if (fragment instanceof MatchInfoFragment) {
                MatchInfoFragment.getInstance(matchdata, datasArrayList, position);
            } else if (fragment instanceof LiveInfoFragment) {
                LiveInfoFragment.getInstance(matchdata, datasArrayList, position);
            } else if (fragment instanceof ScorecardFragment) {
                ScorecardFragment.getInstance(datasArrayList, position);
            } else if (fragment instanceof OversInfoFragment) {
                OversInfoFragment.getInstance(matchdata, datasArrayList, position);
            } else if (fragment instanceof HighlightsFragment) {
                HighlightsFragment.getInstance(matchdata, datasArrayList, position);
            }
        }

        /**
         * Returns the instance added at that index; FragmentPagerAdapter calls this only when its
         * manager holds no fragment for that position yet.
         */
        @Override
        public Fragment getItem(final int position) {

            return mFragmentList.get(position);
        }

        /**
         * Count of pages added, five as set up by setupViewPager.
         */
        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Title at the same index as its fragment, shown on that tab.
         */
        @Override
        public CharSequence getPageTitle(final int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
