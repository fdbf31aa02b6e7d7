/*
 * Holds one tee box's name, display colors, and course rating and slope values for 18 holes and
 * for each 9. The color getters fall back to the hex string "#000000" when the JSON omits a color,
 * and userSlopValue scales a handicap by the 18-hole slope.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeeBoxObject implements Serializable {

	@Expose
	@SerializedName("id")
	private Integer id;
	@Expose
	@SerializedName("name")
	private String name;
	@Expose
	@SerializedName("color")
	private String color;
	@Expose
	@SerializedName("color_2")
	private String color2;
	/**
	 * Primitive floats stay 0 when the JSON omits the rating or slope keys.
	 */
	@Expose
	@SerializedName("rating_18")
	private float rating18;
	@Expose
	@SerializedName("rating_front_9")
	private float ratingFront9;
	@Expose
	@SerializedName("rating_back_9")
	private float ratingBack9;
	@Expose
	@SerializedName("slope_18")
	private float slope18;
	@Expose
	@SerializedName("slope_front_9")
	private float slopeFront9;
	@Expose
	@SerializedName("slope_back_9")
	private float slopeBack9;

	@Expose
	@SerializedName("tee_id")
	private String teeId;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getColor() {
		return color != null?color:"#000000";
	}

	public void setColor(String color) {
		this.color = color;
	}

	public String getColor2() {
		return color2 != null?color2:"#000000";
	}

	public void setColor2(String color2) {
		this.color2 = color2;
	}

	public float getRating18() {
		return rating18;
	}

	public void setRating18(float rating18) {
		this.rating18 = rating18;
	}

	public float getRatingFront9() {
		return ratingFront9;
	}

	public void setRatingFront9(float ratingFront9) {
		this.ratingFront9 = ratingFront9;
	}

	public float getRatingBack9() {
		return ratingBack9;
	}

	public void setRatingBack9(float ratingBack9) {
		this.ratingBack9 = ratingBack9;
	}

	public float getSlope18() {
		return slope18;
	}

	public void setSlope18(float slope18) {
		this.slope18 = slope18;
	}

	public float getSlopeFront9() {
		return slopeFront9;
	}

	public void setSlopeFront9(float slopeFront9) {
		this.slopeFront9 = slopeFront9;
	}

	public float getSlopeBack9() {
		return slopeBack9;
	}

	public void setSlopeBack9(float slopeBack9) {
		this.slopeBack9 = slopeBack9;
	}

	public String getTeeId() {
		return teeId;
	}

	public void setTeeId(String teeId) {
		this.teeId = teeId;
	}

	/**
	 * Returns round(slope18 × handicap ÷ 113). For example, slope18 130 and handicap 10 give 1300
	 * ÷ 113 ≈ 11.50, which rounds to 12. A null handicap throws on unboxing.
	 */
	public int userSlopValue(Float handicap){
		int userSlopValue = Math.round(slope18*handicap/113f);
		return userSlopValue;
	}
}
