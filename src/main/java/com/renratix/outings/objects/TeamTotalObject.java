/*
 * For gross strokes, net strokes, gross points and net points it keeps the front nine, the back
 * nine and the round total, twelve floats in all, tied to a team by teamId.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Totals of one team in the score card reply. The ...Score values are strokes, the others the
 * team's gross or net result (points). The getter names keep the spelling the callers use.
 */
public class TeamTotalObject implements Serializable {
    /**
     * Primitive int, so an entry without a team id reads 0; it is the only key that ties these
     * totals to a team.
     */
    @SerializedName("team_id")
    @Expose
    private int teamId;

    /**
     * Gson matches fields by SerializedName alone, so a Java field can be renamed without changing
     * the JSON key; the keys all spell gross.
     */
    @SerializedName("front9_gross_score")
    @Expose
    private float front9GrossScore;

    /**
     * The field is spelled Gorss, but the key is back9_gross_score.
     */
    @SerializedName("back9_gross_score")
    @Expose
    private float back9GorssScore;

    /**
     * A key absent from the reply leaves 0, which cannot be told apart from a real total of zero.
     */
    @SerializedName("total_gross_score")
    @Expose
    private float totalGrossScore;

    @SerializedName("front9_net_score")
    @Expose
    private float front9NetScore;

    @SerializedName("back9_net_score")
    @Expose
    private float back9NetScore;

    @SerializedName("total_net_score")
    @Expose
    private float totalNetScore;

    /**
     * From here the values are points, not strokes; front9_gross differs from front9_gross_score
     * only by the suffix, so mixing the keys swaps results for strokes.
     */
    @SerializedName("front9_gross")
    @Expose
    private float front9Gorss;

    @SerializedName("back9_gross")
    @Expose
    private float back9Gorss;

    /**
     * This total spells Gross while its nine-hole siblings spell Gorss; the accessors follow the
     * same split.
     */
    @SerializedName("total_gross")
    @Expose
    private float totalGross;

    @SerializedName("front9_net")
    @Expose
    private float front9Net;

    @SerializedName("back9_net")
    @Expose
    private float back9Net;

    @SerializedName("total_net")
    @Expose
    private float totalNet;

    /**
     * Accessors only copy values; nothing checks that the front and back nine add up to the total.
     */
    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public float getFront9GrossScore() {
        return front9GrossScore;
    }

    public void setFront9GrossScore(float front9GrossScore) {
        this.front9GrossScore = front9GrossScore;
    }

    public float getBack9GorssScore() {
        return back9GorssScore;
    }

    public void setBack9GorssScore(float back9GorssScore) {
        this.back9GorssScore = back9GorssScore;
    }

    public float getTotalGrossScore() {
        return totalGrossScore;
    }

    public void setTotalGrossScore(float totalGrossScore) {
        this.totalGrossScore = totalGrossScore;
    }

    public float getFront9NetScore() {
        return front9NetScore;
    }

    public void setFront9NetScore(float front9NetScore) {
        this.front9NetScore = front9NetScore;
    }

    public float getBack9NetScore() {
        return back9NetScore;
    }

    public void setBack9NetScore(float back9NetScore) {
        this.back9NetScore = back9NetScore;
    }

    public float getTotalNetScore() {
        return totalNetScore;
    }

    public void setTotalNetScore(float totalNetScore) {
        this.totalNetScore = totalNetScore;
    }

    /**
     * getFront9Gorss and getBack9Gorss return gross points, not strokes.
     */
    public float getFront9Gorss() {
        return front9Gorss;
    }

    public void setFront9Gorss(float front9Gorss) {
        this.front9Gorss = front9Gorss;
    }

    public float getBack9Gorss() {
        return back9Gorss;
    }

    public void setBack9Gorss(float back9Gorss) {
        this.back9Gorss = back9Gorss;
    }

    public float getTotalGross() {
        return totalGross;
    }

    public void setTotalGross(float totalGross) {
        this.totalGross = totalGross;
    }

    public float getFront9Net() {
        return front9Net;
    }

    public void setFront9Net(float front9Net) {
        this.front9Net = front9Net;
    }

    public float getBack9Net() {
        return back9Net;
    }

    public void setBack9Net(float back9Net) {
        this.back9Net = back9Net;
    }

    public float getTotalNet() {
        return totalNet;
    }

    public void setTotalNet(float totalNet) {
        this.totalNet = totalNet;
    }
}
