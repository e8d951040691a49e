/*
 * Serializable, read-only contact card: type, name, phone and icon URL, all strings with no
 * setters.
 */
package com.garletro.muniu.data.bean;

import java.io.Serializable;

/**
 * 涉税服务人员
 */
public class TaxRelatedPerson implements Serializable {

    private String type;
    private String name;
    private String phone;
    private String iconUrl;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
