/*
 * Builds the country list from 26 string-array resources, one per letter, and finds a country by
 * an id field. Each resource entry gets its uppercase letter and a comma in front and is then
 * split on commas. Every list item is therefore a String array with the group letter at index 0
 * and the entry's own comma-separated fields after it.
 */
package com.fendetia.facesdk.country;

import android.content.Context;

import com.fendetia.facesdk.common.ResourceUtil2;

import java.util.ArrayList;

public class CountryUtils {
	public static ArrayList getCountryList(Context context){
		ArrayList countryList = new ArrayList();
		char ch;
		for (char letter = 'A'; letter <= 'Z'; ++letter) {
			ch = Character.toLowerCase(letter);
			String resourceName = "superid_country_group_"+ch;
			String[] countries = context.getResources().getStringArray(ResourceUtil2
					.getResourceId(context, "array", resourceName));
			if(countries!=null){
				int length = countries.length;
				for(int i=0;i<length;i++){
					// For letter B and an entry with five fields this yields a six-element array
					// with "B" at index 0.
					String content = letter+","+countries[i];
					countryList.add(content.split(","));
				}
			}
		}
		return countryList;
	}
	
	//根据countrycode查找对应的国家
	public static String[] findCountry(Context context,String countryid){
		String[] countryinfo=null;
		if(countryid==null||countryid.isEmpty()){
			return countryinfo;
		}
		// The whole list is rebuilt on every call, so each lookup reads all 26 resources again.
		ArrayList countrylist = getCountryList(context);
		for(int i=0;i<countrylist.size();i++){
			String[] content =(String[])countrylist.get(i);
			// Index 5 may hold several ids joined by "|". The first item with a matching id wins,
			// and null is returned when nothing matches or the id is null or empty.
			String countrycode =content[5];
			if(countrycode.contains("|")){
				String[] codes = countrycode.split("\\|");
				for(String code:codes){
					if(countryid.equals(code)){
						return (String[])countrylist.get(i);
					}
				}
			}else{
				if(countryid.equals(countrycode)){
					return (String[])countrylist.get(i);
				}
			}
		}
		return countryinfo;
	}
}
