/*
 * Parameter object for editing one shop setting at a time, where the int type code picks the
 * setting and the field notes say which inputs each code uses. It declares no constructor, so
 * callers create it empty and fill it through setters. Every string field starts as the empty
 * string and type starts at 0, so fields a caller leaves unset hold "" rather than null.
 */
package com.zalvazo.wenwan.entity.seller.query;

/**
 * 修改店铺设置信息时的参数对象
 * 
 */
public class ShopManagerChangeQuery {

    /**
     * 类型 0为商铺二维码地址 1为名称 2为电话 3为地址 4为广告 5为logo 6为其他联系方式 7为店铺描述 当为类型为4、5时，调用上传方法，获得上传后的文件id对应的url，传0（默认为）
     */
    private int type = 0;
    
    /**
     * 省id,type为0、1、2、3时传,默认为0
     */
    private String provinceId = "";
    
    /**
     * 市id,type为0、1、2、3时传,默认为0
     */
    private String cityId = "";
   
    /**
     * 区id,type为0、1、2、3时传,默认为0
     */
    private String districtId = "";
    
    /**
     * 名称不为空，type为0、1、2、3时传
     */
    private String shopName = "";
    
    /**
     * 电话不为空,type为0、1、2、3时传
     */
    private String telePhone = "";
   
    /**
     * 地址，type为0、1、2、3时传,为零表示不作修改
     */
    private String shopAddress = "";
   
    /**
     * 管理员ID,实际是店铺ID
     */
    private String manageId = "";
   
    /**
     * 店铺广告,type为4时传,默认为0
     */
    private String shopAdv = "";
   
    /**
     * 店铺logo,type为5时必传,类型是图片的字符串,默认为0
     */
    private String shopLogo = "";
    
    /**
     * 其他联系方式,当类型为6时必传
     */
    private String otherWay = "";
    /**
     * 店铺描述，当type字段为7时传此参数
     */
    private String shopDesc = "";

    public int getType() {
        return type;
    }

    /**
     * Any int is stored here, with no check against the codes 0 to 7 listed on the field.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    /**
     * Stored as given; the field note treats a value of zero as leaving the address unchanged, but
     * this class does not enforce that.
     */
    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getManageId() {
        return manageId;
    }

    public void setManageId(String manageId) {
        this.manageId = manageId;
    }

    public String getShopAdv() {
        return shopAdv;
    }

    public void setShopAdv(String shopAdv) {
        this.shopAdv = shopAdv;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    /**
     * The field note expects an image string for type 5, but this setter stores the value without
     * checking it.
     */
    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getOtherWay() {
        return otherWay;
    }

    public void setOtherWay(String otherWay) {
        this.otherWay = otherWay;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    /**
     * Used with type 7; for other types it keeps its empty default unless a caller sets it.
     */
    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

}
