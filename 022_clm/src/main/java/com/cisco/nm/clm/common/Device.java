package com.cisco.nm.clm.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Vector;

/**
 * This class is to describe the device.
 *
 * This object has the following information
 * <ul>
 * <li>PID </li>
 * <li>VID </li>
 * <li>SN </li>
 * <li>Device ID </li>
 * <li>Host Name </li>
 * <li>Last Polling Date</li>
 * <li>Last Polling Status</li>
 * <li>Polled By User </li>
 * <li>Member Device IDs </li>
 * <li>Parent Device ID </li>
 * <li>credential name </li>
 * <li>Device Model </li>
 * <li>Device SW Version </li>
 * <li>Device Access List </li>
 * <li>Device State </li>
 * <li>Dirty Flag </li>
 * <li>Transport Info Array </li>
 * <li>Device Platform Info </li>
 * <li>CheckConnection Flag  true </li>
 * <li>RMA Job Information </li>
 * <li>OSType </li>
 * <li>HTTP Port </li>
 * <li>HTTPS Port </li>
 * <li>Telnet Port </li>
 * <li>SSH Port </li>
 * <p>
 */
public class Device implements Serializable{

	private static final String UNKNOWN = "UNKNOWN"; 


	/**
	 * Poll Status
	 */
	public enum PollStatus {
		/** 
		 * Failed Status
		 */
		FAILURE, 
		/** 
		 * Successful Status
		 */
		SUCCESS
	};
	
	/**
	 * Device State
	 */
	public enum DeviceState {
	  /** 
	   * Device Connect signal 
	   */
	DEV_CONNECT,    	
	  /** 
	   * Device Cannot Ping 
	   */
	DEV_CANNOT_PING,
	/** 
	   * Device Cannot Authenticate 
	   */
	DEV_CANNOT_AUTHENTICATE,
	/** 
	   * Device Cannot Connect 
	   */
	DEV_CANNOT_CONNECT
	};

	public enum TransportMethod {
		/** 
		 * HTTP Method
		 */
		HTTP,
		/** 
		 * HTTPs Method
		 */
		HTTPS,
		/** 
		 * Telnet Method
		 */
		TELNET,
		/** 
		 * SSH Method
		 */
		SSH
	};


	    /**
	     * LicenseOperation represents the operation that can be performed on a device.
	     */
	    public enum LicenseOperation
	    {
	        /** 
	         * License install  
	         */
	        INSTALL, 
	        /**
	         * License clear
	         */
	        CLEAR, 
	        /**
	         *  License annotate
	         */
	        ANNOTATE, 
	        /**
	         * License revoke
	         */
	        REVOKE, 
	        /**
	         *  License resend
	         */
	        RESEND, 
	        /**
	         * Deploy by license set only
	         */
	        DEPLOY_BY_LICENSE_SET_ONLY, 
	        /**
	         * One step deployment 
	         */
	        ONE_STEP_DEPLOYMENT, 
	        /**
	         * Contract License
	         */
	        CONTRACT;
	    }

	    /**
	     * DevicePlatform represents the device plartform type
	     */
	    public enum DevicePlatform
	    {
	        CSL, 
	        URLF, 
	        CISCO12K,           
	        IPS,    
	        SANOSDCOS, 
	        PIXASA, 
	        CSCSSM, 
	        MSE, 
	        ACE, 
	        UNKNOWN;
	    }

    private boolean dev_import = false; 

	private String pid;	//PID of the device
	private String vid; //VID of the device
	private String sn; //SN of the device
	private String deviceId; //Device ID. It is same as device UDI.
	private String ipaddr; //IP address
	private String udi; //Device UDI
	private String hostname; //Deivce host name
	private String displayName; // name to display on tree.
 
