package com.cisco.nm.discovery.config.info;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Top level class for the discoveryconfig XML file
 * 
 */
public class DiscoveryConfigInfo implements java.io.Serializable {


    /**
     * These string fields stay null until a setter or the unmarshaller fills them, and null means
     * the element or attribute was absent.
     */
    private java.lang.String _configName;


    private java.lang.String _version;


    private java.lang.String _type;


    private java.lang.String _lastModified;


    private java.lang.String _userId;


    private java.lang.String _dependentFile;


    private java.lang.String _logPropertiesDirectory;


    private java.lang.String _rootDirectory;


    private java.lang.String _FPINGLocation;


    /**
     * Each nested section is a separate object, left null when its element is missing from the
     * file.
     */
    private DiscoveryEngine _discoveryEngine;


    private SystemFilters _systemFilters;



    private DiscoveryModules _discoveryModules;



    private ApplicationAdaptors _applicationAdaptors;



    private DataCollectors _dataCollectors;


    private Credentials _credentials;

    /**
     * Castor builds instances through this public no-arg constructor when unmarshalling, so it
     * must stay public and parameterless.
     */
    public DiscoveryConfigInfo() {

    }


    /**
     * Returns the value of field 'applicationAdaptors'.
     * 
     * @return the value of field 'applicationAdaptors'.
     */
    public ApplicationAdaptors getApplicationAdaptors(
    ) {
        return this._applicationAdaptors;
    }

    /**
     * Returns the value of field 'configName'.
     * 
     * @return the value of field 'configName'.
     */
    public java.lang.String getConfigName(
    ) {
        return this._configName;
    }

    /**
     * Returns the value of field 'credentials'.
     * 
     * @return the value of field 'credentials'.
     */
    public Credentials getCredentials(
    ) {
        return this._credentials;
    }

    /**
     * Returns the value of field 'dataCollectors'.
     * 
     * @return the value of field 'dataCollectors'.
     */
    public DataCollectors getDataCollectors(
    ) {
        return this._dataCollectors;
    }

    /**
     * Returns the value of field 'dependentFile'.
     * 
     * @return the value of field 'dependentFile'.
     */
    public java.lang.String getDependentFile(
    ) {
        return this._dependentFile;
    }

    /**
     * Returns the value of field 'discoveryEngine'.
     * 
     * @return the value of field 'discoveryEngine'.
     */
    public DiscoveryEngine getDiscoveryEngine(
    ) {
        return this._discoveryEngine;
    }

    /**
     * Returns the value of field 'discoveryModules'.
     * 
     * @return the value of field 'discoveryModules'.
     */
    public DiscoveryModules getDiscoveryModules(
    ) {
        return this._discoveryModules;
    }

    /**
     * Returns the value of field 'FPINGLocation'.
     * 
     * @return the value of field 'FPINGLocation'.
     */
    public java.lang.String getFPINGLocation(
    ) {
        return this._FPINGLocation;
    }

    /**
     * Returns the value of field 'lastModified'.
     * 
     * @return the value of field 'lastModified'.
     */
    public java.lang.String getLastModified(
    ) {
        return this._lastModified;
    }

    /**
     * Returns the value of field 'logPropertiesDirectory'.
     * 
     * @return the value of field 'logPropertiesDirectory'.
     */
    public java.lang.String getLogPropertiesDirectory(
    ) {
        return this._logPropertiesDirectory;
    }

    /**
     * Returns the value of field 'rootDirectory'.
     * 
     * @return the value of field 'rootDirectory'.
     */
    public java.lang.String getRootDirectory(
    ) {
        return this._rootDirectory;
    }

    /**
     * Returns the value of field 'systemFilters'.
     * 
     * @return the value of field 'systemFilters'.
     */
    public SystemFilters getSystemFilters(
    ) {
        return this._systemFilters;
    }

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'type'.
     */
    public java.lang.String getType(
    ) {
        return this._type;
    }

    /**
     * Returns the value of field 'userId'.
     * 
     * @return the value of field 'userId'.
     */
    public java.lang.String getUserId(
    ) {
        return this._userId;
    }

