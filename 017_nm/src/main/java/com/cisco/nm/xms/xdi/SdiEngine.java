package com.cisco.nm.xms.xdi;

import com.cisco.nm.lib.snmp.futureapi.SnmpCommunity;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.util.mibservice.MibInfo;
import com.cisco.nm.xms.xdi.ags.AGID;
import com.cisco.nm.xms.xdi.ags.AGIDSet;
import com.cisco.nm.xms.xdi.dapi.DescriptorBD;
import com.cisco.nm.xms.xdi.dapi.Logger;
import com.cisco.nm.xms.xdi.mibs.Descr;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobSession;
import com.cisco.nm.xms.xdi.util.EngineOpts;
import com.cisco.nm.xms.xdi.util.SimpleLogger;
import com.cisco.nm.xms.xdi.util.dtmatcher.DtElem;
import com.cisco.nm.xms.xdi.util.dtmatcher.DtList;
import com.cisco.nm.xms.xdi.util.dtmatcher.DtMatcher;
import com.cisco.nm.xms.xdi.util.prmgr.PkgRepMgr;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/** From the application developers perspective, SdiEngine implement the<br>
 * device information access API of the X DeviceInterface (xDI).<br>
 * The application invokes SdiEngine's getDevRepr method
 * (see {@link com.cisco.nm.xms.xdi.SdiEngine#getDevRepr(DevRequest, DeviceContext) getDevRepr})
 * which returns the device representation<br>
 * (see {@link com.cisco.nm.xms.xdi.DevRepr DevRepr}).
 * The device representation contains handles for the attributes<br>
 * (see {@link com.cisco.nm.xms.xdi.ags AG}) queried by the application.
 * Setting up the device request can be passed to the engine using<br>
 * the {@link com.cisco.nm.xms.xdi.DevRequest DevRequest} class in
 * order to retrieve data from the the device.
 * The attributes' values can be accessed with standard selectors/accessors,
 * which also handle the marshalled values<br>
 * and present higher level of data structures.
 */
public class SdiEngine
{
    /** Collection of statistical data
     */
    Statistics _stat = new Statistics();
    /** The device type manager provides the device type(model)
     * based on the sysObjectID of the device.
     */
    DtMatcher   _dtMatcher;
    /** Package repository containing the device descliptions.
     */
    PkgRepMgr   _prMgr;
    /**
     * Central Repository containing the Mibs.
     */
    MibInfo _mibInfo;
    /**
     * Pointer to user defined logger interface
     */
    public static Logger _Log = new SimpleLogger();
    /**
     * pointer to the only instance of the engine
     */
    static SdiEngine _sdiEngine;

    /**
     * Runs once during class initialization. sdiEngineClass has no initializer and is still null
     * here, so classForName always runs, and its result is also cached in sdiEngineClass.
     */
    public static final Class _Class = (SdiEngine.sdiEngineClass != null
                                                ? SdiEngine.sdiEngineClass
                                                : (sdiEngineClass = classForName("com.cisco.nm.xms.xdi.SdiEngine")));
    /**
     * Initializes the engine and loads the device packages from the package repository.
     *
     * @return  SdiEngine singleton engine instance
     * @throws Exception
     */
    public static synchronized SdiEngine getEngine() throws Exception {
        // The engine is built on first use; after that the stored instance is returned.
        if ( _sdiEngine == null ) {
            makeNewEngine();
        }
        return _sdiEngine;
    }