	private Date lastPollingDate; //lastPollingDate
	private PollStatus lastPollingStatus; //last polling status
	private String polledBy; //which user started the polling
	private String [] memberDeviceIds=null; //Device IDs which belong to this device 
	private String parentDeviceId; //Parnet device ID
	private String credential; //Credential name
	private String deviceModel=UNKNOWN; //Device model
	private String deviceType = UNKNOWN; // Device type
	private HashSet <String> deviceAccessList= null; //User list
	private String swVersion=UNKNOWN; //Device SW version
	private boolean dirty; //Dirty flag
	private String slot; // slot #
	private DevicePlatformInfo transInfoArray[] = null; //Device platform info 
    private boolean checkConnection=true; // default when create a new device
	private RMAJob rmaJob = new RMAJob(); 
	private String osType = null;
	private boolean isModule = false;
	private int httpPort=80;
	private int httpsPort=443;
	private int telnetPort=23;
	private int sshPort=22;
	
	/**
	 * Constructor
	 */
	public Device()
	{
	}

	
	/**
	 * Constructor
	 * @param dev_id
	 */
	public Device(String dev_id)
	{
		// Input is trimmed before it is stored, so deviceId and udi hold the same cleaned value
		// and convertUDI parses that value rather than the raw argument.
		dev_id = ClmUtils.trimString(dev_id);
		deviceId = dev_id;
		udi = dev_id;

		// A null id leaves pid, vid and sn unset; convertUDI also returns early on null.
		if(dev_id != null)
		{
			convertUDI(dev_id);
		}
	}

	/**
	 * Constructor
	 * @param pid
	 * @param vid
	 * @param sn
	 * @param deviceId
	 * @param ipaddr
	 * @param udi
	 * @param hostname
	 * @param displayName
	 * @param lastPollingDate
	 * @param lastPollingStatus
	 * @param polledBy
	 * @param memberDeviceIds
	 * @param parentDeviceId
	 * @param credential
	 * @param deviceModel
	 * @param deviceType
	 * @param deviceAccessList
	 * @param swVersion
	 * @param dirty
	 * @param slot
	 * @param transInfoArray
	 * @param checkConnection
	 * @param rmaJob
	 * @param osType
	 * @param isModule
	 * @param httpPort
	 * @param httpsPort
	 * @param telnetPort
	 * @param sshPort
	 */
	public Device(String pid,
	                String vid,
	                String sn,
	                String deviceId,
	                String ipaddr,
	                String udi,
	                String hostname,
                    String displayName,
	                Date lastPollingDate,
	                PollStatus lastPollingStatus,
	                String polledBy,
	                String [] memberDeviceIds,
	                String parentDeviceId,
	                String credential,
	                String deviceModel,
                    String deviceType,
	                HashSet <String> deviceAccessList,
	                String swVersion,
	                boolean dirty,
	                String slot,
	                DevicePlatformInfo[] transInfoArray,
	                boolean checkConnection,
	                RMAJob rmaJob,
	                String osType,
	                boolean isModule,
	                int httpPort,
		            int httpsPort,
		            int telnetPort,
		            int sshPort)
	{
		this.pid = pid;
		this.vid = vid;
		this.sn = sn;
		this.deviceId = deviceId;
		this.ipaddr = ipaddr;
		this.udi = udi;
		this.hostname = hostname;
        this.displayName = displayName;
		this.lastPollingDate = lastPollingDate;
		this.lastPollingStatus = lastPollingStatus;
		this.polledBy = polledBy;
		this.memberDeviceIds = memberDeviceIds;
		this.parentDeviceId = parentDeviceId;
		this.credential = credential; 
		this.deviceModel = deviceModel; 
        this.deviceType = deviceType;
		this.deviceAccessList = deviceAccessList;
		this.swVersion = swVersion;
        this.dirty = dirty;
		this.slot = slot;
		this.transInfoArray = transInfoArray;
		this.checkConnection = checkConnection;
		this.rmaJob = rmaJob;
		this.osType = osType;
		this.isModule = isModule;
		this.httpPort = httpPort;
		this.httpsPort = httpsPort;
		this.telnetPort = telnetPort;
		this.sshPort = sshPort;
		// An address passed in explicitly always wins; only a null or empty one is filled from the
		// first hop of the platform info array.
		if (ipaddr == null || ipaddr.length() == 0)
			this.setIP();
	}

