/*
 * Groups memory, inner storage and a list of external storages. Memory and inner storage exist
 * from construction, and the getters return the live objects and the list, so callers fill them in
 * place.
 */
package com.letv.tracker.env;

import java.util.ArrayList;
import java.util.List;

public class Storage {

	private Memory memory = new Memory();
	private InnerStorage innerStorage = new InnerStorage();
	private List<ExternalStorage> exterStorage = new ArrayList<ExternalStorage>();

	public Memory getMemory() {
		return this.memory;
	}

	public InnerStorage getInnerStorage() {
		return this.innerStorage;
	}

	/**
	 * Package-private, so only classes in this package, such as Hardware, can create instances.
	 */
	Storage() {}

	public void addExternalStorage(ExternalStorage externalStorage) {
		this.exterStorage.add(externalStorage);
	}

	public List<ExternalStorage> getExternalStorage() {
		return this.exterStorage;
	}
}
