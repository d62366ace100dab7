/*
 * Serializable list of country or region entries. Each entry holds an id, a name, an image
 * download address, a short name, a continent name and an optional in-memory icon bitmap. The
 * outer bean exposes the list both as a public field and through a getter and setter that replace
 * it as a whole.
 */
package com.letv.loginsdk.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class CountryAreaBeanList implements LetvBaseBean {
    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list, so entries can be added without a null check; the setter can
     * replace it with any list, including null.
     */
    public ArrayList<CountryAreaBean> CountryAreaBeanList = new ArrayList<CountryAreaBean>();

    public ArrayList<CountryAreaBean> getCountryAreaBeanList() {
        return CountryAreaBeanList;
    }

    public void setCountryAreaBeanList(ArrayList<CountryAreaBean> countryAreaBeanList) {
        CountryAreaBeanList = countryAreaBeanList;
    }

    /**
     * Bitmap is not Serializable, so the icon is transient and is not carried when this bean
     * is serialized.
     */
    public static class CountryAreaBean implements LetvBaseBean {

        /**
         * All fields are plain values with no validation; each stays null until its setter runs.
         */
        private String countryAreaId;
        private String countryAreaName;
        private String countryAreaImage; //图片下载的地址
        private String countryShortName; // 国家短名称
        private transient Bitmap countryIconBitmap; // 存储图片
        private String countryBelongContinent; //大洲名称

        public String getCountryBelongContinent() {
            return countryBelongContinent;
        }

        public void setCountryBelongContinent(String countryBelongContinent) {
            this.countryBelongContinent = countryBelongContinent;
        }

        public String getCountryAreaImage() {
            return countryAreaImage;
        }

        public void setCountryAreaImage(String countryAreaImage) {
            this.countryAreaImage = countryAreaImage;
        }

        public String getCountryAreaId() {
            return countryAreaId;
        }

        public void setCountryAreaId(String countryAreaId) {
            this.countryAreaId = countryAreaId;
        }

        public String getCountryAreaName() {
            return countryAreaName;
        }

        public void setCountryAreaName(String countryAreaName) {
            this.countryAreaName = countryAreaName;
        }

        public String getCountryShortName() {
            return countryShortName;
        }

        public void setCountryShortName(String countryShortName) {
            this.countryShortName = countryShortName;
        }

        /**
         * Returns null before setCountryIconBitmap is called and on any deserialized copy, while
         * countryAreaImage still holds the download address. Callers need a null check before
         * drawing the icon.
         */
        public Bitmap getCountryIconBitmap() {
            return countryIconBitmap;
        }

        public void setCountryIconBitmap(Bitmap countryIconBitmap) {
            this.countryIconBitmap = countryIconBitmap;
        }

    }
}
