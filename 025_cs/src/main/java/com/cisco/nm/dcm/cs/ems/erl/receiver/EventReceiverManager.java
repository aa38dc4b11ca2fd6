package com.cisco.nm.dcm.cs.ems.erl.receiver;

import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.io.Serializable;
import java.util.HashMap;

/**
  * Defines the services provided by the EventReceiverManager
  * <br />
  * Note that THIS INTERFACE IS NOT THREAD SAFE! The initialization, initiation etc, are 
  * supposed to be performed in a single thread.
  */
public  interface EventReceiverManager extends Serializable
{
   /**
    * The implementation declares the same value.
    */
   static final long serialVersionUID = 20051016123456L;
   /**
   * Starts the event receiver for the given protocol.
   *
   * @param discoveredVendor the protocol whose receiver is started
   * @param discoveredDeviceNCredenList the devices and their credentials for this protocol
   * @throws DcmEmsException
   */
   void start(String discoveredVendor, HashMap<String,Credentials[]> discoveredDeviceNCredenList) throws DcmEmsException;

   /**
    * Stops the recever
    * @param disabledReceiver The receiver to be disabled
    */
   void stop(String disabledReceiver) throws DcmEmsException;
   /**
    * stop receiving events from devices with the specified IP address. <br/>
    * This is not same as stopping a event receiver.
    *
    * @param deviceIPAddress the IP address of the device whose events will be blocked.
    * @throws DcmEmsException
    */
   void stopReceiveEventFromDevice(String deviceIPAddress) throws DcmEmsException;

   /**
    * stops all the receivers
    * @throws DcmEmsException with some error message if there is some problem in stopping the receiver
    */
   void stopAll() throws DcmEmsException;
   
 }
