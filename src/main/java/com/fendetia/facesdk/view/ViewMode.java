/*
 * Enum with two constants, REGISTER and GROUP.
 */
package com.fendetia.facesdk.view;

public enum ViewMode {
	
	/** 注册view模式 */
	REGISTER, 
	GROUP
	
}
