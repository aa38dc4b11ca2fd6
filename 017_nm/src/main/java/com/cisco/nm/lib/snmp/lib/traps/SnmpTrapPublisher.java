package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.MibStore;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpOutputStream;
import com.cisco.nm.lib.snmp.lib.SnmpTimeTicks;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Vector;

/** A class to publish a Snmp Trap
 * SnmpTrapPublisher.java
 */
public class SnmpTrapPublisher {
    // Represents a simple trap notification
    static final String TRAP_NOTIFICATION = "TRAP";
    
    // Represents an inform request notification.
    static final String INFORM_NOTIFICATION = "INFORM";
    private  Vector trapTarget;
    
    private static int requestId = 0;
    
    final int ostreamLen = 1024; // initial length of the stream
    
    
    
    // initializes Snmp Trap Target list
    
    public SnmpTrapPublisher() {
        trapTarget = new Vector(10);
        }
        
        /*
         * adds the new trap destination to the list.
         * @param  target - A SnmpTrapTarget to which we want to send the trap
         */
        public void addSnmpTrapDestination(SnmpTrapTarget target) throws SnmpException {
            if(trapTarget.contains(target)) {
                throw new SnmpException("Trap Destination is existing");
            }
            trapTarget.add(target);
        }
        
        /*
         * removes the trap destination from the list.
         * @param  target - A SnmpTrapTarget to which we want to send the trap
         * @return  true if the trap destination was removed.
         */
        public boolean removeSnmpTrapDestination(SnmpTrapTarget target) throws SnmpException {
            if(!trapTarget.contains(target)) {
                throw new SnmpException("Trap Destination is  not existing");
            }
            return trapTarget.remove(target);
        }
        
        /** Publishes the trap for specific enterprise trap handlers.
         * @param enterprise The enterprise id
         * @param agenthost The IPAddress of the agent generating the Trap.
         * @param genericType the generic  type value of the trap
         * @param specificType  the specific type value for the trap
         * @param uptime  the uptime
         * @param varbind  VarBindings list 
         */
        
        public synchronized void  sendTrap(SnmpOid enterprise,InetAddress agenthost,
                int genericType, int specificType,
                SnmpTimeTicks uptime, SnmpVar[] varbind) throws SnmpException {
                
                SnmpOutputStream os = SnmpOutputStream.Create(ostreamLen);
                SnmpTrapConstructPdu pdu = SnmpTrapConstructPdu.Create(0, os);
                
                // loop to send trap to each SnmpTarget in the trap list
                for(int i=0; i < trapTarget.size(); i++) {
                    
                    int version = ((SnmpTrapTarget)trapTarget.get(i)).getParams().getProtocolVersion();
                    
                    // publishes trap only for SnmpV1
                    if(version == 0) {
                        SnmpVarbindList varbList = new  SnmpVarbindList();
                        SnmpTrapParams stp  = new SnmpV1TrapParams((byte) 0xa4, updateRequestId(),
                                (((SnmpTrapTarget)trapTarget.get(i)).getParams()),
                                enterprise, agenthost,
                                specificType, genericType, uptime);
                        pdu.constructSkeleton(stp);
                        pdu.encodeVarbindList(createVarbindList(varbind, varbList));
                        pdu.makePduReady(stp);
                        sendPacket(os.getBuffer(), os.getBufferLen(),
                                ((SnmpTrapTarget)trapTarget.get(i)).getHost(),
                                ((SnmpTrapTarget)trapTarget.get(i)).getPort());
                    }
                    
                }
        }
        
