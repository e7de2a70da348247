package com.pritavel.imagesnquotes.model;

/**
 * One family category: its name, icon URL, item count, the URL of its content JSON and its image.
 */
public class Category {

    public String name;
    public String icon;
    public String count;
    public String textUrl;
    public String imageUrl;

    public Category(String name, String icon, String count, String textUrl, String imageUrl) {
        this.name = name;
        this.icon = icon;
        this.count = count;
        this.textUrl = textUrl;
        this.imageUrl = imageUrl;
    }
}
