/*
 * Mutable holder for one ad material: a type code, image URL, duration in seconds, scale, landing
 * URL, and width and height as doubles. It has plain getters and setters and no validation.
 */
package com.lorradex.adconfig;

import android.text.TextUtils;

import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(value = {0, 1, 376, 120})
public class AdMaterial {
    // The fields are public as well as having accessors, so code can bypass the setters. Nothing
    // checks ranges; zero or negative sizes are kept as given.
    public int materialType;
    public String imageUrl;
    public int durationSeconds;
    public double scale;
    public String landingUrl;
    public double width;
    public double height;

    // True only when landingUrl is neither null nor empty. For example, both null and "" give
    // false, while " " gives true because TextUtils.isEmpty does not trim.
    public boolean hasLandingUrl() {
        return !TextUtils.isEmpty(this.landingUrl);
    }

    public int getMaterialType() {
        return this.materialType;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getDurationSeconds() {
        return this.durationSeconds;
    }

    public String getLandingUrl() {
        return this.landingUrl;
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }

    public double getScale() {
        return this.scale;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }
}
