package com.cisco.nm.dice.pkgs.c6kmgr.dm.routing;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * One static IP route (prefix, mask and next hop), delivered as a single "ip route" command.
 */
public class StaticRoute extends ModelController implements Serializable 
{


    /**
     *   the ConfigValues structure used to store configuration changes
     * prior to the delivery to the device   
     **/

    private transient ConfigValues _cli;


    private IPAddress _prefix;

    /**
     *   This attribute is persistent.
     **/

    private Netmask _mask;
    /**
     *   This attribute is persistent.
     **/

    private IPAddress _nextHopIp;

    private static final String DEFAULT_ROUTE_ADDR = "0.0.0.0";

    public void init() throws Exception
    {
        // Nothing is read from the device, so the model is constructed at once.
        changeState(ModelState.CONSTRUCTED);
    }

    public void setNextHopIp(IPAddress nextHopIp)
    {
        _nextHopIp = nextHopIp;
    }


    /**
     *   Used to retrieve an IPAddress instance representing the destination prefix for this static route.     
     **/

    public IPAddress getPrefix()
    {
        return _prefix;
    }


    /**
     *   Used to retrieve a Netmask instance representing the subnet mask for this static route.   
     **/

    public Netmask getMask()
    {
        return _mask;
    }

    /**
     *   Used to retrieve an IPAddress instance representing the next hop IP address for this static route.   
     **/
    public IPAddress getNextHopIp()
    {
        return _nextHopIp;
    }

    /**
     * Builds the "ip route" values; a null field is left out rather than sent empty, giving the
     * keys prefix, mask and nextHopIntfIp.
     */
    public CmdValues generateCmdValues()
    {
        CmdValues cmdval = new CmdValues("ip");
        cmdval.addValue("route", "route");
        if (_prefix != null)
        {
            cmdval.addValue("prefix", _prefix.toString());
        }
        if (_mask != null)
        {
            cmdval.addValue("mask", _mask.toString());
        }
        if (_nextHopIp != null)
        {
            cmdval.addValue("nextHopIntfIp", _nextHopIp.toString());
        }
        return cmdval;
    }

    /**
     * The next hop comes first here, ahead of the destination network and mask, unlike the field
     * order.
     */
    public void configureStaticRoute(String nextHop, String destNetwork, String destMask)
    {
        _prefix = new IPAddress(destNetwork);
        _mask = new Netmask(destMask);
        _nextHopIp = new IPAddress(nextHop);
    }

    public void print()
    {
        Log.println("StaticRoute: print()");
        if (_prefix != null)
        {
            Log.println("     Prefix " + _prefix);
        }
        if (_mask != null)
        {
            Log.println("     Mask " + _mask);
        }
        if (_nextHopIp != null)
        {
            Log.println("     Next Hop IP Address " + _nextHopIp);
        }
    }

    /**
     * Appends to the shared configure-terminal delivery; a route with no next hop adds nothing.
     */
    protected void generateDelivery()
    {
        _cli = _device._dc.getConfTCliContext().getDelivery();


        // The context's delivery is fetched before this check, so _cli is set even when nothing is
        // added.
        if (_nextHopIp == null)
        {
            return;
        }
        CmdValues cmdval = generateCmdValues();
        if (cmdval == null)
        {
            return;
        }
        cmdval.setAction(1);
        _cli.addCmdValues(cmdval);
    }
}
