/*
 * Holds version details (a version string, a build id and a list of patch numbers) as a JAXB root
 * element named version. Every field is null until it is set.
 */
package com.cisco.nm.acs.mgmt.rest.common;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name="version")
@XmlType(name = "Version")
public class VersionType {

    private String acsVersion;
    private String buildId;
    private String[] patchNumbers;

    public String getAcsVersion() {
        return acsVersion;
    }

    public void setAcsVersion(String acsVersion) {
        this.acsVersion = acsVersion;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String[] getPatchNumbers() {
        return patchNumbers;
    }

    public void setPatchNumbers(String[] patchNumbers) {
        this.patchNumbers = patchNumbers;
    }

    /**
     * The indexed accessors need setPatchNumbers(String[]) to have been called first and an index
     * inside the array. Otherwise they throw NullPointerException or
     * ArrayIndexOutOfBoundsException, and the indexed setter cannot grow the array.
     */
    public String getPatchNumbers(int i) {
        return patchNumbers[i];
    }

    public void setPatchNumbers(int i, String _value) {
        patchNumbers[i] = _value;
    }

}
