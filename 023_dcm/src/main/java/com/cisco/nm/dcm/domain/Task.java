/*
 * Holds only a Long Id, which can be set directly or from text through PojoUtil.strToLong; it has
 * no other state or links.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;

public class Task implements Serializable {
    private Long Id;

    public Task() {
    }

    /** constructor with id */
    public Task(Long Id) {
        this.Id = Id;
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

}
