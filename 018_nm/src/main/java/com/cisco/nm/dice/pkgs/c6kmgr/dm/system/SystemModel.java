/*
 * Keeps the system-wide settings of one device as a model: it reads them from the device, and
 * after edits it turns the differences against a backup copy into configuration commands. Once the
 * connection is up, init sets defaults, waits for the version model, and queues several show
 * commands, each with a handler. It also queues a running-config request whose parsed commands
 * come back through accept, then waits for all of them before marking the model constructed.
 * generateDelivery stores the configure-terminal delivery in _cli, appends the pending NTP
 * additions and deletions, and then calls one helper per setting; each helper compares the current
 * value with _backup and adds nothing when they match. writeConfig saves the device configuration
 * and returns an HTML fragment, and constructChild can build a second headless container for a sub
 * device on a background thread.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.system;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.api.DeviceManager;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.api.DiceFactory;
import com.cisco.nm.dice.api.SimpleDiceEnvImpl;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.base.dm.abstractconnection.AbstractConnectionModel;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.version.VersionModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpMode;
import com.cisco.nm.dice.pkgs.features.stp.dm.UdldMode;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.DeviceContext;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.CredentialedHostname;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.util.Str;
import com.cisco.nm.util.StringVector;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * The model registers itself as the handler of its own ShowRunRequest, so the parsed running
 * configuration reaches it through accept. The public fields are read directly by the delivery
 * code and compared with the same fields on _backup.
 */
