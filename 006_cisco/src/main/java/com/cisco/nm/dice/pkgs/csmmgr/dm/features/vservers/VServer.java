package com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Java class representing a VServer and its modifiable
 * fields.
 */
public class VServer implements Serializable {

    /**
     * VServer Name: We support upto 15 characters.
     */
    String _name;

    /**
     * VLAN Id of this Vserver: We support values from 2 - 4094.
     * -1 means the user does not want to use it.
     */
    int _vlanId;

    /**
     * Flag to tell apart a Local Vs from Global Vs.
     */
    boolean _local;

    /**
     * Vip Address of this VServer
     */
    IPAddress _vIPAddress;

    /**
     * Subnet mask for the VIP Address
     */
    Netmask _vIPMask;

    /**
     * Protocol number of this VServer
     */
    int _l4Protocol;

    /**
     * Port number of this VServer
     */
    int _port;

    /**
     * Service Type of this VServer
     */
    String _serviceType;

    /* Flag to represent inservice/outofservice */
    boolean _inService;

    /* Flag to represent operational/nonoperational */
    String _operStatus;

    /**
     * Server Farm Name that we will be using with this Vserver
     */
    String _serverFarm;

    /**
     * BackupServer Farm Name
     */
    String _backupServerFarm;

    /**
     * Backup Server Farm Sticky Enabled flag
     */
    boolean _isBackupSfSticky;

    /**
     * Reals Inservice threshold count.
     * Applicable values - 1 - 16383. -1 to not use
     */
    int _realsInservice;


    /**
     * Reals Outservice threshold count.
     * Applicable values - 1 - 16383. -1 to not use
     */
    int _realsOutservice;


    /**
     * Advertise Route (Host Route) enabled/disabled
     */
    boolean _advertise;

    /**
     * Advertise Route Active enabled/disabled
     */
    boolean _advertiseActive;

    /**
     * Restricted clients that will have access to this vserver,
     * keyed by their IP address.
     */
    Hashtable _restrictedClients;

    /**
     * Idle Timer value
     * Applicable Values - 4 - 65535. 0 to not use
     */
    int _idleTimer;

    /**
     * Maximum Connections number
     */
    long _maxConns;

    /**
     * Parse Length
     * Applicable Values - 1 - 4000. 0 to not use
     */
    int _parseLength;

    /**
     * Pending Time
     * Applicable Values - 1 - 65535. 0 to not use
     */
    int _pendingTime;

    /**
     * Unidirectional enabled/disabled
     */
    boolean _uniDir;

    /**
     * Persistent Enabled / Disabled
     */
    boolean _persistent;

    /**
     * Reverse Sticky ID
     */
    int _revStickyID;

    /**
     * Collecting Policy Names objects in this Vector
     */
    Vector _policy;

    /**
     * SSL Sticky Offset
     * Applicable Values - 0 - 31: -1 means the user does not want to use it.
     */
    int _offset;

    /**
     * SSL Sticky Length
     * Applicable Values - 1 - 32: -1 means the user does not want to use it.
     */
    int _length;

    /**
     * Sticky timer
     * Applicable Values - 1 - 65535
     */
    int _stickyTimer;

    /**
     * Sticky Group Id
     */
    int _stickyGroupID;

    /**
     * Sticky netmask
     */
    Netmask _stickyNetMask;

    /**
     * Is a URL Hash or a Source Ip Hash (default)
     */
    boolean _isUrlHash;

    /**
     * URL BigPattern
     */
    String _beginPattern;

    /**
     * URL EndPattern
     */
    String _endPattern;

    // Constants to represent protocol levels.

    public static final int TCP = 6;
    /**
     * Protocol numbers as accepted by setProtocol.
     */
    public static final int UDP = 17;
    /**
     * ANY (-2) is a separate value from -1. The constructors use -1 for "not set", and setProtocol
     * accepts ANY but never -1.
     */
    public static final int ANY = -2;

    /**
     * PORT_ANY (-2) likewise differs from the constructors' -1 "not set" port. setPort accepts it
     * alongside 0 to 65535.
     */
    public static final int PORT_ANY = -2;
    public static final int PORT_FTP = 21;
    public static final int PORT_HTTPS = 443;
    public static final int PORT_MATIP = 350;
    public static final int PORT_NNTP = 119;
    public static final int PORT_POP2 = 109;
    public static final int PORT_POP3 = 110;
    public static final int PORT_RTSP = 554;
    public static final int PORT_SMTP = 25;
    public static final int PORT_TELNET = 23;
    public static final int PORT_WWW = 80;
    public static final int PORT_XOT = 1998;
    public static final int PORT_DNS = 53;
    public static final int PORT_WSP = 9200;
    public static final int PORT_WSP_WTP = 9201;
    public static final int PORT_WSPWTLS = 9202;
    public static final int PORT_WSPWTPWTLS = 9203;

