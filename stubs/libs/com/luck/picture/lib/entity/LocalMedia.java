// Stand-in for PictureSelector's LocalMedia (not served by any registry): only the members this app calls.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
