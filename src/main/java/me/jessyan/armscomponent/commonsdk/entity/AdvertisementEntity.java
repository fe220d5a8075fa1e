/*
 * A serializable holder for an ad's url; the class has only a getter.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

public class AdvertisementEntity implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
