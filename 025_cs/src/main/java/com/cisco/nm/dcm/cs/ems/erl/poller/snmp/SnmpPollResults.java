/*
 * Collects one device poll's SNMP responses and hands them to MonitorDataNormalizer. addResult
 * maps each response OID to a requested attribute by prefix and files the value under that
 * attribute and its instance id. An attribute type set must be assigned before getMonitorData is
 * called, or it returns null. The status setters record the poll outcome; the device, platform and
 * module type fields are plain holders.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller.snmp;

import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.controller.OidSets;
import com.cisco.nm.dcm.cs.ems.erl.poller.normalizer.MonitorDataNormalizer;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public class SnmpPollResults implements PollResults 
{
   static final long serialVersionUID = 20051016123456L;
   
   static Logger logger = Logger.getLogger(SnmpPollResults.class); 
   
   /**
    * Maps attribute name to instance id (the OID suffix, with its leading dot) to value; filled by
    * addResult and passed to the normalizer as its original data set.
    */
   private HashMap<String,HashMap<String,SnmpValue>> oIdNValue 		= null;
   /**
    * Names of attributes that received at least one value; removeResult does not remove names from
    * this set.
    */
   private HashSet<String>                       	 oidNameList 		= null;
	private HashMap<String, MonitorType> 				 	 origRequestAttrList = null;

	private String			 devIpAddr  	=   null;
	/**
	 * Starts at -4, the same value setPollingStatusIndex gives an unmatched index.
	 */
	private int			 	 pollingStatus 	= 	-4;
	private String		 	 statusString  	= "SnmpPollError";
	private long			 pollingStartTime  = 0;
	private String			 deviceType 	= null;
	private String           platformType   = null;
    private String           moduleType     = null;
   
   SnmpPollResults(String ipAddr, long pollingStartTime)
   {
      oidNameList = new HashSet<String>();
      oIdNValue = new HashMap<String,HashMap<String,SnmpValue>>();
      devIpAddr = ipAddr;
	  this.pollingStartTime = pollingStartTime;
   }

   /**
    * Scans the OID-to-attribute map for a base OID that prefixes the response OID and is followed
    * by a dot. For example, base "1.3.6.1.4" matches "1.3.6.1.4.7" with instance ".7", but not
    * "1.3.6.1.41.2", whose next character is '1'. The first match in map iteration order wins, and
    * a response that matches no base OID is dropped.
    */
   void addResult(OidSets oidSets, SnmpOid snmpOid, SnmpValue value)
   {
      String oId = snmpOid.toString();
      HashMap<String,String> oid2AttributeMap = oidSets.getOidAttributeMap();

      Set objIdSet = oid2AttributeMap.keySet();
      Iterator i = objIdSet.iterator();
      String instanceId = null;
      
      int instanceIndex = 0;
      String oIdName = null;
      while(i.hasNext())
      {
        String objId = (String)i.next();
        instanceIndex = oId.lastIndexOf('.');
        if(!oId.startsWith(objId) || oId.length() == objId.length())
        {
            continue;
        }
        //else
        {
            // An oId equal to objId exactly is skipped above, because there
            // is no character after the prefix.
            String delimiter = oId.substring(objId.length(), objId.length()+1);
            if(delimiter.compareToIgnoreCase(".") == 0)
            {
                instanceId = oId.substring(objId.length());
                oIdName = oid2AttributeMap.get(objId);
                break;
            }
            //else continue in the while loop
        }
      }//while
      if(oIdName != null)
      {
         // The map is put back afterwards so that a newly created one gets stored.
         HashMap<String,SnmpValue> instValue = (HashMap)oIdNValue.get(oIdName);
         if(instValue == null)
         {
            instValue = new HashMap<String,SnmpValue>();
         }
         // A repeated instance id replaces the value stored earlier.
         instValue.put(instanceId, value);
         oIdNValue.put(oIdName, instValue);
         oidNameList.add(oIdName);
      }
   } // end of addResult

   /**
    * Takes an attribute name, which is the key of oIdNValue, not a full OID.
    */
   void removeResult(String oid)
   {
      oIdNValue.remove(oid);
   }

   void setPollingStatus(int status)
   {
      this.pollingStatus = status;
   }

   /**
    * Index 0 gives status 0, each listed index gives -1, 161 gives -2, 162 gives -3, and any other
    * index gives -4.
    */
   void setPollingStatusIndex(int statusIndex)
   {
      switch(statusIndex)
      {
      case 0:
        pollingStatus = 0; break;

      case 1:
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 16:
      case 18:
      case 163:
      case 164:
      case 165:
      case 166:
      case 167:
      case 168:
      case 169:
      case 170:
      case 172:
      case 173:
      case 174:
      case 193:
      case 194:
      case 195:
      case 196:
      case 197: 
      case 198:
      case 208: 
      case 209:
      case 210:
      case 211:
      case 212: 
      case 213:
      case 214: 
      case 225:
      case 226:
      case 227:
      case 228:
      case 229: 
      case 231:
      case 232:
      case 233: pollingStatus = -1; break;

      case 161: pollingStatus = -2; break;
      case 162: pollingStatus = -3; break;
      default:  pollingStatus = -4; break;
      }
   }

   void setPollingStatusString(String statusStr)
   {
        statusString = statusStr;
   }

   void setAttributeTypeSet(OidSets oidSets) 
   {
      if(oidSets != null)
	  	{
         origRequestAttrList = oidSets.getOrigRequestAttrSet();	
		}
   }
   
   /**
    * Replaces the attribute type map directly; passing null makes getMonitorData return null.
    */
   void setAttributeTypeSet(HashMap<String, MonitorType> attrTypeList)
   {
	  origRequestAttrList = attrTypeList;			
   }
	
   public String getPollingStatusString()
	{
		return statusString;
	}
   /**
    * Returns the attribute's values in instance-map iteration order, without their instance ids.
    * Returns null for a null, blank or unknown name.
    */
   public SnmpValue[] getResult(String oIdName) 
   {
    SnmpValue[] value = null;
    if(oIdName == null || oIdName.trim().length() == 0)
    {
    }
    else
    {
      HashMap<String,SnmpValue> instValue = oIdNValue.get(oIdName);

      if(instValue != null)
      {
        Set instKeys = instValue.keySet();
        int i = 0;
        value = new SnmpValue[instKeys.size()];
        Iterator iterator = instKeys.iterator();
        String instanceId = null;
        while(iterator.hasNext())
        {
            Object instanceIdObj = iterator.next();
            instanceId = instanceIdObj.toString();
            value[i] = instValue.get(instanceId);
            i++;
        }
      }
    }
    return value;
  } 

  public String getIpAddress() 
  {
    return devIpAddr;
  }

  public HashSet<String> getOidNameList() 
  {
    return oidNameList;
  }

  public int getPollingStatus() 
  {
    return pollingStatus;
  }

  public String getTargetIp() 
  {
    return devIpAddr;
  }
  
  /**
   * Delegates to normalizeSnmpData with the requested attribute types, the collected values and
   * the poll start time.
   */
  public MonitorData[] getMonitorData() 
     throws DcmEmsException
  {
	 return MonitorDataNormalizer.normalizeSnmpData(
				(HashMap)origRequestAttrList, (HashMap)oIdNValue, pollingStartTime);
  }	

   public int getPollerType()
   {
	  return 1;
   }

	public void setDeviceType(String deviceType)
	{
	   this.deviceType = deviceType;
	}

	public String getDeviceType()
	{
	   return deviceType;
	}
    
    public void setPlatformType(String platformType)
    {
        this.platformType = platformType;
    }
    
    public String getPlatformType()
    {
        return platformType;
    }
    
    public void setModuleType(String moduleType)
    {
        this.moduleType = moduleType;
    }
    
    public String getModuleType()
    {
        return moduleType;
    }
    
   /**
    * Empties both collections before dropping the references to them.
    */
   protected void finalize() throws Throwable
   {
     super.finalize();
     oidNameList.clear();
     oIdNValue.clear();
     oIdNValue = null;
     oidNameList = null;
   } 
}
