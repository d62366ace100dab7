package com.letv.bbs;

import java.util.List;

public class NamedItem {
	public String name;
	public String title;
	public NamedCategory category;
	public List<NamedCategory> children;
	
	/**
	 * Equal when titles match ignoring case; a null title throws NullPointerException. hashCode is
	 * computed from the title ignoring case.
	 */
	@Override
	public boolean equals(Object o) {
		boolean b = false;
		try {
			NamedItem nc = (NamedItem) o;
			b = title.equalsIgnoreCase(nc.title);
		} catch (ClassCastException e) {
			e.printStackTrace();
			b = super.equals(o);
		}
		return b;
	}

	@Override
	public int hashCode() {
		int h = 0;
		if (title != null) {
			for (int i = 0; i < title.length(); i++) {
				h = 31 * h + Character.toLowerCase(Character.toUpperCase(title.charAt(i)));
			}
		}
		return h;
	}
}
