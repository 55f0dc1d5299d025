/*
 * Describes one recipe. setAttributeWithJson copies the scalar attributes from a server JSON
 * object. The photo and video step lists, the main and assist material lists, the category object
 * and the from-file flag are filled only through their setters. Reading JSON again overwrites the
 * scalar fields but leaves those set-only fields as they were. getRecipeDes builds a description
 * string from the category id, the master name and the category text.
 */
package com.fq.fangtai.entity;

import com.fq.lib.json.JSONObject;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;

@ObjectiveCName("Recipe")
public class Recipe extends FangTaiEntity {

	private int id;
	private String name;
	private String photo;
	private String itemPhoto;
	private String difficulty;
	private int weight;
	private int longTime;
	/**
	 * The category object is set only through setGategory; JSON parsing fills categoryId and
	 * recipeCategory instead. transient means Java serialization leaves this field out.
	 */
	private transient RecipeCategory gategory;
	/**
	 * The step and material lists start as null and are set only through setters, so callers must
	 * set them before iterating what the getters return.
	 */
	private ArrayList<RecipePhotoStep> photoSteps;
	private ArrayList<RecipeVideo> videoSteps;
	private String videoUrl;
	private int masterId;
	private String benefit;

	private int categoryId;
	private String recipeCategory;
	private String materPhoto;
	private String masterName;

	private String status;

	private boolean isPopular;

	/**
	 * Kept as the int the server sends under isFavorite; no code here maps it to a boolean.
	 */
	private int isFavorite;
	/**
	 * Set only by setIsFromFile. setAttributeWithJson never touches it, so the flag survives a
	 * reparse.
	 */
	private boolean isFromFile;

	private ArrayList<MainMaterial> mainMaterials;
	private ArrayList<AssistMaterial> assistMaterials;
	private String clickTime;

	@Override
	public void setAttributeWithJson(JSONObject jsonObject) {
		this.id = jsonObject.optInt("id");
		this.name = jsonObject.optString("name");
		this.photo = jsonObject.optString("photo");
		this.itemPhoto = jsonObject.optString("itemPhoto");
		this.difficulty = jsonObject.optString("difficulty");
		this.weight = jsonObject.optInt("weight");
		// The JSON key is long, which is a Java keyword, so the value is stored in longTime.
		this.longTime = jsonObject.optInt("long");
		this.masterId = jsonObject.optInt("masterId");
		this.isFavorite = jsonObject.optInt("isFavorite");
		this.videoUrl = jsonObject.optString("video");
		this.benefit = jsonObject.optString("benefit");
		this.categoryId = jsonObject.optInt("categoryId");
		this.recipeCategory = jsonObject.optString("recipeCategory");
		// The masterPhoto value is stored in materPhoto, and masterName is read and written
		// through getMaterName and setMaterName.
		this.materPhoto = jsonObject.optString("masterPhoto");
		this.masterName = jsonObject.optString("masterName");
		this.status = jsonObject.optString("status");
	}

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

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getItemPhoto() {
		return itemPhoto;
	}

	public void setItemPhoto(String itemPhoto) {
		this.itemPhoto = itemPhoto;
	}

	public String getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(String difficulty) {
		this.difficulty = difficulty;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getLongTime() {
		return longTime;
	}

	public void setLongTime(int longTime) {
		this.longTime = longTime;
	}

	public RecipeCategory getGategory() {
		return gategory;
	}

	public void setGategory(RecipeCategory gategory) {
		this.gategory = gategory;
	}

	public ArrayList<RecipePhotoStep> getPhotoSteps() {
		return photoSteps;
	}

	public void setPhotoSteps(ArrayList<RecipePhotoStep> photoSteps) {
		this.photoSteps = photoSteps;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public ArrayList<RecipeVideo> getVideoSteps() {
		return videoSteps;
	}

	public void setVideoSteps(ArrayList<RecipeVideo> videoSteps) {
		this.videoSteps = videoSteps;
	}

	public String getBenefit() {
		return benefit;
	}

	public void setBenefit(String benefit) {
		this.benefit = benefit;
	}

	public ArrayList<MainMaterial> getMainMaterials() {
		return mainMaterials;
	}

	public void setMainMaterials(ArrayList<MainMaterial> mainMaterials) {
		this.mainMaterials = mainMaterials;
	}

	public ArrayList<AssistMaterial> getAssistMaterials() {
		return assistMaterials;
	}

	public void setAssistMaterials(ArrayList<AssistMaterial> assistMaterials) {
		this.assistMaterials = assistMaterials;
	}

	public String getRecipeCategory() {
		return recipeCategory;
	}

	public void setRecipeCategory(String recipeCategory) {
		this.recipeCategory = recipeCategory;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getMaterPhoto() {
		return materPhoto;
	}

	public void setMaterPhoto(String materPhoto) {
		this.materPhoto = materPhoto;
	}

	public int getMasterId() {
		return masterId;
	}

	public void setMasterId(int masterId) {
		this.masterId = masterId;
	}

	public String getMaterName() {
		return masterName;
	}

	public void setMaterName(String msName) {
		this.masterName = msName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getIsFavorite() {
		return isFavorite;
	}

	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	public void setIsFromFile(boolean isf) {
		isFromFile = isf;
	}

	public boolean isFromFile() {
		return isFromFile;
	}

	/**
	 * When categoryId is 1, the result is masterName followed by a fixed suffix; for example,
	 * masterName "X" gives "X" plus that suffix. Any other id returns the recipeCategory text
	 * unchanged, so a description exists only after JSON or the setters have filled those fields.
	 */
	public String getRecipeDes() {
		if (this.categoryId == 1) {
			String result = this.masterName + "大师经典菜肴";
			return result;
		}
		return this.recipeCategory;
	}

	class RecipeStep {

	}
}