        /**Publishes the trap for V2c and V3.
         * @param notificationType Indicates the type of notification generated.
         * @param sysUptime  the uptime
         * @param snmpTrapOID   the OID of the trap to be sent
         * @param varbind the VarBindings list.
         */
        
        
        public synchronized void sendNotification(String notificationType, SnmpTimeTicks sysUptime,
                SnmpOid snmpTrapOID,SnmpVar[] varbind)
        throws SnmpException {
            if(!TRAP_NOTIFICATION.equals(notificationType)) {
                throw new SnmpException("The notification type is not supported");
            }
            
            SnmpOutputStream os = SnmpOutputStream.Create(ostreamLen);
            
            // loop to send trap to each SnmpTarget in the trap list
            for(int i = 0; i < trapTarget.size(); i++) {
                int version = ((SnmpTrapTarget)trapTarget.get(i)).getParams().getProtocolVersion();
                if(version == 1 || version == 3) {
                    SnmpTrapConstructPdu pdu = SnmpTrapConstructPdu.Create(version, os);
                    SnmpTrapParams trapParams = null;
                    Snmpv3Param rparam = null;
                    SnmpTrapEngineParams engineParams = null;
                    
                    SnmpVarbindList varbList = new  SnmpVarbindList();
                    
                    if(version == 3) {
                        rparam = (Snmpv3Param)((SnmpTrapTarget)trapTarget.get(i)).getParams().getRdCred();
                        trapParams = new SnmpV3TrapParams((byte) 0xa7, updateRequestId(),
                                (((SnmpTrapTarget)trapTarget.get(i)).getParams()),
                                0, 0, rparam.getMode());
                        engineParams = new SnmpTrapEngineParams(
                                ((SnmpTrapTarget)trapTarget.get(i)).getHost());
                        pdu.setEngineParams(engineParams.getEngineId(), engineParams.getEngineTime(),
                                engineParams.getEngineBoot());
                        
                    }
                    else{
                        trapParams = new SnmpV2TrapParams((byte) 0xa7, updateRequestId(),
                                (((SnmpTrapTarget)trapTarget.get(i)).getParams()),
                                0, 0);}
                    pdu.constructSkeleton(trapParams);
                    SnmpVar[] varls = createVarbinds(sysUptime, snmpTrapOID);
                    varbList =  createVarbindList(varls, varbList);
                    pdu.encodeVarbindList(createVarbindList(varbind, varbList));
                    pdu.makePduReady(trapParams);
                    sendPacket(os.getBuffer(), os.getBufferLen(),
                            ((SnmpTrapTarget)trapTarget.get(i)).getHost(),
                            ((SnmpTrapTarget)trapTarget.get(i)).getPort());
                    
                }
            }
        }
        
        /* return the current TrapDestinations. */
        
        public Vector getCurrentTrapDestinations() {
            return trapTarget;
        }
        
        
        
        // Creates the varbinds for sending the trap .
        protected SnmpVar[] createVarbinds(SnmpTimeTicks sysUptime,
                SnmpOid snmpTrapOID)  throws SnmpException {
            SnmpVar[] varbinds = new SnmpVar[2];
            varbinds[0] = new SnmpVar("sysUpTime.0");
            varbinds[0].setValue(sysUptime);
            varbinds[1] = new SnmpVar(MibStore.resolveOidToName(snmpTrapOID.toString()));
            varbinds[1].setValue(snmpTrapOID);
            return varbinds;
        }
        // Creates the varbind list for sending the trap .
        protected SnmpVarbindList createVarbindList(SnmpVar[] varbinds,
                SnmpVarbindList varList)  throws SnmpException {
            for(int k = 0; k < varbinds.length ; k++) {
                varList.addVariable(varbinds[k]);
            }
            return varList;
        }
        
        
        protected void  sendPacket(byte[] buf, int buflen, InetAddress inetAdd,int portno) {
            DatagramPacket dp;
            DatagramSocket ds = null;
            try {
                dp = new DatagramPacket(buf, buflen, inetAdd, portno);
                ds = new DatagramSocket();
                ds.send(dp);
            } catch(SocketException se){
                se.printStackTrace();
            } catch(IOException ioe){
                ioe.printStackTrace();
            } finally {
                if(ds != null) {
                    ds.close();
                }
            }
            
        }
        
        // Updates the requestId to generate new requestId.
        protected static synchronized int updateRequestId() {
            return requestId++;
        }
}
