package com.cisco.nm.discovery.config.info;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Holds the six filter elements of a SystemFilters document. Every field starts null and stays
 * null unless it is set or present in the input, so callers must null-check each getter.
 */
public class SystemFilters implements Serializable {

    private SysOIDFilter _sysOIDFilter;

    private IPFilter _IPFilter;

    private IfFilter _ifFilter;

    private SysLocationFilter _sysLocationFilter;

    private DNSDomainFilter _DNSDomainFilter;

    private MACADDRESS _MACADDRESS;

    /**
     *
     * Returns the value of field 'DNSDomainFilter'.
     *
     * @return DNSDomainFilter
     * @see DNSDomainFilter
     */
    public DNSDomainFilter getDNSDomainFilter() {
        return _DNSDomainFilter;
    }


    /**
     *
     * Returns the value of field 'IPFilter'.
     *
     * @return IPFilter
     * @see IPFilter
     */
    public IPFilter getIPFilter() {
        return _IPFilter;
    }


    /**
     *
     * Returns the value of field 'ifFilter'.
     *
     * @return IfFilter
     * @see IfFilter
     */
    public IfFilter getIfFilter() {
        return _ifFilter;
    }


    /**
     *
     * Returns the value of field 'MACADDRESS'.
     *
     * @return MACADDRESS
     * @see MACADDRESS
     */
    public MACADDRESS getMACADDRESS() {
        return _MACADDRESS;
    }


    /**
     *
     * Returns the value of field 'sysLocationFilter'.
     *
     * @return SysLocationFilter
     * @see SysLocationFilter
     */
    public SysLocationFilter getSysLocationFilter() {
        return _sysLocationFilter;
    }


    /**
     *
     * Returns the value of field 'sysOIDFilter'.
     *
     * @return SysOIDFilter
     * @see SysOIDFilter
     */
    public SysOIDFilter getSysOIDFilter() {
        return _sysOIDFilter;
    }



    /**
     * Reports the outcome of validate() as a boolean. Only ValidationException turns into false;
     * any other runtime exception still propagates.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }


    public void marshal(Writer out)
    throws MarshalException, ValidationException {
        // Castor validates the object before writing by default, which is why marshalling can
        // throw ValidationException.
        Marshaller.marshal(this, out);
    }


    public void marshal(ContentHandler handler)
    throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }


    /**
     *
     * Sets the value of field 'DNSDomainFilter'.
     *
     * @param DNSDomainFilter the value of field 'DNSDomainFilter'.
     */
    public void setDNSDomainFilter(DNSDomainFilter DNSDomainFilter) {
        _DNSDomainFilter = DNSDomainFilter;
    }


    /**
     *
     * Sets the value of field 'IPFilter'.
     *
     * @param IPFilter the value of field 'IPFilter'.
     */
    public void setIPFilter(IPFilter IPFilter) {
        _IPFilter = IPFilter;
    }


    /**
     *
     * Sets the value of field 'ifFilter'.
     *
     * @param ifFilter the value of field 'ifFilter'.
     */
    public void setIfFilter(IfFilter ifFilter) {
        _ifFilter = ifFilter;
    }


    /**
     *
     * Sets the value of field 'MACADDRESS'.
     *
     * @param MACADDRESS the value of field 'MACADDRESS'.
     */
    public void setMACADDRESS(MACADDRESS MACADDRESS) {
        _MACADDRESS = MACADDRESS;
    }


    /**
     *
     * Sets the value of field 'sysLocationFilter'.
     *
     * @param sysLocationFilter the value of field 'sysLocationFilter'.
     */
    public void setSysLocationFilter(SysLocationFilter sysLocationFilter) {
        _sysLocationFilter = sysLocationFilter;
    }


    /**
     *
     * Sets the value of field 'sysOIDFilter'.
     *
     * @param sysOIDFilter the value of field 'sysOIDFilter'.
     */
    public void setSysOIDFilter(SysOIDFilter sysOIDFilter) {
        _sysOIDFilter = sysOIDFilter;
    }


    public static SystemFilters unmarshal(Reader reader)
    throws MarshalException, ValidationException {
        // Unmarshaller returns Object. The cast holds because the target class passed in is
        // SystemFilters.class.
        return (SystemFilters) Unmarshaller.unmarshal(SystemFilters.class,reader);
    }


    public void validate()
    throws ValidationException {
        // A fresh Validator on each call checks the fields against the rules registered in
        // SystemFiltersDescriptor.
        Validator validator = new Validator();
        validator.validate(this);
    }


}
