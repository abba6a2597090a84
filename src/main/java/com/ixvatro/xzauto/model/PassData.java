package com.ixvatro.xzauto.model;

import java.io.Serializable;

/**
 * The images ImageBanner pages through and the one it opens at.
 */
public class PassData implements Serializable {
    public int position;
    public String[] images;

    public PassData(int position, String[] images) {
        this.position = position;
        this.images = images;
    }
}
