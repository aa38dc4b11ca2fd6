/*
 * Extends Baseinterface with addressing and status fields: a primary IP address, prefix length,
 * subnet mask, subnet number, description and admin status. Only PrefixLength is numeric; its
 * String setter converts through PojoUtil.strToInteger and delegates to the Integer setter. No
 * constructor is declared, so only the implicit default one exists.
 */
package com.cisco.nm.dcm.domain;

public class L3Interface extends Baseinterface implements java.io.Serializable {

    // Fields

    private String PrimIpAddress;
    /**
     * Prefix length and subnet mask are stored separately and neither is derived from the other
     * here, so callers must keep them consistent.
     */
    private Integer PrefixLength;
    private String SubnetMask;
    private String SubnetNumber;
    private String Description;
    private String Adminstatus;

    public String getPrimIpAddress() {
        return this.PrimIpAddress;
    }

    public void setPrimIpAddress(String PrimIpAddress) {
        this.PrimIpAddress = PrimIpAddress;
    }

    public Integer getPrefixLength() {
        return this.PrefixLength;
    }

    public void setPrefixLength(String PrefixLength) {
        setPrefixLength(PojoUtil.strToInteger(PrefixLength));
    }

    public void setPrefixLength(Integer PrefixLength) {
        this.PrefixLength = PrefixLength;
    }

    public String getSubnetMask() {
        return this.SubnetMask;
    }

    public void setSubnetMask(String SubnetMask) {
        this.SubnetMask = SubnetMask;
    }

    public String getSubnetNumber() {
        return this.SubnetNumber;
    }

    public void setSubnetNumber(String SubnetNumber) {
        this.SubnetNumber = SubnetNumber;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getAdminstatus() {
        return this.Adminstatus;
    }

    public void setAdminstatus(String Adminstatus) {
        this.Adminstatus = Adminstatus;
    }

}
