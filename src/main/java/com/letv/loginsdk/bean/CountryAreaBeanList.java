package com.letv.loginsdk.bean;

import java.util.ArrayList;

/**
 * The public field shares its name with the class; the getter and setter act on that same list.
 */
public class CountryAreaBeanList implements LetvBaseBean {
    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list so callers can iterate before any data is set.
     */
    public ArrayList<CountryAreaBeanList$CountryAreaBean> CountryAreaBeanList = new ArrayList<CountryAreaBeanList$CountryAreaBean>();

    public ArrayList<CountryAreaBeanList$CountryAreaBean> getCountryAreaBeanList() {
        return CountryAreaBeanList;
    }

    public void setCountryAreaBeanList(ArrayList<CountryAreaBeanList$CountryAreaBean> countryAreaBeanList) {
        CountryAreaBeanList = countryAreaBeanList;
    }

}
