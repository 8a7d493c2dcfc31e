/*
 * Holds one doctor: an id, name, image id, biography and a separate rating id. Being Serializable,
 * it can be put into an Intent as an extra.
 */
package com.zalmevex.mhealth.domain;

import java.io.Serializable;

/**
 * A doctor of the seeded list; it travels to the profile screen as the "doctor" extra.
 */
public class Doctor implements Serializable {

    /**
     * Kept fixed so that a serialized Doctor still reads back after compatible changes to its
     * fields.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String imageId;
    private String biography;
    /**
     * Kept apart from id and set on its own; nothing in this class ties the two values together.
     */
    private int rateDoctorId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getBiography() {
        return biography;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public int getRateDoctorId() {
        return rateDoctorId;
    }

    public void setRateDoctorId(int rateDoctorId) {
        this.rateDoctorId = rateDoctorId;
    }
}