    /**
     *  Flag to check for the vip deleted or not.
     */
    boolean _isVipDeleted = false;

    /**
     * Constructor taking the Vserver name
     */
    public VServer(String name) {
        // The name is stored as given, without the trimming, uppercasing and checks that setName
        // applies. Fields use -1 or 0 for "not used", and strings default to "" rather than null.
        _name = name;
        _inService = true;
        _operStatus = "";
        _vlanId = -1;
        _local = false;
        _l4Protocol = -1;
        _port = -1;
        _serviceType = "";
        _serverFarm = "";
        _backupServerFarm = "";
        _isBackupSfSticky = false;
        _realsInservice = -1;
        _realsOutservice = -1;
        _advertise = false;
        _advertiseActive = false;
        _idleTimer = 0;
        _maxConns = 0;
        _parseLength = 0;
        _pendingTime = 0;
        _uniDir = false;
        _persistent = false;
        _revStickyID = 0;
        // Starts with room for 10 policy names and grows by 5 at a time.
        _policy = new Vector(10, 5);
        _offset = -1;
        _length = -1;
        _stickyTimer = 0;
        _stickyGroupID = 0;
        _isUrlHash = false;
        _beginPattern = "";
        _endPattern = "";
        _restrictedClients = new Hashtable();
    }

    /**
     * No-arg Constructor
     */
    public VServer() {
        // Same defaults as the named constructor but _name stays null, so getName returns null
        // until setName succeeds. Keep both constructors in step when adding fields.
        _inService = true;
        _operStatus = "";
        _vlanId = -1;
        _local = false;
        _l4Protocol = -1;
        _port = -1;
        _serviceType = "";
        _serverFarm = "";
        _backupServerFarm = "";
        _isBackupSfSticky = false;
        _realsInservice = -1;
        _realsOutservice = -1;
        _advertise = false;
        _advertiseActive = false;
        _idleTimer = 0;
        _maxConns = 0;
        _parseLength = 0;
        _pendingTime = 0;
        _uniDir = false;
        _persistent = false;
        _revStickyID = 0;
        _policy = new Vector(10, 5);
        _offset = -1;
        _length = -1;
        _stickyTimer = 0;
        _stickyGroupID = 0;
        _isUrlHash = false;
        _beginPattern = "";
        _endPattern = "";
        _restrictedClients = new Hashtable();
    }

    /**
     * Method to get Vserver Name
     *
     * @return String a name of the virtual server
     */
    public String getName() {
        // Null for a vserver built with the no-arg constructor until setName is called.
        return _name;
    }

    /**
     * Method to get VLAN Id of the Vserver
     *
     * @return int VLAN ID of the Vserver
     * -1 means the user does not want to use it.
     */
    public int getVlanID() {
        return _vlanId;
    }

    /**
     * Method to get VIP Address of the Vserver
     *
     * @return IPAddress VIP associated with the Vserver
     */
    public IPAddress getIPAddress() {
        if (_vIPAddress == null) {
            return null;
        } else {
            return _vIPAddress;
        }
    }

    /**
     * Method to get VIP mask associated with the VIP of Vserver
     *
     * @return Netmask VIP mask associated with the VIP of Vserver
     */
    public Netmask getIPMask() {
        if (_vIPMask == null) {
            return null;
        } else {
            return _vIPMask;
        }
    }

    /**
     * Method to get vip deleted flag associated with the Vserver
     *
     * @return boolean vip deleted flag
     */
    public boolean getVipDeletedFlag() {
        return _isVipDeleted;
    }

    /**
     * Method to get VIP as String Address of the Vserver
     *
     * @return String
     */
    public String getVipAsStr() {
        if (_vIPAddress == null) {
            return null;
        }

        String vip = "";

        // The mask length comes from the Netmask itself, so any mask set through setIPMask is used
        // as is.
        if ((_vIPMask != null) && (_vIPMask.getMaskLength() != -1)) {
            vip += _vIPAddress.toString() + "/" + _vIPMask.getMaskLength();
        } else if ((_vIPMask != null) && (_vIPMask.getMaskLength() == -1)) {
            vip += _vIPAddress.toString() + "/" + "0";
        } else {
            vip += _vIPAddress.toString() + "/" + "32";
        }

        return vip;
    }