    /**
     * Initializes the engine and loads the device packages from the package repository.
     *
     * @throws Exception
     */
    synchronized static void makeNewEngine() throws Exception {
        Runtime rt = Runtime.getRuntime();
        long t0 = System.currentTimeMillis();

        // The gc calls bracket package loading, whose heap sizes are recorded in the statistics.
        rt.gc();
        _sdiEngine = new SdiEngine();
        try {
            _sdiEngine._stat._totalMemBeforePkgInit = rt.totalMemory();
            _sdiEngine.initPkgRep();
            _sdiEngine.initMibInfos();
            _sdiEngine.initDtMatcher();
            _sdiEngine.initSnmp();
        }
        catch (Exception ex) {
            _sdiEngine = null;
            throw ex;
        }
        catch (Error er) {
            _sdiEngine = null;
            throw er;
        }
        rt.gc();

        _sdiEngine._stat._totalMemAfterPkgInit = rt.totalMemory();
        _sdiEngine._stat._initializationTime = System.currentTimeMillis() - t0;

        if ( EngineOpts.verbose ) _Log.debug("engine initialized.");
        if ( EngineOpts.printInitStats ) _sdiEngine._stat.log();
    }

    private SdiEngine()
    { }

    /** initialize package repository */
    private void initPkgRep() throws Exception {
        if ( EngineOpts.verbose ) _Log.debug("scanning pkgs");
        _prMgr = new PkgRepMgr(EngineOpts.pkgpath);
        DevicePackageInfo[] dpis = _prMgr.getDevicePackageInfos();
        // A null package list leaves the package count at 0.
        if (dpis != null)
        	_stat._nofDevicePackages = dpis.length;
    }


    /**
     * Built-in MIB failures are logged and skipped so the engine still starts. Package MIBs are
     * added afterwards, each descriptor's own MibInfo becomes a fallback, and setGlobal is called
     * only after the fallbacks are set.
     */
    private void initMibInfos()
    {
        _mibInfo = new MibInfo("SDI MIB Info");

        try{
            Descr.addMibs(_mibInfo);
            _mibInfo.resolveLoadedMibs();
        }
        catch(Exception ex)
        {
            _Log.error(ex,ex);
        }

        if ( EngineOpts.verbose ) _Log.info("populating MibInfos");
        _prMgr.createMibInfos(_mibInfo);
        // One fallback per descriptor, in the same order as _prMgr._descrs.
        MibInfo[] fallbacks = new MibInfo[_prMgr._descrs.length];
        for(int i = 0; i < _prMgr._descrs.length; i++)
            fallbacks[i] = _prMgr._descrs[i]._mibInfo;
        _mibInfo.setFallbacks(fallbacks);
        _mibInfo.setGlobal();    
    }

    /** initialize device type extractor */
    private void initDtMatcher() throws Exception {
        _dtMatcher = new DtMatcher();
        _stat._nofDeviceTypes = 0;
        // A descriptor whose init or device-type listing throws, including an Error, is logged and
        // skipped, so the remaining packages still load. Its types are then not counted.
        for ( int i = 0; i < _prMgr._descrs.length; i++ ) {
            DescriptorBD descr = _prMgr._descrs[i];
            descr._log = _Log;

            try{
                descr.init();

                DevType[] deviceTypes = descr.getDeviceTypes();
                if ( deviceTypes != null ) {
                    for ( int j = 0; j < deviceTypes.length; j++ ) {
                        DevType dt = deviceTypes[j];
                        // Each device type keeps a back reference to the descriptor it came from.
                        dt.$descr = descr;
                        _dtMatcher.add(dt,dt.g$getOids());
                    }
                    _stat._nofDeviceTypes += deviceTypes.length;
                }
            }
            catch(Error er)
            {
                _Log.error(er,er);
            }
            catch(Exception ex)
            {
                _Log.error(ex,ex);
            }
        }
        // closure runs once, after every type has been added and before any lookup.
        _dtMatcher.closure();

        if ( EngineOpts.verbose )
            _Log.info("DTMatcher: "+_dtMatcher);
    }

    /** initialize snmp */
    private void initSnmp() throws Exception {
        SnmpDebug.setDebug(EngineOpts.traceSnmpOnJava);
        Properties props = new Properties();
        // The engine's default SNMP port is the library's, for requests outside shadow objects.
        if (EngineOpts.defaultSnmpPort > 0)
            props.setProperty("snmp.defaultReqAgentPort", String.valueOf(EngineOpts.defaultSnmpPort));
        SnmpMain.initializeSNMP(props);
        // Registers the "public"/"private" community pair for the address pattern "*.*.*.*".
        SnmpCommunity.addToTree(new SnmpCommunity("*.*.*.*", "public", "private"));
    }

