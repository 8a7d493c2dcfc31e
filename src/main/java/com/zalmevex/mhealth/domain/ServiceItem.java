/*
 * Holds one subscription service: its id, title, category, whether the user is subscribed and a
 * phone number. Being Serializable, it can be passed as an Intent extra.
 */
package com.zalmevex.mhealth.domain;

import java.io.Serializable;

/**
 * A subscription service of a category; it travels between screens as the "selected" extra.
 */
public class ServiceItem implements Serializable {

    /**
     * Kept fixed so that serialized items still read back after compatible changes to the fields.
     */
    private static final long serialVersionUID = 1L;

    private int serviceId;
    private String serviceTitle;
    private int categoryId;
    private boolean subscribed;
    private String phoneNum;

    /**
     * Leaves the ids at 0, title and phone null and subscribed false, for filling through setters.
     */
    public ServiceItem() {
    }

    /**
     * phoneNum stays null here and is set only through setPhoneNum.
     */
    public ServiceItem(int serviceId, String serviceTitle, int categoryId, boolean subscribed) {
        this.serviceId = serviceId;
        this.serviceTitle = serviceTitle;
        this.categoryId = categoryId;
        this.subscribed = subscribed;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
