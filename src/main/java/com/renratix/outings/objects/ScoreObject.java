/*
 * Holds one player's result for one hole as a Gson-mapped, Serializable row, keyed by email and
 * hole number for lookups in ScoreCardObject.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScoreObject implements Serializable {
	
	/**
	 * -1 marks a row with no hole assigned yet; since hole lookups use equals, it never matches a
	 * hole numbered from 1.
	 */
	@Expose
	@SerializedName("hole_number")
	Integer holeNumber = -1;
	
	@Expose
	@SerializedName("name")
	String playerName = "";
	
	@Expose
	@SerializedName("email")
	String playerEmail = "";
	
	@Expose
	@SerializedName("score")
	Integer score = 0;
	
	@Expose
	@SerializedName("stokes")
	Float strokes = 0.0f;
	
	@Expose
	@SerializedName("member_id")
	int playerId = 0; 
	
	@Expose
	@SerializedName("submit_score")
	Boolean isScoreSubmitted;



	public Integer getHoleNumber() {
		return this.holeNumber;
	}

	public void setHoleNumber(Integer hn) {
		this.holeNumber = hn;
	}
	
	public String getPlayerEmail() {
		return this.playerEmail;
	}

	public void setPlayerEmail(String pe) {
		this.playerEmail = pe;
	}
	
	public String getPlayerName() {
		return this.playerName;
	}

	public void setPlayerName(String pn) {
		this.playerName = pn;
	}
	
	/**
	 * Both reads tolerate null: a null score gives 0 here but an empty string from
	 * getScoreAsString, so arithmetic and display differ.
	 */
	public Integer getScore() {
		return score != null ? this.score : 0;
	}
	
	public String getScoreAsString() {
		return score != null ? this.score.toString() : "";
	}
	
	
	public void setScore(Integer s) {
		this.score = s;
	}
	
	public Float getStrokes() {
		return strokes != null ? this.strokes : 0.0f;
	}

	public void setStrokes(Float s) {
		this.strokes = s;
	}
	
	public int getPlayerId() {
		return this.playerId;
	}

	public void setPlayerId(int s) {
		this.playerId = s;
	}
	


	public Boolean getIsScoreSubmitted() {
		return isScoreSubmitted;
	}

	public void setIsScoreSubmitted(Boolean isScoreSubmitted) {
		this.isScoreSubmitted = isScoreSubmitted;
	}
	
	/**
	 * Fills this same object from the player and values, resets strokes to 0 and returns it for
	 * chaining; playerId and the submitted flag keep their old values.
	 */
	public ScoreObject scoreWithScore(int p, int front9,int h,PlayerObject po){
		
		this.score = p;
		this.holeNumber = h;
		this.playerName = po.getName();
		this.playerEmail = po.getEmail();
		this.strokes = 0.0f;
		
		return this;
	}
	
	
	
	
}
