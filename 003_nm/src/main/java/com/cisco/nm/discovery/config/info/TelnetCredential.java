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
 * Six string values for one credential entry, with userName in place of a separate login and
 * enable login. None is checked here, so any may be null or empty.
 */
public class TelnetCredential implements Serializable {

    /**
     * Both an address and a range field exist; nothing in this class requires exactly one of them
     * to be set.
     */
    private String _IPAddress;

    private String _range;

    private String _configMethod;

    private String _userName;

    private String _password;

    private String _enablePassword;

    /**
     *
     * Returns the value of field 'configMethod'.
     *
     * @return String
     * @see String
     */
    public String getConfigMethod() {
        return _configMethod;
    }


    /**
     *
     * Returns the value of field 'enablePassword'.
     *
     * @return String
     * @see String
     */
    public String getEnablePassword() {
        return _enablePassword;
    }


    /**
     *
     * Returns the value of field 'IPAddress'.
     *
     * @return String
     * @see String
     */
    public String getIPAddress() {
        return _IPAddress;
    }


    /**
     *
     * Returns the value of field 'password'.
     *
     * @return String
     * @see String
     */
    public String getPassword() {
        return _password;
    }


    /**
     *
     * Returns the value of field 'range'.
     *
     * @return String
     * @see String
     */
    public String getRange() {
        return _range;
    }


    /**
     *
     * Returns the value of field 'userName'.
     *
     * @return String
     * @see String
     */
    public String getUserName() {
        return _userName;
    }



    /**
     * Reports the outcome of validate() as a boolean. Only ValidationException turns into false;
     * other runtime exceptions still propagate.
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
        // Castor validates the object before writing by default, so an invalid credential fails
        // here instead of producing XML.
        Marshaller.marshal(this, out);
    }


    public void marshal(ContentHandler handler)
    throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }


    /**
     *
     * Sets the value of field 'configMethod'.
     *
     * @param configMethod the value of field 'configMethod'.
     */
    public void setConfigMethod(String configMethod) {
        _configMethod = configMethod;
    }


    /**
     *
     * Sets the value of field 'enablePassword'.
     *
     * @param enablePassword the value of field 'enablePassword'.
     */
    public void setEnablePassword(String enablePassword) {
        _enablePassword = enablePassword;
    }


    /**
     *
     * Sets the value of field 'IPAddress'.
     *
     * @param IPAddress the value of field 'IPAddress'.
     */
    public void setIPAddress(String IPAddress) {
        _IPAddress = IPAddress;
    }


    /**
     *
     * Sets the value of field 'password'.
     *
     * @param password the value of field 'password'.
     */
    public void setPassword(String password) {
        _password = password;
    }


    /**
     *
     * Sets the value of field 'range'.
     *
     * @param range the value of field 'range'.
     */
    public void setRange(String range) {
        _range = range;
    }


    /**
     *
     * Sets the value of field 'userName'.
     *
     * @param userName the value of field 'userName'.
     */
    public void setUserName(String userName) {
        _userName = userName;
    }


    public static TelnetCredential unmarshal(Reader reader)
    throws MarshalException, ValidationException {
        // Unmarshaller returns Object. The cast holds because the target class passed in is
        // TelnetCredential.class.
        return (TelnetCredential) Unmarshaller.unmarshal(TelnetCredential.class,reader);
    }


    public void validate()
    throws ValidationException {
        Validator validator = new Validator();
        // A fresh Validator on each call checks the fields against the rules Castor holds for this
        // class.
        validator.validate(this);
    }


}
