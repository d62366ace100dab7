/*
 * Passes a new LetvDataBaseHelperAgent and the given context to LetvDatebase.initDatebase, which
 * sets up the upgrade tables.
 */
package com.letv.component.upgrade.core.db;

import android.content.Context;

import com.letv.component.core.database.LetvDatebase;

/**
 * 数据库初始化工具
 * 
 */
public class UpgradeDbInitialUtil {
	public void initDB(Context mContext) {
		LetvDatebase.initDatebase(mContext, new LetvDataBaseHelperAgent());
	}
}
