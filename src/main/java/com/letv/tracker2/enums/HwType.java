/*
 * Identifies device hardware by a name and an index whose high nibble picks the family: 0x0–0xf
 * phone, 0x10–0x1f TV, 0x20–0x2f car, 0x30–0x3f VR. The family checks test these ranges, so
 * PHONE_COOLPAD at 0x3 counts as a phone, while isLeTV_Phone and isLeTV_TV match exactly 0x0 and
 * 0x10. PHONE_COMMON and PHONE_COOLPAD share one name, so gethwname cannot tell them apart.
 */
package com.letv.tracker2.enums;



public enum HwType {
    PHONE_LETV("phone_letv", 0x0),
    PHONE_COMMON("phone_common", 0x1),

   
    PHONE_COOLPAD("phone_common", 0x3),

    TV_LETV("tv_letv", 0x10),
    TV_COMMON("common_letv", 0x11),

    CAR_LETV("car_letv", 0x20),

    VR_LETV("vr_letv", 0x30);

    private String hwname;
    private int index;

    private HwType(String name, int index) {
        this.hwname = name;
        this.index = index;
    }

    public String gethwname() {
        return this.hwname;
    }

    public int getIndex() {
        return index;
    }

    public boolean isPhone() {
        return index >= 0 && index <= 0xf;
    }

    public boolean isTV() {
        return index >= 0x10 && index <= 0x1f;
    }

    public boolean isCar() {
        return index >= 0x20 && index <= 0x2f;
    }

    public boolean isVR() {
        return index >= 0x30 && index <= 0x3f;
    }
    
    public boolean isLeTV_Phone() {
        return index == 0x0;
    }
    
    public boolean isLeTV_TV() {
        return index == 0x10;
    }
}
