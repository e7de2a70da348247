package com.pritavel.imagesnquotes.model;

/**
 * A saved card: the path of its file, and whether it is selected in the saved grid.
 */
public class SavedFrame {

    public String path;
    public boolean isSelected = false;

    public SavedFrame(String path) {
        this.path = path;
    }
}
