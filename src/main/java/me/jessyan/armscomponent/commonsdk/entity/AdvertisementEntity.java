package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

/**
 * An advertisement shown on the splash screen: its picture and the page it opens.
 */
public class AdvertisementEntity implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
