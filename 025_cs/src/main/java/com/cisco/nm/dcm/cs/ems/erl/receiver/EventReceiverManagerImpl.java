/*
 * Keeps one process-wide manager that loads event receivers from a properties file and starts,
 * pauses or shuts them down by protocol name. init reads the file named by the
 * EVENT_RECEIVER_PACKAGE_FILE property, where each key is a protocol and each value a receiver
 * class, and instantiates every class reflectively into a table keyed by upper-cased protocol.
 * start stores the device credentials for a protocol, calls the receiver's startup with this
 * manager and marks the protocol running. stop and stopAll pause receivers and unmark them, and
 * stopReceiveEventFromDevice forwards a device block to every receiver. finalize shuts every
 * receiver down and clears all state.
 */
package com.cisco.nm.dcm.cs.ems.erl.receiver;

import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.util.PropertyManager;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

public class EventReceiverManagerImpl implements EventReceiverManager{
  static final long serialVersionUID = 20051016123456L;

  private final static String EVENT_RECEIVER_PACKAGE_FILE = "EVENT_RECEIVER_PACKAGE_FILE";
    private static EventReceiverManagerImpl manager=null;
    /**
     * Keyed by upper-cased protocol name and filled once from the configuration file; getReceiver
     * upper-cases its argument, so lookups ignore case.
     */
    private Hashtable<String,EventReceiver> receiverTypeObjectPair=null;
    /**
     * Upper-cased names of receivers whose startup succeeded and that have not been paused since.
     */
    private HashSet<String> runningReceiver=null;
    /**
     * Keyed by the protocol string exactly as passed to start, not upper-cased, so start("snmp",
     * ...) stores credentials under "snmp" while its receiver is found under "SNMP".
     */
    private HashMap<String, HashMap<String,Credentials[]>> protoCredenPair=null;
    
    private EventReceiverManagerImpl() throws DcmEmsException
    {
      init();
    }
    
    /**
     * Creates the instance on first call, and init loads every receiver class at that point. A bad
     * configuration makes this call throw and leaves manager null, so a later call tries again.
     */
    public final static EventReceiverManagerImpl getInstance() throws DcmEmsException
    {
      if(manager == null)
      {
      	manager = new EventReceiverManagerImpl();
      }
      return manager;
    }      
    
    private void init() throws DcmEmsException
    {
      protoCredenPair=new HashMap<String, HashMap<String,Credentials[]>>();
      receiverTypeObjectPair= new Hashtable<String,EventReceiver>();
      runningReceiver=new HashSet<String>();
      
      // The property holds the resource name of the file mapping protocols to receiver classes.
      String receiverFile=PropertyManager.getProperty(EVENT_RECEIVER_PACKAGE_FILE);
      loadEventReceivers(receiverFile);
    }
    
  /**
   * Starts the event receiver for the given protocol.
   *
   * @param enabledProtocol the protocol whose receiver is started
   * @param ipCredentials the devices and their credentials for this protocol
   * @throws DcmEmsException
   */
    public void start(String enabledProtocol,HashMap<String,Credentials[]> ipCredentials) throws DcmEmsException
    {
      // Empty or whitespace-only names are rejected before any table changes.
      if((enabledProtocol==null || enabledProtocol.trim().length()==0 ))
         throw new DcmEmsException("Error: No protocol fund.");

      // Stored before startup so a receiver handed this manager can already read its devices
      // through getDeviceNCredentialsList; a repeated start for the same protocol replaces the
      // earlier map.
      protoCredenPair.put(enabledProtocol, ipCredentials);
      startReceiver(enabledProtocol);
    }
    
    /**
    * Stops the recever
    * @param disabledProtocol The receiver to be disabled
    */
    public void stop(String disabledProtocol) throws DcmEmsException
    {
      stopReceiver(disabledProtocol);
    }
    
    /**
     * stop receiving events from devices with the specified IP address. <br/>
     * This is not same as stopping a event receiver.
     *
     * @param deviceIPAddress the IP address of the device whose events will be blocked.
     * @throws DcmEmsException
     */
    public void stopReceiveEventFromDevice(String deviceIPAddress) throws DcmEmsException{
    	if(deviceIPAddress == null) 
    		throw new DcmEmsException("Error: No receiver information found.");
    		
    	// Every loaded receiver is asked, not only the running ones.
    	Set protocolSet = receiverTypeObjectPair.keySet();
    	Iterator i = protocolSet.iterator();
    	EventReceiver receiver = null;
        String protocol = null;
        // Only the first failure is kept and thrown after the loop; later ones are dropped.
        DcmEmsException failure = null;
    			
        while(i.hasNext()){
        	protocol = (String)i.next();
            receiver = getReceiver(protocol);
            try{
                receiver.stopReceiveFromDevice(deviceIPAddress);
            }catch(Exception ex){
            	//Keep going so the remaining receivers still stop; report afterwards
            	if(failure == null)
            		failure = new DcmEmsException("Failed to stop receiving events from "+deviceIPAddress+" for protocol "+protocol,ex);
            }
        }
        if(failure != null)
        	throw failure;
    }

    /**
     * stops all the receivers
     * @throws DcmEmsException with some error message if there is some problem in stopping the receiver
     */
    public void stopAll() throws DcmEmsException {
    	String protocol = null;
        // Pauses every loaded receiver in the table's key order; an exception from one ends the
        // loop, and the remaining receivers are left as they were.
        Set protocolSet = receiverTypeObjectPair.keySet();
        Iterator i = protocolSet.iterator();

        while(i.hasNext())
        {
        	protocol =(String) i.next();
        	stopReceiver(protocol);
        }
  }
    
