/*
 * Keeps the device's load-balancing service definitions in a Services map: init builds it from the
 * show-run output, the add, edit and delete methods change it after cross-checks, and the delivery
 * methods turn it into CLI commands. init resolves the version, containment, SSL proxy list and
 * keepalive controllers and waits for each to reach CONSTRUCTED before it enqueues the show-run
 * and "show service" requests. accept turns each parsed "service" block into a Service plus its
 * keepalive record. Delivery compares each service with the entry of the same name in the _backup
 * controller's map and emits full commands for new names and difference commands for the rest.
 * Instant admin-state changes skip that path and send CLI straight through the command service.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.containment.Chassis;
import com.cisco.nm.dice.pkgs.cssmgr.dm.containment.ContainmentController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.Keepalive;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups.SourceGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.system.SSLProxyListController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.StringVector;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.xms.cliparser.CliBuilder;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

/**
 * Implements ShowRunResponseHandlerIf and passes itself as the handler of the show-run request in
 * init; accept consumes the parsed command stream. Only the services map is non-transient, so it
 * is the only instance state written when the controller is serialized.
 */
public class ServiceController extends ModelController implements ShowRunResponseHandlerIf, Serializable {
    
    /**
     * Message thrown by deleteService when the source group controller reports that the service is
     * in use; public so callers can match on the text.
     */
    public static final String CANNOT_DELETE_A_SERVICE_REFRENCED_BY_SOURCE_GROUP = "Cannot delete service.\nYou cannot delete a service refrenced by source group.";
    private transient VersionController _version;
    /**
     * Baseline controller whose services map is the reference for new, modified and unchanged
     * services in generateDelivery, getNewServices, getDeletedServices and
     * changeServiceAdminState. updateBackup writes admin states into it after an instant delivery.
     */
    public transient ServiceController _backup;
    public transient KeepaliveController _keepaliveModel;
    public transient SSLProxyListController _ssl;
    transient ContainmentController _containment;
   /**
    * Content rule model; it is asked whether a service is referenced before a delete or type
    * change, and whether an active rule VIP overlaps a service IP range.
    */
   transient OwnerRulesController _cntRuleModel;
   /**
    * Circuits controller; it supplies the B2B redundancy master-mode flag, the IP and redundancy
    * interface lookups, and the critical-service check.
    */
   transient CircuitsController _cktCtrl;
   transient SourceGroupController _sgCtrl;
   /**
    * Boot controller; the active and optional passive boot IP addresses must never equal a service
    * IP.
    */
   transient BootController _btCtrl;

    private transient Chassis _chassis;
    /**
     * SSL module slot numbers read from the chassis during init; stays null until init has run.
     */
    private transient int[] _slotNums = null;
    /**
     * Set in init from the licensed command set; when true, addService and editService reject the
     * service types listed in isTypeSupported.
     */
    private transient boolean stdFeatureSet = true;

    /**
     * Status and connection counters. Inside this class they are only initialised to zero and read
     * by the nof getters; they are package-private, so other package code can reach them.
     */
    transient int active =0;
    transient int suspended = 0;
    transient int down = 0;
    transient int totLocConnection = 0;
    transient int curLocConnection = 0;
    transient int totBacConnection = 0;
    transient int curBacConnection = 0;
    transient int totConnection = 0;
    transient int totReusedConnection = 0;
    /**
     * Scratch objects that accept reuses for each "service" block; they hold the last parsed block
     * once accept returns.
     */
    transient Service _serve;
    transient Keepalive _keepalive;
    /**
     * Services keyed by service name; listeners added through addListener are told about additions
     * and removals.
     */
    Services services = new Services();
    
    /**
     * Lazily cached Class objects for the controllers looked up in init; each is filled by
     * classForName the first time it is null.
     */
    static Class versionControllerClass;
    static Class containmentControllerClass;
    static Class sslProxyListControllerClass;
    static Class keepaliveControllerClass;


    protected int nofInitialRequests() {
        return 1;
    }

