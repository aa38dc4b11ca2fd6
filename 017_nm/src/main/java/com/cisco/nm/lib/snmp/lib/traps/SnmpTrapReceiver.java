package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpParam;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;

import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * SnmpTrapReceiver listens for snmp trap  response, by default on port 162
 * SnmpTrapReceiver.java
 *
 */
public class SnmpTrapReceiver  {
    private Vector trapListener = new Vector();
    private Vector ipAddress;
    private Hashtable deviceCredentials;
    SnmpTrapSocket socket;
    
    /**
     * Constructs a receiver to  listen for SnmpTrap response
     * on default port no 162 at localhost's ipaddress.
     * @throws UnknownHostException if no IP Address for the local 
     * host could be found.
     */
    public SnmpTrapReceiver() throws UnknownHostException {
        this( 162, InetAddress.getLocalHost());
    }
    
    /**
     * Constructs a receiver to listen for SnmpTrap response
     * in the given  port no at localhost's ipaddrees.
     * @param portNo   The Port no to listen for Snmp Trap response
     * @throws UnknownHostException  if no IP Address for the local host
     *  could be found.
     */
    public SnmpTrapReceiver( int portNo) throws UnknownHostException {
        this( portNo, InetAddress.getLocalHost());
    }
    
    /**
     * Constructs a receiver to listen for SnmpTrap response.
     * @param portNo   The Port no to listen for Snmp Trap
     * @param inetAdd   The IPaddress to listen on.
     */
    public SnmpTrapReceiver( int portNo, InetAddress inetAdd) {
        try{
            socket = new SnmpTrapSocket( portNo, inetAdd);
        }catch(SocketException se){
            throw new IllegalStateException( "Unable to open trap socket", se);
        }
    }
    
    /**
     * Adds the specified trap listener to receive Snmp Trap Response informations.
     * @param listener  the trap listener.
     */
    public synchronized  void addTrapListener( SnmpTrapResponseHandlerIf listener) {
        if(trapListener.contains( listener)){
            return;
        }
        trapListener.add( listener);
        setTrapListener( trapListener);
    }
    
    /**
     * Removes the specified trap listener so that it no longer receives 
     * Snmp Trap Response informations.
     * @param listener   the trap listener to be removed.
     */
    public synchronized  void removeTrapListener( SnmpTrapResponseHandlerIf listener) {
        if(trapListener.contains( listener)){
            trapListener.remove( listener);
            setTrapListener( trapListener);
        }
    }
    
    /**
     * Sets the buffer size of the receiving socket buffer.
     * @param bufferSize   buffer size of the receiving socket buffer.
     */
    public void setReceiveBufferSize( int bufferSize){
        socket.setReceiveBufferSize( bufferSize);
    }
    
    /**
     * Returns the buffer size of the received buffer 
     * @return int,buffer size of the receiving socket buffer.
     */
    public int getReceiveBufferSize( ) {
        return socket.getReceiveBufferSize();
    }
    
