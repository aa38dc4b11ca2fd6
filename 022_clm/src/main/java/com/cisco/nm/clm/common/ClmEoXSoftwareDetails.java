/*
 * Mutable bean for one software EoX entry: text fields for ids, release, OS type and last version,
 * three dates, comments, an array of PfPidList and four string sets. Unlike the hardware beans,
 * the sets start as empty HashSets, so code using the no-argument constructor can add to them at
 * once. The full constructor replaces them with whatever is passed.
 */
package com.cisco.nm.clm.common;

import java.util.Date;
import java.util.HashSet;

public class ClmEoXSoftwareDetails {
    /*
     * The bulletin identification for this product.
     */
    String rlendId;

    /*
     * The major release for the end of life/sale data
     */
    String majorRelease;

    /*
     * The entry criteria for this product.
     */
    String edDesignator;

    /*
     * The operating system type for this product.
     */
    String osType;

    /*
     * The last version for this product to which this end-of-life/sale data applies.
     */
    String lastVersion;

    /*
     * The end of engineering date for this product.
     */
    Date eoeDate;

    /*
     * The end of sale date for this product.
     */
    Date eosDate;

    /*
     * The last date of support for this product.
     */
    Date eolDate;

    /*
     * Comments relevant to this product
     */
    String comments;

    /**
     * Unlike the sets below, the array starts null, so callers of getAffectedPids must handle null
     * when it was never set.
     */
    PfPidList[] affectedPids = null;

    /**
     * Each set starts empty for each instance. The setters and the full constructor replace the
     * set object rather than adding to it, so a null argument makes the field null.
     */
    HashSet<String> affectedModulePids = new HashSet<String>();

    HashSet<String> exemptProductFamily = new HashSet<String>();

    HashSet<String> affectedDevices = new HashSet<String>();

    HashSet<String> maintRelVers = new HashSet<String>();

    public ClmEoXSoftwareDetails() {
    }

    /**
     * Assigns every argument directly. A null set overrides the empty default, and all sets, dates
     * and the array are shared with the caller rather than copied.
     */
    public ClmEoXSoftwareDetails(String rlendId, String majorRelease, String edDesignator, String osType, String lastVersion,
            Date eoeDate, Date eosDate, Date eolDate, String comments, PfPidList[] affectedPids, HashSet<String> affectedModulePids,
            HashSet<String> exemptProductFamily, HashSet<String> affectedDevices, HashSet<String> maintRelVers) {
        this.rlendId = rlendId;
        this.majorRelease = majorRelease;
        this.edDesignator = edDesignator;
        this.osType = osType;
        this.lastVersion = lastVersion;
        this.eoeDate = eoeDate;
        this.eosDate = eosDate;
        this.eolDate = eolDate;
        this.comments = comments;
        this.affectedPids = affectedPids;
        this.affectedModulePids = affectedModulePids;
        this.exemptProductFamily = exemptProductFamily;
        this.affectedDevices = affectedDevices;
        this.maintRelVers = maintRelVers;
    }

    /**
     * Returns the live set, so adding through the result changes this object.
     */
    public HashSet<String> getAffectedModulePids() {
        return affectedModulePids;
    }

    public void setAffectedModulePids(HashSet<String> affectedModulePids) {
        this.affectedModulePids = affectedModulePids;
    }

    public HashSet<String> getExemptProductFamily() {
        return exemptProductFamily;
    }

    public void setExemptProductFamily(HashSet<String> exemptProductFamily) {
        this.exemptProductFamily = exemptProductFamily;
    }

    /**
     * This setter and the getter at the end of the class both hand over the maintRelVers set
     * object itself.
     */
    public void setMaintRelVers(HashSet<String> maintRelVers) {
        this.maintRelVers = maintRelVers;
    }

    public String getRlendId() {
        return rlendId;
    }

    public void setRlendId(String rlendId) {
        this.rlendId = rlendId;
    }

    public String getMajorRelease() {
        return majorRelease;
    }

    public void setMajorRelease(String majorRelease) {
        this.majorRelease = majorRelease;
    }

    public String getEdDesignator() {
        return edDesignator;
    }

    public void setEdDesignator(String edDesignator) {
        this.edDesignator = edDesignator;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public Date getEoeDate() {
        return eoeDate;
    }

    public void setEoeDate(Date eoeDate) {
        this.eoeDate = eoeDate;
    }

    public Date getEosDate() {
        return eosDate;
    }

    public void setEosDate(Date eosDate) {
        this.eosDate = eosDate;
    }

    public Date getEolDate() {
        return eolDate;
    }

    public void setEolDate(Date eolDate) {
        this.eolDate = eolDate;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Returns the stored array itself, which may be null, so writing into it changes this object.
     */
    public PfPidList[] getAffectedPids() {
        return affectedPids;
    }

    public void setAffectedPids(PfPidList[] affectedPids) {
        this.affectedPids = affectedPids;
    }

    public HashSet<String> getAffectedDevices() {
        return affectedDevices;
    }

    public void setAffectedDevices(HashSet<String> affectedDevices) {
        this.affectedDevices = affectedDevices;
    }

    /**
     * Returns the live set, which stays empty unless set or filled and is null if null was passed
     * in.
     */
    public HashSet<String> getMaintRelVers() {
        return maintRelVers;
    }

}