    /**
     * Method to get L4Protocol for the Vserver
     *
     * @return int L4Protocol for the Vserver
     */
    public int getProtocol() {
        return _l4Protocol;
    }

    /**
     * Method to get Port associated with the Vserver
     *
     * @return int Port associated with the Vserver
     */
    public int getPort() {
        return _port;
    }

    /**
     * Method to get Service Type associated with the Vserver
     *
     * @return String Service Type associated with the Vserver
     */
    public String getVipServiceType() {
        return _serviceType;
    }


    /**
     * Method to see if the Vserver is in service or not
     *
     * @return boolean true if the Vserver is not out of service
     */
    public boolean isInService() {
        return _inService;
    }


    /**
     * Method to see if the Vserver is operational or not
     *
     * @return String operation status
     */
    public String getOperStatus() {
        return _operStatus;
    }


    /**
     * Method to get Serverfarm Name that we will be using
     *
     * @return String Serverfarm Name that we will be using
     */
    public String getServerFarm() {
        return _serverFarm;
    }

    /**
     * Method to get BackupServerfarm Name that we will be using
     *
     * @return String BackupServerfarm Name that we will be using
     */
    public String getBackupServerFarm() {
        return _backupServerFarm;
    }

    /**
     * Method to get is backup ServerFarm Sticky enabled
     *
     * @return boolean is backup ServerFarm Sticky enabled
     */
    public boolean isBackupServerFarmSticky() {
        return _isBackupSfSticky;
    }

    /**
     * Method to get Reals Inservice threshold that we will be using
     *
     * @return int Reals Inservice threshold. -1 if it has not been used
     */
    public int getRealsInservice() {
        return _realsInservice;
    }

    /**
     * Method to get Reals Outservice threshold that we will be using
     *
     * @return int Reals Outservice threshold. -1 if it has not been used
     */
    public int getRealsOutservice() {
        return _realsOutservice;
    }

    /**
     * Method to see if we will be Advertising Host route for this Vserver
     *
     * @return boolean true if Advertising Host Route is turned on
     */
    public boolean isAdvertise() {
        return _advertise;
    }

    /**
     * Method to see if we have Advertising Host Route active for this Vserver
     *
     * @return boolean true if Advertising Host Route is turned on & active
     */
    public boolean isAdvertiseActive() {
        return _advertiseActive;
    }

    /**
     * Method to see if the Vserver is local vserver
     *
     * @return boolean true if Vserver is local
     */
    public boolean isLocal() {
        return _local;
    }

    /**
     * Method to set local vserver flag
     *
     * @param local boolean local vserver
     */
    public void setLocal(boolean local) {
        _local = local;
    }

    /**
     * Method to get RestrictedClients object identified by ClientIP
     *
     * @return RestrictedClients object identified by ClientIP
     */
    public RestrictedClients getRestrictedClients(IPAddress ClientIP) {
        // This is get-or-create. A lookup miss for a non-null address adds a new included entry
        // with a host mask, so calling it changes the table. Use isClientRestExist to test without
        // adding.
        Object obj = _restrictedClients.get(ClientIP);
        if (obj != null) {
            return (RestrictedClients) obj;
        } else if (ClientIP != null) {
            RestrictedClients clients = new RestrictedClients(ClientIP);
            _restrictedClients.put(ClientIP, clients);
            return clients;
        } else
            return null;
    }