	/**
	 * Takes the IP address from the first hop of the first platform info, if any.
	 */
	private void setIP()
	{
		// Any failure while reading hop data is swallowed, so ipaddr stays as it was instead of
		// breaking construction or setter calls.
		try {
			if (transInfoArray != null && transInfoArray.length > 0 ) {
				DeviceHopInfo[][] hopinfos = transInfoArray[0].getDeviceHops(); 
				// Only the first row and its first hop are used. Later hops and platform entries
				// are never consulted for the address.
				if (hopinfos != null && hopinfos.length > 0 && hopinfos[0] != null && hopinfos[0].length > 0) {
					DeviceHopInfo hinfo = hopinfos[0][0];
					String ipaddr = hinfo.getIpAddress(); 
					// An empty hop address is ignored, so an empty ipaddr is never overwritten by
					// another empty value.
					if (ipaddr != null && ipaddr.length() > 0)
						this.ipaddr = ipaddr;	
				}
			}
		}
		catch(Exception e) {
			// ignored
		}
	}
	/**
	 * Get device ID of the device
	 *
	 * @return String device ID
	 */
	public String getDeviceID()
	{
		return deviceId;
	}

	public String getSlot()
	{
		return slot;
	}

	/**
	 * Get device product ID
	 *
	 * @return String device product id
	 */
	public String getDevicePID()
	{
		return pid;
	}

	/**
	 * Get device vendor ID
	 *
	 * @return String device vendor id
	 */
	public String getDeviceVID()
	{
		return vid;
	}

	/**
	 * Get device serial number
	 *
	 * @return String device serial number
	 */
	public String getDeviceSN()
	{
		return sn;
	}

	/**
	 * Get IP address of the device
	 *
	 * @return String IP address of a device
	 */
	public String getIpAddr()
	{
		return ipaddr;
	}

	/**
	 * Get UDI of the device
	 *
	 * @return String UDI of the device
	 */
	public String getUDI()
	{
		return udi;
	}

	/**
	 * Get host name of a device
	 *
	 * @return String host name of a device 
	 */
	public String getHostName()
	{
		return hostname;
	}

	/**
	 *
	 * Get display name of a Device
	 *
	 * @return String display name of a Device 
	 *
	 */
	public String getDisplayName(){
		return displayName;
	}

	/**
	 * Get Licensable Features of the device
	 *
	 * @return Licensable Featuers of the device
	 */
	public String[] getLicensableFeatures()
	{
		// Null with no platform info, but an empty array when platform info exists and none of it
		// lists features. Callers must handle both results.
		if(transInfoArray == null)
		{
			return null;
		}

		Vector<String> vec = new Vector<String>();
                // Features are merged in platform array order with no duplicate removal, so a
                // feature listed by two platforms appears twice.
                for(int i=0; i<transInfoArray.length; i++)
                {
			String[] entries = transInfoArray[i].getLicensableFeatures();

			if(entries != null)
			{
				for(int j=0; j<entries.length; j++)
				{
					vec.add(entries[j]);
				}
			}
		}

		return vec.toArray(new String[vec.size()]);
	}

	/**
	 * Get Last polling date and time 
	 *
	 * @return Last polling date and time
	 */
	public Date getLastPollDate()
	{
		return lastPollingDate;
	}

	/**
	 * Get Last polling status 
	 *
	 * @return Last polling status
	 */
	public PollStatus getLastPollStatus()
	{
		return lastPollingStatus;
	}

	/**
	 * Get Polled by a user
	 *
	 * @return Polled by a user
	 */
	public String getPollByUser()
	{
		return polledBy;
	}

	/**
	 * Get Member Device IDs
	 *
	 * @return Member Device IDs
	 */
	public String[] getMemberDevIDs()
	{
		return this.memberDeviceIds;	
	}
	
	/**
	 * Get Parent Device ID
	 *
	 * @return Paretn Device ID
	 */
	public String getParentDevID()
	{
		return parentDeviceId;
	}

	/**
	 * Get credential
	 *
	 * @return credential
	 */
	public String getCredential()
	{
		return credential;
	}

	/**
	 * Get Device Model
	 *
	 * @return Device Model
	 */
	public String getDeviceModel()
	{
		return deviceModel;
	}

