/*
 * Holds one row of a standings table as Gson reads it from JSON: team identity and logos, match
 * counts, points, rates and recent form. Every field carries both @SerializedName, which binds it
 * to its JSON key, and @Expose, so the row maps the same whether or not the Gson instance requires
 * @Expose. Getters and setters pass values straight through with no conversion or validation.
 */
package com.dradevo.livecrkttv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Counts are boxed Integers, so a key missing from the JSON leaves null. Unboxing such a value
 * into an int, as in int p = row.getPld(), throws a NullPointerException.
 */
public class Content {

    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("StandingFlag")
    @Expose
    private String standingFlag;
    @SerializedName("CompetitionID")
    @Expose
    private Integer competitionID;
    @SerializedName("OrderNo")
    @Expose
    private Integer orderNo;
    /**
     * teamID is a String while competitionID is an Integer, so the two kinds of id are not
     * interchangeable.
     */
    @SerializedName("TeamID")
    @Expose
    private String teamID;
    @SerializedName("TeamLogo")
    @Expose
    private String teamLogo;
    @SerializedName("TeamName")
    @Expose
    private String teamName;
    @SerializedName("Matches")
    @Expose
    private Integer matches;
    /**
     * Quotient, netrr, Points and the for and against figures stay strings, so ordering rows by
     * them means parsing first; compared as text, "10" sorts before "9".
     */
    @SerializedName("Quotient")
    @Expose
    private String quotient;
    @SerializedName("roundBig")
    @Expose
    private String roundBig;
    @SerializedName("roundSmall")
    @Expose
    private String roundSmall;
    /**
     * Gson replaces this explicit null only when the form key is present, so callers must check
     * for null.
     */
    @SerializedName("form")
    @Expose
    private List<String> form = null;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("logo_medium")
    @Expose
    private String logoMedium;
    @SerializedName("logoOutline")
    @Expose
    private String logoOutline;
    @SerializedName("against")
    @Expose
    private String against;
    @SerializedName("for")
    @Expose
    private String _for;
    @SerializedName("Draw")
    @Expose
    private Integer draw;
    /**
     * Two points fields coexist: Points as a String and pts as an Integer. They are bound to
     * different JSON keys, and nothing here keeps them in step.
     */
    @SerializedName("Points")
    @Expose
    private String points;
    @SerializedName("won")
    @Expose
    private Integer won;
    /**
     * team and teamName are separate keys, as are logo, logoMedium, logoOutline, teamLogo and
     * image. Any of them is null when its key is missing.
     */
    @SerializedName("team")
    @Expose
    private String team;
    @SerializedName("pld")
    @Expose
    private Integer pld;
    @SerializedName("pts")
    @Expose
    private Integer pts;
    @SerializedName("lost")
    @Expose
    private Integer lost;
    @SerializedName("tied")
    @Expose
    private Integer tied;
    @SerializedName("netrr")
    @Expose
    private String netrr;
    @SerializedName("NoResult")
    @Expose
    private Integer noResult;
    /**
     * LeadBy and Deficit are separate Integer keys; this class never derives one from the other.
     */
    @SerializedName("LeadBy")
    @Expose
    private Integer leadBy;
    /**
     * Typed Object, so Gson keeps whatever JSON value arrives: a boolean becomes Boolean, a string
     * becomes String, a number becomes Double (1 reads as 1.0), and an object becomes a map. Check
     * the runtime type before casting.
     */
    @SerializedName("IsQualified")
    @Expose
    private Object isQualified;
    @SerializedName("Deficit")
    @Expose
    private Integer deficit;
    @SerializedName("image")
    @Expose
    private String image;

    public String getAgainst() {
        return against;
    }

    public String getCategory() {
        return category;
    }

    public Integer getCompetitionID() {
        return competitionID;
    }

    public Integer getDeficit() {
        return deficit;
    }

    public Integer getDraw() {
        return draw;
    }

    public String getFor() {
        return _for;
    }

    public List<String> getForm() {
        return form;
    }

    public String getImage() {
        return image;
    }

    public Object getIsQualified() {
        return isQualified;
    }

    public Integer getLeadBy() {
        return leadBy;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoMedium() {
        return logoMedium;
    }

    public String getLogoOutline() {
        return logoOutline;
    }

    public Integer getLost() {
        return lost;
    }

    public Integer getMatches() {
        return matches;
    }

    public String getNetrr() {
        return netrr;
    }

    public Integer getNoResult() {
        return noResult;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public Integer getPld() {
        return pld;
    }

    public String getPoints() {
        return points;
    }

    public Integer getPts() {
        return pts;
    }

    public String getQuotient() {
        return quotient;
    }

    public String getRoundBig() {
        return roundBig;
    }

    public String getRoundSmall() {
        return roundSmall;
    }

    public String getStandingFlag() {
        return standingFlag;
    }

    public String getTeam() {
        return team;
    }

    public String getTeamID() {
        return teamID;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public Integer getTied() {
        return tied;
    }

    public Integer getWon() {
        return won;
    }

    public void setAgainst(String against) {
        this.against = against;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCompetitionID(Integer competitionID) {
        this.competitionID = competitionID;
    }

    public void setDeficit(Integer deficit) {
        this.deficit = deficit;
    }

    public void setDraw(Integer draw) {
        this.draw = draw;
    }

    public void setFor(String _for) {
        this._for = _for;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes show up in this
     * row.
     */
    public void setForm(List<String> form) {
        this.form = form;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsQualified(Object isQualified) {
        this.isQualified = isQualified;
    }

    public void setLeadBy(Integer leadBy) {
        this.leadBy = leadBy;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoMedium(String logoMedium) {
        this.logoMedium = logoMedium;
    }

    public void setLogoOutline(String logoOutline) {
        this.logoOutline = logoOutline;
    }

    public void setLost(Integer lost) {
        this.lost = lost;
    }

    public void setMatches(Integer matches) {
        this.matches = matches;
    }

    public void setNetrr(String netrr) {
        this.netrr = netrr;
    }

    public void setNoResult(Integer noResult) {
        this.noResult = noResult;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public void setPld(Integer pld) {
        this.pld = pld;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPts(Integer pts) {
        this.pts = pts;
    }

    public void setQuotient(String quotient) {
        this.quotient = quotient;
    }

    public void setRoundBig(String roundBig) {
        this.roundBig = roundBig;
    }

    public void setRoundSmall(String roundSmall) {
        this.roundSmall = roundSmall;
    }

    public void setStandingFlag(String standingFlag) {
        this.standingFlag = standingFlag;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTied(Integer tied) {
        this.tied = tied;
    }

    public void setWon(Integer won) {
        this.won = won;
    }
}