    /**
     * Method to check if Restricted Client Exists
     *
     * @param ClientIP - the Ip to check if its exists
     * @return true - Exists, false - Doesnt Exist
     */
    public boolean isClientRestExist(IPAddress ClientIP) {
        // Read-only check. Unlike getRestrictedClients, it never adds an entry.
        Object obj = _restrictedClients.get(ClientIP);
        if (obj == null) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Method to delete the Restricted Clients specified by
     * their IP address.
     *
     * @param ClientIP client's Ip Address
     */
    public void deleteClients(IPAddress ClientIP)
            throws DiceException {
        // Removing an absent client is an error rather than a no-op, so callers check
        // isClientRestExist first or handle the exception.
        if (_restrictedClients.get(ClientIP) == null) {
            throw new DiceException("Client does not exist");
        }
        _restrictedClients.remove(ClientIP);
    }


    /**
     * Method to get a list of IPs of restricted Clients exist on this Vserver
     *
     * @return IPAddress[] array of IPs of restricted Clients exported for this Vserver
     */
    public IPAddress[] getClientIPs() {
        // The array order follows Hashtable iteration, which is not insertion order and can change
        // as entries are added.
        Set c = _restrictedClients.keySet();
        Iterator ite = c.iterator();
        IPAddress[] rc = new IPAddress[c.size()];
        int i = 0;
        while (ite.hasNext()) {
            rc[i++] = (IPAddress) ite.next();
        }
        return rc;
    }


    /**
     * Method to get a list of IPs of restricted Clients exist on this Vserver
     *
     * @return String[] array of IPs of restricted Clients exported for this Vserver
     */
    public String[] getClientIPsAsString() {
        // Any exception while building the list yields null instead of being thrown, so callers
        // must handle a null result as well as an empty array.
        try {
            Set c = _restrictedClients.keySet();

            if (c == null)
                return null;

            Iterator ite = c.iterator();
            String[] rc = new String[c.size()];
            int i = 0;
            while (ite.hasNext()) {
                Object clientIP = ite.next();
                if (clientIP != null)
                    rc[i++] = clientIP.toString();
            }
            return rc;
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Method to get the timer.
     *
     * @return int idle timer for the vserver
     * 0 means the user does not want to use it.
     */
    public int getIdleTimer() {
        return _idleTimer;
    }

    /**
     * Method to get the maximum concurrent connection allowed for the vserver
     *
     * @return long maximum concurrent connection allowed for the vserver
     * 0 means the user does not want to use it.
     */

    public long getMaxConns() {
        return _maxConns;
    }

    /**
     * Method to get the parse length value
     *
     * @return int parse length value
     * 0 means the user does not want to use it.
     */
    public int getParseLength() {
        return _parseLength;
    }


    /**
     * Method to get the pending time value
     *
     * @return int pending length value
     * 0 means the user does not want to use it.
     */
    public int getPendingTime() {
        return _pendingTime;
    }


    /**
     * Method to see if the Vserver is unidirectional
     *
     * @return boolean true if Vserver is unidirectional
     */
    public boolean isUnidirectional() {
        return _uniDir;
    }


    /**
     * Method to see if the Vserver is persistent
     *
     * @return boolean true if Vserver is persistent
     */
    public boolean isPersistent() {
        return _persistent;
    }

    /**
     * Method to get the reverse sticky value
     *
     * @return int sticky value
     */
    public int getRevStickyID() {
        return _revStickyID;
    }


    /**
     * Method to get the Policy objects inside a Vector
     *
     * @return Vector Policy objects
     */
    public Vector getPolicyNames() {
        return _policy;
    }

    /**
     * Method to get SSL Sticky Offset
     *
     * @return int SSL Sticky Offset
     * -1 means the user does not want to use it.
     */
    public int getOffset() {
        return _offset;
    }

    /**
     * Method to get SSL Sticky Length
     *
     * @return int SSL Sticky Length
     * -1 means the user does not want to use it.
     */
    public int getLength() {
        return _length;
    }

    /**
     * Method to get Sticky Timer
     *
     * @return int Sticky Timer
     */
    public int getStickyTimer() {
        return _stickyTimer;
    }

    /**
     * Method to get Sticky Group ID
     *
     * @return int Sticky Group ID
     */
    public int getStickyGrpID() {
        return _stickyGroupID;
    }

    /**
     * Method to get Sticky Group NetMask
     *
     * @return String Sticky Group NetMask
     */
    public String getStickyNetMask() {
        if (_stickyNetMask == null) {
            return null;
        } else {
            return _stickyNetMask.toString();
        }
    }

    /**
     * Method to get URL Hash or Source IP (default)
     *
     * @return boolean true if it is URL Hash else it is Source IP
     */
    public boolean isUrlHash() {
        return _isUrlHash;
    }

    /**
     * Method to get URL Begin Pattern
     *
     * @return String URL Begin Pattern
     */
    public String getUrlBigPattern() {
        return _beginPattern;
    }

    /**
     * Method to get URL End Pattern
     *
     * @return String URL End Pattern
     */
    public String getUrlEndPattern() {
        return _endPattern;
    }


    /**
     * Method to set a nice name for the Vserver.
     *
     * @param name name of the virtual server
     * @throws DiceException if you have specified an invalid name
     */
    public void setName(String name) throws DiceException {
        // _name remains same if there is an exception
        if ((name == null) || (name.trim().length() == 0)) {
            throw new DiceException("You have not specified a name for the virtual server.");
        }
        // Trimmed and uppercased before validation, so " web1 " is stored as "WEB1". Names that
        // differ only in case end up equal.
        name = name.trim().toUpperCase();

        int count = name.length();
        for (int i = 0; i < count; i++) {
            // trim only strips the ends, so any whitespace left here is inside the name and is
            // rejected.
            if (Character.isWhitespace(name.charAt(i))) {
                throw new DiceException("Spaces are not allowed in Virtual Server Name");
            }

            if (name.charAt(i) == '?') {
                throw new DiceException("? character is not allowed in Virtual Server Name");
            }
        }
        // The 15-character limit applies after trimming, so leading and trailing spaces do not
        // count toward it.
        if (name.length() > 15) {
            throw new DiceException("Virtual Server Name cannot exceed 15 characters");
        }

        // Rejects names made only of quote characters, e.g. "''". Spaces cannot reach this point
        // because the loop above already threw for them.
        if (isOnlySpace(name)) {
            throw new DiceException("Invalid Virtual Server Name");
        }
        this._name = name.trim().toUpperCase();
    }


    /**
     * Method to set a VLAN ID with this VServer
     *
     * @param vlanid that we will be using the VServer in
     * @throws DiceException if vlanid is not valid
     */
    public void setVlanID(int vlanid) throws DiceException {
        // vlanid remains same if there is an exception
        if (vlanid < 2 || vlanid > 4094) {
            // Only 2 to 4094 is accepted. The "not used" value -1 can be restored only through
            // deleteVlanID.
            throw new DiceException("The VLAN ID {0} specified for the virtual server must be from " +
                    " 2 to 4094.",
                    new Integer(vlanid), _name);
        }
        this._vlanId = vlanid;
    }


    /**
     * Method to delete the vlan exists on this vserver
     */
    public void deleteVlanID() {
        // -1 is the same "not used" value the constructors set.
        this._vlanId = -1;
    }


    /**
     * Method to set an IP Address with this VServer
     *
     * @param vip IP Address that we will be using with the VServer
     * @throws DiceException if IP Address exceptions
     */
    public void setIPAddress(IPAddress vip)
            throws DiceException {
        //_vIPAddress remains same if there is an exception
        if (vip.isNull()) {
            // vip must be non-null, since isNull is called on it directly.
            throw new DiceException("Invalid IP address.");
        }
        String toValidate = vip.toString();

        if (!IPAddress.isLegalIPAddress(toValidate)) {
            throw new DiceException("Invalid IP address syntax: \"{0} \".", vip.toString());
        } else if (vip.getIntValue() == -1) {
            throw new DiceException("Invalid IP address syntax: \"{0} \".", vip.toString());
        }
        this._vIPAddress = vip;
    }


    /**
     * Method to set an IP Mask with this VServer
     *
     * @param ipmask IP Mask that we will be using with the VServer
     */
    public void setIPMask(Netmask ipmask) {
        // The mask is not validated and may be null. getVipAsStr then falls back to /32.
        this._vIPMask = ipmask;
    }

    /**
     * Method to set the vip deleted flag associated with the vserver.
     *
     * @param isDeleted vip deleted flag
     */
    public void setVipDeletedFlag(boolean isDeleted)
            throws DiceException {
        this._isVipDeleted = isDeleted;
    }


    /**
     * Method to set L4Protocol with this VServer
     *
     * @param proto L4Protocol that we will be using with the VServer.
     * @throws DiceException if Protocol exceptions
     */
    public void setProtocol(int proto)
            throws DiceException {
        //_l4Protocol remains same if there is an exception
        if ((proto < 1 || proto > 255) && (proto != ANY)) {
            // Accepts 1 to 255 or ANY (-2). The constructor default -1 cannot be set back through
            // this method.
            throw new DiceException("The port number {0} specified for the virtual server {1} must be between 1 and 255.",
                    new Integer(proto), _name);
        }
        this._l4Protocol = proto;
    }


    /**
     * Method to set Port with this VServer
     *
     * @param port Port that we will be using with the L4Protocol
     * @throws DiceException if Port parametrs are invalid
     */
    public void setPort(int port)
            throws DiceException {
        //_port remains same if there is an exception
        if ((port < 0 || port > 65535) && (port != PORT_ANY)) {
            // Accepts 0 to 65535 or PORT_ANY (-2).
            throw new DiceException("The port number {0} specified for the virtual server {1} " +
                    "must be between 0 and 65535.",
                    new Integer(port), _name);
        }

        this._port = port;
    }


    /**
     * Method to Service type for the VServer
     *
     * @param servtype that we will be using the VServer with
     */
    public void setVipServiceType(String servtype) {
        // Null is stored as "", so getVipServiceType never returns null after this call.
        if (servtype == null) {
            this._serviceType = "";
        } else {
            this._serviceType = servtype;
        }
    }


    /**
     * Method to signal if the VServer is in service or not
     *
     * @param inserv whether we want the Vserver to be inservice
     */
    public void setInService(boolean inserv) {
        this._inService = inserv;
    }

    /**
     * Method to set the operational status of the VServer
     *
     * @param operst operational status of the Vserver
     */
    public void setOperStatus(String operst) {
        // Stored as given, including null. ShModCSMVserverHandler also writes _operStatus
        // directly.
        this._operStatus = operst;
    }


    /**
     * Method to set Serverfarm Name to be used with the VServer
     *
     * @param sfarm Serverfarm Name that we will be using with the VServer
     */
    public void setServerFarm(String sfarm) {
        this._serverFarm = sfarm;
    }

    /**
     * Method to set Backup ServerFarm Name to be used with the VServer
     *
     * @param bckSfarm Backup ServerFarm Name that we will be using with the VServer
     */
    public void setBackupServerFarm(String bckSfarm) {
        this._backupServerFarm = bckSfarm;
    }

    /**
     * Method to set Backup Server Farm Sticky enabled/disabled
     *
     * @param isSticky - true (enabled)/false (disabled)
     */
    public void setBackupServerFarmSticky(boolean isSticky) {
        this._isBackupSfSticky = isSticky;
    }


    /**
     * Method to set Reals Inservice threshold count to be used with the VServer
     *
     * @param rin Reals Inservice threshold count
     */
    public void setRealsInservice(int rin)
            throws DiceException {
        // Only 1 to 16383 is accepted. The -1 "not used" value from the constructor cannot be set
        // again here.
        if ((rin < 1) || (rin > 16383)) {
            throw new DiceException("Invalid threshold value for Reals Inservice. A valid value is from {0} to {1}.");
        }
        this._realsInservice = rin;
    }

    /**
     * Method to set Reals Outservice threshold count to be used with the VServer
     *
     * @param rout Reals Outservice threshold count
     */
    public void setRealsOutservice(int rout)
            throws DiceException {
        // Same range as the inservice threshold, 1 to 16383.
        if ((rout < 1) || (rout > 16383)) {
            throw new DiceException("Invalid threshold value for Reals Out of Service. A valid value is from {0} to {1}.");
        }
        this._realsOutservice = rout;
    }


    /**
     * Method to signal if the VServer should Advertise ?
     *
     * @param adv whether we want the Vserver to Advertise or not
     */
    public void setAdvertise(boolean adv) {
        this._advertise = adv;
    }


    /**
     * Method to signal if the VServer should have Advertise Active ?
     *
     * @param adv_active whether we want the Vserver to have Advertise Active or not
     */
    public void setAdvertiseActive(boolean adv_active) {
        this._advertiseActive = adv_active;
    }


    /**
     * Method to set a idle timer value with this VServer
     *
     * @param idle that we will be using the VServer in
     * @throws DiceException if idle value is not valid
     */
    public void setIdleTimer(int idle)
            throws DiceException {
        //_idleTimer remains same if there is an exception
        if (idle < 4 || idle > 65535) {
            // Range 4 to 65535 is checked before the 3600 skip, so 3600 passes validation but is
            // not stored. For example, 120 followed by 3600 leaves 120.
            throw new DiceException("The idle timer value {0} specified for the virtual server {1} must be between 4 and 65535.",
                    new Integer(idle), _name);
        }
        // A value of 3600 leaves the stored timer unchanged
        if (idle != 3600)
            this._idleTimer = idle;
    }

    /**
     * Method to set a idle timer value to default with this VServer
     */
    public void resetIdleTimer() {
        // This is the only way back to 0, the "not used" value, because setIdleTimer rejects
        // values below 4.
        this._idleTimer = 0;
    }

    /**
     * Method to set Maximum Connection
     *
     * @param maxc that we set to the VServer
     */
    public void setMaxConns(long maxc)
            throws DiceException {
        // No range check is made. The getter documents 0 as "not used", and resetMaxConns restores
        // it.
        this._maxConns = maxc;
    }


    /**
     * Method to set Maximum Connection to default
     */
    public void resetMaxConns() {
        this._maxConns = 0;
    }


    /**
     * Method to set Parse Length
     *
     * @param parse value that we set to the VServer
     * @throws DiceException if Parse Length value is not valid
     */
    public void setParseLength(int parse)
            throws DiceException {
        // Do the validation
        if (parse < 1 || parse > 4000) {
            // Range 1 to 4000. As with the idle timer, a valid 600 is accepted but leaves the
            // previous value in place.
            throw new DiceException("The parse length value {0} specified for the virtual server {1} must be between 1 and 4000.",
                    new Integer(parse), _name);
        }

        // A value of 600 leaves the stored parse length unchanged
        if (parse != 600)
            this._parseLength = parse;
    }

    /**
     * Method to set Parse Length to default
     */
    public void resetParseLength() {
        // Restores 0, which setParseLength can never store because its minimum is 1.
        this._parseLength = 0;
    }

    /**
     * Method to set pending time value
     *
     * @param pending value that we set to the VServer
     * @throws DiceException if pending value is not valid
     */
    public void setPendingTime(int pending)
            throws DiceException {
        // Do the validation
        if (pending < 1 || pending > 65535) {


            // Range 1 to 65535. A valid 30 is accepted but leaves the previous value in place.
            throw new DiceException("The pending time value {0} specified for the virtual server {1} must be between 1 and 65535.",
                    new Integer(pending), _name);
        }

        // A value of 30 leaves the stored pending time unchanged
        if (pending != 30)
            this._pendingTime = pending;
    }

    /**
     * Method to set pending time to default.
     */
    public void resetPendingTime() {
        // Restores 0, which setPendingTime can never store.
        this._pendingTime = 0;
    }


    /**
     * Method to signal if it is UniDirectional or not
     *
     * @param uni whether we want the Vserver to be uniDirectional
     */
    public void setUnidirectional(boolean uni) {
        this._uniDir = uni;
    }


    /**
     * Method to set the Persistent Flag
     *
     * @param persist value that we set to the VServer
     */
    public void setPersistent(boolean persist) {
        this._persistent = persist;
    }


    /**
     * Method to set the ReverseSticky ID
     *
     * @param rev ID that we set to the VServer
     */
    public void setRevStickyID(int rev) {
        this._revStickyID = rev;
    }


    /**
     * Method to set the Vector containing Policy objects
     *
     * @param pol policy names that we set to the VServer
     */
    public void setPolicyNames(Vector pol) {
        // The caller's Vector is stored without copying, and getPolicyNames returns this same
        // object, so later changes on either side are shared.
        this._policy = pol;
    }


    /**
     * Method to delete the policy specified by String pol.
     *
     * @param pol name of the policy to delete
     */
    public void deletePolicy(String pol) {
        // Vector.remove(Object) drops only the first equal element, so a duplicated name leaves
        // its other copies. An unknown name is ignored.
        if (_policy.contains(pol)) {
            _policy.remove(pol);
        }
    }

    /**
     * Method to set SSL sticky Offset
     *
     * @param offset offset that we set to the VServer
     * @throws DiceException if offset value is not valid
     */
    public void setOffset(int offset)
            throws DiceException {
        // Do the validation
        if (offset < 0 || offset > 31) {
            // Range 0 to 31, where 0 is a real offset. Only resetOffset restores the "not used"
            // -1.
            throw new DiceException("The offset value {0} specified for the virtual server {1} must be between 0 and 31.",
                    new Integer(offset), _name);
        }
        this._offset = offset;
    }

    /**
     * Method to set SSL sticky Offset to default
     */
    public void resetOffset() {
        this._offset = -1;
    }


    /**
     * Method to set SSL sticky Length
     *
     * @param len length that we set to the VServer
     * @throws DiceException if length value is not valid
     */
    public void setLength(int len)
            throws DiceException {
        // Do the validation
        if (len < 1 || len > 32) {
            // Range 1 to 32. Only resetLength restores the "not used" -1.
            throw new DiceException("The SSL sticky length value {0} specified for the virtual server {1} must be between 1 and 32.",
                    new Integer(len), _name);
        }
        this._length = len;
    }

    /**
     * Method to set SSL sticky Length to default
     */
    public void resetLength() {
        this._length = -1;
    }


    /**
     * Method to set Sticky Timer
     *
     * @param stickyTimer time that we set to the VServer
     * @throws DiceException if sticky time value is not valid
     */
    public void setStickyTimer(int stickyTimer)
            throws DiceException {
        // Do the validation
        if (stickyTimer < 1 || stickyTimer > 65535) {
            // Range 1 to 65535. Only resetStickyTimer restores the default 0.
            throw new DiceException("The sticky timer {0} specified for the virtual server {1} must be between 1 and 65535.",
                    new Integer(stickyTimer), _name);
        }
        this._stickyTimer = stickyTimer;
    }

    /**
     * Method to set Sticky Timer to default
     */
    public void resetStickyTimer() {
        this._stickyTimer = 0;
    }

    /**
     * Method to set Sticky Group ID
     *
     * @param stickyGrp sticky Group ID that we set to the VServer
     */
    public void setStickyGrpID(int stickyGrp) {
        // No range check is made on the group id.
        this._stickyGroupID = stickyGrp;
    }


    /**
     * Method to set Sticky Group NetMask
     *
     * @param netm sticky group netmask that we set to the VServer
     */
    public void setStickyNetMask(Netmask netm) {
        // Stored as is. getStickyNetMask returns its toString form, or null when unset.
        this._stickyNetMask = netm;
    }


    /**
     * Method to set URL Hash or Source IP (default)
     *
     * @param url is URL or source
     */
    public void setUrlHash(boolean url) {
        this._isUrlHash = url;
    }

    /**
     * Method to set URL Begin Pattern
     *
     * @param beginp URL Begin Pattern that fine tunes the HASH
     */
    public void setUrlBigPattern(String beginp)
            throws DiceException {
        // Do the validation
        beginp = beginp.trim();
        // beginp must be non-null because it is trimmed first. Checks then run on the trimmed
        // text, so only inner spaces are rejected, and "" is accepted and clears the pattern.
        int count = beginp.length();

        for (int i = 0; i < count; i++) {
            if (Character.isWhitespace(beginp.charAt(i))) {
                throw new DiceException("Spaces are not allowed in URL Begin Pattern");
            }
            if (beginp.charAt(i) == '?') {
                throw new DiceException("? character is not allowed in URL Begin Pattern");
            }
        }
        // The 127-character limit applies after trimming.
        if (beginp.length() > 127) {
            throw new DiceException("URL Begin Pattern cannot exceed 127 characters");
        }
        this._beginPattern = beginp;
    }

    /**
     * Method to set URL End Pattern
     *
     * @param endp URL End Pattern that fine tunes the HASH
     */
    public void setUrlEndPattern(String endp)
            throws DiceException {

        // Do the validation
        endp = endp.trim();
        // Same rules as the begin pattern: endp must be non-null, it is checked after trimming,
        // and "" clears the pattern.
        int count = endp.length();

        for (int i = 0; i < count; i++) {
            if (Character.isWhitespace(endp.charAt(i))) {
                throw new DiceException("Spaces are not allowed in URL End Pattern");
            }
            if (endp.charAt(i) == '?') {
                throw new DiceException("? character is not allowed in URL End Pattern");
            }
        }
        if (endp.length() > 127) {
            throw new DiceException("URL End Pattern cannot exceed 127 characters");
        }
        this._endPattern = endp;
    }


    /**
     * Member method to clone itself
     * and return the cloned object.
     */
    public VServer cloneVserver() {
        VServer clonedvs;
        try {
            // A failed deep clone is logged and yields null, so callers must check the result
            // before using it.
            clonedvs = (VServer) Cloner.deepClone(this);
        } catch (Exception ex) {
            Log.printStackTrace(ex);
            clonedvs = null;
        }
        return clonedvs;
    }


    /**
     * Member method to check if text consists only of
     * spaces and quote characters (", ', `)
     */
    public boolean isOnlySpace(String text) {
        // Only space and the three quote marks count. Tabs or other whitespace make it false, and
        // an empty string returns true.
        boolean allChars = true;
        char[] chars = text.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            if (chars[i] != '"' && chars[i] != ' ' && chars[i] != '\'' && chars[i] != '`') {
                allChars = false;
                break;
            }
        }

        return allChars;
    }

    /**
     * Method to print the VServer attributes.
     */
    public void toPrint() {
        // Debug output only; the restricted clients below are logged in Hashtable order.
        Log.println("_name        " + _name);
        Log.println("_vlanId      " + _vlanId);
        Log.println("_vIPAddress  " + _vIPAddress);
        Log.println("_vIPMask     " + _vIPMask);
        Log.println("_l4Protocol  " + _l4Protocol);
        Log.println("_port        " + _port);
        Log.println("_serviceType " + _serviceType);
        Log.println("_inService   " + _inService);
        Log.println("_operStatus  " + _operStatus);
        Log.println("_serverFarm  " + _serverFarm);
        Log.println("_backupServerFarm " + _backupServerFarm);
        Log.println("Policies : ");
        Vector policies = getPolicyNames();
        for (int i = 0; i < policies.size(); i++) {
            Log.println("Policy Name            : " + policies.elementAt(i).toString());
        }

        // Print all the restricted clients associated
        // with this virtual server
        Log.println("Restricted Clients : ");
        Set c = _restrictedClients.keySet();
        Iterator ite = c.iterator();
        String[] rc = new String[c.size()];

        while (ite.hasNext()) {
            Log.println("The Restricted Client IP is: " + ite.next());
        }
    }

}