	/**
	 * Get Device Type
	 *
	 * @return Device Type
	 */
	public String getDeviceType() {
	    return deviceType;
	}

	/**
	 * Get Device software version
	 *
	 * @return Device software version
	 */
	public String getDeviceSWVersion()
	{
		return swVersion;
	}

	/**
	 * Get device access list of a device
	 *
	 * @return Set of users' names
	 */
	public HashSet <String> getDeviceAccessList()
	{
		return deviceAccessList;
	}

	/**
	 * Get the state of the device
	 *
	 * @return Device State
	 *		
	 */
	public DeviceState getDeviceState()
	{
		// No platform info at all counts as not connectable rather than unknown.
		if(transInfoArray == null || transInfoArray.length == 0)
		{
			return DeviceState.DEV_CANNOT_CONNECT;
		}

		for(int i=0; i<transInfoArray.length; i++)
		{
			// Every platform must report DEV_CONNECT. Any other state, including DEV_CANNOT_PING
			// or DEV_CANNOT_AUTHENTICATE, is collapsed to DEV_CANNOT_CONNECT.
			if(transInfoArray[i].getConnectState() != DeviceState.DEV_CONNECT)
			{
				return DeviceState.DEV_CANNOT_CONNECT;
			}
		}

		return DeviceState.DEV_CONNECT;
	}

	/**
	 * Retuns FeatureInfo array
	 *
	 * @return  FeatureInfo array 
	 */
	public FeatureInfo[] getFeatureInfo()
	{
		// Same null-versus-empty rule as getLicensableFeatures: null only when there is no
		// platform info.
		if(transInfoArray == null)
		{
			return null;
		}

		Vector<FeatureInfo> vec = new Vector<FeatureInfo>();
                for(int i=0; i<transInfoArray.length; i++)
                {
			FeatureInfo[] entries = transInfoArray[i].getFeatureInfo();

			if(entries != null)
			{
				for(int j=0; j<entries.length; j++)
				{
					vec.add(entries[j]);
				}
			}
		}

		return vec.toArray(new FeatureInfo[vec.size()]);
	}

	/**
	 * Get Dirty Flag
	 *
	 * @return Dirty Flag
	 */
	public boolean getDirtyFlag()
	{
		return dirty;
	}

	/**
	 * Get CheckConnection Flag
	 *
	 * @return CheckConnection Flag
	 */
	public boolean getCheckConnectionFlag()
	{
		return checkConnection;
	}

	/**
	 * Get Device Platform Info such as IP address, user name / password
	 *
	 * @return Device Platform Infor Array
	 */
	public DevicePlatformInfo[] getDevicePlatformInfo()
	{
		return transInfoArray;
	}

	/**
	 * Set IP address of the Device
	 *
	 * @param ipaddr IP addess string
	 */
	public void setIpAddr(String ipaddr)
	{
		this.ipaddr = ipaddr;	
	}

	/**
	 * Set UDI
	 *
	 * @param udi udi is UID of the device
	 * @return true if this method is executed successfully
	 *              false if this method fails
	 */
	public boolean setUDI(String udi)
	{
		// A null UDI changes nothing. pid, vid and sn from an earlier UDI are kept.
		if(udi == null)
		{
			return false;
		}

		// Unlike the one-argument constructor, this trims with String.trim(). deviceId is
		// overwritten along with udi so the two stay equal.
		String cleanid = new String(udi.trim());
		this.udi = cleanid;
		this.deviceId = cleanid;

		// Parsing only writes the parts it finds, so fields absent from the new UDI keep their
		// previous values.
		convertUDI(cleanid);

		return true;
	}

