/*
 * Holds one display's brand, archit, model, size and pixel dimensions, and is added to Hardware
 * through addScreenList. Width and height are kept as strings. Unset fields read as null, or as 0
 * for size.
 */
package com.letv.tracker.env;

public class Screen {

	private String brand;
	private String archit;
	private String model;
	private float size;
	private String widthPixel;
	private String heightPixel;

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getArchit() {
		return archit;
	}

	public void setArchit(String archit) {
		this.archit = archit;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public float getSize() {
		return size;
	}

	public void setSize(float size) {
		this.size = size;
	}

	public String getWidthPixel() {
		return widthPixel;
	}

	public void setWidthPixel(String widthPixel) {
		this.widthPixel = widthPixel;
	}

	public String getHeightPixel() {
		return heightPixel;
	}

	public void setHeightPixel(String heightPixel) {
		this.heightPixel = heightPixel;
	}

}
