/*
 * Tallies discovery results from a DeviceManager. calculate pulls the manager's managed,
 * unreachable and discarded device sets, stores their sizes, and walks the managed set to count
 * devices by SNMP success and by the method that found them. setDevManager must be called first,
 * and the counters change only on calculate, so the getters report the last run. Start and
 * completion times and the running flag are plain values set by callers, and cleanup closes
 * whichever report writers were assigned.
 */
package com.cisco.nm.discovery.framework.info;

import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceObject;
import com.cisco.nm.discovery.framework.DeviceManager;

import java.io.PrintWriter;
import java.io.Serializable;
import java.util.HashSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DiscoveryStatusInfo implements Serializable
{
    private long noManagDev;
    private long noUnManagDev;
    private long noDiscardedDev;
    private long noDevPingSuc;
    private long noDevSNMPSuc;
    private long noDevFoundCDP;
    private long noDevFoundPINGHOP;
    private long noDevFoundPINGSWEEP;
    private long noDevFoundOSPF;
    private long noDevFoundBGP;
    private long noDevFoundRT;
    private long noDevFoundARP;
    /**
     * Shared by all instances and created by the first constructor call, so it is named after the
     * runtime class of that first object, which may be a subclass such as DiscoveryProgressInfo.
     */
    private static Log logger = null;

    /**
     * Any found-method that starts with this prefix counts as a ping success, so PingWithHop and
     * PingSweep devices also land in noDevPingSuc.
     */
    private static final String PINGPREFIX = "Ping";
    private static final String NEIGHBORNAME = "Neighbor";

    private static final String CDPPRONAME = "CDP";
    private static final String PINGHOPPRONAME = "PingWithHop";
    private static final String PINGSWEEPPRONAME = "PingSweep";
    private static final String ROUTERPRONAME = "RouterPeer";

    public static final String OSPFPRONAME = "OSPF";
    public static final String BGPPRONAME = "BGP";
    public static final String HSRPRONAME = "HSRP";
    public static final String RTPRONAME = "RT";
    public static final String ARPPRONAME = "ARP";

    private static final int METHOD_CDP = 0x01;
    private static final int METHOD_ELMI = 0x02;
    private static final int METHOD_ILMI = 0x04;

    private PrintWriter outManage;
    private PrintWriter outUnManage;
    private PrintWriter outDiscard;
    private PrintWriter outSNMP;
    private PrintWriter outRT;
    private PrintWriter outARP;
    private DeviceManager devMan = null;

    private long startTime;
    private long completedTime;

    private boolean isRunning;
    private long deviceFound;

    private HashSet ManagDevices = null;
    private HashSet UnManagDevices = null;
    private HashSet DiscardedDevices = null;

    public DiscoveryStatusInfo()
    {
        //initialize
        noManagDev = 0;
        noUnManagDev = 0;
        noDiscardedDev = 0;
        noDevPingSuc = 0;
        noDevSNMPSuc = 0;
        noDevFoundCDP = 0;
        noDevFoundPINGHOP = 0;
        noDevFoundPINGSWEEP = 0;
        noDevFoundOSPF = 0;
        noDevFoundBGP = 0;    
        noDevFoundRT = 0;    
        noDevFoundARP = 0;    
        if (logger == null)
        {
            logger = LogFactory.getLog(this.getClass().getName());
        }
    }

    /**
     * Must be set before calculate; without it calculate logs an error and every counter keeps its
     * previous value.
     */
    public void setDevManager(DeviceManager devMan)
    {
        this.devMan = devMan;
    }

    public long getNoDevFoundARP()
    {
        return noDevFoundARP;
    }
    
    public long getNoDevFoundRT()
    {
        return noDevFoundRT;
    }

    public long getNoDevFoundBGP()
    {
        return noDevFoundBGP;
    }

    public long getNoDevFoundCDP()
    {
        return noDevFoundCDP;
    }

    public long getNoDevFoundOSPF()
    {
        return noDevFoundOSPF;
    }

    public long getNoDevFoundPINGHOP()
    {
        return noDevFoundPINGHOP;
    }

    public long getNoDevFoundPINGSWEEP()
    {
        return noDevFoundPINGSWEEP;
    }

    public long getNoDevPingSuc()
    {
        return noDevPingSuc;
    }

    public long getNoDevSNMPSuc()
    {
        return noDevSNMPSuc;
    }

    public long getNoDiscardedDev()
    {
        return noDiscardedDev;
    }

    public long getNoManagDev()
    {
        return noManagDev;
    }

    public long getNoUnManagDev()
    {
        return noUnManagDev;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public void setStartTime(long l)
    {
        startTime = l;
    }

    public long getCompletedTime()
    {
        return completedTime;
    }

    public void setCompletedTime(long l)
    {
        completedTime = l;
    }

    public boolean isIsRunning()
    {
        return isRunning;
    }

    public void setIsRunning(boolean b)
    {
        isRunning = b;
    }

    /**
     * noManagDev takes the set size. A non-empty set has its protocol counters rebuilt from
     * scratch, while an empty set just zeroes them, so counts from an earlier run never carry
     * over.
     */
    private void calManagedDevice(HashSet devices)
    {
        noManagDev = devices.size();
        if (noManagDev > 0)
            calculProtoStat(devices);
        else
            cleanupBefRecal();
    }

    /**
     * Each call recomputes the counters from the manager's current sets. If the managed set is
     * empty, the protocol counters are reset to zero.
     */
    public void calculate()
    {
        // Returning here leaves earlier results in place rather than zeroing them.
        if (devMan == null)
        {
            logger.error(
                "Device Manager handle is null in discovery status. It should be initialized.");
            return;
        }
        calManagedDevice(devMan.getGlobalDevices1());
        // The unmanaged count is the size of the manager's unreachable set.
        calUnManagedDevice(devMan.getUnreachableDevices());
        calDiscardedDevice(devMan.getDiscardedDevices());
    }

    private void calculProtoStat(HashSet devices)
    {
        DeviceObject device = null;
        DeviceInfo deviceInfo = null;
        // Works on an array snapshot of the set, and each element must be a DeviceObject or the
        // cast throws ClassCastException.
        Object[] obj = devices.toArray();
        DeviceInfo[] devInfo = new DeviceInfo[obj.length];
        // Zeroing before counting keeps repeated calculate calls from accumulating.
        cleanupBefRecal();
        if (devInfo != null)
        {
            for (int i = 0; i < obj.length; i++)
            {
                device = (DeviceObject) obj[i];
                devInfo[i] = device.getDeviceInfo();
                calcuDevStat(devInfo[i]);

            }
        }
    }
    
    /**
     * Clean up before recalculating the values
     */
    private void cleanupBefRecal()
    {
        noDevPingSuc = 0;
        noDevFoundPINGHOP = 0;
        noDevFoundPINGSWEEP = 0;
        noDevSNMPSuc = 0;
        noDevFoundCDP = 0;
        noDevFoundRT = 0;
        noDevFoundARP = 0;
        noDevFoundOSPF = 0;
        noDevFoundBGP = 0;
    }
    
    private void calcuDevStat(DeviceInfo devInfo)
    {
        // The found-method string must be non-null, and matches are exact and case-sensitive. For
        // example, "PingSweep" raises noDevPingSuc and noDevFoundPINGSWEEP, and "PingWithHop"
        // raises noDevPingSuc and noDevFoundPINGHOP.
        String method = devInfo.getDeviceFoundMethod();
        // noDevPingSuc
        if (method.startsWith(PINGPREFIX))
            noDevPingSuc++;
        //noDevFoundPINGHOP
        if (method.equals(PINGHOPPRONAME))
            noDevFoundPINGHOP++;
        //noDevFoundPINGSWEEP
        if (method.equals(PINGSWEEPPRONAME))
            noDevFoundPINGSWEEP++;
        //noDevSNMPSuc
        if (devInfo.getSysObjectID() != null)
        {
            // Only devices with a sysObjectID count as SNMP successes, and the CDP, RT, ARP, OSPF
            // and BGP counters are nested here. So a device found by OSPF with a null sysObjectID
            // counts toward neither noDevSNMPSuc nor noDevFoundOSPF.
            noDevSNMPSuc++;
            //noDevFoundCDP
            // neighbor devices are counted as found through CDP
            if (method.equals(NEIGHBORNAME))
                noDevFoundCDP++;
            //noDevFoundRT
            if (method.equals(RTPRONAME))
                noDevFoundRT++;
            //noDevFoundARP
            if (method.equals(ARPPRONAME))
                noDevFoundARP++;
            //noDevFoundOSPF
            if (method.equals(OSPFPRONAME))
                noDevFoundOSPF++;
            //noDevFoundBGP
            if (method.equals(BGPPRONAME))
                noDevFoundBGP++;	
        }
    }

    private void calUnManagedDevice(HashSet devices)
    {
        noUnManagDev = devices.size();
    }

    private void calDiscardedDevice(HashSet devices)
    {
        noDiscardedDev = devices.size();
    }

    /**
     * Closes the managed, unmanaged and discard writers that have been assigned and skips null
     * ones; no counter is touched.
     */
    public void cleanup()
    {
        if (outManage != null)
            outManage.close();
        if (outUnManage != null)
            outUnManage.close();
        if (outDiscard != null)
            outDiscard.close();
    }
}