    /**
     * Get MibInfo Object
     *
     * @return MibInfo MibInfos 
     */
    public MibInfo getMibInfo()
    {
        return _mibInfo;
    }

    /**
     * Get Capability of the Device
     *
     * @param dc DeviceContext
     * @return AGMetaDataIf[]  All the supported AGs for the deice
     * @throws Exception
     */
    public AGMetaDataIf[] getCapability(DeviceContext dc)
            throws Exception
    {
        // Any session left on this context by an earlier request is dropped.
        dc._shadobSession = null;
        DevRequest dq = new DevRequest();
        // Every AG is requested so that each one is tried against the device's types.
        dq.add(AGID.ALL);
        AGMetaData[] agMDs = dq.createAGMetaDatas();
        calcDevTypesAndConstrAGIs(dc,agMDs,agMDs.length);
        // Compacts in place, dropping entries without an AGI and keeping the rest in order. For
        // example, AGIs at positions 0, 2 and 3 of five give dst = 3 and a three-element result.
        int dst = 0;
        for(int i = 0; i < agMDs.length; i++)
            if (agMDs[i]._agi != null)
                agMDs[dst++] = agMDs[i];
        AGMetaData[] agMDsNew = new AGMetaData[dst];
        System.arraycopy(agMDs,0,agMDsNew,0,dst);
        return agMDsNew;
    }

    /**
     * Get the Request Representation of the Device based on the given request.
     *
     * @param dq DevRequest Request for specific AGs
     * @param dc DeviceContext Device for the request
     * @return DevRepr Response request the data retreived
     * @throws Exception
     */
    public DevRepr getDevRepr(DevRequest dq,
                              DeviceContext dc)
            throws Exception
    {
        dc._shadobSession = null;
        DevRepr dr = new DevRepr();

        // An empty request returns an empty representation without a sysObjectID lookup, so
        // NoSuchDeviceTypeException cannot occur.
        if ( !dq.hasAGs() ) return dr;

        AGMetaData[] agMDs = dq.createAGMetaDatas();
        request(dr,dc,agMDs,agMDs.length);
        return dr;
    }

    /**
     * Process/Handle the given request for the device
     *
     * @param dr DevRepr Device representation where the information retreived is given back
     * @param dc DeviceContext Device for the request
     * @param agMDs AGMetaData[] requested data for processing
     * @param agMDCount int Number of valid entries in AGMetaData[]
     * @throws Exception
     */
    void request(DevRepr dr,
                 DeviceContext dc,
                 AGMetaData[] agMDs,
                 int agMDCount)
            throws Exception
    {
        calcDevTypesAndConstrAGIs(dc,agMDs,agMDCount);
        // AGIs are constructed for all entries before any of them is initialized or evaluated.
        initAndEvalAGIs(dr,dc,agMDs,agMDCount);
    }

