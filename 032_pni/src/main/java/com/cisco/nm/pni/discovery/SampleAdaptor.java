package com.cisco.nm.pni.discovery;

import com.cisco.nm.discovery.adaptors.ApplicationAdaptorIF;
import com.cisco.nm.discovery.adaptors.StatusAdaptorIf;
import com.cisco.nm.discovery.deviceinfo.CredentialInfo;
import com.cisco.nm.discovery.deviceinfo.DeviceInfo;
import com.cisco.nm.discovery.framework.DiscoveryEngineIf;
import com.cisco.nm.discovery.framework.info.DiscoveryStatusInfo;
import com.cisco.nm.pni.util.ConnectDice;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SampleAdaptor implements ApplicationAdaptorIF, StatusAdaptorIf
{
    private Log _log = null;
    private boolean _bDeviceData = true;
    private boolean initialized = false;
    FileOutputStream _out = null;
    FileOutputStream _out1 = null;
    ConnectDice _proxy = null;
    SimpleDateFormat _formatter = new SimpleDateFormat("dd MMMMM yyyy 'at' hh:mm:ss:SSS z");
    String _addedDevices = "";
    /**
     * Constructor for SampleAdaptor.
     */
    public SampleAdaptor() 
    {
    }

    /** Initializes this adaptor using the user's config
     ** @param  engine  the DiscoveryEngine
     **/
    public void initialize(DiscoveryEngineIf engine) 
    {
        if (initialized) 
        {
            if (_log.isErrorEnabled()) _log.error("The adaptor has been initialized");
            return;
        }
        _log = LogFactory.getLog(this.getClass().getName());
        if(_log==null){System.out.println("Initialization failed");return;}
        if (engine == null) 
	{
            if (_log.isErrorEnabled()) _log.error("engine paremter is null");
            return;
        }
	try
	{
         	_out = new FileOutputStream("deviceinfo.txt");
	}
	catch( Exception ex)
	{
		System.out.println("Could not create file deviceinfo.txt");
	}
	try
	{
         	_out1= new FileOutputStream("discoverystatus.txt");
	}
	catch( Exception ex)
	{
		System.out.println("Could not create file discoverystatus.txt");
	}
	_proxy = new ConnectDice();

        engine.getConfig();

        initialized = true;
    }

    /** Performs cleanup when this adaptor is removed 
     ** by closing the output streams.
     **/
     public void cleanup() {
		System.out.println("Performing cleanup in SampleAdaptor");
		try{
			if(_out!=null)
			_out.close();
			if(_out1!=null)
			_out1.close();
		}catch(IOException e)
		{System.out.println("Caught exception while trying to close the output streams :"+e);}
	} 
    /**
     * Returns the name of this adaptor to be displayed in 
     * Adaptor status
     */
    public java.lang.String getName() 
    {
        if (_log.isDebugEnabled()) _log.debug("getName() called");
        return "MyAdaptor";
    }

    /**
     * Returns the Global devices for PNI
     */
    public DeviceInfo[] getGlobal() 
    {
        if (_log.isDebugEnabled()) _log.debug("getGlobal() called");
        return null;
    }
    
    /**
     * Returns seed devices for PNI
     */
    public DeviceInfo[] getSeed() 
    {
        if (_log.isDebugEnabled()) _log.debug("getSeed() called");
        return null;
    }

    /**
     * Records a discovered device and adds it to PNI when it has
     * Telnet or Tacacs credentials and was not filtered.
     * 
     * This method is called for each device found by the PNI Discovery Engine
     */
    public synchronized void put(DeviceInfo info) 
    {
    	String deviceInfoStr = getDeviceInfoString(info, _bDeviceData);
    	System.out.println("Put --> " + deviceInfoStr);
	try
	{
		PrintStream p = new PrintStream(_out);
		p.println(deviceInfoStr);
	}
	catch(Exception e)
	{
		System.err.println("Error writing to file");
	}
        
	String username="";
	String passwd="";
	String enpasswd ="";
	CredentialInfo ci =null;
	//Check the credential info and add the device for telnet or tacacs credentials
	Vector credarr = info.getCredentialInfos();
	for(int i=0; credarr!=null && i<credarr.size() && credarr.get(i)!=null;i++){
		ci=(CredentialInfo)credarr.get(i);
		if(info.getFilterReason()!=null)
		continue;
		
    	if((ci.getType().equalsIgnoreCase("Telnet")||ci.getType().equalsIgnoreCase("Tacacs"))){
			System.out.println("Found a device with telnet cred.. am gonna add it now !!!");
			// Credential string has the form "username:password:enablePassword"
			String tempStr = ci.toString();
			
			int teLen =tempStr.length();
			if (teLen!=2){
				int index1=tempStr.indexOf(":");
				if(index1>0){
				username=tempStr.substring(0,index1);
				if(username.startsWith("\""))
					username=username.substring(1);
				}
				int index2=tempStr.indexOf(":", index1+1);
				if(index2>index1)
				passwd=tempStr.substring(index1+1,index2);
				
				if(index2>=0)
				enpasswd=tempStr.substring(index2+1,teLen);
				// the enable password may end with an extra double quote, so remove it
				if (enpasswd.endsWith("\""))
					enpasswd=enpasswd.substring(0,enpasswd.length()-1);
				}
			
			try{
				//If IP Address starts with a / remove the slash in the beginning.
				String ipAddrString=info.getIPAddress().toString();
				if(ipAddrString.startsWith("/")){
					ipAddrString=ipAddrString.substring(1);
				}
				System.out.println("Calling proxy.addDevice with ip:" +ipAddrString+"\t username:" +username+"\t passwd:****\t enpasswd:****");
				_proxy.addDevice(ipAddrString,username,passwd,enpasswd);
				_addedDevices = _addedDevices + ipAddrString +"\n";
				System.out.println("AddedDevices value 1 is:" +_addedDevices);
				}catch(Exception ex){
					System.out.println("Caught exception while trying to add device with ip:" +info.getIPAddress().toString()+"\t username:" +username+"\t passwd:****\t enpasswd:****");}
			
		}
		
		
		}
     	}
    
    /**
     * Prints the processed devices of the discovery engine.
     * 
     * This method is called once, after a discovery is completed. The array consists
     * of all discovered devices which passed through the filters set in the 
     * configuration file
     */
    public void putAllProcessed(DeviceInfo[] devices)
    {
        System.out.println("Processed Devices = " + devices.length + " --> ");
        for (int i=0; i<devices.length; i++)
        {
            System.out.println("Processed Device no : " + i + " : ");
            System.out.println(getDeviceInfoString(devices[i], _bDeviceData));
        }
    }

    /**
     * Prints the unreachable devices of the discovery engine.
     * An unreachable device is one for which the discovery engine was unable to find
     * the approriate credentials. However, an ip address may be present for this
     * device
     */    
    
    public void putAllUnreachable(DeviceInfo[] devices)
    {
        System.out.println("Unreachable Devices = " + devices.length + " --> ");
        for (int i=0; i<devices.length; i++)
        {
            System.out.println("Unreachable Device no : " + i + " : ");
            System.out.println(getDeviceInfoString(devices[i], _bDeviceData));
        }
    }

    /**
     * Prints the devices discarded by the discovery engine.
     */    
    public void putAllDiscarded(DeviceInfo[] devices)
    {
        System.out.println("discarded Devices = " + devices.length + " --> ");
        for (int i=0; i<devices.length; i++)
        {
            System.out.println("discarded Device no : " + i + " : ");
            System.out.println(getDeviceInfoString(devices[i], _bDeviceData));
        }
    }
    
    public void putExtra(Object[] data) 
    {
        if (_log.isDebugEnabled()) _log.debug("putExtra() called");
    }

    

    /**
     * For debugging, this method returns the data for a device in a string
     */
    private String getDeviceInfoString(DeviceInfo info, boolean bDeviceData)
    {
        if (info == null)
        {
            if (_log.isDebugEnabled()) _log.debug("invalid params");
            return "";
        }
        if (_log.isDebugEnabled()) _log.debug(" writing device info for device : "+ info);
        try
        {
	String newLineStr="\n";
	String tempStr = "-----------------------------------------------------";
	// Est IP
   	tempStr = tempStr+newLineStr+ "IP Address: " + info.getIPAddress();
    	// sysObjID
    	tempStr=tempStr+newLineStr+ "sysObjectID: " + info.getSysObjectID();
    	// sysName
    	tempStr=tempStr+newLineStr+ "sysName: " + info.getSysName();
    	// sysLocation
    	tempStr=tempStr+newLineStr+ "sysLocation: " + info.getSysLocation();
    	// DNSName
    	tempStr=tempStr+newLineStr+ "DNSName: " + info.getDNSName();
    	// Preferred Management IP
    	tempStr= tempStr+newLineStr+ "Preferred Mnmgt IP "+ info.getPreferredManagementIPAddress();
	tempStr= tempStr+newLineStr+ "The Device is found by " +info.getDeviceFoundMethod();
    	// Device ID 
    	tempStr=tempStr+newLineStr+ "DeviceID: " + info.getDeviceID();
    	// any Credential
    	CredentialInfo ci=null;
    	Vector credarr = info.getCredentialInfos();
    	for(int i=0; credarr!=null && i<credarr.size() && credarr.get(i)!=null;i++){
		ci=(CredentialInfo)credarr.get(i);
    			tempStr = tempStr+newLineStr +"Credential "+i+" of Type : "+ci.getType();
    		
    		}
        // filter reason
	if(info.getFilterReason()!=null)
	tempStr=tempStr+newLineStr +"Filter Reason : "+info.getFilterReason().toString()	;
    	return tempStr;
        }
        catch (Exception e)
        {
            if (_log.isErrorEnabled()) _log.error("error converting the device information to a String", e);
	    e.printStackTrace();
        }
        return "";
    }

    
    
    public String getModuleDataString(Hashtable data,String modulename)
    {
	return("Module data --> " );
    }

    /**
     ** Called when a discovery completes
     **/
    public void complete(DiscoveryStatusInfo status)
    {
		if (status==null)
		{
			System.out.println("DiscoveryStatusInfo is null." );
			return;
		}
        System.out.println("Discovery Completed --> Status = ");
        System.out.println("Started at = " + status.getStartTime() );
        System.out.println("Completed at = " + status.getCompletedTime() );
        if (status.isIsRunning())	System.out.println("Running = Yes");
        else						System.out.println("Running = No");
    }
    
    public StatusAdaptorIf getStatusListener()    
    {
	if (_log.isDebugEnabled()) _log.debug("getStatusListener() called");	
        return this;
    }
    public void putStatus(DiscoveryStatusInfo status)    
    {
	Date d = new Date();
        String dateStr = _formatter.format(d);
		String datastr="";
		if( status.isIsRunning() )
		{
			datastr = "At:"+dateStr+" The discovery is still running.";
			System.out.println(datastr );	
		}
		else
		{		
			datastr ="At:"+dateStr+" The discovery completed.:";
			datastr = datastr+"\n After Applying Filters IP addresses added to PNI are:\n";
			datastr = datastr+_addedDevices;
			System.out.println(datastr);
		}
		try
		{
			PrintStream p = new PrintStream(_out1);
			p.println(datastr);
		}
		catch(Exception e)
		{
			System.err.println("Error writing to file");
		}
		if (_log.isDebugEnabled()) _log.debug("putStatus() called "+status.toString());	
    }
    
}
