/*
 * Plain holder for one schedule row: title, number, date-time text, two team names, two int
 * picture values, venue and an isAd flag. Rows are built by hand through the constructor, not by
 * Gson. The fields are public and also wrapped by getters and setters, so either route reads or
 * changes the same value.
 */
package com.dradevo.livecrkttv.model;

public class ScheduleListModel {
    public String Match_title;
    public String Match_date_time;
    public String Match_team_one;
    public String Match_team_two;
    public String Match_venue;
    public String Match_no;
    public int Match_one_picture;
    public int Match_two_picture;
    public boolean isAd;

    /**
     * Argument order differs from field order: the match number comes second and the venue eighth,
     * after the two picture ints. For example, new ScheduleListModel("Final", "1", "time", "A",
     * "B", 0, 0, "Ground", false) gives Match_no "1" and Match_venue "Ground". Swapping two String
     * arguments still compiles and produces no error.
     */
    public ScheduleListModel(String match_title, String match_no, String match_date_time, String match_team_one, String match_team_two, int match_one_picture, int match_two_picture, String match_venue, boolean isAd) {
        Match_title = match_title;
        Match_no = match_no;
        Match_date_time = match_date_time;
        Match_team_one = match_team_one;
        Match_team_two = match_team_two;
        Match_one_picture = match_one_picture;
        Match_two_picture = match_two_picture;
        Match_venue = match_venue;
        this.isAd = isAd;
    }

    /**
     * The accessor pair for isAd is named getAd and setAd, not isAd.
     */
    public boolean getAd() {
        return isAd;
    }

    public String getMatch_date_time() {
        return Match_date_time;
    }

    public String getMatch_no() {
        return Match_no;
    }

    public int getMatch_one_picture() {
        return Match_one_picture;
    }

    public String getMatch_team_one() {
        return Match_team_one;
    }

    public String getMatch_team_two() {
        return Match_team_two;
    }

    public String getMatch_title() {
        return Match_title;
    }

    public int getMatch_two_picture() {
        return Match_two_picture;
    }

    public String getMatch_venue() {
        return Match_venue;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setMatch_date_time(String match_date_time) {
        Match_date_time = match_date_time;
    }

    public void setMatch_no(String match_no) {
        Match_no = match_no;
    }

    public void setMatch_one_picture(int match_one_picture) {
        Match_one_picture = match_one_picture;
    }

    public void setMatch_team_one(String match_team_one) {
        Match_team_one = match_team_one;
    }

    public void setMatch_team_two(String match_team_two) {
        Match_team_two = match_team_two;
    }

    public void setMatch_title(String match_title) {
        Match_title = match_title;
    }

    public void setMatch_two_picture(int match_two_picture) {
        Match_two_picture = match_two_picture;
    }

    public void setMatch_venue(String match_venue) {
        Match_venue = match_venue;
    }
}
