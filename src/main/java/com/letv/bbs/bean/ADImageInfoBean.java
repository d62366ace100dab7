/*
 * Tracks ad images by file name, whether each file is already on disk, and an optional link URL.
 * addAllADImageInfo rebuilds the list: it first deletes the files of entries missing from the new
 * name list, then clears the list. It then adds one entry per non-empty name, marked as downloaded
 * if its file already exists. After that, getADImageInfo picks a random entry,
 * getUnDownloadADImageUrl collects the names still to fetch, and updateADImageInfo marks an entry
 * once it is saved.
 */
package com.letv.bbs.bean;

import android.text.TextUtils;

import com.letv.bbs.utils.LemeLog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ADImageInfoBean implements Serializable {

    private final String TAG = "ADImageInfoBean";

    public List<ADImageInfo> data = new ArrayList<ADImageInfo>();

    public ADImageInfoBean() {
        super();
    }

    /**
     * adImagePath is joined to each name by plain concatenation, so it must end with a path
     * separator.
     */
    public void addAllADImageInfo(String[] imageNames,String[] adUrls, String adImagePath) {
        // 删除过时的image file
        deleteADImageFile(imageNames,adImagePath);

        // 添加新的image file
        if(imageNames != null && imageNames.length > 0) {
            for(int index = 0; index < imageNames.length; index++) {
                // adUrls must not be null when imageNames is non-empty, because its length is read
                // here; a name with no URL at its index is skipped, e.g. names [a,b,c] with urls
                // [x,y] adds only a and b.
                if(!TextUtils.isEmpty(imageNames[index])&&adUrls.length>index) {
                    File file = new File(adImagePath + imageNames[index]);
                    boolean flag = false;
                    if(file != null && file.exists()) {
                        flag = true;
                    }
                    String url=null;
                    // An empty URL string is stored as null.
                    if(adUrls!=null&&adUrls.length>index&&(!TextUtils.isEmpty(adUrls[index]))){
                        url=adUrls[index];
                    }
                    ADImageInfo imageInfo = new ADImageInfo(imageNames[index], flag,url);
                    this.data.add(imageInfo);
                }
            }
        }
        LemeLog.printI(TAG, "addAllADImageInfo" + this.data);
    }

    /**
     * Updates the first entry whose name equals imageName and returns true, or returns false if
     * none matches; url is overwritten even when adUrl is null.
     */
    public boolean updateADImageInfo(String imageName, boolean download, String adUrl) {
        for(ADImageInfo imageInfo : this.data) {
            if(!imageInfo.image.equals(imageName))
                continue;
            imageInfo.image = imageName;
            imageInfo.download = download;
            imageInfo.url=adUrl;
            return true;
        }
        return false;
    }

    /**
     * Returns an entry chosen at random, or null when the list is empty; repeated calls can return
     * the same entry.
     */
    public ADImageInfo getADImageInfo() {
        ADImageInfo adImageInfo = null;
        if(this.data != null && this.data.size() > 0) {
            int random = new Random().nextInt(this.data.size());
            adImageInfo = this.data.get(random);
        }
        return adImageInfo;
    }

    /**
     * Returns the image names of entries not yet downloaded, skipping empty names; returns null
     * rather than an empty array when none qualify.
     */
    public String[] getUnDownloadADImageUrl() {
        List<String> imageList = new ArrayList<String>();

        if(this.data != null && this.data.size() > 0) {
            for(ADImageInfo imageInfo : this.data) {
                if(TextUtils.isEmpty(imageInfo.image) || imageInfo.download)
                    continue;
                imageList.add(imageInfo.image);
            }
        }
        String[] adImageUrls = null;
        if(imageList != null && imageList.size() > 0) {
            adImageUrls = imageList.toArray(new String[imageList.size()]);
        }
        return adImageUrls;
    }

    /**
     * Deletes the file of every listed entry whose name is absent from imageNames, then empties
     * the list, e.g. list [a,b] with imageNames [b,c] deletes a's file, keeps b's, and leaves data
     * empty.
     */
    public void deleteADImageFile(String[] imageNames, String adImagePath) {
        List<String> imageList = new ArrayList<String>();
        if(imageNames != null && imageNames.length > 0) {
            for(int index = 0; index < imageNames.length; index++) {
                imageList.add(imageNames[index]);
            }
        }

        if(this.data != null && this.data.size() > 0) {
            for(ADImageInfo imageInfo : this.data) {
                if(!TextUtils.isEmpty(imageInfo.image)) {
                    if(imageList.size() > 0 && imageList.contains(imageInfo.image)) {
                        LemeLog.printI(TAG, "keep AD image file ");
                        continue;
                    } else {
                        File file = new File(adImagePath + imageInfo.image);
                        if(file != null && file.exists()) {
                            if(file.delete()) {
                                LemeLog.printI(TAG, "delete AD image : " + imageInfo.image);
                            }
                        } else {
                            // A file that does not exist is treated as already deleted.
                            LemeLog.printI(TAG, "deleted AD image : " + imageInfo.image);
                        }
                    }
                } else {
                    LemeLog.printI(TAG, "no AD image to delete ");
                }
            }

        } else {
            LemeLog.printI(TAG, "for no AD image to delete ");
        }
        // The list is cleared even for kept names, so callers must add them again, as
        // addAllADImageInfo does.
        this.data.clear();
    }

    public class ADImageInfo implements Serializable{

        public String image = null;
        public boolean download = false;
        public String url=null;

        public ADImageInfo(String image, boolean download, String url) {
            super();
            this.image = image;
            this.download = download;
            this.url=url;
        }

        @Override
        public String toString() {
            return "ADImageInfo{" +
                    "image=" + image +
                    ", download=" + download +
                    ", url=" + url +
                    '}';
        }
    }

}