    /**
     * Sets device credentials to validate the incoming trap.
     * It should be passed as a HashTable object in which each IpAddress 
     * maps to a Vector of SnmpParameters objects.
     * @param credentialObject   Hash table that contains device credentials.
     */
    public void setDeviceCredentials( Hashtable credentialObject) throws
    SnmpException, ClassCastException {
        if(credentialObject == null) {
            throw new SnmpException("Device Credentials are null...Please "+
                    "give the Device Credentials");
        }
        if(ipAddress == null){
            ipAddress = new Vector( credentialObject.size());
        }
        if(deviceCredentials == null){
            deviceCredentials = new Hashtable();
        }
        Iterator iterator=credentialObject.keySet().iterator();
        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            if(!ipAddress.contains( key)){
                ipAddress.add( key);
            }
            Vector value = (Vector)credentialObject.get( key);
            for(int i = 0; i < value.size(); i++) {
                if(!(value.get(i) instanceof SnmpParameters)){
                    throw new SnmpException( "The Object in Device Credentials "+
                            "is not a instance of SnmpParameters");
                }
                SnmpParameters param = (SnmpParameters)value.get(i);
                SnmpParam readCredentials = param.getRdCred();
                if( readCredentials == null){
                    deviceCredentials.put( key ,param);
                }else {
                    Snmpv3Param v3ParamObject = (Snmpv3Param)readCredentials;
                    String newKey = key + "-" + v3ParamObject.getUserName();
                    deviceCredentials.put( newKey ,param);
                }
            }
        }
        setipAddress( ipAddress);
        setCredentials( deviceCredentials);
    }
    
    /**
     * Deletes the device credential for the given ip address and stops listening 
     * the trap response from agent which is at that ip address.
     * @param ipAdd     the IpAddress for which want to remove the device credentials.
     */
    public void deleteDeviceCredentials( String ipAdd) throws ArrayIndexOutOfBoundsException {
        try {
            if ( ipAddress != null && ipAddress.contains( ipAdd)){
                ipAddress.remove(  ipAdd);
                deviceCredentials.remove( ipAdd);
                setipAddress( ipAddress);
                setCredentials( deviceCredentials);
            }
        }catch(ClassCastException cce) {
            cce.printStackTrace();
        }
    }
    
    /**
     * Removes all device credentials.
     */
    public void deleteAllDeviceCredentials( ) {
        try {
            if( ipAddress != null && !ipAddress.isEmpty()){
                ipAddress.clear();
                deviceCredentials.clear();
                setipAddress( ipAddress);
                setCredentials( deviceCredentials);
            }
        }catch(UnsupportedOperationException uoe) {
            uoe.printStackTrace();
        }
    }
    
    /**
     * Removes the set of device credentials mentioned in the list
     * @param ipadd     the list of IpAddresses for which we want to remove the device credentials.
     */
    public void deleteListOfDeviceCredentials( Vector ipadd) {
        try{
            for(int i=0; i< ipadd.size(); ++i){
                if(ipAddress != null && ipAddress.contains( ipadd.elementAt( i))){
                    ipAddress.remove( ipadd.elementAt( i));
                    deviceCredentials.remove( ipadd.elementAt( i));
                    setipAddress( ipAddress);
                    setCredentials( deviceCredentials);
                }
            }
        }catch(ClassCastException cce){
            cce.printStackTrace();
        }
    }
    
    /**
     * Closes the Trap Reciever Socket and stops listening the trap response.
     */
    public void stopTrapReceiver() {
        socket.close();
    }
    
    /**
     * Returns the device credentials .
     * @return Hashtable - The device credentials object.
     */
    public Hashtable getdeviceCredentials() {
        return deviceCredentials;
    }
    
    /**
     * Sets the credentials to the socket.
     * @param credentials - The Device credentials.
     */
    private void setCredentials( Hashtable credentials) {
        deviceCredentials = credentials;
        socket.setCredentials( credentials);
    }
    
    /**
     * Returns the list of IpAddress to listen for trap response.
     * @return Vector - The ipAddress of devices to listen for trap response.
     */
    public Vector getipAddress() {
        return ipAddress;
    }
    
    /**
     * Sets list of IpAddress to the socket to listen for trap response
     * @param address - The ipAddress of devices to listen for trap response.
     */
    private void setipAddress( Vector address) {
        ipAddress = address;
        socket.setIpAddress( address);
    }
    
    /**
     * Returns the list of TrapListeners.
     * @return Vector - The list of TrapListeners.
     */
    public Vector getTrapListener() {
        return trapListener;
    }
    
    /**
     * Sets trap listener to the socket 
     * @param trapListener - The list of trappers to listen for trap responses.
     */
    private void setTrapListener( Vector trapListener) {
        this.trapListener=trapListener;
        socket.setTrapListener( trapListener);
    }
    
}
