package com.cisco.nm.acs.mgmt.rest.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Where a named service of the API is reached.
 */
@XmlRootElement
@XmlType(name = "ServiceLocation")
public class ServiceLocation extends BaseObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