    /**
     * Returns the value of field 'version'.
     * 
     * @return the value of field 'version'.
     */
    public java.lang.String getVersion(
    ) {
        return this._version;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Only a ValidationException is turned into false; any other exception thrown by
        // validate() still reaches the caller.
        try {
            // This runs the same check as validate(), so the result is true only when validate()
            // would complete normally.
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor's static Marshaller writes the whole object tree, nested sections included, to
        // the writer. Both checked exceptions come straight from Castor and are not caught here.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // This variant emits SAX events to the handler instead of writing text, so the caller owns
        // the output.
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'applicationAdaptors'.
     * 
     * @param applicationAdaptors the value of field
     * 'applicationAdaptors'.
     */
    public void setApplicationAdaptors(
            final ApplicationAdaptors applicationAdaptors) {
        this._applicationAdaptors = applicationAdaptors;
    }

    /**
     * Sets the value of field 'configName'.
     * 
     * @param configName the value of field 'configName'.
     */
    public void setConfigName(
            final java.lang.String configName) {
        this._configName = configName;
    }

    /**
     * Sets the value of field 'credentials'.
     * 
     * @param credentials the value of field 'credentials'.
     */
    public void setCredentials(
            final Credentials credentials) {
        this._credentials = credentials;
    }

    /**
     * Sets the value of field 'dataCollectors'.
     * 
     * @param dataCollectors the value of field 'dataCollectors'.
     */
    public void setDataCollectors(
            final DataCollectors dataCollectors) {
        this._dataCollectors = dataCollectors;
    }

    /**
     * Sets the value of field 'dependentFile'.
     * 
     * @param dependentFile the value of field 'dependentFile'.
     */
    public void setDependentFile(
            final java.lang.String dependentFile) {
        this._dependentFile = dependentFile;
    }

    /**
     * Sets the value of field 'discoveryEngine'.
     * 
     * @param discoveryEngine the value of field 'discoveryEngine'.
     */
    public void setDiscoveryEngine(
            final DiscoveryEngine discoveryEngine) {
        this._discoveryEngine = discoveryEngine;
    }

    /**
     * Sets the value of field 'discoveryModules'.
     * 
     * @param discoveryModules the value of field 'discoveryModules'
     */
    public void setDiscoveryModules(
            final DiscoveryModules discoveryModules) {
        this._discoveryModules = discoveryModules;
    }

    /**
     * Sets the value of field 'FPINGLocation'.
     * 
     * @param FPINGLocation the value of field 'FPINGLocation'.
     */
    public void setFPINGLocation(
            final java.lang.String FPINGLocation) {
        this._FPINGLocation = FPINGLocation;
    }

    /**
     * Sets the value of field 'lastModified'.
     * 
     * @param lastModified the value of field 'lastModified'.
     */
    public void setLastModified(
            final java.lang.String lastModified) {
        this._lastModified = lastModified;
    }

    /**
     * Sets the value of field 'logPropertiesDirectory'.
     * 
     * @param logPropertiesDirectory the value of field
     * 'logPropertiesDirectory'.
     */
    public void setLogPropertiesDirectory(
            final java.lang.String logPropertiesDirectory) {
        this._logPropertiesDirectory = logPropertiesDirectory;
    }

    /**
     * Sets the value of field 'rootDirectory'.
     * 
     * @param rootDirectory the value of field 'rootDirectory'.
     */
    public void setRootDirectory(
            final java.lang.String rootDirectory) {
        this._rootDirectory = rootDirectory;
    }

    /**
     * Sets the value of field 'systemFilters'.
     * 
     * @param systemFilters the value of field 'systemFilters'.
     */
    public void setSystemFilters(
            final SystemFilters systemFilters) {
        this._systemFilters = systemFilters;
    }

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(
            final java.lang.String type) {
        this._type = type;
    }

    /**
     * Sets the value of field 'userId'.
     * 
     * @param userId the value of field 'userId'.
     */
    public void setUserId(
            final java.lang.String userId) {
        this._userId = userId;
    }

    /**
     * Sets the value of field 'version'.
     * 
     * @param version the value of field 'version'.
     */
    public void setVersion(
            final java.lang.String version) {
        this._version = version;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.cisco.nm.discovery.config.info.DiscoveryConfigInfo
     */
    public static DiscoveryConfigInfo unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The Class is looked up once and cached in the static field. Two threads racing here may
        // both call loadClass, but both store the same Class object. The cast is needed because
        // Unmarshaller returns Object.
        return (DiscoveryConfigInfo) Unmarshaller.unmarshal(
                discoveryConfigInfoClass == null ? (discoveryConfigInfoClass =
                        loadClass("com.cisco.nm.discovery.config.info.DiscoveryConfigInfo")) : 
                            discoveryConfigInfoClass, reader);
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on every call, so nothing carries over between validations.
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

	/**
	 * This cache is package-visible and stays null until the first unmarshal call fills it.
	 */
	static Class discoveryConfigInfoClass;
	
	/* Returns the Class instance of the specified class name
	 */ 
	static Class loadClass(String className) {
	    try {
	        // Class.forName also initializes the class if it has not been initialized yet.
	        return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	        // The checked ClassNotFoundException is rethrown as an Error, so unmarshal does not
	        // have to declare it. Only the message text carries over.
	        throw new NoClassDefFoundError(e.getMessage());
	    }
	}
}
