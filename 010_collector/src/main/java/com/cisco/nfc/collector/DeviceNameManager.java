/*
 * Keeps a two-way mapping between configured device groups and the network addresses of their
 * member devices, built from XML group elements that each hold nde-source children. init clears
 * both maps and adds every group element, while addGroup, modifyGroup and removeGroup change one
 * group at a time. The two maps must stay in step: each address maps to at most one group name,
 * and that group's set holds the address. The methods that change the maps are synchronized on the
 * instance, while get, getGroups and getDevicesInGroup read the maps without locking.
 */
package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.logging.NFCLogger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DeviceNameManager
{
	/**
	 * Single instance, created on the first call to instance().
	 */
	private static DeviceNameManager instance_ = null;
	
	/**
	 * The null check is repeated inside the class lock so that two callers arriving at the same
	 * time cannot both construct an instance.
	 */
	public static final DeviceNameManager instance()
	{
		if ( instance_ == null )
		{
			synchronized ( DeviceNameManager.class )
			{
				if ( instance_ == null )
				{
					instance_ = new DeviceNameManager();
				}
			}
		}
		return instance_;
	}

	/**
	 * Get the group name for the given device, or null if the device doesn't belong to any group
	 */
	public final String get( InetAddress device )
	{
		String result = null;
		// Skipping the lookup on an empty map returns the same null as a miss would.
		if ( deviceToGroupNameMap_.size() > 0 )
		{
			result = (String)deviceToGroupNameMap_.get( device);
		}
		return result;
	}

	/**
	 * Returns the live key set of the group map, so later group changes show through it.
	 */
	public Set getGroups()
	{
		return groupNameToDeviceSetMap_.keySet();
	}
	
	/**
	 * Returns null for an unknown group name; on modify the stored set is replaced, not edited.
	 */
	public Set getDevicesInGroup( String groupName )
	{
		return (Set)groupNameToDeviceSetMap_.get( groupName);
	}
	
	public void init( Node config, Configuration parentConfiguration ) throws ConfigurationException
	{
		// Clearing first makes init a full reload; a group name that appears twice in the config
		// then fails in addGroup as already defined.
		deviceToGroupNameMap_.clear();
		groupNameToDeviceSetMap_.clear();
		
		Element root = (Element)config;
		NodeList groupNodes = root.getElementsByTagName( "group");
		for ( int i = 0;  i < groupNodes.getLength();  i++ )
		{
			addGroup( groupNodes.item( i) );
		}
	}
	
	public void addGroup( Node config ) throws ConfigurationException
	{
		addOrModifyGroup( config, true );
	}
	
	public void modifyGroup( Node config ) throws ConfigurationException
	{
		addOrModifyGroup( config, false );
	}

	/**
	 * Validates the whole group before touching any map, so a rejected config leaves both maps as
	 * they were. isNew selects the rule: adding needs an unused name, modifying needs an existing
	 * one.
	 */
	private synchronized void addOrModifyGroup( Node config, boolean isNew ) throws ConfigurationException
	{
		Element element = (Element)config;
		NamedNodeMap attrs = element.getAttributes();
		String groupName = attrs.getNamedItem( "id").getNodeValue();
		if ( isNew )
		{
			if ( groupNameToDeviceSetMap_.containsKey( groupName) )
			{
				throw new ConfigurationException( "group already defined: " + groupName);
			}
		}
		else if ( ! groupNameToDeviceSetMap_.containsKey( groupName) )
		{
			throw new ConfigurationException( "group not found: " + groupName);
		}
		
		Set devices = new HashSet();
		NodeList deviceNodes = element.getElementsByTagName( "nde-source");
		for ( int i = 0;  i < deviceNodes.getLength();  i++ )
		{
			NamedNodeMap deviceAttrs = deviceNodes.item( i).getAttributes();
			String device = deviceAttrs.getNamedItem( "id").getNodeValue();
			try
			{
				// Each id is resolved with InetAddress.getByName, so a host name or a literal
				// address is accepted; a failed resolution becomes a ConfigurationException.
				InetAddress addr = InetAddress.getByName( device);
				String s = (String)deviceToGroupNameMap_.get( addr);
				// A device already owned by this same group is allowed, which lets modifyGroup
				// keep existing members.
				if ( s != null  && ! s.equals( groupName) )
				{
					throw new ConfigurationException( "device " + device + " is already associated with group " + s);
				}
				else if ( devices.contains( addr) )
				{
					throw new ConfigurationException( "device " + device + " is defined more than once in group " + groupName);
				}
				else
				{
					devices.add( addr);
				}
			}
			catch ( UnknownHostException e )
			{
				throw new ConfigurationException( "invalid device in group " + groupName + ": " + device);
			}
		}
		
		logger_.debug( "debug", "add or update for group " + groupName + ", isNew=" + isNew);
		
		// Remove any devices that used to be part of this group, but aren't any longer
		Set deviceSet = (Set)groupNameToDeviceSetMap_.get( groupName);
		if ( deviceSet != null )
		{
			Iterator it = deviceSet.iterator();
			while ( it.hasNext() )
			{
				InetAddress device = (InetAddress)it.next();
				if ( ! devices.contains( device) )
				{
					logger_.debug( "debug", "removing device " + device.getHostAddress() + " from group " + groupName);
					deviceToGroupNameMap_.remove( device);
				}
			}
		}
		
		// Add any devices that are now part of this group
		Iterator it = devices.iterator();
		while ( it.hasNext() )
		{
			InetAddress device = (InetAddress)it.next();
			// Devices that are still mapped already point at this group, because owners from other
			// groups were rejected during validation.
			if ( ! deviceToGroupNameMap_.containsKey( device) )
			{
				logger_.debug( "debug", "setting group for device " + device.getHostAddress() + " to " + groupName);
				deviceToGroupNameMap_.put( device, groupName);
			}
		}

		// The freshly built set replaces the old one rather than editing it.
		groupNameToDeviceSetMap_.put( groupName, devices);
	}

	/**
	 * Refuses to drop a group that DeviceAccessList still names, then unmaps every member before
	 * removing the group entry.
	 */
	public synchronized void removeGroup( Node config ) throws ConfigurationException
	{
		Element element = (Element)config;
		NamedNodeMap attrs = element.getAttributes();
		String groupName = attrs.getNamedItem( "id").getNodeValue();

		Set deviceSet = (Set)groupNameToDeviceSetMap_.get( groupName);
		if ( deviceSet == null )
		{
			throw new ConfigurationException( "group not found: " + groupName);
		}
		else if ( DeviceAccessList.instance().getGroupNames().contains( groupName) )
		{
			throw new ConfigurationException( groupName + " is referenced by the source access list");
		}
		
		Iterator it = deviceSet.iterator();
		while ( it.hasNext() )
		{
			InetAddress device = (InetAddress)it.next();
			logger_.debug( "debug", "removing device " + device.getHostAddress() + " from group " + groupName);
			deviceToGroupNameMap_.remove( device);
		}

		logger_.debug( "debug", "removing group " + groupName);
		groupNameToDeviceSetMap_.remove( groupName);
	}

	private final NFCLogger logger_;
	/**
	 * Caches the logger's debug flag once, at construction.
	 */
	private final boolean isDebugEnabled_;
	
	private DeviceNameManager()
	{
		logger_ = (NFCLogger)NFCLogger.getLogger( getClass());
		isDebugEnabled_ = logger_.isDebugEnabled();
	}

	/**
	 * Device address to group name.
	 */
	private final Map deviceToGroupNameMap_ = new HashMap();
	/**
	 * Group name to its set of member addresses; the keys are the same names stored as values in
	 * the address map.
	 */
	private final Map groupNameToDeviceSetMap_ = new HashMap();
}
