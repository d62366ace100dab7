/*
 * Keeps phone identity data (fuuid, uuid, location, user account) in volatile fields, and a list
 * of SimCard objects whose add, read and replace methods are synchronized on the instance.
 * getCards hands out clones of each card, so callers cannot change the stored cards.
 * hasRequiredFields is true only when every card passes its own check.
 */
package com.letv.tracker.env;

import java.util.ArrayList;
import java.util.List;

public class Phone {
	
	private volatile String fuuid = "";
	private volatile String uuid = "";
	private volatile String location;
	private volatile String userAccount;

	private List<SimCard> cards = new ArrayList<SimCard>();
	
	public String getUserAccount() {
		return this.userAccount;
	}
	
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getFuuid() {
		return this.fuuid;
	}

	public void setFuuid(String uuid) {
		this.fuuid = uuid;
	}
	
	public String getUuid() {
		return this.uuid;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public synchronized void add(SimCard card) {
		cards.add(card);
	}
	
	public synchronized List<SimCard> getCards()
			throws CloneNotSupportedException {
		return getCardsClone();
	}
	
	public synchronized void replaceCard(int index, SimCard newCard) {
		// A bad index throws IndexOutOfBoundsException; a null newCard only deletes the entry, and
		// later cards shift down.
		cards.remove(index);
		if (newCard != null) cards.add(index, newCard);
	}
	
	public void setLocation(String location) {
		this.location = location;
	}
	
	public String getLocation() {
		return this.location;
	}
	
	public boolean hasRequiredFields() {
		for (SimCard c: cards)
			if (!c.hasRequiredFields()) 
				return false;
		// An empty card list counts as complete.
		return true;
	}

	/**
	 * Deep cloning
	 */
	private List<SimCard> getCardsClone()
			throws CloneNotSupportedException {
		List<SimCard> c = new ArrayList<SimCard>();
		for (SimCard e: cards)
			c.add((SimCard) e.clone());
		return c;
	}
}
