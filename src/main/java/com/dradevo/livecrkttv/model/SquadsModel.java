/*
 * Holds one squad player's picture, name, price, status, role, styles, nationality and colour, all
 * fixed by the constructor and read through getters.
 */
package com.dradevo.livecrkttv.model;

/**
 * One squad player, built in code. The pictures are drawable ids, color a colour resource id.
 */
public class SquadsModel {
    private final int player_profile;
    private final String player_name;
    /**
     * Price is text, so it is shown as given, with no number formatting here.
     */
    private final String player_price;
    /**
     * A number, unlike the text fields around it.
     */
    private final int player_status;
    private final String role;
    private final String batting_style;
    private final String bowling_style;
    private final String nationality;
    private final int color;

    /**
     * Role, the two styles and nationality are four String parameters in a row, so swapped
     * arguments compile without error and only show up as wrong text on screen.
     */
    public SquadsModel(int player_profile, String player_name, String player_price, int player_status, String role, String batting_style, String bowling_style, String nationality, int color) {
        this.player_profile = player_profile;
        this.player_name = player_name;
        this.player_price = player_price;
        this.player_status = player_status;
        this.role = role;
        this.batting_style = batting_style;
        this.bowling_style = bowling_style;
        this.nationality = nationality;
        this.color = color;
    }

    public int getPlayer_profile() {
        return player_profile;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public String getPlayer_price() {
        return player_price;
    }

    public int getPlayer_status() {
        return player_status;
    }

    public String getRole() {
        return role;
    }

    public String getBatting_style() {
        return batting_style;
    }

    public String getBowling_style() {
        return bowling_style;
    }

    public String getNationality() {
        return nationality;
    }
}
