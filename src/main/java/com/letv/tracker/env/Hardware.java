/*
 * Aggregates a device's hardware description: vendor, version, CPU, storage and battery objects
 * created up front, plus the model, device id, a Phone or Router type, and growing lists of
 * screens and cameras. Getters return the live nested objects and lists, so callers fill them in
 * place. Of the nested objects, only the battery has a setter that replaces it.
 */
package com.letv.tracker.env;

import com.letv.tracker2.msg.bean.Version;

import java.util.ArrayList;
import java.util.List;

public class Hardware {

	public static enum Type {
		Phone, Router
	}

	private Vendor vendor = new Vendor();
	private Version version = new Version();
	private Cpu cpu = new Cpu();
	private Storage storage = new Storage();
	private Battery battery = new Battery();

	private String model;
	private String deviceId;
	/**
	 * Null until setType is called, and in that case both isPhone and isRouter return false.
	 */
	private Type type;

	private List<Screen> screen = new ArrayList<Screen>();
	private List<CameraBean> camera = new ArrayList<CameraBean>();

	public Vendor getVendor() {
		return vendor;
	}

	public String getModel() {
		return this.model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public Version getVersion() {
		return this.version;
	}

	public Cpu getCpu() {
		return this.cpu;
	}

	public Storage getStorage() {
		return this.storage;
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public Battery getBattery() {
		return this.battery;
	}

	public void setBattery(Battery battery) {
		this.battery = battery;
	}

	public boolean isPhone() {
		return this.type == Type.Phone;
	}

	public boolean isRouter() {
		return this.type == Type.Router;
	}

	/**
	 * Appends as given: duplicates and nulls are kept.
	 */
	public void addScreenList(Screen screen) {
		this.screen.add(screen);
	}

	public List<Screen> getScreenList() {
		return this.screen;
	}

	public void addCamera(CameraBean camera) {
		this.camera.add(camera);
	}

	public List<CameraBean> getCameraList() {
		return this.camera;
	}
}