    /**
     * Calculate the Device Type and Construct AGI (AG interface)
     *
     * @param dc DeviceContext Device for the request
     * @param agMDs AGMetaData[] requested data for processing
     * @param agMDCount int Number of valid entries in AGMetaData[]
     * @throws Exception
     */
    private void calcDevTypesAndConstrAGIs(DeviceContext dc,
                                           AGMetaData[] agMDs,
                                           int agMDCount)
            throws Exception
    {
        // Applicable types are computed once per context and cached. A fresh instance of each
        // matched type is made through its no-arg constructor, and it is kept, in matcher order,
        // only if g$isApplicable returns true. A type whose check throws is logged and left out.
        if ( dc._deviceTypeCache == null ) {

            SnmpOid  sysOid = dc.getSysObjectID();
            dc._deviceTypeCache = new DtList();
            for ( DtElem e=_dtMatcher.lookup(sysOid)._head; e != null; e = e._next ) {
                DevType dt = (DevType)e._type.getClass().newInstance();
                try {
                    if ( dt.g$isApplicable(dc) )
                        dc._deviceTypeCache.app(dt);
                }
                catch(Exception ex)
                {
                    _Log.error(ex,ex);
                }
            }
        }
        // An empty cached list is not rebuilt, so later calls with this context throw as well.
        if ( dc._deviceTypeCache._head == null ) {
            throw new NoSuchDeviceTypeException();
        }

        for ( int i = 0; i < agMDCount; i++ ) {
            AGMetaData agMD = agMDs[i];

            // Device types are tried in order and the first non-null AGI wins. An exception is
            // recorded and the next type is tried; a later success clears it. If no type yields an
            // AGI, the last exception stays, or NoSuchAgiException is set when none was thrown.
            for ( DtElem e=dc._deviceTypeCache._head; e != null; e = e._next ) {
                DevType dt = e._type;
                try {
                    agMD._agi = agMD._agId.constructAGI(dt,dc);
                    if ( agMD._agi != null ) {
                        agMD._exception = null;
                        break;
                    }
                }
                catch(Exception ex) {
                    _Log.error(ex,ex);
                    agMD._exception = ex;
                }
            }
            if ( agMD._agi == null && agMD._exception == null ) {
                agMD._exception = new NoSuchAgiException();
            }
        }
    }

    /**
     * Initialize AGI and evaluate the retreival requests and put the result in DevRepr
     *
     * @param dr DevRepr Device representation where the information retreived is given back
     * @param dc DeviceContext Device for the request
     * @param agMDs AGMetaData[] requested data for processing
     * @param agMDCount int Number of valid entries in AGMetaData[]
     * @throws Exception
     */
    private void initAndEvalAGIs(DevRepr dr,
                                 DeviceContext dc,
                                 AGMetaData[] agMDs,
                                 int agMDCount)
            throws Exception
    {
        /* initialize the agi's */
        for ( int i = 0; i < agMDCount; i++ ) {
            AGMetaData agMD = agMDs[i];
            // An entry whose g$init throws keeps its AGI, so it still gets an AG below, but it is
            // not evaluated.
            if ( agMD._agi != null )
                try{
                    agMD._agi.g$init();
                }
                catch(Exception ex)
                {
                    _Log.error(ex,ex);
                    agMD._exception = ex;
                } 
        } 

        // The session was cleared at the start of getDevRepr, so this runs only when one was set
        // on the context during this request. A failure loading the polling group aborts the whole
        // request.
        if(dc._shadobSession != null )
        {
            ShadobSession ss = dc.getShadobSession();
            try{
                if(ss != null)
                    ss.loadPollingGrp();
            }
            catch(Exception ex)
            {
                throw ex;
            }
        }

        /* evaluate the agi's */
        for ( int i = 0; i < agMDCount; i++ ) {
            AGMetaData agMD = agMDs[i];
            // Every entry with an AGI gets a new AG attached to dr, failed ones included, so the
            // entry and its exception stay reachable through $agMD. An evaluation failure is
            // logged and stored on the entry and does not stop the others.
            if ( agMD._agi != null ) {
                agMD._ag = agMD._agId.newAG();
                agMD._ag.g$assignToDevRepr(dr);
                agMD._ag.$agMD = agMD;
                if ( agMD._exception == null ) {
                    try {
                        agMD._agi.g$eval(dr);
                    }
                    catch(Exception ex)
                    {
                        _Log.error(ex.getMessage());
                        _Log.debug(ex.getMessage(),ex);
                        agMD._exception = ex;
                    }
                }
            }
        }
    }

