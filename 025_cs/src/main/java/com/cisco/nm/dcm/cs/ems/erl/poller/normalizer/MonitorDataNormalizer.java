/*
 * Turns raw SNMP poll results, keyed by attribute name and then by instance id, into one
 * MonitorData per requested attribute, shaping each value by its MonitorType. normalizeSnmpData
 * walks the requested attributes. For the map types it builds each entry's key in one of two ways:
 * from the instance id, decoded by getInstanceIdValueList using the id layout PollController
 * reports for the attribute, or from the values of dependency attributes polled in the same round,
 * reduced to one string by createDependencyKey. The three private getters fill caches that live
 * for one normalizeSnmpData call, so PollController is asked once per attribute.
 * convertInstanceOId2String applies the same instance-id decoding without caching.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller.normalizer;

import com.cisco.nm.dcm.cs.ems.erl.poller.controller.PollController;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpIpAddress;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;
import com.cisco.nm.lib.snmp.lib.SnmpValue;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

public class MonitorDataNormalizer 
{
   /**
    * Lazily created single instance returned by getInstance; the static conversion methods never
    * read it.
    */
   private static MonitorDataNormalizer normalizer = null;

   private MonitorDataNormalizer()
   {
   }

   public static MonitorDataNormalizer getInstance()
   {
      if(normalizer == null)
      {
         normalizer = new MonitorDataNormalizer();
      }
      return normalizer;
   }

	/**
	 * Returns null when attrTypeSet is null. Otherwise returns one entry for each requested
	 * attribute that has data in originalDataSet, in the iteration order of attrTypeSet, each
	 * entry stamped with pollingStartTime. A failed SNMP-to-long conversion ends the whole call
	 * with DcmEmsException.
	 */
	public static MonitorData[] normalizeSnmpData(HashMap<String, MonitorType> attrTypeSet,
		  HashMap<String, HashMap<String, SnmpValue>> originalDataSet, long pollingStartTime) 
	  	  throws DcmEmsException
     {
		if(attrTypeSet == null)
		{
			return null;
		}

		Vector<MonitorData> dataSet = new Vector<MonitorData>(attrTypeSet.size());

		Set requestAttrs = attrTypeSet.keySet();
		Iterator iterator = requestAttrs.iterator();
		String attribute = null;
		MonitorType type = null;

        // per-attribute lookup caches
        HashMap<String, HashMap<String,String>> attrToInstIdNameNType = new HashMap<String, HashMap<String,String>>();
		// These caches are local to this call, so each attribute is looked up from PollController
		// at most once while the lookup returns non-null.
		HashMap<String, String[]> attr2InstanceIds = new HashMap<String, String[]>();
        HashMap<String, String[]> attr2Depends = new HashMap<String, String[]>();

		HashMap<String, SnmpValue> instValueSet = null;
		while(iterator.hasNext())
		{
            attribute = (String)iterator.next();
			type = attrTypeSet.get(attribute);
			instValueSet = originalDataSet.get(attribute);
			// An attribute that was requested but got no values in this poll produces no
			// MonitorData at all.
			if(instValueSet == null)
			{
				continue;
			}

            MonitorData data = new MonitorData(attribute, type);
            data.setTimestamp(pollingStartTime);
            Set intanceIds = instValueSet.keySet();
            Iterator i = intanceIds.iterator();

            // both Counter and Meter are stored as MAP

            if(MonitorType.Counter.equals(type) || MonitorType.Meter.equals(type))
            {
               // Only a single-instance result is converted, into a one-entry map keyed by the
               // attribute name; with several instances the MonitorData is still added but no
               // value is set on it.
               if(instValueSet.size() == 1)
               {
                  String instanceId = (String)i.next();
                  SnmpValue value = instValueSet.get(instanceId);
                  try
                  {
                     HashMap<String, Object> map = new HashMap<String, Object>();
                     data.setValue(map);
                     // getLongValue can throw SnmpException, which is wrapped below together with
                     // the value text.
                     map.put(attribute, new Long(value.getLongValue()));
                  }
                  catch (SnmpException ex)
                  {
                     throw new DcmEmsException("Error: Failed to convert to the long value : " +
                           value.toString(), ex);
                  }
               }
            }
            else if(MonitorType.Status.equals(type))
            {
               // As for counters, only a single-instance result gets a value; otherwise the entry
               // is added empty.
               if(instValueSet.size() == 1)
               {
                  // Status is only from Scalar objects
                  String instanceId = (String)i.next();
                  SnmpValue value = instValueSet.get(instanceId);

                  // For string stats the entry is rebuilt with type StatusMap, so the requested
                  // Status type is not kept; the only key is the value text and it maps to an
                  // empty string.
                  if(PollController.isStringStat(attribute))
                  {
                     data = new MonitorData(attribute, MonitorType.StatusMap);
                     data.setTimestamp(pollingStartTime);

                     HashMap<String, String> map = new HashMap<String,String>();
                     map.put(value.toString(), "");
                     data.setValue(map);
                  }
                  else
                  {
                     try
                     {
                        // Octet strings and IP addresses are kept as their text; any other value
                        // becomes a one-entry map from the attribute name to its long value.
                        if(value instanceof SnmpOctet || value instanceof SnmpIpAddress)
                        {
                           data.setValue(value.toString());
                        }
                        else
                        {
                           HashMap<String, Object> map = new HashMap<String,Object>();
                           data.setValue(map);
                           map.put(attribute, new Long(value.getLongValue()));
                        }
                     }
                     catch (SnmpException ex)
                     {
                        throw new DcmEmsException("Error: Failed to convert the Snmp value for " +
                              "attribute " + attribute + " to the status Long: " +
                              value.toString(), ex);
                     }
                  }
               }
            }
            else if(MonitorType.CounterMap.equals(type) || MonitorType.MeterMap.equals(type))
            {
               // create a Map keyed by instance ids or dependency values

               HashMap<String, Long> map = new HashMap<String, Long>();
               // When PollController lists dependencies for this attribute, the key comes from
               // their values instead of from the instance id.
               String[] dependencies = getDependencies(attribute, attr2Depends);
    
               while(i.hasNext())
               {
                  String instanceId = (String)i.next();
                  SnmpValue value = instValueSet.get(instanceId);
                  String key = null; 
                  if(dependencies == null)
                  {
                     // get key from instance IDs
                     HashMap<String, String> instanceIdNameNTypeList = getInstIdNameNType(attribute, attrToInstIdNameNType); 
		             String[] instIdNames = getInstanceIds(attribute, attr2InstanceIds);            
                     key = getInstanceIdValueList(instanceId, instanceIdNameNTypeList, instIdNames);
                  }
                  else
                  {
                     //get dependent attribute value
                     String[] dependKeys = new String[dependencies.length];
                     HashMap<String, SnmpValue> dependMap = null;
                     SnmpValue snmpValue = null;
                     // Each dependency attribute is looked up at the same instance id; a missing
                     // attribute or a missing instance leaves a null slot in dependKeys.
                     for(int k=0; k<dependencies.length; k++)
                     {
                        if((dependMap = originalDataSet.get(dependencies[k])) != null)
                        {
                           if((snmpValue = dependMap.get(instanceId)) == null)
                           {
							   // fall back to the first sub-id of the instance
                              int index = instanceId.indexOf('.', 1);
                              if(index != -1)
                              {
                                 instanceId = instanceId.substring(0, index);
                                 snmpValue = dependMap.get(instanceId);
                              }
                           }

                           if(snmpValue != null)
                           {
                              dependKeys[k] = snmpValue.toString();
                           }
                        }
                     }

                     // Only the first non-null dependency value becomes the key. If all slots are
                     // null the key is the empty string, so all such instances share one entry and
                     // the last one written wins.
                     key = createDependencyKey(dependKeys);

                  } //dependencies is not null
                  try
                  {
                     // A null key only arises on the instance-id path, when the id layout or the
                     // name list is unavailable; such instances are left out of the map.
                     if(key != null)
                     {
                        map.put(key, new Long(value.getLongValue()));
                     }
                  }
                  catch(SnmpException ex)
                  {
                     throw new DcmEmsException("Error: Failed to get the Snmp Long value for " + value.toString(), ex);
                  }
               }

               data.setValue(map);
            }
            else if(MonitorType.StatusMap.equals(type))
            {
               // Status Map could be from a scalar snmp oid, without instance

               HashMap<String, Object> map = new HashMap<String, Object>();
               // Same choice as above: dependencies, when present, replace instance ids as the
               // source of keys.
               String[] dependencies = getDependencies(attribute, attr2Depends);

               while(i.hasNext())
               {
                  String instanceId = (String)i.next();
                  SnmpValue value = instValueSet.get(instanceId);

                  String key = null;  
                  if(dependencies == null)
                  {
                     // get key from instance IDs
                     HashMap<String, String> instanceIdNameNTypeList = getInstIdNameNType(attribute, attrToInstIdNameNType); 
		             String[] instIdNames = getInstanceIds(attribute, attr2InstanceIds);            
                     key = getInstanceIdValueList(instanceId, instanceIdNameNTypeList, instIdNames);
                  }
                  else
                  {
                     //get dependent attribute value
                     String[] dependKeys = new String[dependencies.length];
                     // Unlike the counter branch, there is no fallback to a shortened instance id
                     // here, so a dependency value must exist at the exact id.
                     for(int k=0; k<dependencies.length; k++)
                     {
                        HashMap<String, SnmpValue> dependMap =originalDataSet.get(dependencies[k]);
                        if(dependMap != null)
                        {
                       SnmpValue snmpValue = dependMap.get(instanceId);
                       if(snmpValue != null)
                       {
                          dependKeys[k] = snmpValue.toString();
                       }
                        }
                     }

                     key = createDependencyKey(dependKeys);

                  } //dependencies is not null
                  try
                  {
                     if(key != null)
                     {
                        if(PollController.isStringStat(attribute))
                        {
                           // the value is appended to the key
                           map.put(key+"/"+value.toString(), "");
                        }
                        else
                        {
                           // octet and ip address values are stored as String, others as Long

                           if(value instanceof SnmpOctet || value instanceof SnmpIpAddress)
                           {
                              map.put(key, value.toString());
                           }
                           else
                           {
                              map.put(key, new Long(value.getLongValue()));
                           }
                        }
                     }
                  }
                  catch (Exception ex)
                  {
                     throw new DcmEmsException("Error: Failed to get the status value for " + value.toString(), ex);
                  }
               }

               data.setValue(map);

            }// StatusMap type

            dataSet.add(data);
		}

      MonitorData[] monitorDataSet = new MonitorData[dataSet.size()];
      for(int i=0; i<dataSet.size(); i++)
      {
          monitorDataSet[i] = dataSet.get(i);
      }

      return monitorDataSet;
    }

   /**
    * Decodes one instance id into the same slash-joined form used for map keys, reading the id
    * layout directly from PollController instead of from the per-call caches. Returns null when
    * either list is unavailable.
    */
   public static String convertInstanceOId2String(String attribute, 
           String instanceOId) 
   throws DcmEmsException
   {
    String instStr = null;
    
    // Get the instance ids based on the polled attribute 
    HashMap<String,String> instanceIdNameNTypeList = 
            PollController.getInstanceIdNTypeList(attribute);
    String[] instIdNames = PollController.getInstanceIdNameList(attribute);
    
    instStr = getInstanceIdValueList(instanceOId, 
            instanceIdNameNTypeList, instIdNames);
    
    return instStr;

   }
  
   /**
    * Returns null only for a null array. Otherwise it returns the first non-null element, or "" if
    * every element is null; for example {null, "B", "C"} gives "B".
    */
   private static String createDependencyKey(String[] dependencies)
   {
    String key = null;
    if(dependencies != null)
    {
      key = new String("");
      for(int i=0; i<dependencies.length; i++)
      {
         if(dependencies[i] != null)
         {
            key += dependencies[i];
            return key;
         }
      }
    }
    
    return key;
   }
   
   /**
    * Splits instanceId on dots and consumes tokens for each name in instIdNames, in order, using
    * the type tag that instIdNameTypeList gives that name; the decoded parts are joined with "/".
    * The id must hold enough tokens for the whole layout, or nextToken throws
    * NoSuchElementException.
    */
   private static String getInstanceIdValueList(
                String instanceId, 
                HashMap<String, String> instIdNameTypeList, 
                String[] instIdNames)
   {
    String instanceIDValueList = null;
    
    if(instIdNameTypeList != null && instanceId != null && instIdNames != null)
    {
        instanceIDValueList = "";
        String type = "unknown";
        String instSubId = instanceId;
        StringTokenizer strTokenizer = new StringTokenizer(instSubId, ".");
        for(int i=0; i<instIdNames.length; i++)
        {
            type = instIdNameTypeList.get(instIdNames[i]);
            String token = strTokenizer.nextToken();
            // "(i)" appends one token and "(p)" appends four tokens rejoined with dots. "(d)"
            // reads a count, then that many byte values (each must be in -128..127 or parseByte
            // throws), and appends the String built from those bytes in the platform charset.
            // "(o)" and any unknown tag consume one token and append nothing.
            if("(i)".equals(type))
            {
                instanceIDValueList += token;
            }
            else if("(p)".equals(type))
            {
                instanceIDValueList += token + "." + strTokenizer.nextToken() + 
                        "." + strTokenizer.nextToken() + "." + 
                        strTokenizer.nextToken();
            }
            else if("(d)".equals(type))
            {
                int charCount = Integer.parseInt(token);
                byte[] asciiList = new byte[charCount];
                for(int j=0; j<charCount; j++)
                {
                    asciiList[j] = Byte.parseByte(strTokenizer.nextToken());
                }
                instanceIDValueList += new String(asciiList);
            }
            else if("(o)".equals(type))
            {
            }
            
            // The separator is added even after an empty part, so names typed i, o, i with
            // instance ".5.9.7" give "5//7".
            if(i < instIdNames.length-1)
            {
                instanceIDValueList += "/";
            }

        }//for
    }
    return instanceIDValueList;
   }

    /**
     * Returns the cached name-to-type map for the attribute, fetching it from PollController on
     * first use. A null result is not cached and is asked for again next time; a null cache map
     * yields null.
     */
    private static HashMap<String,String> getInstIdNameNType( String attribute,
            HashMap<String,HashMap<String,String>> attr2InstIdNTypeMap)
                    throws DcmEmsException
    {
        HashMap<String,String> map = null;
		if(attr2InstIdNTypeMap != null)
		{
            map = attr2InstIdNTypeMap.get(attribute);
            if(map == null)
            {
                map = PollController.getInstanceIdNTypeList(attribute);
				if(map != null)
				{
				   attr2InstIdNTypeMap.put(attribute, map); 
				}
            }
        }

		return map;
    }

    // gets instance ids
    private static String[] getInstanceIds(String attribute, 
            HashMap<String, String[]> attr2InstIds)
            throws DcmEmsException
    {
        String[] ids = null;
		// Same lazy caching as getInstIdNameNType, here for the ordered list of instance-id names
		// that sets the decoding order.
		if(attr2InstIds != null)
		{
			ids = attr2InstIds.get(attribute);
			if(ids == null)
			{
				// attribute not cached yet
				ids = PollController.getInstanceIdNameList(attribute);
				if(ids != null)
				{
					attr2InstIds.put(attribute, ids); 
				}
			}
		}

		return ids;
    }

    /**
     * Same caching pattern for dependency names. A null result means the keys come from instance
     * ids; it is not cached, so PollController is asked again on the next lookup.
     */
    private static String[] getDependencies(String attribute, HashMap<String, String[]> attr2Depends)
           throws DcmEmsException
    {
        String[] deps = null;
		if(attr2Depends != null)
		{
            deps = attr2Depends.get(attribute);
            if(deps == null)
            {
                // attribute not cached yet
                deps = PollController.getMonitorDataDependencyList(attribute);
				if(deps != null)
				{
					attr2Depends.put(attribute, deps);
				}
            }
		}

		return deps;
    }
}
