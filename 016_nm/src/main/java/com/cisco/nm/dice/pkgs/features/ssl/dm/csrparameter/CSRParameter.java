/*
 * Serializable holder for subject fields such as country, state, locality, organization, unit,
 * common name, serial number and email, identified by a name fixed at construction. Every field
 * other than the name starts null and is set one at a time through plain setters; no value is
 * checked or formatted here.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter;

import java.io.Serializable;

public class CSRParameter implements Serializable {
    /**
     * Also the key used by CSRParameters and AbstractCsrParameterModel; it has no setter, so
     * renaming means building a new object.
     */
    protected String _name;

    protected String _country;

    protected String _state;

    protected String _locality;

    protected String _organizationName;

    protected String _organizationUnit;

    protected String _commonName;

    protected String _serialNumber;
    
    protected String _email;

    public CSRParameter(String name) {
        _name = name;
    }

    /**
     * Returns the same field as getName().
     */
    public String getCSRParamName() {
        return _name;
    }

    public String getCommonName() {
        return _commonName;
    }

    /**
     * Sets _commonName, not the identifying _name, despite the parameter name.
     */
    public void setCommonName(String name) {
        _commonName = name;
    }

    public String getCountry() {
        return _country;
    }

    public void setCountry(String _country) {
        this._country = _country;
    }

    public String getEmail() {
        return _email;
    }

    public void setEmail(String _email) {
        this._email = _email;
    }

    public String getLocality() {
        return _locality;
    }

    public void setLocality(String _locality) {
        this._locality = _locality;
    }

    public String getOrganizationName() {
        return _organizationName;
    }

    /**
     * Sets _organizationName only; the identifying _name stays unchanged.
     */
    public void setOrganizationName(String name) {
        _organizationName = name;
    }

    public String getOrganizationUnit() {
        return _organizationUnit;
    }

    public void setOrganizationUnit(String ou) {
        _organizationUnit = ou;
    }

    public String getSerialNumber() {
        return _serialNumber;
    }

    public void setSerialNumber(String number) {
        _serialNumber = number;
    }

    public String getState() {
        return _state;
    }

    public void setState(String _state) {
        this._state = _state;
    }

    public String getName() {
        return _name;
    }
}
