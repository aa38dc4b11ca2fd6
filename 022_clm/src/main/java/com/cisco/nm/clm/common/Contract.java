/*
 * Serializable holder of one contract name, set in the constructor and read through getContract.
 */
package com.cisco.nm.clm.common;

import java.io.Serializable;

public class Contract implements Serializable {

    private String m_contract;

    public Contract(String name) {
        m_contract = name;
    }

    public String getContract() {
        return m_contract;
    }
}