    /**
     * Provide the device package information for a given object
     *
     * @param o Object criteria to find the device package based on some property
     * @return DevicePackageInfo Information about the device package that contains the given properties
     */
    public static DevicePackageInfo getDevicePackageInfo(Object o)
    {
         // Returns null until the engine has been created.
         if ( _sdiEngine == null || _sdiEngine._prMgr == null )
             return null;

         return _sdiEngine._prMgr.getDevicePackageInfo(o);
    }

     /**
     * Provide the device package information.
     *
     * @return DevicePackageInfos[] Information regarding all the device packages
     */
     public static DevicePackageInfo[] getDevicePackageInfos()
     {
        if ( _sdiEngine == null || _sdiEngine._prMgr == null )
            return null;

        return _sdiEngine._prMgr.getDevicePackageInfos();
    }

    /**
     * Provide the Creation Time of the package that the given object belong to.
     *
     * @param o Object criteria to extract the creation time for the package
     * @return long Creation Time of the package that the Object belongs to.
     */
    public static long getPackageTime(Object o) {
        DevicePackageInfo dpi = getDevicePackageInfo(o);
        // With no package found the current time is returned, so the value differs between calls.
        if ( dpi == null ) return System.currentTimeMillis();
        return dpi._time;
    }

    /**
     * Check which AGs are supported by device
     *
     * @param sysOid SnmpOid Device to check for supported type
     * @return AGID[] AgIds that are supported
     */
    public AGID[] getAGs(SnmpOid sysOid) {
        // agiTab makes each AGI return type yield at most one AGID, even when several types or
        // methods return it. Only methods declared directly in the type class whose return type
        // directly extends AGI are considered.
        Hashtable agiTab = new Hashtable();
        Vector agIdVec = new Vector();

        for ( DtElem e = _dtMatcher.lookup(sysOid)._head; e != null; e = e._next ) {
            DevType dt = e._type;
            Class dtc = dt.getClass();

            Method[] methods = dtc.getDeclaredMethods();
            for ( int i = 0; i < methods.length; i++ ) {
                Class t = methods[i].getReturnType();
                // AGI's class is resolved on first use and cached in agiClass.
                if ( t.getSuperclass() == (agiClass != null ? agiClass : (agiClass = classForName("com.cisco.nm.xms.xdi.ags.AGI"))) ) {
                    if ( agiTab.put(t,Boolean.TRUE) == null ) {
                        AGID agId = AGID.getAGID(t);
                        if ( agId != null ) {
                            agIdVec.addElement(agId);
                        }
                    }
                }
            }
        }
        AGID[] agIds = new AGID[agIdVec.size()];
        agIdVec.copyInto(agIds);
        return agIds;
    }

    /**
     * Given the SysOid and a set of AgIds check if all the service is available
     * in the dvice.
     *
     * @param sysOid SnmpOid Device to check for supported type
     * @param agIds AGIDSet AgIds to check
     * @return  boolean  true is all the AGs are supported.
     */
    public boolean areSupportedAGs(SnmpOid sysOid,
                                   AGIDSet agIds)
    {
        // Works on a copy so the caller's set is left unchanged. Emptiness is checked only after a
        // remove that returns non-null, so true comes as soon as the last requested AG is found.
        AGIDSet tmpAgIds = new AGIDSet(agIds);

        for ( DtElem e = _dtMatcher.lookup(sysOid)._head; e != null; e = e._next ) {
            DevType dt = e._type;
            Class dtc = dt.getClass();

            Method[] methods = dtc.getDeclaredMethods();
            for ( int i = 0; i < methods.length; i++ ) {
                Class t = methods[i].getReturnType();
                if ( t.getSuperclass() == (agiClass != null ? agiClass : (agiClass = classForName("com.cisco.nm.xms.xdi.ags.AGI"))) ) {
                    AGID agId = AGID.getAGID(t);
                    if ( tmpAgIds.remove(agId) != null && tmpAgIds.size() < 1 )
                        return true;
                }
            }
        }
        return false;
    }
    static Class agiClass;
    static Class sdiEngineClass;

    /** Loads a class by name; a missing class becomes a NoClassDefFoundError. */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
