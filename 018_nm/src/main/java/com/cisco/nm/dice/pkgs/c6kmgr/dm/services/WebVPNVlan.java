/*
 * Holds one VLAN sub-interface's address, netmask, optional gateway, VRF name and a single static
 * route, and checks each value as it is set and again as a whole in verify. The gateway and
 * route-gateway setters test membership in the VLAN network, so the VLAN address and mask must be
 * set before them. generateDelivery compares the current state with a backup copy and appends CLI
 * command values to a ConfigValues tree, while generateDelete appends one command for the
 * sub-interface. populate reads address, mask and VRF back from parsed CLI mode commands.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

// A WebVPN object corresponds to an addressed VLAN in a WebVPN.
public class WebVPNVlan implements Serializable
{
    /**
     * VLAN number sent as the dot1Q encapsulation tag in generated commands; the
     * sub-interface-only constructor leaves it at the int default of 0.
     */
    private int _vlanId;
    /**
     * Sub-interface name; generateDelivery compares it with the backup to decide whether
     * encapsulation is sent again.
     */
    private String _sinterface;
    /**
     * An empty string means unset for the address, gateway, mask and VRF; isInSameNetwork returns
     * false while address or mask is empty.
     */
    private String _ipAddress;
    private String _gateway;
    private String _ipMask;
    /**
     * Every constructor creates the route, and later code only rewrites its fields, so it is never
     * null.
     */
    private Route  _route;
    /**
     * An empty VRF makes generateDelivery emit the vrf forwarding line with action 2, or leave it
     * out when building a new block.
     */
    private String _vrf;

    /**
     * Keys for CLI command names and value slots in CmdValues; the upper-case values name
     * parameter slots, and keyword keys are stored with themselves as the value.
     */
    static final String KEY_IP              = "ip";
    static final String KEY_VRF             = "vrf";
    static final String KEY_VRF_VALUE       = "VRFNAME";
    static final String KEY_FORWARDING      = "forwarding";
    static final String KEY_ADDRESS         = "address";
    static final String KEY_IPADDR_VALUE    = "IPADDR";
    static final String KEY_IPMASK_VALUE    = "IPMASK";
    static final String KEY_GATEWAY         = "gateway";
    static final String KEY_ADMIN           = "admin";
    static final String KEY_ROUTE           = "route";
    static final String KEY_NEXTHOP_VALUE   = "NEXTHOP";
    static final String KEY_SUBIF           = "interface";
    static final String KEY_WEBVPN          = "webvpn";
    static final String KEY_VLAN            = "vlan";
    static final String KEY_VLAN_VALUE      = "VLAN";
    static final String KEY_ENCAPSULATION   = "encapsulation";
    static final String KEY_DOT1Q           = "dot1Q";
    static final String KEY_SUBIF_VALUE     = "SUBIF";

    public WebVPNVlan(int vlanId)
    {
        _vlanId       = vlanId;
        _sinterface   = "";
        _ipAddress    = "";
        _gateway      = "";
        _ipMask       = "";
        _route        = new  Route();
        _vrf          = "";
    }

    public WebVPNVlan(int vlanId, String sinterface)
    {
        _vlanId       = vlanId;
        _sinterface   = sinterface;
        _ipAddress    = "";
        _gateway      = "";
        _ipMask       = "";
        _route        = new  Route();
        _vrf          = "";
    }

    /**
     * Leaves _vlanId at 0 until setVlanId is called.
     */
    public WebVPNVlan(String sinterface)
    {
        _sinterface   = sinterface;
        _ipAddress    = "";
        _gateway      = "";
        _ipMask       = "";
        _route        = new  Route();
        _vrf          = "";
    }

    public int getVlanId() { return _vlanId; }

    public String getVRF() { return _vrf; }

    public String getSubInterface() { return _sinterface; }

    public void setVlanId(int vId)
    {
        _vlanId = vId;
    }

    public void setSubInterface(String s)
    {
        _sinterface = s;
    }

    public String getGateway()
    {
        return _gateway;
    }

    public void setGateway(String gateway) throws DiceException
    {
        if(gateway != null && gateway.trim().length() !=0)
        {
            if(IPAddress.isLegalIPAddress(gateway))
            {
                if( ! isInSameNetwork(gateway))
                    throw new DiceException(
                        "Gateway {0} IP address is not in the same network" +
                        " as VLAN {1}.", gateway, _ipAddress);
                if(gateway.equals(_ipAddress))
                     throw new DiceException(
                        "Gateway {0} IP address is same as VLAN IP address.",
                        gateway);
                _gateway = gateway;
            }
            else
              throw new DiceException(
                        "{0} is an invalid IP address for the gateway..",
                        gateway);
        }
        else
        {
            _gateway = "";
        }
    }

    // Returns true if addr belongs to the same network as this VLAN's
    // IP address, false otherwise or if the address or netmask is illegal.
    public boolean
    isInSameNetwork(String addr)
    {
        // Diagnostic trace, printed only when the Descr.service flag is set.
        if ( Descr.service )
            Log.println ( "IP address: " + _ipAddress + " Mask: " + _ipMask + "Passed IP " + addr);
        if ( ( _ipAddress.length() == 0 ) || ( _ipMask.length() == 0 ) )
            return false;
        try
        {
            if( IPAddress.isLegalIPAddress(addr))
            {
                IPAddress  baseAddr = new IPAddress(_ipAddress);
                Netmask ipMask = new Netmask(_ipMask);

                // A /31 mask has no host bits, so only network membership is checked
                if(ipMask.getMaskLength() ==31)
                {
                    if(IPAddress.verifyAddress(baseAddr, ipMask, new IPAddress(addr)))
                        return true;
                    else
                        return false;
                }
                if( IPAddress.verifyHostAddress(baseAddr, ipMask, new IPAddress(addr)))
                    return true;
                else
                    return false;
            }
        }
        catch(Exception e)
        {
          // Any exception from parsing the stored strings is swallowed, so the method falls
          // through to false.
          if(Descr.service ) Log.printStackTrace(e);
        }
        return false;
    }

    public String getIPAddress()
    {
        return _ipAddress;
    }
    public void setVRF(String vrf)
    {
        _vrf=vrf;
    }
    /**
     * Stores only a legal address and otherwise throws, putting an empty string in the message for
     * a null argument. The address is not checked against the mask here; verify does that.
     */
    public void setIPAddress(String ipAdd) throws DiceException
    {
        if(IPAddress.isLegalIPAddress(ipAdd) )
        {
            _ipAddress = ipAdd;
        }
        else
        {
              throw new DiceException ("Invalid IP address {0}." , (ipAdd == null) ? "" : ipAdd  );
        }
    }

    /**
     * Checks run in a fixed order: syntax of address, mask and optional gateway, host validity
     * under the mask, gateway membership, and then the route. The first failure throws and stops
     * the checks.
     */
    public void verify() throws DiceException
    {
        // Check for the validity of IP address, IP mask and gateway.
        // Gateway is optional
        if(!IPAddress.isLegalIPAddress(_ipAddress))
            throw new DiceException ("Invalid IP address {0}." , _ipAddress  );
        if(!Netmask.isLegalNetmask(_ipMask))
            throw new DiceException ("Invalid IP mask {0}." , _ipMask  );
        if(_gateway.length() !=0 && !IPAddress.isLegalIPAddress(_gateway))
            throw new DiceException("{0} is an invalid IP address for the gateway..", _gateway);
        // Parsed only after the legality checks above have passed.
        IPAddress ipAddress = new IPAddress(_ipAddress);
        Netmask ipMask = new Netmask(_ipMask);
        // A /31 mask has no host bits, so the host check is skipped
        if(!(ipMask.getMaskLength() ==31 ))
        {
            if ( !ipAddress.isValidHost(ipMask)) // invalid host address
                    throw new DiceException (
                        "IP address {0} is not a valid host in the network with {1} netmask." ,
                         _ipAddress, _ipMask  );
        }

        // Repeats setGateway's checks because the address or mask may have changed after the
        // gateway was stored.
        if(_gateway.length() !=0  )
        {
            if( ! isInSameNetwork(_gateway))
                throw new DiceException(
                        "Gateway {0} IP address is not in the same network" +
                        " as VLAN {1}.", _gateway, _ipAddress);
            if(_gateway.equals(_ipAddress))
                 throw new DiceException(
                        "Gateway {0} IP address is same as VLAN IP address.",
                        _gateway);
        }


        // isEmpty is true when any route field is empty, so a partly filled route skips every
        // route check below.
        if( _route.isEmpty() ) return;

        if( !IPAddress.isLegalIPAddress(_route._ipAddress) )
            throw new DiceException ("Invalid IP address {0}." ,_route._ipAddress  );
        if( !Netmask.isLegalNetmask(_route._ipMask) )
            throw new DiceException ("Invalid IP mask {0}." , _route._ipMask  );
        if( ( _route._gateway.length() !=0 ) && (!IPAddress.isLegalIPAddress(_route._gateway)))
            throw new DiceException ("Invalid IP address {0} for route next hop." , _route._gateway );
        if( _route._gateway.equals(_ipAddress) )
            throw new DiceException ("Route next hop IP address {0} is same as the VLAN IP address.", _route._gateway );
        // Throws unless the route destination equals its beginning address under the route mask.
        _route.verifyIPMask();

        // These tests compare strings, so only this exact spelling is rejected.
        if(_ipAddress.equals(new String("0.0.0.0")))
        {
            throw new DiceException ("IP address 0.0.0.0 is not supported for the route." );
        }
        if(_ipMask.equals(new String("0.0.0.0")))
        {
            throw new DiceException ("Netmask 0.0.0.0 is not supported for the route." );
        }
        // The same network rule that setRouteGateway applies.
        if( ! isInSameNetwork(_route._gateway) )
            throw new DiceException ("Route gateway {0} is not in the same network as the VLAN {1}." , _route._gateway, _ipAddress );
    }

    public String getIPMask()
    {
        return  _ipMask.toString();
    }

    public void setIPMask(String ipMask) throws DiceException
    {
        if(Netmask.isLegalNetmask(ipMask))
        {
            _ipMask = ipMask;
        }
        else
        {
           throw new DiceException ("Invalid IP mask {0}." , (ipMask == null) ? "" : ipMask  );
        }
    }

    public int getintIPMask()
    {
        if ( _ipMask == null )
            return 0;
        Netmask ipmask;
        try
        {
            ipmask = new Netmask ( _ipMask );
        }
        catch (Exception e)
        {
            return 0;
        }

        return ipmask.getMaskLength();
    }

    /**
     * Compares id, sub-interface, address and mask only; gateway, VRF and route are ignored. The
     * argument must be non-null.
     */
    boolean isEqual(WebVPNVlan vlan)
    {
        return  (_vlanId == vlan._vlanId) &&
                (_sinterface.equals(vlan._sinterface)) &&
                (_ipAddress.equals(vlan._ipAddress)) &&
                (_ipMask.equals(vlan._ipMask));
    }

    /**
     * The route line prints empty text when no route destination is set, as Route.toString returns
     * "" then.
     */
    public void toPrint()
    {
        if(_ipAddress != null)
            Log.println("_ipAddress    " + _ipAddress + "/"
                        + String.valueOf(getintIPMask()) );
        if(_ipMask != null)
            Log.println("_ipMask       " + _ipMask );
        if(_gateway != null)
            Log.println("_gateway      " + _gateway);
         Log.println("Route: " + _route);
    }

    /**
     * Appends one interface command that names this sub-interface and carries action 2, the action
     * generateDelivery also sets for an empty VRF or address.
     */
    void generateDelete(ConfigValues values )
    {
        CmdValues cmd = new CmdValues( WebVPNVlan.KEY_SUBIF );
        cmd.setAction(2);
        cmd.addValue( WebVPNVlan.KEY_SUBIF_VALUE, _sinterface );
        values.addCmdValues(cmd);
    }

    // values             - CLI element
    // backup             - original state of the VLAN
    void generateDelivery(ConfigValues values, WebVPNVlan backup )
    {
        boolean flagFirst = false;
        // No commands are produced when the backup matches on VLAN id, sub-interface, address,
        // mask and VRF. The route is not part of that comparison.
        if( backup !=null && isEqual(backup) && _vrf.equals(backup.getVRF()) ) return;
        // Same VLAN id as the backup: the existing sub-interface is edited and only changed lines
        // are sent. Otherwise the else branch builds a full sub-interface block.
        if( backup != null && _vlanId == backup._vlanId )
        {
            if ( backup != null && _vlanId == backup._vlanId )
            {
            // Child commands collected here become the mode commands of the interface line; they
            // are attached before being filled, and the interface line is appended to values only
            // when changesMade is set.
            ConfigValues cmdValueSubIn = new ConfigValues();
            CmdValues cmdValue = new CmdValues ( WebVPNVlan.KEY_SUBIF );
            cmdValue.addValue(WebVPNVlan.KEY_WEBVPN, WebVPNVlan.KEY_WEBVPN );
            cmdValue.addValue(WebVPNVlan.KEY_SUBIF_VALUE, _sinterface );
            cmdValue.setModeCmdsValues(cmdValueSubIn);
            boolean changesMade = false;

            // A changed sub-interface name sends the dot1Q encapsulation again with the VLAN id,
            // e.g. VLAN 20 gives values dot1Q and "20".
            if ( ! _sinterface.equals(backup._sinterface) )
            {
                changesMade = true;
                CmdValues vlanVal = new CmdValues(WebVPNVlan.KEY_ENCAPSULATION);
                vlanVal.addValue( WebVPNVlan.KEY_DOT1Q , WebVPNVlan.KEY_DOT1Q);
                vlanVal.addValue( WebVPNVlan.KEY_VLAN_VALUE, "" + _vlanId);
                cmdValueSubIn.addCmdValues(vlanVal);
            }

            // Address and mask are always sent together when either of them differs.
            if( (! _ipAddress.equals(backup._ipAddress)) ||
            (! _ipMask.equals(backup._ipMask)) )
            {
                changesMade = true;
                CmdValues addr = new CmdValues(WebVPNVlan.KEY_IP);
                addr.addValue( WebVPNVlan.KEY_ADDRESS , WebVPNVlan.KEY_ADDRESS);
                addr.addValue( WebVPNVlan.KEY_IPADDR_VALUE, this._ipAddress);
                addr.addValue( WebVPNVlan.KEY_IPMASK_VALUE, this._ipMask);
                cmdValueSubIn.addCmdValues(addr);
            }
            if( (! _vrf.equals(backup.getVRF()) ) )
            {
                changesMade = true;
                CmdValues vrfValue = new CmdValues(WebVPNVlan.KEY_IP);
                vrfValue.addValue( WebVPNVlan.KEY_VRF , WebVPNVlan.KEY_VRF);
                vrfValue.addValue( WebVPNVlan.KEY_FORWARDING, WebVPNVlan.KEY_FORWARDING);
                vrfValue.addValue( WebVPNVlan.KEY_VRF_VALUE, _vrf);

                // An empty VRF still emits the vrf forwarding line, with action 2 and an empty
                // VRFNAME value.
                if(_vrf.equals("") )
                    vrfValue.setAction(2);

                cmdValueSubIn.addCmdValues(vrfValue);

            }
            if ( changesMade )
                values.addCmdValues(cmdValue);
        }
    }
    else
    {
        // Reached when there is no backup or the VLAN id changed; the block always carries dot1Q
        // encapsulation with the VLAN id.
        ConfigValues cmdValueSubIn = new ConfigValues();
        CmdValues cmdValue = new CmdValues ( WebVPNVlan.KEY_SUBIF );
        cmdValue.addValue(WebVPNVlan.KEY_WEBVPN, WebVPNVlan.KEY_WEBVPN );
        // The SUBIF value is the literal WebVPN joined to _sinterface, e.g. "5" gives "WebVPN5",
        // while the edit branch sends _sinterface as it is.
        cmdValue.addValue(WebVPNVlan.KEY_SUBIF_VALUE, "WebVPN" + _sinterface );
        values.addCmdValues(cmdValue);

        CmdValues vlanValue =  new CmdValues(WebVPNVlan.KEY_ENCAPSULATION);
        vlanValue.addValue( WebVPNVlan.KEY_DOT1Q , WebVPNVlan.KEY_DOT1Q);
        vlanValue.addValue( WebVPNVlan.KEY_VLAN_VALUE, "" + _vlanId);

        cmdValue.setModeCmdsValues(cmdValueSubIn);
        cmdValueSubIn.addCmdValues(vlanValue);
        // In this branch the backup is null or the ids differ, so this test holds and the address
        // and VRF steps below run.
        if ( backup == null || _vlanId != backup._vlanId ||
                 ( ( ! _ipAddress.equals(backup._ipAddress) )  ||
                   ( ! _ipMask.equals(backup._ipMask) ) )
            )
            {
                // With no backup and no address, no ip address line is added; with a backup and an
                // empty address, the line is added with action 2 and no address or mask.
                if ( ( backup != null ) || ( _ipAddress.length() != 0 ) )
                {
                    CmdValues addr = new CmdValues(WebVPNVlan.KEY_IP);
                    addr.addValue( WebVPNVlan.KEY_ADDRESS , WebVPNVlan.KEY_ADDRESS);
                    if ( _ipAddress.length() == 0 )
                        addr.setAction(2);
                    else
                    {
                        addr.addValue( WebVPNVlan.KEY_IPADDR_VALUE , this._ipAddress);
                        addr.addValue( WebVPNVlan.KEY_IPMASK_VALUE, this._ipMask);
                    }
                    cmdValueSubIn.addCmdValues(addr);
                }
                // The VRF is emitted only when it is non-empty, and only when there is no backup,
                // the VLAN id differs, or the address or mask differs from the backup.
                if (!_vrf.equals(""))
                {
                    CmdValues vrf = new CmdValues(WebVPNVlan.KEY_IP);
                    vrf.addValue( WebVPNVlan.KEY_VRF, WebVPNVlan.KEY_VRF);
                    vrf.addValue( WebVPNVlan.KEY_FORWARDING , WebVPNVlan.KEY_FORWARDING);
                    vrf.addValue( WebVPNVlan.KEY_VRF_VALUE , _vrf);
                    cmdValueSubIn.addCmdValues(vrf);

                }
            }

    }
  }

  //This is used in interface populate vlan
  public void populate( CmdValues cmdVal )
  {
        // Scans the mode commands under the parsed interface command, and a later matching line
        // overwrites an earlier one. Only address, mask and VRF are read; id, sub-interface,
        // gateway and route keep their values.
        ConfigValues config = cmdVal.getModeCmdsValues();
              for ( int j= 0; j < config.numCmds(); j++  ) // parse through individual vlans
        {
            CmdValues cv = config.getCmdValues( j );
            if( cv.getCmdName().equals( WebVPNVlan.KEY_IP ) && cv.containsKey( WebVPNVlan.KEY_ADDRESS ))
            {
                // Values are stored as read, without the legality checks the setters apply.
                _ipAddress = cv.getValue( WebVPNVlan.KEY_IPADDR_VALUE );
                _ipMask = cv.getValue( WebVPNVlan.KEY_IPMASK_VALUE );
            }
           if( cv.getCmdName().equals( WebVPNVlan.KEY_IP ) && cv.containsKey( WebVPNVlan.KEY_VRF )
                && cv.containsKey( WebVPNVlan.KEY_FORWARDING ) && cv.containsKey( WebVPNVlan.KEY_VRF_VALUE ))
            {
                _vrf=cv.getValue( WebVPNVlan.KEY_VRF_VALUE );
            }
        }
  }

    /**
     * Static route with destination, mask and next hop, each empty when unset; as an inner class
     * it belongs to one WebVPNVlan, which reads and writes its fields directly.
     */
    private class Route implements Serializable
    {
        public String _ipAddress;
        public String _ipMask;
        public String _gateway;

        public Route()
        {
            _ipAddress  = "";
            _ipMask     = "";
            _gateway    = "";
        }

        // Returns a String representation of the Route.
        //  "" if the IP address is ""
        //  "route IP address IP mask gateway Gateway" otherwise
        public String toString()
        {
            String tmp = "";

            if ( _ipAddress.length() == 0 )
                return tmp;

            tmp = "route" + " " + _ipAddress + " " + _ipMask + " gateway " + _gateway;
            return tmp;
        }

        // If the this Route is equal to given route.
        boolean isEqual(Route rt)
        {
            return _ipAddress.equals(rt._ipAddress) && _ipMask.equals(rt._ipMask) && _gateway.equals(rt._gateway);
        }

        // Populates the fields of this Route with fields from given cmdValues.
        void populate( CmdValues cv )
        {
            _ipAddress  = cv.getValue( KEY_IPADDR_VALUE );
            _ipMask     = cv.getValue( KEY_IPMASK_VALUE );
            _gateway    = cv.getValue( KEY_NEXTHOP_VALUE );
        }

        // If any of the fields of this Route is empty.
        boolean isEmpty()
        {
            if (_ipAddress.length() ==0 ||  _ipMask.length() ==0 ||  _gateway.length() == 0)
                return true;
            else
                return false;
        }
        /**
         * Builds the same route command as generateDelivery and sets action 2 on it; returns null
         * when any field is empty.
         */
        CmdValues generateDelete()
        {
            CmdValues cmd= generateDelivery();
            if(cmd !=null)
                cmd.setAction(2);
            return cmd;
        } // generateDelete


        /**
         * Replaces the destination with the beginning address that IPAddress computes for the
         * route mask.
         */
        void maskAddressBits()
        {
            IPAddress ip = new IPAddress( _ipAddress );
            IPAddress m = ip.getBeginningAddress( new Netmask( _ipMask ) );
            _ipAddress = m.toString();
        }


        /**
         * Unlike maskAddressBits, this leaves the destination unchanged and throws when it differs
         * from its beginning address under the mask.
         */
        void verifyIPMask() throws DiceException
        {
            IPAddress ip = new IPAddress( _ipAddress );
            IPAddress m = ip.getBeginningAddress( new Netmask( _ipMask ) );
            if(!ip.equals(m))
                throw new DiceException ("Route destination address {0} is not a valid network address." , _ipAddress  );
        }

        CmdValues generateDelivery()
        {

            // The command carries destination, mask, the gateway keyword and the next hop; null is
            // returned when the route is incomplete.
            CmdValues cmd = new CmdValues( WebVPNVlan.KEY_ROUTE );
            if(isEmpty())
              return null;
            cmd.addValue( KEY_IPADDR_VALUE , _ipAddress );
            cmd.addValue( KEY_IPMASK_VALUE , _ipMask );
            cmd.addValue( KEY_GATEWAY , KEY_GATEWAY );
            cmd.addValue( KEY_NEXTHOP_VALUE , _gateway );
            return cmd;
        }
    }// Route

    /**
     * Clears the fields in place, which makes isRouteEmpty true and makes verify skip the route
     * checks.
     */
    public void deleteRoute( )
    {
        _route._gateway = "";
        _route._ipMask = "";
        _route._ipAddress = "";
    }

    public String getRouteIpAddress()
    {
        return _route._ipAddress;
    }

    public void setRouteIpAddress(String ipAddress) throws DiceException
    {
        ipAddress = ipAddress.trim();
        if ( _ipAddress.equals( new String ( "0.0.0.0")))
        {
            throw new DiceException ("IP address 0.0.0.0 is not supported for the route." );
        }
        if(IPAddress.isLegalIPAddress(ipAddress))
        {
            if(_ipAddress != null && _ipAddress.length() != 0 && _ipMask != null
               && _ipMask.length() !=0)
                if(IPAddress.verifyAddress(new IPAddress(_ipAddress),
                    new Netmask(_ipMask), new IPAddress(ipAddress)))
                  throw new DiceException
                  ("Route IP address {0} should not be in the same networks as the VLAN.",
                   ipAddress);
            _route._ipAddress = ipAddress;
        }
        else
        {
            throw new DiceException ("Invalid IP address {0} for route destination." , (ipAddress != null) ? ipAddress : "" );
        }
    }

    public String getRouteIpMask()
    {
        return _route._ipMask;
    }

    /**
     * Same conversion as getintIPMask, applied to the route mask.
     */
    public int getIntRouteIpMask()
    {
        if ( _route._ipMask == null )
            return 0;
        Netmask ipmask;
        try
        {
            ipmask = new Netmask ( _route._ipMask );
        }
        catch (Exception e)
        {
            return 0;
        }

        return ipmask.getMaskLength();
    }

   /**
    * The argument is trimmed, so it must be non-null; the call is refused while the VLAN mask is
    * the string 0.0.0.0. Only syntax is checked here, and verify checks the destination against
    * this mask.
    */
   public void setRouteIpMask(String ipMask) throws DiceException
    {
        ipMask = ipMask.trim();
        if ( _ipMask.equals( new String ( "0.0.0.0")))
        {
            throw new DiceException ("Netmask 0.0.0.0 is not supported for the route." );
        }
        if(Netmask.isLegalNetmask(ipMask))
        {
             _route._ipMask = ipMask.trim();
        }
        else
        {
            throw new DiceException ("Invalid IP mask {0}." , (ipMask != null) ? ipMask : "" );
        }
    }

    public boolean isRouteEmpty()
    {
        return _route.isEmpty();
    }

    public String getRouteGateway()
    {
        return _route._gateway;
    }

    /**
     * The VLAN address and mask must be set first, because isInSameNetwork is false while either
     * is empty. The argument is not trimmed, unlike in the route address and mask setters.
     */
    public void setRouteGateway(String gateway) throws DiceException
    {
        if(IPAddress.isLegalIPAddress(gateway))
        {
            if( ! isInSameNetwork(gateway) )
                throw new DiceException ("Route gateway {0} is not in the same network as the VLAN {1}." , gateway, _ipAddress );
            if( gateway.equals(_ipAddress) )
                throw new DiceException ("Route next hop IP address {0} is same as the VLAN IP address.", gateway );
            _route._gateway = gateway;
        }
        else
        {
            throw new DiceException ("Invalid IP address {0} for route next hop." , (gateway != null) ? gateway : "" );
        }
    }
    /**
     * Returns the index of the first command named webvpn in config, or the command count when
     * there is none.
     */
    public int  getFirstCmdPos( ConfigValues config )
    {
        int cmds = config.numCmds();
        for ( int j= 0; j < cmds; j++  ) // parse through individual commands
        {
            CmdValues cmd = config.getCmdValues( j );
            String cmdName = cmd.getCmdName();
            if(cmdName.equals(WebVPNVlan.KEY_WEBVPN)) return j;
        }
        return cmds;
    }
}