	/**
	 * Splits a colon separated UDI into PID, VID and SN.
	 */
	private void convertUDI(String _udi)
	{
		if(_udi == null)
		{
			return;
		}

		String _newStr, _subStr;
		int idx, _n;

		_newStr = _udi;
		_n = 0;
		// Counts the colons that follow a non-empty segment. A colon at position 0 stops the
		// count, because indexOf must be greater than 0.
		while((idx = _newStr.indexOf(":")) > 0)
		{
			_newStr = _newStr.substring(idx+1);
			_n++;
		}
		_newStr = _udi;
		idx = _newStr.indexOf(":");
		// Text before the first colon is the PID. With no usable colon the whole UDI becomes the
		// SN and pid is left untouched.
		if(idx > 0)
		{
			_subStr = _newStr.substring(0, idx);
			_newStr = _newStr.substring(idx+1);
			this.pid = _subStr;
		} 
		else
		{
			this.sn = _udi;
		}

		// Two parts, e.g. "A:B", give pid "A" and sn "B". Three, e.g. "A:B:C", give pid "A", vid
		// "B" and sn "C".
		if(_n == 1)
		{
			this.sn = _newStr;
		} 
		else
		{
			// With more than two colons, everything after the second colon stays in sn. For
			// example, "A:B:C:D" gives sn "C:D".
			if((idx = _newStr.indexOf(":")) > 0)
			{
				_subStr = _newStr.substring(0, idx);
				_newStr = _newStr.substring(idx+1);
				this.vid = _subStr;
				this.sn = _newStr;
			}
		}
	}

	/**
	 * Set host name of a device
	 *
	 * @param hostname host name string
	 *
	 */
	public void setHostName(String hostname)
	{
		this.hostname = hostname;
	}

	/**
	 * Set display name of a device.
	 *
	 * @param name String of a display name.
	 */
	public void setDisplayName(String name){
		this.displayName = name;
	}

	/**
	 * Set Last polling date and time 
	 *
	 * @param poll_date Last polling date
	 */
	public void setLastPollDate(Date poll_date)
	{
		this.lastPollingDate = poll_date;
	}

	/**
	 * Set Last polling status
	 *
	 * @param status Last polling status
	 */
	public void setLastPollStatus(PollStatus status)
	{
		this.lastPollingStatus = status;
	}

	/**
	 * Set Polled by a user
	 *
	 * @param user user name
	 */
	public void setPollByUser(String user)
	{
		polledBy = user;
	}

	/**
	 * Set a list of Member Device IDs
	 *
	 * @param dev_ids Member Device ID List
	 */
	public void setMemberDevIDs(String[] dev_ids)
	{
		// Each member id is trimmed into a new array, so later changes to the caller's array do
		// not reach this device.
		int size=0;
		
		if(dev_ids != null)
		{
			size = dev_ids.length;
			String[] trim_ids = new String[dev_ids.length];
			
			for(int i=0; i<size; i++)
			{
				trim_ids[i] = ClmUtils.trimString(dev_ids[i]);
			}
			memberDeviceIds = trim_ids;
		}
		else
		{
			memberDeviceIds = null;
		}
	}

	/**
	 * Set Parent Device ID
	 *
	 * @param id Parent Device ID
	 */
	public void setParentDevID(String id)
	{
		parentDeviceId = ClmUtils.trimString(id);
	}

	/**
	 * Set credential name
	 * 
	 * @param credential Credential Name
	 */
	public void setCredential(String credential) 
	{
		this.credential = credential;
	}
	
	/**
	 * Set Device Model
	 *
	 * @param model Device Model
	 */
	public void setDeviceModel(String model)
	{
		// A null or empty model is stored as "UNKNOWN", so getDeviceModel never returns null or an
		// empty string through this setter.
		if(model == null || model.length() == 0)
		{
			deviceModel = UNKNOWN;
		} 
		else
		{
			deviceModel = model;
		}
	}
		
	/**
	 * Set Device Type
	 *
	 * @param type Device Type
	 */
	public void setDeviceType(String type) {
		// Same "UNKNOWN" default as setDeviceModel.
		if(type == null || type.length() == 0)
		{
			deviceType = UNKNOWN;
		}
		else
		{
			deviceType = type;
		}
	}
	
	/**
	 * Set slot# of a device if any.
	 *
	 */
	public void setSlot(String slot)
	{
		this.slot = slot; 
	}

	/**
	 * Set Device software version
	 *
	 * @param version Device software version
	 */
	public void setDeviceSWVersion(String version)
	{
		// Unlike setDeviceModel, there is no "UNKNOWN" default here, so null is stored as given.
		swVersion = version;
	}

