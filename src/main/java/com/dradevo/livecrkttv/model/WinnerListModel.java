/*
 * Holds one season's winner, runner-up, cap holders, award winners, picture and ad flag, all fixed
 * by the constructor and read through getters.
 */
package com.dradevo.livecrkttv.model;

/**
 * One season of the winners list, built in code. picture is a drawable id; a row with ad set
 * shows a native ad instead.
 */
public class WinnerListModel {
    private final String year;
    private final String winner;
    private final String runnerUp;
    private final String orangeCap;
    private final String purpleCap;
    private final String manoftheMatch;
    private final String playeroftheTournament;
    private final int picture;
    private final boolean ad;

    /**
     * Seven String parameters come in a row, so swapping two, such as orangeCap and purpleCap,
     * compiles without error and only shows as wrong text in the list.
     */
    public WinnerListModel(String year, String winner, String runnerUp, String orangeCap, String purpleCap, String manoftheMatch, String playeroftheTournament, int picture, boolean ad) {
        this.year = year;
        this.winner = winner;
        this.runnerUp = runnerUp;
        this.orangeCap = orangeCap;
        this.purpleCap = purpleCap;
        this.manoftheMatch = manoftheMatch;
        this.playeroftheTournament = playeroftheTournament;
        this.picture = picture;
        this.ad = ad;
    }

    public String getYear() {
        return year;
    }

    public String getWinner() {
        return winner;
    }

    public String getRunnerUp() {
        return runnerUp;
    }

    public String getOrangeCap() {
        return orangeCap;
    }

    public String getPurpleCap() {
        return purpleCap;
    }

    public String getManoftheMatch() {
        return manoftheMatch;
    }

    public String getPlayeroftheTournament() {
        return playeroftheTournament;
    }

    public int getPicture() {
        return picture;
    }

    /**
     * Read through getAd, not an is-prefixed getter. The other fields of an ad row still hold
     * whatever the constructor was given.
     */
    public boolean getAd() {
        return ad;
    }
}
