/*
 * Fills one row of the item_matches layout for each match record: game type, venue, team short
 * names and logos, innings scores and a status area. The status area is chosen from the game
 * status text and shows either a live marker, an upcoming start date and time, or the raw status.
 * onCreateViewHolder inflates a row and MyViewHolder looks up its views once. onBindViewHolder
 * then writes one record into those views, using Convert24to12 to turn the start time into 12-hour
 * form. The adapter keeps the caller's list object itself, so items are read from it at bind time.
 */
package com.dradevo.livecrkttv.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dradevo.livecrkttv.R;
import com.dradevo.livecrkttv.model.MatchesModel;

import org.apache.commons.lang3.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MyViewHolder> {

    /**
     * Used only as the Glide request owner when loading team logos.
     */
    private final Context context;
    public final String amatchdata;
    /**
     * Read directly by getItemCount, getItemId and onBindViewHolder, so positions map one to one
     * onto this list's indexes.
     */
    public final ArrayList<MatchesModel.Datas> matchesModelArrayList;
    public final int type;

    public MatchAdapter(Context context, ArrayList<MatchesModel.Datas> matchesModelArrayList, String amatchdata, int type) {
        this.context = context;
        this.matchesModelArrayList = matchesModelArrayList;
        this.amatchdata = amatchdata;
        this.type = type;
    }

    /**
     * Each view id is looked up once when a row is inflated, and the holder is reused across
     * recycled rows. This is why every bind must reset each view it may have changed on an earlier
     * bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView country1_score2;
        public final TextView match_vanue_type;
        public final TextView series_name;
        public final TextView match_vanue;
        public final TextView gamestatus;
        public final TextView time_cont;
        public final TextView time;
        public final TextView country1_name;
        public final TextView country1_score1;
        public final TextView country2_name;
        public final TextView country2_score1;
        public final TextView country2_score2;
        public final TextView match_result;
        public final ImageView country1_flag;
        public final ImageView country2_flag;
        public final ImageView islive;
        public final RelativeLayout rr_live;
        public final LinearLayout llupcoming;

        public MyViewHolder(View view) {
            super(view);
            match_vanue_type = (TextView) view.findViewById(R.id.match_vanue_type);
            series_name = (TextView) view.findViewById(R.id.series_name);
            match_vanue = (TextView) view.findViewById(R.id.match_vanue);
            gamestatus = (TextView) view.findViewById(R.id.gamestatus);
            time_cont = (TextView) view.findViewById(R.id.time_cont);
            time = (TextView) view.findViewById(R.id.time);
            country1_name = (TextView) view.findViewById(R.id.country1_name);
            country1_score1 = (TextView) view.findViewById(R.id.country1_score1);
            country1_score2 = (TextView) view.findViewById(R.id.country1_score2);
            country2_name = (TextView) view.findViewById(R.id.country2_name);
            country2_score1 = (TextView) view.findViewById(R.id.country2_score1);
            country2_score2 = (TextView) view.findViewById(R.id.country2_score2);
            match_result = (TextView) view.findViewById(R.id.match_result);
            country1_flag = (ImageView) view.findViewById(R.id.country1_flag);
            country2_flag = (ImageView) view.findViewById(R.id.country2_flag);
            islive = (ImageView) view.findViewById(R.id.islive);

            rr_live = view.findViewById(R.id.rr_live);
            llupcoming = (LinearLayout) view.findViewById(R.id.llupcoming);
        }
    }

    /**
     * Parses an "HH:mm:ss" string and formats it as "hh:mm a", so "19:30:00" becomes "07:30 PM"
     * (the AM/PM text follows the default locale). Both formats use the same default zone, so the
     * hour is not shifted. SimpleDateFormat is lenient by default, so an hour such as 25 rolls
     * over rather than failing.
     */
    public static String Convert24to12(String time24) {
        String inputPattern = "HH:mm:ss";
        String outputPattern = "hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = "";

        try {
            // parse throws ParseException on text it cannot read. The flow then jumps to the
            // catch, skips the print, and the method returns "".
            date = inputFormat.parse(time24);
            if (date != null) {
                str = outputFormat.format(date);
            }
            System.out.println("convertedTime : " + str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public int getItemCount() {
        return matchesModelArrayList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the layout params of the XML root apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matches, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Gives 0 when there is no list; otherwise it gives the match's own id, so the same match
        // keeps the same id wherever it sits.
        if (matchesModelArrayList == null)
            return 0;
        else return matchesModelArrayList.get(position).getId();
    }

    /**
     * Innings are placed by batting team id: innings 0 and 1 go to the score1 views, innings 2 and
     * 3 to the score2 views. With 0 or more than 4 innings the score views stay empty. An innings
     * whose batting team matches neither side is skipped. Any exception stops the rest of the
     * binding, including the away name, result and series.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            MatchesModel.Datas item = matchesModelArrayList.get(position);
            holder.match_vanue_type.setText(item.getGameType());
            holder.match_vanue.setText(item.getVenue().getName());
            holder.country1_name.setText(item.getHomeTeam().getShortName());

            // Loading into a view through Glide replaces any earlier request on that view, so a
            // recycled row does not receive a logo from the match it showed before.
            Glide.with(context).load(item.getHomeTeam().getLogoUrl()).into(holder.country1_flag);
            Glide.with(context).load(item.getAwayTeam().getLogoUrl()).into(holder.country2_flag);
            // innings scores
            holder.country1_score1.setText("");
            holder.country2_score1.setText("");
            holder.country1_score2.setVisibility(View.GONE);
            holder.country2_score2.setVisibility(View.GONE);

            // One innings fills a single score1 view, for example a home side on 120 runs for 3
            // wickets shows "120-3" under the home name. Scores are written as runs, a dash, then
            // wickets.
            if (item.getInnings().size() == 1) {
                if (item.getInnings().get(0).getBattingTeamId() == item.getHomeTeam().getId()) {
                    holder.country1_score1.setText(String.format("%s-%s", item.getInnings().get(0).getRunsScored(),
                            item.getInnings().get(0).getNumberOfWicketsFallen()));
                } else if (item.getInnings().get(0).getBattingTeamId() == item.getAwayTeam().getId()) {
                    holder.country2_score1.setText(String.format("%s-%s", item.getInnings().get(0).getRunsScored(),
                            item.getInnings().get(0).getNumberOfWicketsFallen()));
                }
            } else if (item.getInnings().size() == 2) {
                if (item.getInnings().get(0).getBattingTeamId() == item.getHomeTeam().getId()) {
                    holder.country1_score1.setText(String.format("%s-%s", item.getInnings().get(0).getRunsScored(),
                            item.getInnings().get(0).getNumberOfWicketsFallen()));
                } else if (item.getInnings().get(0).getBattingTeamId() == item.getAwayTeam().getId()) {
                    holder.country2_score1.setText(String.format("%s-%s", item.getInnings().get(0).getRunsScored(),
                            item.getInnings().get(0).getNumberOfWicketsFallen()));
                }

                // If both innings have the same batting team id, this second write replaces the
                // first in that side's score1 view.
                if (item.getInnings().get(1).getBattingTeamId() == item.getHomeTeam().getId()) {
                    holder.country1_score1.setText(String.format("%s-%s", item.getInnings().get(1).getRunsScored(),
                            item.getInnings().get(1).getNumberOfWicketsFallen()));
                } else if (item.getInnings().get(1).getBattingTeamId() == item.getAwayTeam().getId()) {
                    holder.country2_score1.setText(String.format("%s-%s", item.getInnings().get(1).getRunsScored(),
                            item.getInnings().get(1).getNumberOfWicketsFallen()));
                }
            } else if (item.getInnings().size() == 3) {
                // Three innings, for example home 400-10, away 300-10, home 150-3, give home
                // score1 "400-10", away score1 "300-10" and a visible home score2 "150-3".
                if (item.getInnings().get(0).getBattingTeamId() == item.getHomeTeam().getId()) {
                    holder.country1_score1.setText(String.format("%s-%s", item.getInnings().get(0).getRunsScored(),
                            item.getInnings().get(0).getNumberOfWicketsFallen()));
                } else if (item.getInnings().get(0).getBattingTeamId() == item.getAwayTeam().getId()) {
                    holder.country2_score1.setText(String.format("%s-%s", item.getInnings().get(0).getRunsScored(),
                            item.getInnings().get(0).getNumberOfWicketsFallen()));
                }

                if (item.getInnings().get(1).getBattingTeamId() == item.getHomeTeam().getId()) {
                    holder.country1_score1.setText(String.format("%s-%s", item.getInnings().get(1).getRunsScored(),
                            item.getInnings().get(1).getNumberOfWicketsFallen()));
                } else if (item.getInnings().get(1).getBattingTeamId() == item.getAwayTeam().getId()) {
                    holder.country2_score1.setText(String.format("%s-%s", item.getInnings().get(1).getRunsScored(),
                            item.getInnings().get(1).getNumberOfWicketsFallen()));
                }

                // Only this branch and the four-innings branch make the score2 views visible. Each
                // bind first empties the score1 views and hides the score2 views.
                if (item.getInnings().get(2).getBattingTeamId() == item.getHomeTeam().getId()) {
                    holder.country1_score2.setVisibility(View.VISIBLE);
                    holder.country1_score2.setText(String.format("%s-%s", item.getInnings().get(2).getRunsScored(),
                            item.getInnings().get(2).getNumberOfWicketsFallen()));
                } else if (item.getInnings().get(2).getBattingTeamId() == item.getAwayTeam().getId()) {
                    holder.country2_score2.setVisibility(View.VISIBLE);
                    holder.country2_score2.setText(String.format("%s-%s", item.getInnings().get(2).getRunsScored(),
                            item.getInnings().get(2).getNumberOfWicketsFallen()));
                }
            } else if (item.getInnings().size() == 4) {
                // With four innings, a side that bats in innings 2 and 3 has its score2 view
                // written twice, so only innings 3 remains. For example, away 180-10 then away
                // 220-4 shows "220-4".
                if (item.getInnings().get(0).getBattingTeamId() == item.getHomeTeam().getId()) {
                    holder.country1_score1.setText(String.format("%s-%s", item.getInnings().get(0).getRunsScored(),
                            item.getInnings().get(0).getNumberOfWicketsFallen()));
                } else if (item.getInnings().get(0).getBattingTeamId() == item.getAwayTeam().getId()) {
                    holder.country2_score1.setText(String.format("%s-%s", item.getInnings().get(0).getRunsScored(),
                            item.getInnings().get(0).getNumberOfWicketsFallen()));
                }

                if (item.getInnings().get(1).getBattingTeamId() == item.getHomeTeam().getId()) {
                    holder.country1_score1.setText(String.format("%s-%s", item.getInnings().get(1).getRunsScored(),
                            item.getInnings().get(1).getNumberOfWicketsFallen()));
                } else if (item.getInnings().get(1).getBattingTeamId() == item.getAwayTeam().getId()) {
                    holder.country2_score1.setText(String.format("%s-%s", item.getInnings().get(1).getRunsScored(),
                            item.getInnings().get(1).getNumberOfWicketsFallen()));
                }

                if (item.getInnings().get(2).getBattingTeamId() == item.getHomeTeam().getId()) {
                    holder.country1_score2.setVisibility(View.VISIBLE);
                    holder.country1_score2.setText(String.format("%s-%s", item.getInnings().get(2).getRunsScored(),
                            item.getInnings().get(2).getNumberOfWicketsFallen()));
                } else if (item.getInnings().get(2).getBattingTeamId() == item.getAwayTeam().getId()) {
                    holder.country2_score2.setVisibility(View.VISIBLE);
                    holder.country2_score2.setText(String.format("%s-%s", item.getInnings().get(2).getRunsScored(),
                            item.getInnings().get(2).getNumberOfWicketsFallen()));
                }

                if (item.getInnings().get(3).getBattingTeamId() == item.getHomeTeam().getId()) {
                    holder.country1_score2.setVisibility(View.VISIBLE);
                    holder.country1_score2.setText(String.format("%s-%s", item.getInnings().get(3).getRunsScored(),
                            item.getInnings().get(3).getNumberOfWicketsFallen()));
                } else if (item.getInnings().get(3).getBattingTeamId() == item.getAwayTeam().getId()) {
                    holder.country2_score2.setVisibility(View.VISIBLE);
                    holder.country2_score2.setText(String.format("%s-%s", item.getInnings().get(3).getRunsScored(),
                            item.getInnings().get(3).getNumberOfWicketsFallen()));
                }
            }
            // This inner try limits a failure in the status and time work, such as an unreadable
            // start date. The away name, result and series lines below are still set.
            try {
                if (item.getGameStatus() != null) {
                    // An empty status hides the live block, the upcoming block and the status
                    // text. The islive icon keeps whatever visibility it had.
                    if (item.getGameStatus().equals("")) {
                        holder.rr_live.setVisibility(View.GONE);
                        holder.llupcoming.setVisibility(View.GONE);
                        holder.gamestatus.setVisibility(View.GONE);
                    } else {
                        holder.gamestatus.setText(item.getGameStatus());
                        // A recycled row may come from an empty status, which hid the text.
                        holder.gamestatus.setVisibility(View.VISIBLE);
                        // A non-empty status starts from "raw status text plus live block shown";
                        // the checks below then refine this.
                        holder.rr_live.setVisibility(View.VISIBLE);
                        holder.llupcoming.setVisibility(View.GONE);

                        // contains is a case-sensitive substring test, so any status holding "In
                        // Play" is shown with the label "Live" instead of its own text.
                        if (item.getGameStatus().contains("In Play")) {
                            holder.gamestatus.setText("Live");
                            holder.rr_live.setVisibility(View.VISIBLE);
                            holder.islive.setVisibility(View.VISIBLE);
                            holder.llupcoming.setVisibility(View.GONE);
                        } else if (item.getGameStatus().contains("Prematch")) {
                            // A "Prematch" status swaps the live block for the upcoming block,
                            // which shows the match start date and time.
                            holder.rr_live.setVisibility(View.GONE);
                            holder.llupcoming.setVisibility(View.VISIBLE);

                            // The start time is read as UTC, but Date's string form is written in
                            // the device's default zone. For example, T14:00:00 shows as 07:30 PM
                            // on a device at UTC+05:30.
                            SimpleDateFormat spf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            spf1.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // An unreadable start time throws here into the inner catch, and
                            // time_cont and time keep their earlier text.
                            Date newDate1 = spf1.parse(item.getStartDateTime());
                            // split the Date's default string form into its parts
                            String date1 = String.valueOf(newDate1);

                            // The zone label, the word before the year, is removed in any zone, e.g.
                            // "GMT+05:30 " on a device in India.
                            date1 = date1.replaceAll(" \\S+ (\\d+)$", " $1");

                            // With the zone removed, the string has the form "EEE MMM dd HH:mm:ss
                            // yyyy". Dropping the last word removes the year and leaves the time
                            // as the last word.
                            date1 = StringUtils.substringBeforeLast(date1, " ");

                            // The part before the time is the weekday, month and day of month.
                            holder.time_cont.setText(StringUtils.substringBeforeLast(date1, " "));

                            String time = StringUtils.substringAfterLast(date1, " ");

                            time = Convert24to12(time);

                            holder.time.setText(time);

                        } else {
                            // Any other non-empty status, such as a finished match, keeps the live
                            // block visible with the raw status text and hides only the live icon.
                            holder.islive.setVisibility(View.GONE);

                        }
                    }
                } else {
                    // A null status is treated as an upcoming match. Unlike the "Prematch" case,
                    // the start time is taken from the competition record rather than from the
                    // match record.
                    holder.rr_live.setVisibility(View.GONE);
                    holder.llupcoming.setVisibility(View.VISIBLE);

                    SimpleDateFormat spf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    spf1.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date newDate1 = spf1.parse(item.getCompetition().getStartDateTime());
                    String date1 = String.valueOf(newDate1);

                    // The same steps as in the "Prematch" branch split the date into
                    // weekday/month/day text and a 12-hour time.
                    date1 = date1.replaceAll(" \\S+ (\\d+)$", " $1");

                    date1 = StringUtils.substringBeforeLast(date1, " ");

                    holder.time_cont.setText(StringUtils.substringBeforeLast(date1, " "));

                    String time = StringUtils.substringAfterLast(date1, " ");

                    time = Convert24to12(time);

                    holder.time.setText(time);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // These lines run after the inner catch, so they are set even when the status or time
            // area failed.
            holder.country2_name.setText(item.getAwayTeam().getShortName());
            holder.match_result.setText(item.getResultText());
            // The series line is the competition name and the match name joined by one space.
            holder.series_name.setText(String.format("%s %s", item.getCompetition().getName(), item.getName()));
        } catch (Exception e) {
            // A failure outside the inner try, for example a missing team or venue, leaves this
            // row only partly bound, with views from the earlier item still showing.
            e.printStackTrace();
        }
    }
}