public class SystemModel extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
                    /** Backup object, reflects state of this controller when it was fetched from the device */
                    public transient SystemModel _backup;
                    /**
                     * init reads this to decide whether to query the device at all, so it must be
                     * set before init runs.
                     */
                    private transient AbstractConnectionModel _connectionModel;
                    /**
                     * init waits for this model to reach CONSTRUCTED before it queues any request,
                     * so the version-dependent parser info is available.
                     */
                    private transient VersionModel _versionModel;
                    /**
                     * Supplies the value passed to setCliParserInfo in init, before the running
                     * configuration is requested.
                     */
                    transient AbstractVersionModel _abstractVersionModel;
                    /* CLI delivery */
                    private transient ConfigValues _cli;
                    
                    /**
                     * Set from the defGwy value of an "ip default-gateway" line; it stays null
                     * when no such line is parsed.
                     */
                    public IPAddress    _ipDefaultGateway;
                    public IPAddress    _ipRoute0000;
                    public String       _hostname;
                    public String       _location;
                    public String       _contact;
                    public String       _domainName;
                    public String       _bootVariable;

                    public String       _bannerIncoming;
                    public String       _bannerMotd;
                    public String       _bannerExec;
                    public String       _bannerLogin;

                    /**
                     * Hold the last RO and RW community strings seen; a second community line of
                     * the same access type replaces the earlier value.
                     */
                    public String       _roCommStr;
                    public String       _rwCommStr;
                    /**
                     * Set to true by accept when a location, contact or community line is parsed;
                     * init resets it to false before each read.
                     */
                    public boolean      _snmpEnabled;
                    
                    public boolean      _httpEnabled;
                    public boolean      _httpsEnabled;
                    public boolean      _sshEnabled;
                    public boolean      _ntpEnabled;
                    public boolean      _ipRoutingEnabled;

                    public boolean _dhcpSnooping;
                    
                    /**
                     * Servers and peers as read from the device; accept appends one entry for each
                     * matching ntp line.
                     */
                    public StringVector _ntpServers ;
                    public StringVector _ntpPeers;
                    /**
                     * Pending NTP changes that generateDelivery turns into commands as they stand,
                     * without comparing them to _backup; init and preRebase reset them to empty.
                     */
                    public StringVector _ntpAddServers ;
                    public StringVector _ntpAddPeers;
                    public StringVector _ntpDeleteServers ;
                    public StringVector _ntpDeletePeers;

                    /**
                     * Defaults of 60 and 180 seconds are set in init and replaced only by parsed
                     * "cdp timer" or "cdp holdtime" lines.
                     */
                    public int          _cdpTimer;
                    public int          _cdpHoldtime;
                    public boolean      _cdpV2Enabled;
                    public boolean      _cdpEnabled;
                    
                    /**
                     * Stays true unless a "vlan internal allocation policy descending" line is
                     * parsed.
                     */
                    public boolean      _vlanAscend;
                    /**
                     * Becomes true only when a "vlan dot1q tag native" line is parsed.
                     */
                    public boolean      _vlanNative;
                    
                    public boolean      _extSysIDEnabled;
                    
                    public String       _fru;
                    public String       _serialNumber;
                    public String       _productNumber;
                    public String[][]      _cdpTable;
                    public GregorianCalendar _time;
                    public GregorianCalendar _timeUpdated;
                    public boolean             _dstEnabled; 
                    public String       _dstTimezoneID; 
                    public String       _stdTimezoneID;
                    public String       _activeTimezoneID;
                    public int          _gmtOffsetHrs;
                    public int          _gmtOffsetMins;

                    // Stp 
                    public StpMode             _stpMode;
                    public UdldMode           _udldMode;
                    public boolean            _portFastEnabled;
                    public boolean            _uplinkFastEnabled;
                    public boolean            _backboneFastEnabled;
                    public boolean            _bpduGuardEnabled;
                    public boolean            _bpduFilterEnabled;
                    public boolean            _loopGuardEnabled;
                    public boolean            _etherGuardEnabled;

                    public long               _supFlash;
                    public long               _supFlashFree;
                    public long               _msfcFlash;
                    public long               _msfcFlashFree;
                    public int                _procMemTotal; 
                    public int                _procMemUsed; 
                    public int                _procMemFree; 
                    public int                _cpuUtil5Mins;
                    public boolean            _secureServerAvailable;
                    public boolean            _chassisMac1024;
                    
                    /**
                     * Static, so the flag is shared by every SystemModel in the JVM; once any
                     * instance has started a child, constructChild does nothing on every instance.
                     */
                    private static boolean _childHasBeenConstructed;
                 
                    /**
                     * notifyChange fires only when the new value differs according to
                     * Helper.areEqual, so setting the same name twice notifies once.
                     */
                    public void setHostname( String v ) { if( !Helper.areEqual( _hostname, v )) { _hostname = v;  notifyChange(); }}
                    public String getHostname() { return _hostname; };
                    public StpMode getStpMode() { return _stpMode; }
                    
                    // Save this models config
                    public String writeConfig( ProgressIf progIf ) throws DiceException {
                        // The result accumulates the hostname header, a rule, the command response
                        // and a break; for example, host "sw1" gives "<B>sw1</B><HR>" followed by
                        // the response data and "<BR>".
                        String dispStr = new String();
                        try {
                            progIf.info("Saving configuration for the supervisor");
                            progIf.next();

                            // The save runs over the enabled CLI context; the response data is
                            // embedded in the returned fragment without any change.
                            Response r = _device._dc.getEnabledCliContext().getCmdSvc().send("write mem");
                             
                            dispStr += "<B>" + _device._dc._hostname + "</B>";
                            dispStr += "<HR>";
                            dispStr += r.data;
                            dispStr += "<BR>";
                        } catch (Exception ex){
                            Log.printStackTrace( ex );
                            // Every exception is logged first; a DiceException is rethrown
                            // unchanged, and any other exception is wrapped in a RuntimeException,
                            // so callers only see DiceException as a checked failure.
                            if (ex instanceof DiceException)
                                throw (DiceException) ex;
                            throw new RuntimeException(ex);
                        }

                        return dispStr;
                    }
                    /**
                     * Fixed count handed to the base controller; it does not change with the model
                     * state.
                     */
                    protected int nofInitialRequests() { return 10; }
                    @Override
    public void init() throws Exception {
        // If there is no connection, the model is still marked CONSTRUCTED, but no defaults are
        // set and the NTP lists stay null.
        if( !_connectionModel.isConnected() ) {
            changeState( ModelState.CONSTRUCTED );
            return;
        }
        // Defaults are set before any request is queued, so accept and the handlers only overwrite
        // what the device reports; for example, _cdpTimer stays 60 unless a "cdp timer" line is
        // parsed.
        _snmpEnabled = false;
        _udldMode = UdldMode.DISABLED;
        _httpEnabled = false;
        _httpsEnabled = false;
        _sshEnabled = false;
        _ntpEnabled = false;
        _ntpServers = new StringVector();
        _ntpPeers = new StringVector();
        _ntpAddServers = new StringVector();
        _ntpAddPeers = new StringVector();
        _ntpDeleteServers = new StringVector();
        _ntpDeletePeers = new StringVector();
        _cdpTimer = 60;
            _cdpHoldtime = 180;
            _cdpV2Enabled = true;
            _cdpEnabled = true;
            _vlanAscend = true;
            _vlanNative = false;
            _dhcpSnooping = false;
        
        // Spawn requests
        _versionModel.waitForState( ModelState.CONSTRUCTED );
        // Each request is queued right away with this model as its owner and a handler that
        // receives this model; the timeout argument is 400 for every show command.
        Request ridprom = _device._dc.enqRequest( (new CliRequest( this,
                                                                "show idprom backplane", 400 ))
                                                .setHandler( new ShowIdprom( this )));

        Request rclock = _device._dc.enqRequest( (new CliRequest( this,
                                                                "show clock" , 400 ))
                                                .setHandler( new ShowClock( this )));
                                                 
        Request rboot = _device._dc.enqRequest( (new CliRequest( this,
                                                                "show boot",  400 ))
                                                .setHandler( new ShowBoot( this )));
                                  
        Request rprocCpu = _device._dc.enqRequest( (new CliRequest( this,
                                                                "sh proc cpu",  400 ))
                                                .setHandler( new ShowProcCpu( this )));
                                                
        // This query runs in the configure-terminal CLI context, not the default one used by the
        // other show commands.
        Request rIpHttp = _device._dc.enqRequest( (new CliRequest( this,
                                                                "ip http ?",  400 ))
                                                .setHandler( new IpHttp( this ))
                                                .setCliContext( _device._dc.getConfTCliContext()));
                                                
        Request rCatChassis = _device._dc.enqRequest( (new CliRequest( this,
                                                                "sh catalyst chassis",  400 ))
                                                .setHandler( new ShowCatChassis( this )));

        Request rSpannSumm = _device._dc.enqRequest( (new CliRequest( this,
                                                                "show spanning-tree summary",  400 ))
                                                .setHandler( new ShowSpannSumm( this )));

        Request rCdpNeighbors = _device._dc.enqRequest( (new CliRequest( this,
                                                                "show cdp neighbors",  400 ))
                                                .setHandler( new ShowCdpNeighbors( this )));
        
        // Set the parser info from the IOS version before the running config is parsed
        _device._dc.getCliContext().setCliParserInfo( _abstractVersionModel.getIosVersion() );
        
        // The parser info set just above must already be in place, because this request's handler
        // is this model and its accept method reads commands already parsed into named values.
        Request rshowrun = _device._dc.enqRequest( new ShowRunRequest(this,
                                                  300,
                                                  this));

        // The waits only block; the requests were all queued above, so the order of the waits does
        // not change which requests run, and init returns only after all nine have completed.
        rshowrun.waitForCompletion();
        ridprom.waitForCompletion();
        rclock.waitForCompletion();
        rboot.waitForCompletion();
        rprocCpu.waitForCompletion();
        rIpHttp.waitForCompletion();
        rCatChassis.waitForCompletion();
        rSpannSumm.waitForCompletion();
        rCdpNeighbors.waitForCompletion();
        // All done
        changeState( ModelState.CONSTRUCTED );
    }

    /**
     * Clears the four pending NTP change lists so that later deliveries do not repeat them;
     * _ntpServers and _ntpPeers are left as they are.
     */
    public void preRebase() {
        _ntpAddServers = new StringVector();
        _ntpAddPeers = new StringVector();
        _ntpDeleteServers = new StringVector();
        _ntpDeletePeers = new StringVector();

    }

    /**
     * Lists only the hostname, quoted, and the four flash sizes, one "name = value" line each.
     */
    public String toAscii() {
        StringBuffer sb = new StringBuffer();

        sb.append( "_hostname      = " + Str.quoted( _hostname ) + "\n" );
        sb.append( "_msfcFlash     = " + _msfcFlash + "\n" );
        sb.append( "_msfcFlashFree = " + _msfcFlashFree + "\n" );
        sb.append( "_supFlash      = " + _supFlash + "\n" );
        sb.append( "_supFlashFree  = " + _supFlashFree + "\n" );
        return sb.toString();
    }

    // Parses the running configuration
    public void accept( CmdValuesStream cvs) throws Exception {
        // Reads until the stream returns null, and only the first matching branch of the chain
        // runs for each command; a command that carries the keys of two branches is handled by the
        // earlier one.
        for(;;) {
            CmdValues cv = cvs.read();
            if( cv == null )
                break;
            else if( cv.getCmdName().equals("hostname")) {
                _hostname = cv.getValue("name");
            } else if( cv.getCmdName().equals("snmp-server") && cv.containsKey("location") && cv.containsKey("loc")) {
                // A location line counts only when it has both the location keyword and the loc
                // value; a contact line likewise needs contact and cont.
                _location = cv.getValue("loc");
                _snmpEnabled = true;
            } else if( cv.getCmdName().equals("snmp-server") && cv.containsKey("contact") && cv.containsKey("cont")) {
                _contact = cv.getValue("cont");
                _snmpEnabled = true;
            } else if( cv.getCmdName().equals("snmp-server") && cv.containsKey("community")) {
                // Any community line turns SNMP on, even when its access value is neither RO nor
                // RW and no string is stored.
                _snmpEnabled = true;
                // The value of access is compared as exact text, so only the uppercase RO and RW
                // forms are recognised.
                if( cv.getValue("access").equals("RO") ) {
                    _roCommStr = cv.getValue("commStr");
                } else if( cv.getValue("access").equals("RW") ) {
                    _rwCommStr = cv.getValue("commStr");
                }
            } else if( cv.getCmdName().equals("ip") && cv.containsKey("domain-name") && cv.containsKey("dname")) {
                _domainName = cv.getValue("dname");
            } else if( cv.getCmdName().equals("ip") && cv.containsKey("http") && cv.containsKey("server")) {
                // A "no" form of the command stores false, and the plain form stores true; the
                // same rule applies to DHCP snooping, the secure server and routing below.
                _httpEnabled = !cv.isNoCmd();
                
            } else if( cv.getCmdName().equals("ip") && cv.containsKey("dhcp") && cv.containsKey("snooping")) {
                _dhcpSnooping = !cv.isNoCmd();
            
            } else if( cv.getCmdName().equals("ip") && cv.containsKey("http") && cv.containsKey("secure-server")) {   
                _httpsEnabled = !cv.isNoCmd();
            } else if( cv.getCmdName().equals("ip") && cv.containsKey("routing")) {
                _ipRoutingEnabled = !cv.isNoCmd();
            } else if( cv.getCmdName().equals("ip") && cv.containsKey("default-gateway")) {
                // A default-gateway line without a defGwy value leaves the previous gateway in
                // place.
                String defGwy = cv.getValue("defGwy");
                if( null != defGwy ) {
                    _ipDefaultGateway = new IPAddress(defGwy);
                }
            } else if( cv.getCmdName().equals("ip") && cv.containsKey("route")) {
                if( null != cv.getValue("prefix") && null != cv.getValue("mask") ) {
                    if (cv.getValue("prefix").equals("0.0.0.0") && cv.getValue("mask").equals("0.0.0.0")) {
                        // only the first 0.0.0.0 route is kept
                        if (null == _ipRoute0000){
                            String nextHopIntfIp = cv.getValue("nextHopIntfIp");
                            if( null != nextHopIntfIp ) {
                                _ipRoute0000 = new IPAddress(nextHopIntfIp);
                            }
                        }
                    }
                }
            } else if( cv.getCmdName().equals("udld") && cv.containsKey("udldVal")) {
                // enable gives ENABLED and aggressive gives AGGRESSIVE; any other value leaves the
                // mode at the DISABLED default set in init.
                String udldVal = cv.getValue("udldVal");
                if( udldVal.equals("enable")) {
                    _udldMode = UdldMode.ENABLED;
                }
                if( udldVal.equals("aggressive")) {
                    _udldMode = UdldMode.AGGRESSIVE;
                }
            
            } else if( cv.getCmdName().equals("clock") && cv.containsKey("timezone")) {
                // The timezone name and the hour and minute offsets come from one line; for
                // example, a timezone with hour "-5" and min "0" stores -5 and 0.
                _stdTimezoneID = cv.getValue("name");
                _gmtOffsetHrs = Helper.intValue(cv.getValue("hour"));
                _gmtOffsetMins = Helper.intValue(cv.getValue("min"));
            } else if( cv.getCmdName().equals("clock") && cv.containsKey("summer-time")) {
                // Any summer-time line turns DST on; nothing here turns it back off, apart from
                // the default false of a new instance.
                _dstTimezoneID = cv.getValue("name");
                _dstEnabled = true;
            } else if( cv.getCmdName().equals("ntp") && cv.containsKey("update-calendar")) {
                // NTP counts as enabled only through the update-calendar line; server and peer
                // lines only fill their lists.
                _ntpEnabled = true;
            } else if( cv.getCmdName().equals("ntp") && cv.containsKey("server")) {
                // Each server or peer line appends its addr value, so the lists keep the order of
                // the configuration.
                _ntpServers.add( cv.getValue("addr"));
            } else if( cv.getCmdName().equals("ntp") && cv.containsKey("peer")) {
                _ntpPeers.add( cv.getValue("addr"));
            } else if( cv.getCmdName().equals("banner")) {
                if(cv.containsKey("motd")) {
                    // The banner text has a trailing newline removed if there is one, so it
                    // matches what addBannerToDelivery wraps in delimiters.
                    _bannerMotd = cv.getValue("BANNER_VAL");
                    _bannerMotd = Helper.removeLastCharIfNewline(_bannerMotd);
                } else if(cv.containsKey("exec")) {
                    _bannerExec = cv.getValue("BANNER_VAL");
                    _bannerExec = Helper.removeLastCharIfNewline(_bannerExec);
                } else if(cv.containsKey("login")) {
                    _bannerLogin = cv.getValue("BANNER_VAL");
                    _bannerLogin = Helper.removeLastCharIfNewline(_bannerLogin);
                } else if(cv.containsKey("incoming")) {
                    _bannerIncoming = cv.getValue("BANNER_VAL");
                    _bannerIncoming = Helper.removeLastCharIfNewline(_bannerIncoming);
                }
            // CDP Commands
            } else if( cv.getCmdName().equals("cdp")) {
                // Only the "no" forms of run and advertise-v2 change a flag, because both default
                // to true in init.
                if(cv.containsKey("run") && cv.isNoCmd()) {
                    _cdpEnabled = false;
                } else if( cv.containsKey("advertise-v2") && cv.isNoCmd()) {
                    _cdpV2Enabled = false;
                } else if( cv.containsKey("holdtime")) {
                    // Integer.parseInt throws on text that is not a number, and that exception
                    // leaves accept and ends the parse.
                    _cdpHoldtime = Integer.parseInt(cv.getValue("seconds"));
                } else if( cv.containsKey("timer")) {
                    _cdpTimer = Integer.parseInt(cv.getValue("seconds"));
                }

            } else if( cv.getCmdName().equals("vlan")) {
                // The four keywords must all be present before the allocation order is switched to
                // descending.
                if( cv.containsKey("internal") && cv.containsKey("allocation")) {
                    if( cv.containsKey("policy") && cv.containsKey("descending")) {
                        _vlanAscend = false;
                    }
                }
                // Both dot1q and tag must be present before native is checked.
                if( cv.containsKey("dot1q") && cv.containsKey("tag")) {
                    if( cv.containsKey("native")) {
                        _vlanNative = true;
                    }
                }
            }

        }
    }

    protected void generateDelivery() {
        // _cli must be set here before any helper below runs, because every helper appends to it;
        // _backup must be non-null, or the comparisons in the helpers throw.
        _cli = _device._dc.getConfTCliContext().getDelivery();
        // NTP server additions come first, then server deletions, then peer additions, then peer
        // deletions; each entry becomes one ntp command carrying the address.
        for (int ii=0; ii<_ntpAddServers.size(); ii++) {
            CmdValues cmd = new CmdValues("ntp");
            cmd.addValue("server", "server");
            cmd.addValue("addr", _ntpAddServers.elementAt(ii));
            _cli.addCmdValues( cmd );
        }

        for (int ii=0; ii<_ntpDeleteServers.size(); ii++) {
            CmdValues cmd = new CmdValues("ntp");
            // Action 2 is the value this class also sets on its commented delete branches, and
            // here it marks the removal of the server.
            cmd.setAction(2);
            cmd.addValue("server", "server");
            cmd.addValue("addr", _ntpDeleteServers.elementAt(ii));
            _cli.addCmdValues( cmd );
        }

        for (int ii=0; ii<_ntpAddPeers.size(); ii++) {
            CmdValues cmd = new CmdValues("ntp");
            cmd.addValue("peer", "peer");
            cmd.addValue("addr", _ntpAddPeers.elementAt(ii));
            _cli.addCmdValues( cmd );
        }

        for (int ii=0; ii<_ntpDeletePeers.size(); ii++) {
            CmdValues cmd = new CmdValues("ntp");
            cmd.setAction(2);
            cmd.addValue("peer", "peer");
            cmd.addValue("addr", _ntpDeletePeers.elementAt(ii));
            _cli.addCmdValues( cmd );
        }

        // The remaining settings are diffed against _backup in this fixed order, so the delivery
        // always lists the hostname first and CDP last.
        generateDeliveryForHostname();
        generateDeliveryForDomainName();
        generateDeliveryForIpDefaultGateway();
        generateDeliveryForIpRoute0000();
        generateDeliveryForSnmp();
        generateDeliveryForHttp();
        generateDeliveryForDhcpSnooping();
        generateDeliveryForBanners();
        generateDeliveryForCdp();

    }

    /**
     * The four helpers below each append one cdp command to _cli; the "no" variants set action 2
     * on the same keyword.
     */
    private void cdpRun() {
        CmdValues cmd = new CmdValues("cdp");
        cmd.addValue("run", "run");
        _cli.addCmdValues( cmd );
    }

    private void noCdpRun() {
        CmdValues cmd = new CmdValues("cdp");
        cmd.addValue("run", "run");
        cmd.setAction(2);
        _cli.addCmdValues( cmd );
    }

    private void cdpV2() {
        CmdValues cmd = new CmdValues("cdp");
        cmd.addValue("advertise-v2", "advertise-v2");
        _cli.addCmdValues( cmd );
    }

    private void noCdpV2() {
        CmdValues cmd = new CmdValues("cdp");
        cmd.addValue("advertise-v2", "advertise-v2");
        cmd.setAction(2);
        _cli.addCmdValues( cmd );
    }

    private void cdpTimer() {
        CmdValues cmd = new CmdValues("cdp");
        cmd.addValue("timer", "timer");
        cmd.addValue("seconds", ""+_cdpTimer);
        _cli.addCmdValues( cmd );
    }

    private void cdpHoldtime() {
        CmdValues cmd = new CmdValues("cdp");
        cmd.addValue("holdtime", "holdtime");
        cmd.addValue("seconds", ""+_cdpHoldtime);
        _cli.addCmdValues( cmd );
    }


    /**
     * Each setting emits a command only when it differs from _backup; for example, a backup timer
     * of 60 and a current timer of 90 add "cdp timer" with seconds "90".
     */
    private void generateDeliveryForCdp() {
    // CDP Commands
        if( _cdpEnabled && !_backup._cdpEnabled ) {
            cdpRun();
        } else if( !_cdpEnabled && _backup._cdpEnabled ) {
            noCdpRun();
        }

        // Like the run flag, advertise-v2 emits a positive or negative command only on a change of
        // state, and nothing when both values are equal.
        if( _cdpV2Enabled && !_backup._cdpV2Enabled ) {
            cdpV2();
        } else if( !_cdpV2Enabled && _backup._cdpV2Enabled ) {
            noCdpV2();
        }

        if( _cdpTimer != _backup._cdpTimer ) {
            cdpTimer();
        }

        if( _cdpHoldtime != _backup._cdpHoldtime ) {
            cdpHoldtime();
        }
    }

    /**
     * The four banners are handled one after another, each compared with its own backup value.
     */
    private void generateDeliveryForBanners() {
        addBannerToDelivery(_bannerLogin, _backup._bannerLogin, "login");
        addBannerToDelivery(_bannerIncoming, _backup._bannerIncoming, "incoming");
        addBannerToDelivery(_bannerExec, _backup._bannerExec, "exec");
        addBannerToDelivery(_bannerMotd, _backup._bannerMotd, "motd");
    }

    /**
     * Adds nothing when the banner is unchanged. An empty or removed banner gives a command with
     * action 2 and no text; any other text is wrapped in delimiters.
     */
    private void addBannerToDelivery(String newBanner, String backupBanner, String keyword) {

        if (!Helper.areEqual(newBanner, backupBanner)) {
            CmdValues cmd = new CmdValues("banner");
            
            cmd.addValue(keyword, keyword);
            if (Helper.isEmpty(newBanner)) {
                cmd.setAction(2);
            } else {
                // pick a delimiter that does not occur in the banner text
                if (-1 == newBanner.indexOf("&")){
                    // For example, "Hello" becomes "&Hello&", while "Rock & roll" contains "&" and
                    // so becomes "^Rock & roll^"; text that contains both characters still gets
                    // "^".
                    cmd.addValue("BANNER_VAL", "&" + newBanner + "&");
                } else {
                    cmd.addValue("BANNER_VAL", "^" + newBanner + "^");
                }
            }
            _cli.addCmdValues(cmd);
        }

    }

    /**
     * Compares by string form and covers three cases: add when only the current value is set,
     * delete when only the backup is set, and replace with a plain set command when both are set
     * and differ.
     */
    private void generateDeliveryForIpDefaultGateway() {

        CmdValues cmd;
        CmdValues nocmd;
        // When both values are null, no command is produced.
        if (null !=  _backup._ipDefaultGateway || null != _ipDefaultGateway){
            if (null == _backup._ipDefaultGateway && null != _ipDefaultGateway) {  //this is an add
                cmd = new CmdValues("ip");
                cmd.addValue("default-gateway", "default-gateway");
                cmd.addValue("defGwy", _ipDefaultGateway.toString());
                _cli.addCmdValues(cmd);
            } else if (null != _backup._ipDefaultGateway && null == _ipDefaultGateway){ //this is a delete
                nocmd = new CmdValues("ip");
                nocmd.addValue("default-gateway", "default-gateway");
                nocmd.setAction(2);
                _cli.addCmdValues(nocmd);
            } else if (!Helper.areEqual(_ipDefaultGateway.toString(), _backup._ipDefaultGateway.toString())) {
                //just replace the original one
                cmd = new CmdValues("ip");
                cmd.addValue("default-gateway", "default-gateway");
                cmd.addValue("defGwy", _ipDefaultGateway.toString());
                _cli.addCmdValues(cmd);
            }
        }
    }

    /**
     * Handles the default route like the gateway, except that a delete must name the old next hop,
     * so the backup address goes into the delete command.
     */
    private void generateDeliveryForIpRoute0000() {

        CmdValues cmd;
        CmdValues nocmd;
        // When both values are null, no route command is produced.
        if (null != _backup._ipRoute0000 || null != _ipRoute0000){
            if (null == _backup._ipRoute0000 && null != _ipRoute0000) {  //this is an add
                cmd = new CmdValues("ip");
                cmd.addValue("route", "route");
                cmd.addValue("prefix", "0.0.0.0");
                cmd.addValue("mask", "0.0.0.0");
                cmd.addValue("nextHopIntfIp", _ipRoute0000.toString());
                _cli.addCmdValues(cmd);
            } else if (null != _backup._ipRoute0000 && null == _ipRoute0000){ //this is a delete
                nocmd = new CmdValues("ip");
                nocmd.addValue("route", "route");
                nocmd.addValue("prefix", "0.0.0.0");
                nocmd.addValue("mask", "0.0.0.0");
                // The removed route is identified by the next hop held in the backup, since the
                // current value is null.
                nocmd.addValue("nextHopIntfIp", _backup._ipRoute0000.toString());
                nocmd.setAction(2);
                _cli.addCmdValues(nocmd);
            } else if (!Helper.areEqual(_ipRoute0000.toString(), _backup._ipRoute0000.toString())) {
                //add the new route, then delete the old one
                nocmd = new CmdValues("ip");
                // In the replace case both commands are built up front, and only the branch below
                // decides which of them are appended.
                nocmd.addValue("route", "route");
                nocmd.setAction(2);
                nocmd.addValue("prefix", "0.0.0.0");
                nocmd.addValue("mask", "0.0.0.0");
                cmd = new CmdValues("ip");
                cmd.addValue("route", "route");
                if (null == _ipRoute0000 || Helper.isEmpty(_ipRoute0000.toString())) {
                    //we only want a delete
                    _cli.addCmdValues(nocmd);
                } else {
                    cmd.addValue("prefix", "0.0.0.0");
                    cmd.addValue("mask", "0.0.0.0");
                    cmd.addValue("nextHopIntfIp", _ipRoute0000.toString());
                    _cli.addCmdValues(cmd);
                    //now delete second:
                    nocmd.addValue("nextHopIntfIp", _backup._ipRoute0000.toString());
                    _cli.addCmdValues(nocmd);
                }
            }
        }
    }
    /**
     * An empty or null new hostname gives a command with action 2 and no name; otherwise the name
     * is set.
     */
    private void generateDeliveryForHostname() {
        if( !Helper.areEqual(_hostname, _backup._hostname) ) {
            CmdValues cmd = new CmdValues("hostname");
            if( Helper.isEmpty(_hostname)){ 
                cmd.setAction(2);
            } else {
                cmd.addValue("name", _hostname );
            }
            _cli.addCmdValues( cmd );
        }

    }

    /**
     * Follows the same rule as the hostname: an empty domain name deletes it, and any other
     * changed value sets it.
     */
    private void generateDeliveryForDomainName() {
        if( !Helper.areEqual( _domainName, _backup._domainName )) {
            CmdValues cmd = new CmdValues("ip");
            cmd.addValue("domain-name", "domain-name" );
            if( Helper.isEmpty( _domainName )) {
                cmd.setAction(2);
            } else {
                cmd.addValue("dname", _domainName );
            }
            _cli.addCmdValues( cmd );
        }

    }

    /**
     * While SNMP is enabled, only the changed parts are sent; when it is switched off, one bare
     * snmp-server command with action 2 is sent, and the individual parts are not diffed.
     */
    private void generateDeliveryForSnmp() {
        if( _snmpEnabled ) {
            generateDeliveryForSnmpReadOnly();
            generateDeliveryForSnmpReadWrite();
            generateDeliveryForSnmpLocation();
            generateDeliveryForSnmpContact();
        } else if( _backup._snmpEnabled ) {
            // This branch runs only when the backup had SNMP enabled, so a model that was never
            // enabled produces nothing.
            CmdValues nocmd = new CmdValues("snmp-server");
            nocmd.setAction(2);
            _cli.addCmdValues( nocmd );
        }

    }

    /**
     * Null and empty count as equal here, so a change from null to "" emits nothing.
     */
    private void generateDeliveryForSnmpReadOnly() {
        // readOnly
        if( !Helper.areEqualOrBothEmpty( _roCommStr, _backup._roCommStr ) ) {
            // The old community is removed first, by its backup string, whenever one existed; for
            // example, a change from "abc" to "xyz" sends a delete of "abc" followed by an add of
            // "xyz".
            if( null != _backup._roCommStr ) {
                CmdValues no = new CmdValues("snmp-server");
                no.addValue("community","community");
                no.addValue("access","RO");
                no.addValue("commStr",_backup._roCommStr);
                no.setAction(2);
                _cli.addCmdValues(no);
            }
            // A new string is added only when it is not empty, so clearing the field leaves only
            // the delete.
            if(!Helper.isEmpty(_roCommStr)){
                CmdValues roCmd = new CmdValues("snmp-server");
                roCmd.addValue("community","community");
                roCmd.addValue("access","RO");
                roCmd.addValue("commStr",_roCommStr);
                _cli.addCmdValues(roCmd);
            }
        }
    }

    /**
     * Follows the same delete-then-add order as the read-only community, using RW access.
     */
    private void generateDeliveryForSnmpReadWrite() {
        if( !Helper.areEqualOrBothEmpty( _rwCommStr, _backup._rwCommStr ) ) {
            if( null != _backup._rwCommStr ) {
                CmdValues no = new CmdValues("snmp-server");
                no.addValue("community","community");
                no.addValue("access","RW");
                no.addValue("commStr",_backup._rwCommStr);
                no.setAction(2);
                _cli.addCmdValues(no);
            }
            if(!Helper.isEmpty(_rwCommStr)) {
                CmdValues rwCmd = new CmdValues("snmp-server");
                rwCmd.addValue("community","community");
                rwCmd.addValue("access","RW");
                rwCmd.addValue("commStr",_rwCommStr);
                _cli.addCmdValues(rwCmd);
            }
        }

    }

    /**
     * An empty location gives a command with action 2 and no loc value; other changed values set
     * the location.
     */
    private void generateDeliveryForSnmpLocation() {
        if( !Helper.areEqualOrBothEmpty(_location, _backup._location) ) {
            CmdValues cmd = new CmdValues("snmp-server");
            cmd.addValue("location", "location");
            // Because the comparison treats null and empty as equal, this delete runs only when
            // the backup held a non-empty location.
            if( Helper.isEmpty(_location) ) {
                cmd.setAction( 2 );
            } else {
                cmd.addValue("loc", _location );
            }

            _cli.addCmdValues( cmd );
        }

    }

    /**
     * Same pattern as the location, using the contact keyword and the cont value.
     */
    private void generateDeliveryForSnmpContact() {
        if( !Helper.areEqualOrBothEmpty( _contact, _backup._contact )) {
            CmdValues cmd = new CmdValues("snmp-server");
            cmd.addValue("contact","contact");
            if( Helper.isEmpty(_contact)) {
                cmd.setAction(2);
            } else {
                cmd.addValue("cont",_contact);
            }
            _cli.addCmdValues(cmd);
        }

    }


    /**
     * The plain server and the secure server are compared on their own, so either one, both or
     * neither may be emitted.
     */
    private void generateDeliveryForHttp() {
        if( _httpEnabled != _backup._httpEnabled ) {
            CmdValues cmd = new CmdValues("ip");
            cmd.addValue("http","http");
            cmd.addValue("server","server");
            if(!_httpEnabled) {
                cmd.setAction(2);
            }
            _cli.addCmdValues( cmd );
        }
        
        // _httpsEnabled is written as "ip http secure-server"
        if( _httpsEnabled != _backup._httpsEnabled ) {
            // The secure server is written as "ip http secure-server", with action 2 when it is
            // being turned off.
            CmdValues cmd = new CmdValues("ip");
            cmd.addValue("http","http");
            cmd.addValue("secure-server","secure-server");
            if(!_httpsEnabled) {
                cmd.setAction(2);
            }
            _cli.addCmdValues( cmd );
        }
    }

    /**
     * A DHCP snooping command is emitted only on a change of state, with action 2 when snooping is
     * turned off.
     */
    private void generateDeliveryForDhcpSnooping() {
        if( _dhcpSnooping != _backup._dhcpSnooping ) {
            CmdValues cmd = new CmdValues("ip");
            cmd.addValue("dhcp","dhcp");
            cmd.addValue("snooping","snooping");
            if(!_dhcpSnooping) {
                cmd.setAction(2);
            }
            _cli.addCmdValues( cmd );
        }
    }
    
    public CmdValues generateDeliveryForExtSysID() {
        return null;
    }
    
    /**
     * Constructs a single headless container for Descr.subdevice with a ConnectionModel, a VersionModel and a SystemModel
     */
    void constructChild() {
        // When no sub device is configured in Descr, nothing is built.
        if (null == Descr.subdevice)
            return;
        
        // The check and the assignment are separate steps on a static flag, and once it is set,
        // every later call returns here.
        if (!_childHasBeenConstructed) {
            _childHasBeenConstructed = true;  // set _childHasBeenConstructed asap, to avoid parallel construction
            
            // The work runs on a new thread, so constructChild returns at once and its caller
            // never sees the result or any failure.
            new Thread() {
                public void run() {
                    try {
                        // The sub device text is split into a host name and optional credentials;
                        // each credential present is stored in the shared repository under that
                        // host name before discovery.
                        CredentialedHostname chn = new CredentialedHostname( Descr.subdevice );
                        SimpleRepository rep = (SimpleRepository) _device._eng._daaRepository;
                        if( chn._username != null ) {
                            rep.setAttr( new DAA(chn._hostname,DAAType.PRIMARY_USERNAME,chn._username ));
                        }
                        if( chn._loginpw != null ) {
                            rep.setAttr( new DAA(chn._hostname,DAAType.PRIMARY_PASSWORD,chn._loginpw));
                        }
                        if( chn._enablepw != null ) {
                            rep.setAttr( new DAA(chn._hostname,DAAType.ENABLE_PASSWORD,chn._enablepw));
                        }
                        
                        // The new device manager shares this device's repository, so it can read
                        // the credentials just stored.
                        DeviceManager dm = DiceFactory.createDeviceManager( new SimpleDiceEnvImpl(), _device._eng._daaRepository );
                        Log.println ("device container: creating");
                        DiceContainer _childDevice = dm.createHeadlessDiceContainer();
                        Log.println ("device container: initializing");
                        // The child gets the same three model types; the new SystemModel is itself
                        // a full model, whose own init runs the same show commands on the sub
                        // device.
                        _childDevice.registerModel( new ConnectionModel() );
                        _childDevice.registerModel( new VersionModel() );
                        _childDevice.registerModel( new SystemModel() );
        
                        Log.println ("device container: linking");
                        // Models are linked before discover, so that each model can reach its
                        // dependencies when construction starts.
                        _childDevice.linkModels();
                        Log.println ("device container: discovering");
                        // Discovery targets the sub device's host name, and the SystemModel is
                        // fetched from the container only after this call returns.
                        _childDevice.discover( new DeviceContext( chn._hostname ) );
                        Log.println ("device container: getting model");
                        SystemModel childSystem = _childDevice.getDataModel( SystemModel.class );
                        Log.println ("device container: --> "+childSystem);
                        // The child model's summary is only printed to standard output and is not
                        // kept anywhere.
                        System.out.println( childSystem.toAscii() );
                    } catch ( Exception ex ) {
                        // Any failure is printed and the thread ends; the static flag stays set,
                        // so no second attempt is made.
                        ex.printStackTrace();
                    }
                }
            } . start() ;
        }
    }

}
