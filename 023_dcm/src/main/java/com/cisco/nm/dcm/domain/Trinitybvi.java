package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/* Represents a BVI in the configuration DB of the application */

//This class extends L3Interface to inherit its data members and adds
//some extra data members and associations of its own.

public class Trinitybvi extends L3Interface implements PojoIf, Serializable {

    /**
     * These address and netmask pairs are Strings with no format check here.
     */
    private String Aliasipaddress;
    private String Aliasipnetmask;
    private String Peeripaddress;
    private String Peeripnetmask;

    // Associations
    private Virtualcontext Vc;

    /* This method returns the primary composite key value for the object */
    public String getNaturalKey() {
        return getInterfacename();
    }

    public String getAliasipaddress() {
        return this.Aliasipaddress;
    }

    public void setAliasipaddress(String Aliasipaddress) {
        this.Aliasipaddress = Aliasipaddress;
    }

    public String getAliasipnetmask() {
        return this.Aliasipnetmask;
    }

    public void setAliasipnetmask(String Aliasipnetmask) {
        this.Aliasipnetmask = Aliasipnetmask;
    }

    public String getPeeripaddress() {
        return this.Peeripaddress;
    }

    public void setPeeripaddress(String Peeripaddress) {
        this.Peeripaddress = Peeripaddress;
    }

    public String getPeeripnetmask() {
        return this.Peeripnetmask;
    }

    public void setPeeripnetmask(String Peeripnetmask) {
        this.Peeripnetmask = Peeripnetmask;
    }

    /**
     * The association is named Vc here, not Vcid as in the other classes.
     */
    public Virtualcontext getVc() {
        return this.Vc;
    }

    public void setVc(Virtualcontext Vc) {
        this.Vc = Vc;
    }

}
