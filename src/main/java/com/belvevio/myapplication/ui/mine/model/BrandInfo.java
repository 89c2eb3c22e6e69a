package com.belvevio.myapplication.ui.mine.model;

/**
 * The user's brand, cached as JSON under "brandInfo". brandId is text; "0" means no brand.
 */
public class BrandInfo {

    private String brandId;
    private String logo;

    public String getBrandId() {
        return brandId;
    }

    public String getLogo() {
        return logo;
    }
}
