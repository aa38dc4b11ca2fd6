/*
 * Mutable bean that groups, for one clmPid under an oid, a set of affected device strings and a
 * linked list of ClmEoXHardwareDetails entries. Setters and getters pass the collections by
 * reference, so edits made through a returned set or list change the container.
 */
package com.cisco.nm.clm.common;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * Fields have no access modifier, so classes in this package can read or assign them directly
 * without the setters.
 */
public class ClmEoXHardwareDetailContainer {
    /*
     * Object ID relevant to this data
     */
    String oid;

    /*
     * CLM Hardware PID
     */
    String clmPid;

    /*
     * Devices which are affected by the EOX for the clmPid
     */
    HashSet<String> affectedDevices;

    /*
     * List of all Bulletin for the clmPid
     */
    LinkedList<ClmEoXHardwareDetails> detailList;

    public ClmEoXHardwareDetailContainer(String oid, String clmPid, HashSet<String> affectedDevices,
            LinkedList<ClmEoXHardwareDetails> detailList) {
        this.oid = oid;
        this.clmPid = clmPid;
        this.affectedDevices = affectedDevices;
        this.detailList = detailList;
    }

    /**
     * Leaves all four fields null, so the collections must be set before their getters' results
     * are iterated.
     */
    public ClmEoXHardwareDetailContainer() {
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getClmPid() {
        return clmPid;
    }

    public void setClmPid(String clmPid) {
        this.clmPid = clmPid;
    }

    public HashSet<String> getAffectedDevices() {
        return affectedDevices;
    }

    public void setAffectedDevices(HashSet<String> affectedDevices) {
        this.affectedDevices = affectedDevices;
    }

    public LinkedList<ClmEoXHardwareDetails> getDetailList() {
        return detailList;
    }

    public void setDetailList(LinkedList<ClmEoXHardwareDetails> detailList) {
        this.detailList = detailList;
    }
}
