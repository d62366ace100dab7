package com.quadatec.stvpush.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.quadatec.stvpush.manager.AppInfoManager;
import com.quadatec.stvpush.model.AppEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class PushUtils {
	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// This assumes the connectivity service exists. A null from getSystemService would
			// throw here.
			NetworkInfo info = manager.getActiveNetworkInfo();
			if (info != null) {
				return info.isAvailable();
			}
		}
		return false;
	}
	
    /**
     * Get all application package info.
     * 
     * @return all package info, as AppInfoManager loaded it from the database; null before that
     */
    public static Vector<AppEntity> getApps() {
        return AppInfoManager.getApps();
    }
    
    /**
     * Search app info by appID.
     * 
     * @param appid
     * @return null if not found
     */
    public static AppEntity searchAppInfoByAppID(String appid) {
        Vector<AppEntity> apps = getApps();
        if (appid != null && appid.length() != 0 && apps != null) {
            Iterator<AppEntity> iterator = apps.iterator();
            while (iterator.hasNext()) {
                AppEntity pkg = iterator.next();

                if (appid.equals(pkg.getAppId())) {
                    return pkg;
                }
            }
        }
        return null;
    }
    
    /**
     * Search app info by package name.
     * 
     * @param pkg
     * @return null if not found
     */
    public static AppEntity searchAppInfoByPackageName(String pkg) {
        Vector<AppEntity> apps = getApps();
        if (pkg != null && pkg.length() != 0 && apps != null) {
            Iterator<AppEntity> iterator = apps.iterator();
            while (iterator.hasNext()) {
                AppEntity app = iterator.next();
                // A null package name on any entry makes this call throw. The other searches call
                // equals on the argument instead, so they tolerate null fields.
                if (app.getPackageName().equals(pkg)) {
                    return app;
                }
            }
        }
        return null;
    }
    
    /**
     * Search the package name by app's id.
     * 
     * @param appid
     *            the app id
     * @return null if there is no result.
     */
    public static String searchPackageNameByAppID(String appid) {
        Vector<AppEntity> apps = getApps();
        if (appid != null && appid.length() != 0 && apps != null) {
            Iterator<AppEntity> iterator = apps.iterator();
            while (iterator.hasNext()) {
                AppEntity pkg = iterator.next();

                if (appid.equals(pkg.getAppId())) {
                    return pkg.getPackageName();
                }
            }
        }
        return null;
    }
    
    /**
     * check whether the package name is in system's apk list
     * 
     * @param context
     * @param packageName
     *            false is returned if this is null or empty.
     * @return true if the package is installed
     */
    public static boolean packageExist(Context context, String packageName) {
        boolean returnValue = false;
        if (packageName != null && packageName.length() != 0) {
            // The flag 0 requests basic PackageInfo only. Installed packages are scanned linearly
            // on every call.
            List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
            if (packages != null && packages.size() != 0) {
                Iterator<PackageInfo> iterator = packages.iterator();
                while (iterator.hasNext()) {
                    PackageInfo packageInfo = iterator.next();
                    if (packageName.equals(packageInfo.packageName)) {
                        returnValue = true;
                        break;
                    }
                }
            }
        }
        return returnValue;
    }
    
    public static boolean isRunning(Context context) {
    	boolean isRunning = false;
        ActivityManager info = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);       
        // At most 30 running services are listed. If the push service is not among the first 30
        // returned, this method reports false. The cast to ArrayList assumes the concrete type the
        // platform returns.
        ArrayList<ActivityManager.RunningServiceInfo> services = (ArrayList<ActivityManager.RunningServiceInfo>) info.getRunningServices(30);  
        for (int i = 0; i < services.size(); i++) {  
            if (services.get(i).service.getClassName().toString().equals("com.quadatec.stvpush.service.StvPushService")) {  
            	isRunning = true;  
                break;  
            }  
        }
        return isRunning;
    }
    
    public static boolean isRunningForeground (Context context, String packageName) {  
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
        // This reads only the top task. If the returned list is empty, get(0) throws. Newer
        // platform releases may restrict getRunningTasks to the caller's own tasks.
        String currentPackageName = am.getRunningTasks(1).get(0).topActivity  
                .getPackageName();  
        if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(packageName)) {  
            return true;  
        }  
        return false;  
    }  

}
