/*
 * Mutable holder built with the default constructor and filled field by field through its setters.
 */
package com.dradevo.livecrkttv.model;

/**
 * One player of a team line-up, filled from the scorecard's players list.
 */
public class Team_Model {
    private String image;
    private String name;
    /**
     * Both flags start false, so a player whose setter is never called shows as neither captain
     * nor wicket keeper.
     */
    private boolean captain;
    private boolean wicketKeeper;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCaptain() {
        return captain;
    }

    public void setCaptain(boolean captain) {
        this.captain = captain;
    }

    public boolean isWicketKeeper() {
        return wicketKeeper;
    }

    public void setWicketKeeper(boolean wicketKeeper) {
        this.wicketKeeper = wicketKeeper;
    }
}
