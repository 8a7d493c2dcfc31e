/*
 * Holds one row of the hospital data, with itemType telling whether the row stands for a state
 * (1), a city (2) or a hospital (3). All fields are set through setters.
 */
package com.zalmevex.mhealth.domain;

/**
 * A row of the hospital table: a state (item type 1), a city (2) or a hospital (3).
 */
public class HospitalItem {

    private int id;
    private String stateName;
    private String cityName;
    private String name;
    private String address;
    private String phone;
    /**
     * Expected to be 1, 2 or 3 as described above; the setter does not check the value.
     */
    private int itemType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