    public void init() throws Exception {

        // The version controller has to be CONSTRUCTED before its licensed command set is read to
        // decide stdFeatureSet.
        _version = (VersionController) _device.getModel(versionControllerClass == null? (versionControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController")) : versionControllerClass);
        _version.waitForState(ModelState.CONSTRUCTED);

        // Any occurrence of the phrase in the licensed command set selects the standard feature
        // set; otherwise the restricted service types are allowed.
        if (_version.getLicensedCmdSet().indexOf("Standard Feature Set") > -1) {
            stdFeatureSet = true;
        } else {
            stdFeatureSet = false;
        }

        
        _containment = (ContainmentController)
            _device.getModel(containmentControllerClass == null? (containmentControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.containment.ContainmentController")) : containmentControllerClass);
        _containment.waitForState(ModelState.CONSTRUCTED);
        // SSL module slot numbers are taken once here from the chassis and then served unchanged
        // by getSslSlotNums.
        _chassis = _containment.getChassis();
        _slotNums = _chassis.getSSLModuleNums();



        // resolving the ssl reference
        _ssl = (SSLProxyListController)_device.getModel(sslProxyListControllerClass
                                                                                               == null?
                                                                                               (sslProxyListControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.system.SSLProxyListController"))
                                                                                               :
                                                                                               sslProxyListControllerClass);
        _ssl.waitForState(ModelState.CONSTRUCTED);
        // resolving the keepalive reference
        _keepaliveModel = (KeepaliveController)_device.getModel(keepaliveControllerClass == null?
                                                                (keepaliveControllerClass = classForName("com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.keepalive.KeepaliveController"))
                                                                :
                                                                keepaliveControllerClass);
        _keepaliveModel.waitForState(ModelState.CONSTRUCTED);

        // The show-run request fills the services map through accept. It is awaited before "show
        // service" runs, so the operational status is applied to services that already exist.
        Request rq1 = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
        rq1.waitForCompletion();

        // Fetches operational status through the ShowService handler at construction priority;
        // updateServiceOperStatus enqueues the same request later.
        Request rq2 = _device._dc.enqRequest((new CliRequest(this, "show service", RequestPriority.CONSTRUCTION)).setHandler(new ShowService(this)));
        rq2.waitForCompletion();

        // Other controllers wait for this state, so it is set only after both requests have
        // completed.
        changeState(ModelState.CONSTRUCTED);
    }

    /**
     * Reads commands until the stream returns null. Only "service" commands are handled and all
     * other top-level commands are skipped. Each block gets a new Service and Keepalive, and its
     * mode sub-commands are applied in order, so a later sub-command of the same kind overwrites
     * an earlier one.
     */
    public void accept(CmdValuesStream cvs) throws Exception {
        int nofCmd = 0;
        CmdValues cv = null;
        CmdValues cvSubCmd = null;
        ConfigValues _configValues = null;
        while ((cv = cvs.read()) != null) {
            String cmdName = cv.getCmdName();
            if (cmdName.equals("service")) {
                // Starts a new service record, plus a fresh keepalive, so that no settings carry
                // over from the previous block.
                _serve = new Service(cv.getValue("svcName"));
                _keepalive = new Keepalive();
                _configValues = cv.getModeCmdsValues();
                nofCmd = _configValues.numCmds();
                for (int i = 0; i < nofCmd; i++) {
                    cvSubCmd = _configValues.getCmdValues(i);
                    String subCmdName = cvSubCmd.getCmdName();
                    // The "ip" sub-command counts only when it carries the address keyword. The
                    // range value is read only when the range keyword is present, so otherwise the
                    // Service default applies.
                    if (subCmdName.equals("ip") && cvSubCmd.containsKey("address")) {
                        String _serviceIpAddress = cvSubCmd.getValue("ipAddress");
                        if (null != _serviceIpAddress) {
                            _serve._svcIp = new IPAddress(_serviceIpAddress.trim());
                        }
                        if (cvSubCmd.containsKey("range")) {
                            _serve._svcIpRange = Helper.intValue(cvSubCmd.getValue("ipRange"));
                        }
                    } else if (subCmdName.equals("port")) {
                        _serve._svcPort = Helper.intValue(cvSubCmd.getValue("port"));
                        if (cvSubCmd.containsKey("range")) {
                            _serve._svcPortRange = Helper.intValue(cvSubCmd.getValue("portRange"));
                        }
                    } else if (subCmdName.equals("protocol")) {
                        String protocol = cvSubCmd.getValue("protocol").trim();
                        if (protocol.equals("any")) {
                            _serve._svcProtocol = SvcProtocol.any;
                        } else if (protocol.equals("tcp")) {
                            _serve._svcProtocol = SvcProtocol.tcp;
                        } else if (protocol.equals("udp")) {
                            _serve._svcProtocol = SvcProtocol.udp;
                        }
                    } else if (subCmdName.equals("type")) {
                        _serve._svcType = new String(cvSubCmd.getValue("serviceType"));
                    } else if (subCmdName.equals("redirect-string")) {
                        // Redirect string and domain are passed through Util.undoQuote, while the
                        // cookie string is stored as given.
                        _serve._svcRedirectString = Util.undoQuote(new String(cvSubCmd.getValue("redirectString")));
                    } else if (subCmdName.equals("string")) {
                        _serve._svcCookieString = new String(cvSubCmd.getValue("cookieString"));
                    } else if (subCmdName.equals("weight")) {
                        _serve._svcWeight = Helper.intValue(cvSubCmd.getValue("weight"));
                    } else if (subCmdName.equals("domain") && cvSubCmd.containsKey("domainString")) {
                        _serve._svcDomain = Util.undoQuote(new String(cvSubCmd.getValue("domainString")));
                    } else if (subCmdName.equals("max") && cvSubCmd.containsKey("connections")) {
                        _serve._svcMaxConnection = Helper.intValue(cvSubCmd.getValue("maxConnections"));
                    } else if (subCmdName.equals("prepend-http") && cvSubCmd.isNoCmd() != true) {
                        _serve._svcPrependHttp = true;
                    } else if (subCmdName.equals("bypass-hosttag") && cvSubCmd.isNoCmd() != true) {
                        _serve._svcBypassHostTag = true;
                    } else if (subCmdName.equals("cache-bypass") && cvSubCmd.isNoCmd() != true) {
                        _serve._svcCacheBypass = true;
                    } else if (subCmdName.equals("transparent-hosttag") && cvSubCmd.isNoCmd() != true) {
                        _serve._svcTransparentHostTag = true;
                    } else if (subCmdName.equals("session-cache-size")) {
                        _serve._svcSessionCacheSize = Helper.intValue(cvSubCmd.getValue("sessionCacheSize"));
                    } else if (subCmdName.equals("add") && cvSubCmd.containsKey("ssl-proxy-list")) {
                        _serve.setSvcSslProxyList(cvSubCmd.getValue("sslproxylist"));
                    } else if (subCmdName.equals("redundant-index")) {
                        _serve._svcRedundantIndex = Helper.intValue(cvSubCmd.getValue("redundantIndex"));
                    } else if (subCmdName.equals("keepalive")) {
                        if (cvSubCmd.containsKey("frequency")) {
                            _keepalive.setKeepaliveFreq(new Integer(cvSubCmd.getValue("keepaliveFreq").trim()));
                        } else if (cvSubCmd.containsKey("retryperiod")) {
                            _keepalive.setKeepaliveRetry(new Integer(cvSubCmd.getValue("keepaliveRetry").trim()));
                        } else if (cvSubCmd.containsKey("maxfailure")) {
                            _keepalive.setKeepaliveMaxFail(new Integer(cvSubCmd.getValue("keepaliveMaxFail").trim()));
                        } else if (cvSubCmd.containsKey("type")) {
                            if (cvSubCmd.containsKey("ssl")) {
                                _keepalive.setKeepaliveType("ssl");
                            } else if (cvSubCmd.containsKey("http")) {
                                _keepalive.setKeepaliveType("http");
                                // The non-persistent keyword sets the flag to true and its absence
                                // sets it to false, and this is the value passed on as-is to
                                // setKeepaliveHttpPersistent.
                                if (cvSubCmd.containsKey("non-persistent")) {
                                    _keepalive.setKeepaliveHttpPersistent(true);
                                } else {
                                    _keepalive.setKeepaliveHttpPersistent(false);
                                }
                            } else if (cvSubCmd.containsKey("tcp")) {
                                _keepalive.setKeepaliveType("tcp");
                            } else if (cvSubCmd.containsKey("ftp")) {
                                _keepalive.setKeepaliveType("ftp");
                                _keepalive.setKeepaliveFtpRecords(cvSubCmd.getValue("keepaliveFtpRecords"));
                            } else if (cvSubCmd.containsKey("script")) {
                                _keepalive.setKeepaliveType("script");
                                _keepalive.setKeepaliveScriptName(cvSubCmd.getValue("keepaliveScriptName"));
                                _keepalive.setKeepaliveScriptArgument(cvSubCmd.getValue("keepaliveScriptArguments"));
                                if (cvSubCmd.containsKey("use-output")) {
                                    _keepalive.setKeepaliveScriptParsing();
                                }
                            } else if (cvSubCmd.containsKey("named")) {
                                _serve.setSvcNamedKeepalive();
                                _serve.setSvcKeepaliveName(cvSubCmd.getValue("keepaliveName"));
                            } else if (cvSubCmd.containsKey("icmp")) {
                                _keepalive.setKeepaliveType("icmp");
                            } else if (cvSubCmd.containsKey("none")) {
                                _keepalive.setKeepaliveType("none");
                            }

                        } else if (cvSubCmd.containsKey("port")) {
                            _keepalive.setKeepalivePort(new Integer(cvSubCmd.getValue("keepalivePort").trim()));
                        } else if (cvSubCmd.containsKey("method")) {
                            _keepalive.setKeepaliveMtd(cvSubCmd.getValue("keepaliveMethod"));
                        } else if (cvSubCmd.containsKey("tcp-close")) {
                            _keepalive.setKeepaliveTcpClose(cvSubCmd.getValue("keepaliveTcpClose"));
                        } else if (cvSubCmd.containsKey("http-rspcode")) {
                            _keepalive.setKeepaliveHttpRsp(new Integer(cvSubCmd.getValue("keepaliveHttpRsp").trim()));
                        } else if (cvSubCmd.containsKey("uri")) {
                            _keepalive.setKeepaliveUri(cvSubCmd.getValue("keepaliveUri"));
                        } else if (cvSubCmd.containsKey("hash")) {
                            _keepalive.setKeepaliveHash(cvSubCmd.getValue("keepaliveHash"));
                        }

                    } else if (subCmdName.equals("active")) {
                        _serve._svcAdminState = SvcState.active;
                    }

                }
                if (_serve.isSvcNamedKeepalive()) {
                    _serve.setKeepalive(null);
                } else {
                    _keepalive.setKeepaliveName("AUTO_" + _serve.getSvcName());
                    _keepalive.setKeepaliveDescr("Auto Generated for the Service.");
                     Vector v = new Vector();
                      v.addElement(_serve.getSvcName());
                       _keepalive.setKeepaliveDeptServices(v);
                    _keepalive.setKeepaliveIp(_serve.getSvcIp().toString());
                    // create an unnamed keepalive service record for each service.
                    _serve.setKeepalive(_keepalive);
                }
                // Stored under its name once all sub-commands are applied.
                services.put(_serve.getSvcName(), _serve);

            } // end of service
        }    // while cvs.read() != null
    }          // accept
     /**
      * Returns the live map itself, not the cloneService copies that getService hands out.
      */
     public Services getAllServices() {
        return services;
    }
    public ServicesValuesIterator getServiceIterator(){
        return services.valuesIterator();
    }
     
    /**
     * Returns the result of cloneService on the stored entry rather than the entry itself, so
     * callers such as changeServiceAdminState and hasRange work on that object until they pass it
     * to editService.
     */
    public Service getService(String name) {
        Service s = services.get(name);
        return s.cloneService();
    }
    /**
     * Returns null, not an empty array, when there are no services; otherwise the names come
     * sorted, e.g. keys "web2","web1" give ["web1","web2"].
     */
    public String[] getAllServiceNames() {
        int i = 0;
        if (services.size() == 0) {
            return null;
        }
        String names[] = new String[services.size()];
        ServicesKeysIterator iterator = services.keysIterator();
        while (iterator.hasNext()) {
             names[i++] = iterator.next();
        }
         
        Arrays.sort(names);
        return names;
    }

    /**
     * Lists the names of services that can be used by content rules, meaning all types except
     * redundancyUp; returns null when none qualify.
     */
    public String[] getServiceForRules() {  
        StringVector vec = new StringVector();
        ServicesValuesIterator  iterator = services.valuesIterator();
        while(iterator.hasNext()) {
            Service svc = iterator.next();
            if(svc.getSvcType().equals(SvcType.redundancyUp)) {
                continue;
            }else {
                vec.add(new String(svc._svcName));
            }
        }
        if (vec.size() == 0)
            return null;
        return vec.getAll();
    }

    // To check whether the service exists  or not
    public boolean isServiceExist(String name) {
        return services.containsKey(name);
    }

   
   /** <BR>
     * To check whether a service uses the specified IP address.
     */
    public boolean isIPUsed(IPAddress ipAddr) {
       // Compares only each service's base IP for exact equality; addresses that fall inside
       // another service's IP range are not matched here.
       ServicesValuesIterator iterator = services.valuesIterator();
       while (iterator.hasNext()) {
           Service svc = iterator.next();
            if (svc._svcIp.equals(ipAddr)) {
                return true;
            }
        }
        return false;
    }



    public boolean isBackupServiceExist(String name) {
        // Looks only in the baseline map, so a service added since the last delivery returns
        // false.
        return _backup.services.containsKey(name);
    }

    // get slot numbers
    public int[] getSslSlotNums() {
        return _slotNums;
    }

    public int nofTotalLocal() {
        return totLocConnection;
    }

    public int nofCurrentLocal() {
        return curLocConnection;
    }

    public int nofTotalBackup() {
        return totBacConnection;
    }

    public int nofCurrentBackup() {
        return curBacConnection;
    }

    public int nofTotalConnection() {
        return totConnection;
    }

    public int nofTotalReusedConnection() {
        return totReusedConnection;
    }

   
    /** <BR>
     * To check whether the named service has an IP range.
     */
    public boolean hasRange(String serviceName) {
        // A range value of 1 means a single address, so any other value counts as a range.
        Service temp = getService(serviceName);
        if (temp._svcIpRange != 1) {
            return true;
        }
        return false;

    }

   
    /** <BR>
     * To verify if the passed service has valid all the parameters(ip,range,redundant index)
     */ 
    public void validateService(Service serv) throws DiceException {
        // Checks three things against every stored service: that IP ranges don't overlap, that the
        // redundant index is unique, and that port ranges don't overlap on the same IP. The first
        // failure throws a DiceException with a user-facing message.
        String name = serv._svcName;
        int index = serv._svcRedundantIndex;
        IPAddress new_ip = serv._svcIp;
        int new_range = serv._svcIpRange;
        boolean checkIPRangeOverlaps = false;
        boolean checkRedundantIndex = false;
        boolean checkPortRange = false;
        if (new_range != 1) {
            checkIPRangeOverlaps = true;
        }
        if (index != 0) {
            checkRedundantIndex = true;
        }

        // Fast path: a single address, redundant index 0 (unset) and a single port cannot conflict
        // under these checks, so no scan is done.
        if (checkIPRangeOverlaps == false && checkRedundantIndex == false && serv._svcPortRange == 1) {
            return;
        }
        ServicesValuesIterator iterator = services.valuesIterator();
        while (iterator.hasNext()) {
            Service temp = iterator.next();
            if (checkIPRangeOverlaps) {
                IPAddress ip = temp._svcIp;
                int range = temp._svcIpRange;
                // Existing single-address services, and the service's own stored entry when
                // editing, are skipped. The overlap test uses getRangeCount between the two base
                // addresses, with different signs depending on which address is lower.
                if (range != 1 && !serv._svcName.equals(temp._svcName)) {
                    if (ip.lessThan(new_ip)) {
                        long diff = range - ip.getRangeCount(new_ip);
                        if (diff >= 0) {
                            throw new DiceException("Invalid IP address.\nYou have specified an IP address that overlaps with already existing service IP address range.");
                        }
                    } else if (ip.greaterThan(new_ip)) {
                        long diff = range + ip.getRangeCount(new_ip);
                        if (diff >= 0) {
                            throw new DiceException("Invalid IP address.\nYou have specified an IP address that overlaps with already existing service IP address range.");
                        }
                    } else if (ip.equals(new_ip)) {
                        throw new DiceException("Invalid IP address.\nYou have specified an IP address that overlaps with already existing service IP address range.");
                    }
                }

            }

            // Index uniqueness is checked only for a non-zero index and ignores the entry with the
            // same name, so re-saving a service with its own index passes.
            if (checkRedundantIndex && !temp._svcName.equals(name) && (temp._svcRedundantIndex == index)) {
                throw new DiceException("Invalid redundant index.\nThe redundant index value has already been assigned to a service.\nYou must enter a unique redundant index.");
            }

            IPAddress existingSvcIP = temp.getSvcIp();
            IPAddress newSvcIP = serv.getSvcIp();
            // Port ranges are compared only when both services share the same base IP and both
            // have port ranges. For example, an existing port 80 with range 10 covers 80-89, so a
            // new port 85 with range 3 passes 85>80 and 85<90 and throws.
            if (existingSvcIP.equals(newSvcIP) && (serv.getSvcPortRange() != 1) && (temp.getSvcPortRange() != 1)) {
                if ((serv.getSvcPort() > temp.getSvcPort()) && (serv.getSvcPort() < temp.getSvcPort() + temp.getSvcPortRange())) {
                    throw new DiceException("Invalid port range.\nPort range conflicts with an existing service port range.");
                } else if ((serv.getSvcPort() == temp.getSvcPort()) && (serv.getSvcPortRange() != temp.getSvcPortRange())) {
                    throw new DiceException("Invalid port range.\nPort range conflicts with an existing service port range.");
                } else if ((serv.getSvcPort() < temp.getSvcPort()) && ((serv.getSvcPort() + serv.getSvcPortRange()) > (temp.getSvcPort()))) {
                    throw new DiceException("Invalid port range.\nPort range conflicts with an existing service port range.");
                }
            }
        }   // while loop

    }


    /** <BR>
     * To check if the service ranges are overlaping.
     */
    public boolean isIPRangeOverlaps(Service serv) {
        // Boolean form of the IP-overlap part of validateService, with the same skip rules; a
        // service with range 1 always returns false.
        IPAddress new_ip = serv._svcIp;
        int new_range = serv._svcIpRange;
        if (new_range != 1) {
            ServicesValuesIterator iterator = services.valuesIterator();
            while (iterator.hasNext()) {
                Service temp = iterator.next();
                IPAddress ip = temp._svcIp;
                int range = temp._svcIpRange;
                if ((range == 1) || ((serv._svcName.equals(temp._svcName)) == true)) {
                    continue;
                } else if (ip.lessThan(new_ip)) {
                    long diff = range - ip.getRangeCount(new_ip);
                    if (diff >= 0) {
                        return true;
                    }
                } else if (ip.greaterThan(new_ip)) {
                    long diff = range + ip.getRangeCount(new_ip);
                    if (diff >= 0) {
                        return true;
                    }
                } else if (ip.equals(new_ip)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** <BR>
     * To check if the specified IP address and range is overlaping.
     */
    public boolean isIPRangeOverlaps(IPAddress new_ip, int new_range) {
        // Unlike the Service overload, this skips no entries by name or range 1. It returns true
        // as soon as Util.verifyOverlapOfAddresses reports false for any stored service.
        ServicesValuesIterator iterator = services.valuesIterator();
        while (iterator.hasNext()) {
            Service temp = iterator.next();
            IPAddress ip = temp._svcIp;
            int range = temp._svcIpRange;
            if (!Util.verifyOverlapOfAddresses(ip, range, new_ip, new_range)) {
                return true;
            }
        }
        return false;
    }

     /** <BR>
     * To check if redundant index value is already used.
     */
    public boolean isRedundantIndexUsed(int index, String name) {
        ServicesValuesIterator iterator = services.valuesIterator();
        while (iterator.hasNext()) {
           Service temp = iterator.next();
            // Entries with index 0 are treated as unset and never conflict; the named service is
            // excluded so it can keep its own index.
            if ((temp._svcRedundantIndex != 0) && !temp._svcName.equals(name)) {
                if(temp._svcRedundantIndex == index) {
                    return true;
                }
            }
        }
        return false;
    }
    
   
    /** <BR>
     * To deny adding or editing the services with standard featureset ,
     * with nciDirectReturn,nciInfoOnly,repCacheRedir,repStore,repStore-redir 
     * service types
     */
       
    private void isTypeSupported(SvcType type)throws DiceException {
        // Returns normally for all types except the five listed, which throw; callers invoke this
        // only when stdFeatureSet is true.
        if(!(type.equals(SvcType.nciDirectReturn) ||type.equals(SvcType.nciInfoOnly)|| type.equals(SvcType.repCacheRedir)||
                                                                  type.equals(SvcType.repStore)||type.equals(SvcType.repStoreRedir))) {
            return;
        }
        throw new DiceException("The service type you have mentioned is not supported by the standard feature set.\n"+
                                                     "Refer to the user manual for further information concerning license keys.");
    }
    
   /** <BR>
     * To add the passed service in the services.
     * @param s passed service
     */
    public void addService(Service s) throws DiceException {
         // A null service is ignored without error, while a duplicate name throws.
         if (s ==null) {
            return;
        }
         if ((services.containsKey(s.getSvcName())) == true) {
            throw new DiceException("Invalid service name.\nThe service name already exists. You must enter a unique service name.");
        }
           
          if (stdFeatureSet) {
            isTypeSupported(s.getSvcType());
          }
         // A redundancy-up service is refused while the circuits controller reports B2B master
         // mode.
         if( (s._svcType.equals("redundancy-up")) &&(_cktCtrl.getB2BRedundancy().is_masterMode()) == true) {
                throw new DiceException("You cannot configure redundancy-up type of service when master mode is configured.");
          }
        // Services still at Service.DEFAULT_IP skip this check. Any other IP must not be a
        // source-group local IP, overlap an active content rule VIP, match an IP or redundancy
        // interface, or equal the active or passive boot IP.
        if(!s._svcIp.equals(Service.DEFAULT_IP) &&(_sgCtrl.validateLocalIP(s._svcIp,s._svcIpRange) ||_cntRuleModel.isAnyActiveRuleOverlapsWithVIP(s._svcIp.toString(),s._svcIpRange) 
                || _cktCtrl.getIPInterface(s._svcIp.toString()) !=null|| _cktCtrl.getRedInterface(s._svcIp.toString())!=null || _btCtrl.getActiveBoot().getIPAddress().equals(s._svcIp) 
                    || (_btCtrl.getPassiveBoot()!=null && _btCtrl.getPassiveBoot().getIPAddress().equals(s._svcIp)))){
                throw new DiceException("Invalid IP address {0}.\n"+"This IP address conflicts with a IP Interface, VIP, or "+
                                            " Ethernet management port IP address.",s._svcIp.toString());
            }
               // Runs after the cheaper name, type and IP checks, so the map is scanned only for
               // services that passed them.
               validateService(s);
               
           // A named keepalive gets this service added as a dependent through a cloned record that
           // is passed back via editKeepalive; getKeepalive must find the name or the call fails.
           if(s.isSvcNamedKeepalive()) {
             Keepalive k = _keepaliveModel.getKeepalive(s._svcKeepaliveName).cloneKeepalive();
             k.addKeepaliveDeptServices(s._svcName);
             _keepaliveModel.editKeepalive(k);
          }
           // Listeners are notified before the entry is put into the map.
           services.elementAdded(s);
           services.put(s.getSvcName(), s);
            
     }


   /** <BR>
     * To delete the service with specified name only when the
     *  service is not in use with content rule.
    * @param name passed service name
     */
    public void deleteService(String name) throws DiceException {
        
          // Content rule and source group references are checked before existence, so deleting an
          // unknown but referenced name reports the reference error.
          if ((_cntRuleModel.isServiceUsed(name)) == true) {
            throw new DiceException("Cannot delete service. \nYou cannot delete a service which is referenced by a content rule.");
          }
        if((_sgCtrl.isServiceUsed(name)) == true) {
                throw new DiceException(CANNOT_DELETE_A_SERVICE_REFRENCED_BY_SOURCE_GROUP);
          }
         if ((services.containsKey(name)) != true) {
            throw new DiceException("Service does not exist.");
        }
         
         Service svc = services.get(name);
            // Services that the circuits controller lists as critical cannot be deleted; the name
            // is trimmed before the lookup.
            if (_cktCtrl.checkForCriticalSvc(svc._svcName.trim()) == true) {
            throw new DiceException("Cannot delete service associated with cirtical service(s).");
        }
          // Mirrors addService: the service is removed from its named keepalive's dependents
          // before the service itself is removed.
          if(svc.isSvcNamedKeepalive()) {
             Keepalive k = _keepaliveModel.getKeepalive(svc._svcKeepaliveName).cloneKeepalive();
             k.removeDeptServices(svc._svcName);
             _keepaliveModel.editKeepalive(k);
          }

            // Removed from the map first, then listeners are notified.
            services.remove(name);
             services.elementRemoved(svc);

    }

       /** <BR>
         * To edit an existing service.
         * @param service passed service object
         */
   
    public void editService(Service service) throws DiceException {
        // Edits replace the stored entry for the same name, so a service cannot be renamed through
        // this method.
        if (!services.containsKey(service.getSvcName())) {
            throw new DiceException("Service does not exist.");
        }
        
        if (stdFeatureSet) {
            isTypeSupported(service.getSvcType());
        }
         if(service._svcType.equals("redundancy-up")&&((_cktCtrl.getB2BRedundancy().is_masterMode())==true) ) {
                throw new DiceException("You cannot configure redundancy-up type of service when master mode is configured.");
          }
          // Runs before the content-rule checks; validateService skips the entry with the same
          // name, so the service is not compared with its own old values.
          validateService(service);
         if((_cntRuleModel.isServiceUsed(service.getSvcName())) == true)  {
                // Once a content rule references the service, the type is compared with the
                // baseline copy, or with the current entry when the service has not been delivered
                // yet. Example: baseline redirect and new local throws the remote-to-local error;
                // baseline local and new redirect throws local-to-remote; redirect to redirect
                // passes.
                Service bacSvc = _backup.services.get(service.getSvcName());
                SvcType bacType = (bacSvc != null ? bacSvc : services.get(service.getSvcName())).getSvcType();
                SvcType curType = service.getSvcType();
                if(curType.equals(SvcType.redundancyUp)) {
                    throw new DiceException("Cannot configure service type as redundancy-up, when the service is"+
                                            " associated with a content rule.\nYou must first remove the service from the associated content rule.");
                } else if(bacType.equals(SvcType.redirect)) {
                     if(curType.equals(SvcType.local)||curType.equals(SvcType.proxyCache)||curType.equals(SvcType.transparentCache)||
                          curType.equals(SvcType.sslAccel)||curType.equals(SvcType.sslAccelBackend)||curType.equals(SvcType.sslInit)) {
                         throw new DiceException("Cannot change the type from remote to local, when the service is associated with a content rule.\n"+
                                                "You must first remove the service from the associated content rule.");
                     }
                } else if (curType.equals(SvcType.redirect)) {
                      throw new DiceException("Cannot change the type from local to remote, when the service is associated with a content rule.\n"+
                                                "You must first remove the service from the associated content rule.");
                }
                
                Service temp = services.get(service._svcName);
                // A referenced service that was a single port cannot gain a port range, while an
                // existing range may still change.
                if(temp._svcPortRange == 1 && service._svcPortRange != 1) {
                    throw new DiceException("You cannot configure port range for a service associated to content rule.\n"+
                                            "You must remove the service associated with the content rule.");    
                }
        }

        if(!service._svcIp.equals(Service.DEFAULT_IP) &&(_sgCtrl.validateLocalIP(service._svcIp,service._svcIpRange) || _cntRuleModel.isAnyActiveRuleOverlapsWithVIP(service._svcIp.toString(),service._svcIpRange)
            || _cktCtrl.getIPInterface(service._svcIp.toString())!=null 
            ||  _cktCtrl.getRedInterface(service._svcIp.toString())!=null || _btCtrl.getActiveBoot().getIPAddress().equals(service._svcIp) 
            || (_btCtrl.getPassiveBoot()!=null && _btCtrl.getPassiveBoot().getIPAddress().equals(service._svcIp)))) { 
            throw new DiceException("Invalid IP address {0}.\n"+"This IP address conflicts with a IP Interface, VIP, or "+
                                            " Ethernet management port IP address.",service._svcIp.toString());
        }
        // The service is added as a dependent of its named keepalive on every edit, including when
        // it is already listed.
        if(service.isSvcNamedKeepalive()) {
            Keepalive k = _keepaliveModel.getKeepalive(service._svcKeepaliveName).cloneKeepalive();
            k.addKeepaliveDeptServices(service._svcName);
            _keepaliveModel.editKeepalive(k);
        }
     // Remove-then-put replaces the entry, and listeners are then told only elementAdded for the
     // new object.
     services.remove(service._svcName);
      services.put(service._svcName,service);
         services.elementAdded(service);
    }

    
    /** <BR>
         * to changes the admin status in the backup (not in running-config or nvram) only
         */
   
    private void editBackupService(SvcState state,String serviceName) throws DiceException {
        // Writes the state only into the baseline map, so the next delivery diff does not see an
        // admin-state change that was already sent. The service must exist in the baseline.
        Service tempService = _backup.services.get(serviceName);
        tempService.setSvcState(state);
        _backup.services.remove(serviceName);
        _backup.services.put(serviceName, tempService);
        tempService = null;
    }

    /**
        <BR>
        For changing the admin statuses.
    */
   
    public void changeServiceAdminState(Vector services,SvcState state,boolean toChange) throws DiceException {
    
        // Inside this loop, "services" is the Vector parameter of names, which hides the field;
        // stored services are reached through getService and _backup.services.
        for (int i=0; i<services.size(); i++) {
            Service currentService = getService(services.elementAt(i).toString());
            try {
                // With toChange, the new state goes through editService and all of its validation.
                // Without it, the baseline and current services are compared first, with the named
                // keepalives from the keepalive model attached to both sides.
                if(toChange) {
                    currentService.setSvcState(state);
                    editService(currentService);
                } else {
                    Service backupService = _backup.services.get(currentService._svcName).cloneService();
                    if (backupService.isSvcNamedKeepalive()) {
                        backupService.setKeepalive(_keepaliveModel.getBackup(backupService._svcKeepaliveName).cloneKeepalive());
                    }
                    if (currentService.isSvcNamedKeepalive()) {
                        currentService.setKeepalive(_keepaliveModel.getKeepalive(currentService._svcKeepaliveName).cloneKeepalive());
                    }
                
	                ExtendedCmdValues cmd = backupService.generateServiceCmds(null,currentService);
                    // A diff that has mode sub-commands means undelivered edits exist, so the
                    // admin-state change is refused until the service is delivered.
                    if (cmd !=null && cmd.getModeCmdsValues()!=null) {
                        throw new DiceException("Cannot change admin status. You have modified the service.\n"+
                                                "You must first deliver and then perform this operation.");
                    }
                    currentService.setSvcState(state);
                }
            } catch(DiceException de) {
                throw new DiceException(new StringBuffer("Service: ").append( currentService._svcName).append("\n").append(de.getMessage()).toString());
            } catch(Exception e){
		   Log.printStackTrace(e);
		   throw new DiceException(new StringBuffer("Service: ").append( currentService._svcName).append("\n").append(e.toString()).toString());
               }

        }
        
    
    }
     
    /** <BR>
     * For only uplink type of service
     */
    
  public boolean isUplinkServiceConfigured() {
      ServicesValuesIterator iterator = services.valuesIterator();
      while (iterator.hasNext()) {
            Service svc = iterator.next();
            // Requires both the redundancy-up type and an active admin state; a suspended uplink
            // service does not count.
            if(svc._svcType.equals("redundancy-up") && (svc._svcAdminState.equals(SvcState.active))) {
                return true;
            }
        }
        return false;
    }

    
    /** <BR>
     * For only services deleted from running configuration
     */
    private Vector getDeletedServices() {
        // Lists baseline names that no longer exist in the current map; returns null when the
        // baseline is empty.
        String[] oldNames = _backup.getAllServiceNames();
        if (oldNames==null) {
            return null;
        }
        Vector deleteServices = new Vector();
        for (int i=0; i<oldNames.length; i++) {
            if (!services.containsKey(oldNames[i])) {
                deleteServices.addElement(oldNames[i]);
            }
        }
        return deleteServices;
    }

    
    /** <BR>
     * For only services added in running configuration
     */
    
    private Vector getNewServices() {
        // Lists current names with no baseline entry; returns null when there are no current
        // services at all.
        String names[] = getAllServiceNames();
        if (names==null) {
            return null;
        }
        Vector newServices = new Vector();
        for (int i=0; i<names.length; i++) {
             Object o = _backup.services.get(names[i]);
            if (o==null) {
                newServices.add(names[i]);
            }
        }
        return newServices;
    }

    /**
    Generates the delivery commands for new and modified services
    */
    protected void generateDelivery() {
        // Appends to the shared delivery configuration of the device connection rather than
        // building a new one.
        ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();
        Vector _newServices = getNewServices();
        if(_newServices!=null) {
            for(int i=0;i<_newServices.size();i++){
                String servicetoadd = _newServices.elementAt(i).toString();
                Service s = services.get(servicetoadd);
                // New services with a named keepalive get that keepalive attached on the stored
                // object, then full creation commands are generated with no baseline to compare
                // against.
                if(s.isSvcNamedKeepalive()) {
                      Keepalive k = _keepaliveModel.getKeepalive(s.getSvcKeepaliveName());
                      s.setKeepalive(k);
                }
                Service service = services.get(servicetoadd);
                cfg.addCmdValues(service.generateServiceCmds(null,null));
            }
        }
        String _oldNames[] = _backup.getAllServiceNames();
        if (_oldNames==null) {
            return;
        }
        // For names present in both maps, clones of the baseline and current entries, each with
        // its own keepalive version attached, are diffed. Only a non-null diff is added, so
        // unchanged services produce nothing.
        for(int i=0;i<_oldNames.length;i++) {
          if (services.containsKey(_oldNames[i]) == true) {
              String servicetomodify = _oldNames[i];
             Service backupservice = _backup.services.get(servicetomodify).cloneService();
             Service currentservice = services.get(_oldNames[i]).cloneService();
             if (backupservice.isSvcNamedKeepalive()) {
                 backupservice.setKeepalive(_keepaliveModel.getBackup(backupservice.getSvcKeepaliveName()).cloneKeepalive());
             }
             if (currentservice.isSvcNamedKeepalive()) {
                 currentservice.setKeepalive(_keepaliveModel.getKeepalive(currentservice.getSvcKeepaliveName()).cloneKeepalive());
             }
              CmdValues _modifiedServiceCmds = backupservice.generateServiceCmds(null,currentservice);
             if(_modifiedServiceCmds!=null) {
                  cfg.addCmdValues(_modifiedServiceCmds);
             }
            
         }
          
        } 
    }

    
    /**<BR>
     * This Method provides the delivery-cmds vector for instant delivery.
     * This method transforms  the command values into cli's and return 
     * the vector of clis
     */
    private Vector generateInstantDeliveryCmds(SvcState state,Vector names) throws Exception {
        // Each named service is first committed to the model through editService with the new
        // state, then its state commands are added to one cumulative ConfigValues.
        Vector cmds = new Vector();
        ConfigValues cfg = new ConfigValues();
        CliBuilder cb = new CliBuilder( Descr.getInstance()._apVersion, null, Descr.getInstance()._grammarDir);
        for(int i=0;i< names.size();i++) {
            String name = names.elementAt(i).toString();
            Service tempService = getService(name);
            try {
               tempService.setSvcState(state);
               editService(tempService);
            } catch(DiceException de) {
                String excp  = de.getMessage();
                throw new DiceException(new StringBuffer("Service : ").append(name).append("\n").append(excp).toString());
            }
            // Each pass regenerates the CLI list from the whole ConfigValues, so the final list
            // covers every service. If getClis fails, the error is logged and the previous list is
            // kept.
            cfg.addCmdValues(tempService.generateServiceCmds(state));
           
            try {
                  cmds = cb.getClis(cfg);
                 } catch(Exception ex) {
		   Log.printStackTrace(ex);
               }
        
         
        }
        // Returns null when nothing was produced, and deliverAdminStatus then sends nothing.
        if (cmds.size() > 0) {
            return cmds;
        }
         return null;
    }

    /**
     * For instant delivery
    */
    private Response[] sendCommand(Vector cmds,DeliverProgressIf progress,CmdSvc cms) {
         Response resp[] = null;
         CmdSvc cmdSvc = cms;
        try{
         int size = cmds.size();
         // Each vector entry becomes one CliCmd, and all of them are delivered in a single call
         // with the progress callback.
         CliCmd[] cliCmds = new CliCmd[size];
            for (int i = 0; i < size; i++) {
                cliCmds[i] = new CliCmd(cmds.elementAt(i).toString());
            }
         resp = cmdSvc.deliver(cliCmds,progress);
       } catch(Exception ex) { 
            if (resp != null) {
                Log.println(resp.toString());
            }
	Log.printStackTrace(ex);
        }
     
             
        return resp;
    }
    
    /**<BR>
         * Requests the current operational status of the services
    */ 
    private Request updateServiceOperStatus() throws Exception {
        // Uses the same request and ShowService handler as init; the caller waits for completion.
        Request rq2 = _device._dc.enqRequest((new CliRequest(this, "show service", RequestPriority.CONSTRUCTION)).setHandler(new ShowService(this)));
        return rq2;
    }

    /**
        For updating the backup after switching of the admin status to backup
    */
   
   private void updateBackup(SvcState state,Vector serviceNames) throws Exception {
        for( int i=0;i< serviceNames.size();i++) {
            // Names that have no baseline entry (never delivered) are skipped.
            if(isBackupServiceExist(serviceNames.elementAt(i).toString())) {
               editBackupService(state,serviceNames.elementAt(i).toString());
             }
        }
     
   }

   /**
         * For changing admin status instantly without delivery
    */
   
   public void deliverAdminStatus(SvcState status,Vector serviceNames,DeliverProgressIf progress) throws Exception {
       Request req =null;
       Response[] resp =null;
       // Generating the commands also commits the new states to the current model through
       // editService, before anything is sent.
       Vector cmds = generateInstantDeliveryCmds(status,serviceNames);
       if(cmds!=null) {
           // The command service must be at enabled level and inside the configure terminal
           // submode before the commands are sent, with "exit" given as the way to leave it. After
           // sending, the operational status is refreshed and awaited before the submode is left.
           CmdSvc cmdSvc = _device._dc.getCmdSvc();
            // cmd svc requires that we're at ENABLED level:
            cmdSvc.enable(/*enablePswd*/_device._dc.getCliContext().getDeviceId().getDAAKey());
            // and a submode level:
            cmdSvc.enterSubmode("configure terminal", "exit");
            resp = sendCommand(cmds,progress,cmdSvc);
            req = updateServiceOperStatus();
            req.waitForCompletion();
            cmdSvc.exitSubmode();
            // The baseline gets the new states only when delivery returned responses, so after a
            // failed send the change still shows in the next delivery diff.
            if (resp != null) {
                updateBackup(status,serviceNames);
            }
       }
       
   }
   
  
   public void addListener(ServicesListener listener) {
      // The listener is wrapped in a shim whose reference is transient. After the services map is
      // serialized, the shim stays registered but forwards nothing.
      ServicesTransientShim shimListener = new ServicesTransientShim (listener);
        services.addListener(shimListener);
   }
   static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with
            // the original exception as cause, so the conditional class lookups in init need no
            // try block.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
    /**
     * Non-static inner class, so serializing a shim also serializes the enclosing controller.
     * Every callback checks for a null listener, so after deserialization additions and removals
     * are ignored.
     */
    class ServicesTransientShim implements Serializable, ServicesListener {
        transient ServicesListener _listener;
        ServicesTransientShim(ServicesListener listener) {
            _listener = listener;
        }
        public void elementAdded(Service s) {
            if (_listener != null)
                _listener.elementAdded(s);
        }
        public void elementRemoved(Service s) {
            if (_listener != null)
                _listener.elementRemoved(s);
        }


        public Checkpoint checkAddElement(Service s) {
            // With no listener, the check methods return null instead of a Checkpoint.
            return _listener == null? null : _listener.checkAddElement(s);
        }
        public Checkpoint checkRemoveElement(Service s) {
            return _listener == null? null : _listener.checkRemoveElement(s);
        }
        
    }
   
}