  protected void finalize() throws Throwable{
 	super.finalize();
 	
 	// Shuts each receiver down, ignoring per-receiver errors, then empties all three tables.
 	Iterator i = receiverTypeObjectPair.keySet().iterator();
 	String protocol = null;
 	
 	while(i.hasNext()){
 		protocol = (String)i.next();
 		try{
 			shutdownReceiver(protocol);
 		}catch(DcmEmsException ex){
 			//ignore
 		}
 	}
 	receiverTypeObjectPair.clear();
 	runningReceiver.clear();
 	protoCredenPair.clear();
 }
  
  /**
   * Returns null for a protocol never passed to start; the lookup is case-sensitive, unlike
   * getReceiver.
   */
  public HashMap<String,Credentials[]> getDeviceNCredentialsList(String protocol) {
    HashMap<String,Credentials[]> deviceNCredenList=protoCredenPair.get(protocol);
    return deviceNCredenList;
  }
    
    private void loadEventReceivers(String configFile) throws DcmEmsException
    {
    	try
    	{
    	 // Resolved through the system class loader, so the file must be on the application class
    	 // path.
    	 URL url=ClassLoader.getSystemResource(configFile);
    	 if(url==null)
    	   throw new FileNotFoundException(configFile);

         // An absent resource is reported above as FileNotFoundException and wrapped below.
    	 Properties prop=PropertyManager.loadProperties(url);
         String protocol=null;
         String className=null;
         
    	 // Keys that differ only in case collide after upper-casing, and whichever the enumeration
    	 // yields last wins.
    	 Enumeration keys=prop.keys();
         while(keys.hasMoreElements())
         {                    
          protocol=(String)keys.nextElement();
          if(protocol!=null)
          {         
          className=prop.getProperty(protocol);
          if(className!=null)
          {
          try
          {
           Class receiverClass=Class.forName(className);
           // Needs an accessible no-argument constructor; a class that does not implement
           // EventReceiver fails the cast and is reported as "Unable to load". Any such failure
           // makes the constructor throw, so no manager is created.
           EventReceiver receiver=(EventReceiver)receiverClass.newInstance();
           receiverTypeObjectPair.put(protocol.toUpperCase(),receiver);
            
          }
          catch(ClassNotFoundException ex)
          {
           throw new DcmEmsException("Unable to find the class "+className,ex);
          }
          catch(Exception ex)
          {
            throw new DcmEmsException("Unable to load the class: "+className,ex);
          }
          }
          }          
         }         
         
    	}    	 
    	catch(FileNotFoundException ex)
    	{
    		 throw new DcmEmsException("Cannot find the file "+configFile,ex );
    	}
    	catch(IOException ex)
        {
            throw new DcmEmsException("Problem in opening "+configFile,ex);
        }    			
    }
    
    private EventReceiver getReceiver(String protocol)
    {
      
      EventReceiver receiver = null;
      
      if(protocol != null)
       receiver=receiverTypeObjectPair.get(protocol.toUpperCase());
    
      return receiver;
    }
    
    private void startReceiver(String protocol) throws DcmEmsException
    {
      
      EventReceiver receiver=getReceiver(protocol);

      // A null receiver means either that no protocol was given or that its name has no entry in
      // the configuration; each case gets its own message.
      if(receiver==null)
        if(protocol != null)
      
          throw new DcmEmsException(new StringBuilder().append("The protocol selected - ").append(protocol).append(" - ").append("is not supported!").toString());
       
        else throw new DcmEmsException("Failed to start the receiver, since no protocol is selected!");
        
      try
      {
        receiver.startup(this);
      }
      catch(Exception ex)
      {
        // The stack trace is printed and the exception wrapped, and the protocol is not marked
        // running.
        ex.printStackTrace();
        throw new DcmEmsException("Failed to start the trap receiver.",ex );
      }
      
      this.markRunningProtocol(protocol);
    }
    
    private void stopReceiver(String protocol) throws DcmEmsException 
    {
      
      EventReceiver receiver=getReceiver(protocol);
      if(protocol !=null && receiver== null)
        throw new DcmEmsException(new StringBuilder().append("The protocol selected - ").append(protocol).append(" - ").append("is not supported!").toString());
      // Pauses rather than shuts down, so the receiver stays in the table and a later start calls
      // startup on the same object again.
      receiver.pause();
      this.unmarkRunningProtocol(protocol);
    }

    private void shutdownReceiver(String protocol) throws DcmEmsException 
    {
      EventReceiver receiver=getReceiver(protocol);
      if(protocol !=null && receiver== null)
        throw new DcmEmsException(new StringBuilder().append("The protocol selected - ").append(protocol).append(" - ").append("is not supported!").toString());
      receiver.shutdown();
    }
    
    private void markRunningProtocol(String protocol) 
    {
      if( protocol!= null) 
        runningReceiver.add(protocol.toUpperCase());
    }

    private void unmarkRunningProtocol(String protocol) 
    {
        if(protocol != null)
          runningReceiver.remove(protocol.toUpperCase());
    }

    private boolean isRunning(String protocol) {
      if(protocol==null)
        return false;
      // Case-insensitive, matching how markRunningProtocol stores names.
      return runningReceiver.contains(protocol.toUpperCase());
    }

}