	/**
	 * Set Device Access list
	 *
	 * @param list Set of user name strings
	 */
	public void setDeviceAccessList(HashSet <String> list)
	{
		deviceAccessList = list;
	}

	/**
	 * Add a user to the device access list
	 *
	 * @param username user name string to be added to the device access list
	 * @return true if the element has been added successfully, false otherwise
	 */
	public boolean addUserToDeviceAccessList (String username)
	{
		// The set is created on first use, so adding works after removeDeviceAccessList has
		// cleared it to null.
		if(deviceAccessList == null) {
			deviceAccessList = new HashSet <String>();
		}
		return deviceAccessList.add(username);
	}

	/**
	 * Remove a user from the device access list
	 *
	 * @param username username to remove from device access list
	 * @return true if the element has been removed successfully, false otherwise
	 */
	public boolean rmUserFromDeviceAccesslist(String username)
	{
		if(deviceAccessList == null) 
		{
			return false;	
		}
		else
		{
			return deviceAccessList.remove(username);
		}	
	}

	/**
	 * Remove all the users from device access list
	 */
	public void removeDeviceAccessList(){
		// This sets the list to null rather than emptying it. getDeviceAccessList then returns
		// null until a user is added again.
		deviceAccessList = null;
	}

	/**
	 * Set Dirty Flag 
	 *
	 * @param dirty Dirty Flag
	 */
	public void setDirtyFlag(boolean dirty)
	{
		this.dirty = dirty;
	}

	/**
	 * Set checkConneciton Flag
	 *
	 * @param flag CheckConnection Flag
	 */
	public void setCheckConnectionFlag(boolean flag)
	{
		this.checkConnection = flag;	
	}

	/**
	 * Set device platform info (e.g., user name/password)
	 *
	 * @param info Device Platform Info Array
	 */
	public void setDevicePlatformInfo(DevicePlatformInfo info[])
	{
		this.transInfoArray = info;
		// The address is derived from the new first hop only when none is set yet. Replacing the
		// platform info never changes an existing address.
		if (this.ipaddr == null || this.ipaddr.length() == 0)
			this.setIP();
	}

	/**
	 * Get DevicePlatformInfo object by platform 
	 * @return DevicePlatformInfo object, the null if not found
	 *
	 * @param platform DevicePlatform typed-safe enum 
	 */
	public DevicePlatformInfo getDevicePlatformInfoByPlatform(DevicePlatform platform)
	{
		DevicePlatformInfo[] infos = this.getDevicePlatformInfo();
		if(infos != null && infos.length > 0)
		{
			for(int i=0; i< infos.length; i++)
			{
				// Returns the first match by enum identity; a null argument matches only entries
				// whose platform is null.
				if(infos[i].getDevicePlatform() == platform)
				{
					return infos[i];
				}
			}
		}
		return null;
	}

	/**
	 * Add devicePlatformInfo to the device object
	 *
	 * @param info DevicePlatformInfo object 
	 */
	public void addDevicePlatformInfo(DevicePlatformInfo info)
	{
		DevicePlatformInfo[] infos = this.getDevicePlatformInfo();
		Vector<DevicePlatformInfo> info_vec = new Vector<DevicePlatformInfo>();
		int index = -1;
	
		if(infos != null && infos.length > 0)
		{
			for(int i=0; i< infos.length; i++)
			{
				// An entry with the same platform is replaced at its original position, so the
				// array order is kept. Every duplicate of that platform is replaced by the new
				// object.
				if(infos[i].getDevicePlatform() == info.getDevicePlatform()) // exist
				{
					index = i;
					info_vec.add(info); // replace existing platform
				}
				else
				{
					info_vec.add(infos[i]); // add other platforms	
				}
			}
		}
		// A new platform is appended at the end.
		if(index == -1) // not exist
		{
			info_vec.add(info);
		}
		this.setDevicePlatformInfo(info_vec.toArray(new DevicePlatformInfo[info_vec.size()]));
		
		if (this.ipaddr == null || this.ipaddr.length() == 0)
			this.setIP();
	}

