package com.cisco.nm.clm.common;

import java.io.Serializable;

import com.cisco.nm.clm.common.Device.TransportMethod;

/**
 * <code>DiscoverySetting</code> can be used to hold discovery information such as
 * networkIp, netMask, transport methods, group, discoveryAuthInfos and policyids
 */
public class DiscoverySetting implements Serializable
{       
	/**
	 * Every field holds a reference to what the caller passed; nothing is validated or copied.
	 */
	private TransportMethod[] transmethods;
        private String devgroup = null;
        private DiscoveryAuthInfo discoveryAuth;
        private String netIpaddr = null;
        private String netMask = null;
        private String[] policyIds = null;

        /**
         * Creates an instance containing the discover settings like IPAddress,
         * Mask, transport methods, DeviceGroup, DeviceAuth and policy ids
         * @param net_ip  - Network IPAddress
         * @param net_mask - Mask
         * @param methods - {@link com.cisco.nm.clm.common.Device.TransportMethod} 
         * @param group - Group
         * @param auth_info {@link com.cisco.nm.clm.common.DiscoveryAuthInfo} 
         * @param policy_ids 
         */
	public DiscoverySetting(String net_ip, String net_mask, 
               TransportMethod[] methods, String group, DiscoveryAuthInfo auth_info, String[] policy_ids )
	{
            // Neither the IP nor the mask is parsed here, so a malformed value is accepted as is.
            netIpaddr = net_ip;
            netMask = net_mask;
            transmethods = methods;
            devgroup = group;
            discoveryAuth = auth_info;
            // Policy ids here are kept apart from those on the owning schedule, so one setting can
            // carry its own list.
            policyIds = policy_ids;
	}
	 	        
	/**
	 * Sets the Transport methods
	 * @param methods - {@link  com.cisco.nm.clm.common.Device.TransportMethod}
	 */
	public void setTransportMethods(TransportMethod[] methods)
	{
		transmethods = methods;
	}

	/**
	 * Sets the device group name 
	 * @param group - device group
	 */
	public void setGroup(String group)
	{
		devgroup = group;
	}

        /**
         * Sets the Discvery auth info 
         * @param auth auth UserName, password pairs
         */
        public void setDiscoveryAuthInfo(DiscoveryAuthInfo auth){
            discoveryAuth = auth;
        }
	
	/**
	 * Sets the Network IP 
	 * @param net_ip - Network IP
	 */
	public void setNetIpAddr(String net_ip)
	{
		netIpaddr = net_ip;
	}
        	
	/**
	 * Sets the mask address 
	 * @param mask - network mask
	 */
	public void setNetMask(String mask)
	{
		netMask = mask;
	}

        /**
         * Sets the Policy IDs 
         * @param ids - policy ids
         */
        public void setPolicyIds(String[] ids)
        {
            policyIds = ids;
        }
     
	/**
	 * A method to return the {@link com.cisco.nm.clm.common.Device.TransportMethod} values
	 * @return transport methods.
	 */
	public TransportMethod[] getTransportMethods()
	{
		return transmethods;
	}

	/**
	 * A method to return the device group name
	 * @return device group
	 */
	public String getGroup()
	{
		return devgroup;
	}

        /**
	 * A method to return the DiscoveryAuthInfo 
	 * @return DiscoveryAuthInfo
	 */        
        public DiscoveryAuthInfo getDiscoveryAuthInfo(){
            return discoveryAuth;
        }
        
	/**
	 * A method to return the Network IP  
	 * @return  Network IP
	 */
	public String getNetIpAddr()
	{
		return netIpaddr;
	}
        
	/**
	 * A method to return the mask address 
	 * @return  mask
	 */
	public String getNetMask()
	{
		return netMask;
	}  
         
	/**
	 * A method to return the Policy IDs 
	 * @return Policy IDs
	 */
	public String[] getPolicyIds()
	{
		return policyIds;
	}
          
}
