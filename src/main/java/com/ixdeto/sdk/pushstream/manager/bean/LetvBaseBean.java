package com.ixdeto.sdk.pushstream.manager.bean;

import java.io.Serializable;

/**
 * 数据接口基类
 */
public interface LetvBaseBean extends Serializable {
	
}