	/**
	 * Delete DevicePlatformInfo object by platform 
	 *
	 * @param platform DevicePlatform typed-sae enum 
	 */
	public void deleteDevicePlatformInfoByPlatform(DevicePlatform platform)
	{
		DevicePlatformInfo[] infos = this.getDevicePlatformInfo();
		Vector<DevicePlatformInfo> info_vec = new Vector<DevicePlatformInfo>();

		if(infos != null && infos.length > 0)
		{
			for(int i=0; i< infos.length; i++)
			{
				if(infos[i].getDevicePlatform() != platform) // not a given platform
				{
					info_vec.add(infos[i]); // add other platforms	
				}
			}
			// Removing the last entry stores null rather than an empty array, so getDeviceState
			// then reports DEV_CANNOT_CONNECT.
			if(info_vec.size() > 0)
			{
				this.setDevicePlatformInfo(info_vec.toArray(new DevicePlatformInfo[info_vec.size()]));
			}
			else
			{
				this.setDevicePlatformInfo(null);
			}
		}
	}

	/**
	 * Get RMAJob 
	 *
	 * @return RMA Job
	 */
	public RMAJob getRMAJob()
	{
		return rmaJob;
	}

	/**
	 * Set RMAJob
	 *
	 * @param rma_job RMA Job
	 */
	public void setRMAJob(RMAJob rma_job)
	{
		// A null job is replaced with a fresh RMAJob, so getRMAJob returns non-null unless the
		// full constructor was given null.
		if(rma_job == null)
		{
			rmaJob = new RMAJob();
		}
		else
		{
			rmaJob = rma_job;
		}
	}

	/**
	 * Get OS Type
	 *
	 * @return OS Type
	 */
	public String getOSType()
	{
		return osType;
	}

	/**
	 * Set OS Type
	 *
	 * @param os_type OS Type
	 */
	public void setOSType(String os_type)
	{
		osType = os_type;
	}

	/**
	 * Set module or not 
	 *
	 * @param b flag to turn on/off module flag
	 */
	public void isModule(boolean b)
	{
		isModule = b;
	}

	/**
	 * Return the flag if it is Module or not
	 *
	 * @return Flag if it is Module or not
	 */
	public boolean isModule()
	{
		return isModule;
	}

	/**
	 *Set HTTP port number
	 *
	 * @param _http_port HTTP port
	 */
	public void setHTTPPort(int _http_port)
	{
		httpPort = _http_port;
	}

	/**
	 * Set HTTPS port number
	 *
	 * @param _https_port HTTPS port
	 */
	public void setHTTPSPort(int _https_port)
	{
		httpsPort = _https_port;
	}

	/**
	 * Set telnet port number
	 *
	 * @param _telnet_port Telnet port
	 */
	public void setTELNETPort(int _telnet_port)
	{
		telnetPort = _telnet_port;
	}

	/**
	 * Set SSH port number
	 *
	 * @param _ssh_port SSH port
	 */
	public void setSSHPort(int _ssh_port)
	{
		sshPort = _ssh_port;
	}

	/**
	 * Get HTTP port
	 *
	 * @return HTTP port
	 */
	public int getHTTPPort()
	{
		return httpPort;
	}

	/**
	 * Get HTTPS port
	 *
	 * @return HTTPS port
	 */
	public int getHTTPSPort()
	{
		return httpsPort;
	}

	/**
	 * Get Telnet port
	 *
	 * @return Telnet port
	 */
	public int getTELNETPort()
	{
		return telnetPort;
	}

	/**
	 * Get SSH port
	 *
	 * @return SSH port
	 */
	public int getSSHPort()
	{
		return sshPort;
	}

	/**
	 * Set import flag
	 * @param imp import flag
	 */
	public void isDeviceImport(boolean imp)
	{
	    dev_import = imp;
	}

	/**
	 * Return import flag
	 * @return true if imported
	 */
	public boolean isDeviceImport()
	{
	    return dev_import;
	}

	/**
	 * Sets the product ID for this device.
	 * @param _pid Product ID
	 */
	public void setPID(String _pid)
	{
	    // This setter leaves udi and deviceId unchanged, so the PID can differ from the one parsed
	    // out of the UDI.
	    pid = _pid;
	}

}
