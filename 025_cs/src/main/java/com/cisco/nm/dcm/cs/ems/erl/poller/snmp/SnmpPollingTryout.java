/*
 * Chooses which of a device's IP addresses an SNMP poller should use, then starts that poller on
 * it, as a task on a shared three-thread scheduler. startTry queues the instance, and run checks
 * the credentials and calls getPollingIpAddress. On success, run configures the SnmpPoller with
 * the context, credentials and chosen IP, records a "Started" status and registers the IP with
 * ERLDeviceManager. An IP already being polled is reused; otherwise a sysObjectID request is sent
 * first to the IP last remembered for the rmoId, then to the listed addresses in order until one
 * answers. The static pollingIpMap carries the last result per rmoId across instances and threads.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller.snmp;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.util.Scheduler;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.lib.snmp.futureapi.SnmpCommand;
import com.cisco.nm.lib.snmp.futureapi.SnmpVarFuture;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpSession;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class SnmpPollingTryout implements Runnable {

    private static String SCHEDULER = "PollingTryoutScheduler";
    private static int MAX_POLLING_TRYOUT_THREADS = 3;
    /**
     * Object fetched to test reachability; only whether the request succeeds matters, and the
     * value it returns is not read.
     */
    private static String POLLING_TRYOUT_ATTRIBUE="sysObjectID";
    private static Scheduler pollingTryoutScheduler = null;
    private String rmoId=null;
    private SnmpPoller snmpPoller= null;
    /**
     * With a value of 1 the loop in run makes a single attempt, and the warning is logged as soon
     * as that attempt yields no IP.
     */
    private static final int MAX_TRYOUT=1;
    private SnmpPollCredentials snmpPollCredentials=null;
    /**
     * Candidate addresses, tried in list order; null entries are skipped when sending requests.
     */
    private Vector<String> ipAddressList= null;
    private String contextName=null;
    /**
     * Shared by every instance and thread of the scheduler, locked on itself; maps an rmoId to the
     * last IP chosen for it, or to null when none answered.
     */
    private static HashMap<String,String> pollingIpMap=new HashMap<String,String>();

    static {
        // Created and started once at class load, so every instance shares the same three worker
        // threads; an exception from start is swallowed, so class loading still completes.
        pollingTryoutScheduler=Scheduler.createScheduler(SCHEDULER,
            MAX_POLLING_TRYOUT_THREADS);

           try {
               pollingTryoutScheduler.start();
           } catch (Exception ex) {
               //ignore
           }
    }

    /**
     * Used when the caller already knows the device id; the other constructor leaves rmoId null,
     * and getPollingIpAddress then derives it from the first non-null address.
     */
    public SnmpPollingTryout(SnmpPoller poller, String id, String contextName, Vector<String> ipAddresses,
                             SnmpPollCredentials credentails) {
        this(poller, contextName, ipAddresses, credentails);
        this.rmoId=id;
    }

    public SnmpPollingTryout(SnmpPoller poller, String contextName, Vector<String> ipAddresses,
                             SnmpPollCredentials credentails) {
        this.snmpPoller = poller;
        this.snmpPollCredentials=credentails;
        this.ipAddressList=ipAddresses;
        this.contextName=contextName;
    }

    /**
     * Returns at once; run executes later on a scheduler thread, scheduled for the current time.
     */
    public void startTry() {
        pollingTryoutScheduler.scheduleTask(this,System.currentTimeMillis());
    }

     public void run() {
        // Without credentials no SNMP parameters can be built, so the attempt ends after logging.
        if(this.snmpPollCredentials==null) {
            String msg="SNMP Poll Tryout: Error: The SNMP credential is not set on "+this.rmoId;
            ERLDeviceManager.logMessage2CB("poller", msg);
            return;
        }
        String pollingIp=null;
        int tryoutCount =0;
        while((pollingIp==null) && (tryoutCount < MAX_TRYOUT)) {
            pollingIp=getPollingIpAddress();
            tryoutCount++;
            if(pollingIp==null) {
               // Only after the last allowed attempt is the warning written to the database,
               // tagged with the device's VC name and the current time.
               if(tryoutCount>=MAX_TRYOUT) {
                  java.util.Date date=new java.util.Date(System.currentTimeMillis());
                   ERLDeviceManager.logMessage2DB("poller",(short)1000,Level.Warning,ERLDeviceManager.getVCName(this.rmoId),date.toString());
                  }
            } else
                break;
        }
        if(pollingIp != null) {
           // A failure while configuring the poller is logged but does not stop the steps below,
           // so polling still starts with whatever settings were applied.
           try {
               snmpPoller.setContextName(this.contextName);
               snmpPoller.setSnmpCredential(this.snmpPollCredentials);
               snmpPoller.setTargetIp(pollingIp);
           } catch(DcmEmsException ex) {
               String msg="SNMP Poll Tryout: Failed to set the credentials /n"+ex;
               ERLDeviceManager.logMessage2CB("poller", msg);
           }
           ERLDeviceManager.addDevicePollingStatus(this.rmoId,"Started");

           snmpPoller.startPolling();
           // Registering the IP lets later tryouts whose address lists include it pick it up in
           // getPollingIpAddress without sending any request.
           ERLDeviceManager.addPollingIp(pollingIp);
        }

    }

    /**
     * Returns null when credentials are null. Version 3 builds a user-based Snmpv3Param passed as
     * both constructor arguments; any other version uses the read community with the context
     * appended after an '@', e.g. community "ro" and context "vlan10" give "ro@vlan10". Only
     * version 1 sets the protocol version explicitly; others keep the SnmpParameters default.
     */
    private SnmpParameters createSnmpParameters(SnmpPollCredentials snmpCredentials) {
        SnmpParameters snmpParam=null;
         if (snmpCredentials != null) {
            if (snmpCredentials.getVersion() == 3) {
                Snmpv3Param vparam = new Snmpv3Param();
                try {
                    vparam.setUserName(snmpCredentials.getUser());
                    vparam.setMode(snmpCredentials.getSecurityMode());
                    vparam.setAuthProto(snmpCredentials.getAuthProto());
                    vparam.setAuthPass(snmpCredentials.getAuthPass());
                    vparam.setPrivProto(snmpCredentials.getPrivProto());
                    vparam.setPrivPass(snmpCredentials.getPrivPass());
                    if (this.contextName != null)
                        vparam.setCxtName(this.contextName);
                } catch (Exception  ex) {
                    // A failing setter is logged and the partly filled vparam is still used below.
                    String msg=("SNMP Poll Tryout: Unable to set the SNMP credentials."+ex);
                    ERLDeviceManager.logMessage2CB("poller", msg);
                }

                snmpParam = new SnmpParameters(vparam, vparam);
                snmpParam.setProtocolVersion(3);
            } else {
                snmpParam = new SnmpParameters();

               if(this.contextName!=null)
                  snmpParam.setRdCommunity(snmpCredentials.getReadCommunity()+"@"+this.contextName);
               else
                  snmpParam.setRdCommunity(snmpCredentials.getReadCommunity());

                if(snmpCredentials.getVersion()==1) {

                    snmpParam.setProtocolVersion(1);
                }

            }
       }
       return snmpParam;
    }

    /**
     * Returns the first listed IP already in ERLDeviceManager's polling list, or the first one
     * that answers a sysObjectID request, or null. The result, null included, is stored in
     * pollingIpMap under rmoId, except when the remembered IP answers, which returns early because
     * the map already holds it.
     */
    public String getPollingIpAddress() {
        String pollingIp = null;
        Vector<String> pollingIpList=ERLDeviceManager.getPollingIps();

        // Reuse wins: an address already polled for another tryout is taken without any network
        // request.
        for (String tempIp : ipAddressList) {
           if(pollingIpList.contains(tempIp)) {
              pollingIp=tempIp;
              break;
           }
        }

        if(pollingIp == null) {
           SnmpVarFuture future = new SnmpVarFuture();
           SnmpVarbindList varBind=null;
           try {
               varBind = new SnmpVarbindList(POLLING_TRYOUT_ATTRIBUE);
           } catch(Exception ex) {
               String msg=("SNMP Poll Tryout: failed to create varbind with "+POLLING_TRYOUT_ATTRIBUE+"/n"+ex);
               ERLDeviceManager.logMessage2CB("poller", msg);
               // Returned before the map update, so a varbind failure leaves the remembered IP
               // unchanged.
               return pollingIp;
           }

           SnmpParameters sparams=createSnmpParameters(snmpPollCredentials);
           // This is null on the first try for an rmoId, and then only the listed IPs are tried:
           // a request to a null host would go to this host's loopback.
           String ip = getPollingIp(rmoId);
           try {
               // If the remembered IP does not answer, the listed addresses are still tried, which
               // may send to that same IP again.
               if(ip != null && snmpPollingTest(future, ip, varBind, sparams)) {
                    return ip;
               }
           } catch (Exception ex) {
               String msg="Polling on IP: "+ip+" failed";
               ERLDeviceManager.logMessage2CB("poller", msg);
           }

           String ipAddress=null;
           // Stops at the first address whose request succeeds; each failing address is removed
           // from the shared polling list and its device status set to "Timeout" or "Failed"
           // before the next is tried.
           for (Iterator it = this.ipAddressList.iterator(); it.hasNext();) {
               ipAddress = (String) it.next();
               if(ipAddress != null) {
                  // With the four-argument constructor rmoId starts null and is taken from the
                  // first non-null address, so status updates and the map entry use that id.
                  if(this.rmoId==null)
                    this.rmoId = ERLDeviceManager.getRMOId(ipAddress, contextName);
                  try {
                        if(snmpPollingTest(new SnmpVarFuture(), ipAddress, varBind, sparams)) {
                             pollingIp = ipAddress;
                        }
                        break;
                    } catch(com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException ex) {
                        String msg=("SNMP Poll Tryout: Snmp Req Timeout on "+rmoId);
                        ERLDeviceManager.logMessage2CB("poller", msg);
                        ERLDeviceManager.removePollingIp(ipAddress);
                        ERLDeviceManager.addDevicePollingStatus(this.rmoId,"Timeout");
                    }  catch (SnmpException ex) {
                        String msg=("SNMP Poll Tryout: SnmpException: "+ex);
                        ERLDeviceManager.logMessage2CB("poller", msg);
                        ERLDeviceManager.removePollingIp(ipAddress);
                        ERLDeviceManager.addDevicePollingStatus(this.rmoId,"Failed");
                    } catch(Exception ex) {
                        String msg=("SNMP Poll Tryout: Exception: "+ex);
                        ERLDeviceManager.logMessage2CB("poller", msg);
                        ERLDeviceManager.removePollingIp(ipAddress);
                        ERLDeviceManager.addDevicePollingStatus(this.rmoId,"Failed");
                    }
              }
           }
        }
        // Locked because the scheduler's threads read and write the map at the same time.
        synchronized (pollingIpMap) {
            pollingIpMap.put(this.rmoId, pollingIp);
        }
        return pollingIp;
    }

    /**
     * Applies the poller's timeout and retry count to the command's session before sending. It
     * never returns false: it returns true or propagates whatever send or value throws, which
     * callers treat as failure.
     */
    private boolean snmpPollingTest(SnmpVarFuture future, String ipAddress,SnmpVarbindList varBind,SnmpParameters sparams) throws com.cisco.nm.lib.snmp.futureapi.SnmpReqTimeoutException,SnmpException,Exception {
           SnmpCommand cmd = new SnmpCommand(-96, future, ipAddress, varBind, sparams);
           SnmpSession session = cmd.getSession();
           int timeOut=this.snmpPoller.getTimeout();
           // -1 means no timeout is configured
           if (timeOut != -1) {
               session.setTimeout(timeOut, 0);
           }
           session.setMaxRetry(this.snmpPoller.getMaxRetry());

           cmd.send();
           future.value();
           return true;
    }

    /**
     * Reads under the same lock that guards the write in getPollingIpAddress.
     */
    private String getPollingIp(String RmoId) {
        synchronized (pollingIpMap) {
            return pollingIpMap.get(RmoId);
        }
    }
}
