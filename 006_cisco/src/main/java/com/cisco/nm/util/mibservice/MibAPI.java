/*
 * Loads compiled MIB module classes named in a map file into a MibInfo and answers questions about
 * MIB variables given by name or numeric OID. addMib creates each module class by reflection, adds
 * the modules it uses first, then loads it into MibInfo and marks the OID map stale. Lookups
 * rebuild the map on first use after a load. They then either ask MibInfo directly or scan the
 * loaded modules' objects in load order. A static table maps basic SNMP type names to a few type
 * words.
 */
package com.cisco.nm.util.mibservice;

import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.SnmpTypeAPI;

import java.io.File;
import java.io.FileReader;
import java.io.StreamTokenizer;
import java.util.Hashtable;
import java.util.Vector;

public class MibAPI
{

/**
 * Choose what lookupNameSource returns for a matched object: its module name, type word, parent
 * descriptor or index list.
 */
public static final  int MODULE_NAME = 1;
public static final  int ADD_TYPE = 2;
public static final  int DESCRIPTOR_NAME = 3;
public static final  int INDEX_LIST = 4;
public static boolean debug = false;
String mibMap;
String mibClassPath;    
MibInfo minfo;
  Mib[] mib;

  public static void turnOnDebugging()
  {
    debug=true;
  }

  int mibcounter=0;
  boolean needToBuildOidMap;
  /**
   * Keyed by fully qualified class name, so each module is instantiated once and cycles among used
   * modules stop.
   */
  Hashtable loadedMibs;
  static Hashtable basicTypes = new Hashtable();

/**
 * returns the ADD type that corresponds to the SNMPType provided.
 * For an ENUMERATED type the list of its labels is returned.
 * 
 * @param snmpType
 *        SNMP type for which the value is required
 *
 * @return basic 'ADD' type if found. "null-value" if snmpType is null.
 * 
 */

public static String getADDTypeForBasicType(SnmpType snmpType)
{
	// Enumerations give their labels quoted and comma-separated in parentheses, so labels up and
	// down give ("up","down"), and null when they have no values. Other types give the basicTypes
	// entry for the basic type's toString, or null if absent.
	SnmpType basic = getBasicType(snmpType);
	if (basic == null)
		return  "null-value";
	String entireName = basic.getClass().getName();
	int classNameIndex = entireName.lastIndexOf('.') +1;
	String retVal=null;
	String comma = "";
	if (entireName.substring(classNameIndex).equals("ENUMERATED")) 
	{
		ENUMERATED en1 = (ENUMERATED)basic;
		if (en1._values.length > 0)
		{
			retVal = "(";
			for (int i = 0; i < en1._values.length; i++)	
			{
				retVal += comma + "\"" + en1._labels[i] +"\"";
				comma = ",";
			}
			retVal += ")";
		}
	}
	else
		retVal = (String)basicTypes.get(getBasicType(snmpType).toString());
	return (retVal);
}

//
// Start with the Obtained ADD type and try to go up the
// type tree till a basic type is matched
//
 public static SnmpType getBasicType(SnmpType snmpType)
 {
	// Climbs SnmpTypeAPI.getSuperType until a type is its own supertype or a class with simple
	// name ENUMERATED is reached, which is returned as is.
	SnmpType current, superType;
    if ( snmpType == null )
		return null;
	superType = snmpType;
	do 
	{
		current = superType;
		String entireName = current.getClass().getName();
		int classNameIndex = entireName.lastIndexOf('.') +1;
		if (entireName.substring(classNameIndex).equals("ENUMERATED")) 
			break;
		superType = SnmpTypeAPI.getSuperType(current);
		if (superType == current) break;		
		if (debug)
		{
			System.out.println("Current : " + current + " Super : " + superType);
			System.out.println("Current : " + current.getClass().getName());
		}
	} while (current != superType);
	if (debug)
		System.out.println("Current : " + current.getClass().getName());
	return current;

} // getBasicType

static {
    // Integer-like, counter, time and BITS types map to integer, octet strings and object
    // identifiers to string, and address types to ipAddress.
    basicTypes.put("INTEGER","integer");
	basicTypes.put("Integer32","integer");
	basicTypes.put("Unsigned32","integer");
    basicTypes.put("Gauge","integer");
	basicTypes.put("Gauge32","integer");
    basicTypes.put("Counter","integer");
	basicTypes.put("Counter32","integer");
	basicTypes.put("Counter64","integer");
    basicTypes.put("TimeTicks","integer");
    basicTypes.put("OCTET STRING", "string");
    basicTypes.put("OBJECT IDENTIFIER","string");
    basicTypes.put("IpAddress","ipAddress");
    basicTypes.put("NsapAddress","ipAddress");
	basicTypes.put("NetworkAddress", "ipAddress");
    basicTypes.put("Opaque","unsupported");
    basicTypes.put("BITS", "integer");
}

  public MibAPI(String mibMap,String mibPath)
  {
    minfo = new com.cisco.nm.util.mibservice.MibInfo("MibAPI(\""+mibMap+"\",\""+mibPath+"\")");

    // Mib classes
    mib = new Mib[1000];

    mibClassPath = mibPath;
		loadedMibs = new Hashtable();

		// enumerate classes to load
		String[] arr   = FileList(mibMap);
		// A missing or unreadable map gives null from FileList, and the loop then loads nothing.
		for (int k = 0; arr != null && k < arr.length; ++k)
			 addMib(arr[k]);
    needToBuildOidMap = true;
  }

	public void addMib(String mibName)
	{
    if (mibName.trim().charAt(0) == '#')
    {
      if (debug)
      {
        System.out.println("Skipping mib: " + mibName);
      }
      return;
    }
					  
		// IF-MIB with class path a.b becomes the class name a.b.IF_MIB; a name already registered
		// returns at once.
		mibName = mibClassPath + "." + mibName.replace('-','_');
		if (loadedMibs.get(mibName) != null)
			return;
    
		if (debug)
		{
			System.out.println("Adding mib: " + mibName);
			}
			
		// Saved because the recursive calls advance mibcounter past this module's slot.
		int  curMib = mibcounter;
		try
		{	
			Class mibClass = Class.forName(mibName);
			mib[mibcounter++] = (Mib)mibClass.newInstance();
			loadedMibs.put(mibName,mib);
			String[] usedMibs = mib[curMib]._usedMibs;
			// Used modules are added and loaded into minfo before this one, so its external
			// references can resolve.
			if(usedMibs!=null)
      {
        for(int i=0 ; i<usedMibs.length ; ++i)
          addMib(usedMibs[i]);
			}
			}					
		catch(Exception e)			
		{ 
			e.printStackTrace();
			return ;
			}
		try{
			minfo.load(mib[curMib]);
			needToBuildOidMap = true;
			} 					
		catch(Exception e)   			
		{			
			e.printStackTrace();
			return ;
			}
	}


  /**
   * Does not rebuild the OID map first; failures return null and print only in debug mode.
   */
  public String lookupName(String descriptor)
  {

    String s1= null;
    try{
      s1=minfo.oid2name(descriptor).toString();
      }
    catch(Exception e)
      {
      if (debug)
      {
        System.out.println("Unable to xlate "+descriptor);
      }
      }
    return s1;
  }

  public String getMibFileNameFor(String mibVariable)
  {
    return lookupNameSource(mibVariable, MODULE_NAME);
  }

  /**
   * After any load the map is rebuilt; if that throws, the flag stays set and the next call tries
   * again.
   */
  private OBJECT getMibValue(String mibVariable)
  {
    if (needToBuildOidMap)
    {

      try
      {
			    minfo.resolveLoadedMibs();
          minfo.setGlobal();
          minfo.buildOidMap();
          needToBuildOidMap = false;

      }catch(Exception e)
      {
        e.printStackTrace();
      }
    }

    if (mibVariable == null)
    {
      return null;
    }

    OBJECT object=null;

    try
    {
      // A leading dot or digit means a numeric OID, anything else a name; an empty string throws
      // inside the try and yields null.
      if(mibVariable.startsWith(".") || Character.isDigit(mibVariable.charAt(0)))
      {
        object = MibInfo.lookupOid(mibVariable);
      }else{
        object = MibInfo.lookupName(mibVariable);
      }
    }catch(Exception ee)
    {
      object = null;
      ee.printStackTrace();
    }
    return object;
  }

  public String[] getIndexListFor(String mibVariable)
  {
    OBJECT o = getMibValue(mibVariable);

    String[] indicies=null;
    if (o == null)
    {
      return indicies;
    }

    OBJECT[] index = o.index();

    if (index == null || index.length <= 0)
    {
      return indicies;
    }

    indicies = new String[index.length];
    for (int i=0; i < index.length; i++)
    {
      indicies[i] = index[i].descriptor();

    }
    return indicies;
  }

  public String getADDVariableType(String mibVariable)
  {
		
    return lookupNameSource(mibVariable, ADD_TYPE);
  }

  public String getParent(String mibVariable)
  {
    OBJECT o = getMibValue(mibVariable);
    if (debug)
    {
      try
        {
          Cli.printObject(o);
        }catch(Exception e)
        {
          e.printStackTrace();
        }
    }
    if (o == null)
    {
      return null;
    }

    return o.parent().descriptor();
  }

  public String getDescriptorFor(String mibVariable)
  {
    return lookupNameSource(mibVariable, DESCRIPTOR_NAME);
  }

  /**
   * After the same lazy rebuild, numeric input is turned into a name first. For DESCRIPTOR_NAME
   * the result is that name, so the scan is reached for it only when translation throws. The other
   * kinds scan every loaded module in load order and stop at the first object with a matching
   * descriptor, giving <not found> when none matches.
   */
  private String lookupNameSource(String descriptor, int type)
  {
    String xlatedName = null;
		

    if (needToBuildOidMap)
    {
      try
      {
			    minfo.resolveLoadedMibs();
          minfo.setGlobal();
          minfo.buildOidMap();
          needToBuildOidMap = false;

      }catch(Exception e)
      {
        e.printStackTrace();
      }
    }

    try
    {
      if(descriptor.startsWith(".")|| Character.isDigit(descriptor.charAt(0)))
      {
        descriptor=minfo.oid2name(descriptor).toString();
      }

      if(type==DESCRIPTOR_NAME)
      {
        xlatedName=descriptor;
      }        
    }catch(Exception ee)
    {
      if (debug)
      {
        System.out.println(ee);
      }
      ee.printStackTrace();
    }
			

    // Null slots, including the unused part of the 1000-element array, are skipped.
    for(int j=0; xlatedName == null && j < mib.length; j++)
    {
			
      if(mib[j] == null || mib[j]._objects == null)
      {
				continue;
			}
			
      for(int i=0; xlatedName == null && i<mib[j]._objects.length ; i++)
      {
        if((mib[j]._objects[i]._descriptor).equals(descriptor))
        {
          if(type==MODULE_NAME)
          {
            xlatedName=mib[j].name();
          }
          else if(type==ADD_TYPE)
				  {
						SnmpType stype = mib[j]._objects[i].syntax();
						if (stype == null)
						{
							xlatedName = "NULL";
						}
						else
						{
							xlatedName = getADDTypeForBasicType(stype);

						}
						
          }
	        else if(type==DESCRIPTOR_NAME)
          {
            xlatedName=	mib[j]._objects[i].parent().descriptor();
          }
          else if (type == INDEX_LIST)
          {
            // Joins index descriptors with a comma and space, giving an empty string when there is
            // no index.
            OBJECT arr[] = mib[j]._objects[i].index();
            String xtra  = "";
            xlatedName   = xtra;
            if(arr != null)
            for(int lm=0 ; lm < arr.length ; ++lm)
            {
              xlatedName += xtra + arr[lm].descriptor();
              xtra       = ", ";
            }
          }

        }
      }
    }

    if(xlatedName == null)
    xlatedName = "<not found>";
    return xlatedName;
  }

  /**
   * Strips each name from its first .class on, so IF_MIB.class becomes IF_MIB; for a missing
   * directory File.list returns null, the loop throws and null is returned.
   */
  public static String[] classFileList(String dir)
  {
    File dirFile = new File(dir);
    String[] arr = null;
    try
      {
        arr = dirFile.list(new FilterClass());
        for(int k=0; k < arr.length; ++k)
        {
          arr[k] = arr[k].substring(0,arr[k].indexOf(".class"));
        }
      }
      catch(Exception e)
      {
            // fall thru
      }

      return arr;
  }


public static String [] FileList(String filename)
{
StreamTokenizer tokenizer = null;
FileReader reader = null;
Vector elements = new Vector();

try 
{
  reader = new FileReader( new File(filename));
  tokenizer = new StreamTokenizer(reader );
  // wordChars(32,126) makes the space a word character, so each line comes back as one token and
  // is cut before its last space: a line FOO-MIB 1 gives FOO-MIB. An unreadable file, or a line
  // with no space, makes the whole call return null.
  tokenizer.wordChars(32,126);
}
catch (Exception e)
{
  return null;
 }

  try
  {
    while (tokenizer.nextToken() != StreamTokenizer.TT_EOF)
    {
      String name = tokenizer.sval;
      name.substring(name.lastIndexOf(' ')+1);
      name = name.substring(0,name.lastIndexOf(' '));
      if (debug)
      {
        System.out.println("Adding " + name);
      }
      elements.addElement(name);
    }
  }catch (Exception e)
  {
    return null;
  }
  finally
  {
    try { reader.close(); } catch (Exception e) { }
  }

   
 String result[] = new String[elements.size()];
 for(int i=0;i<elements.size();i++)
 {
   result[i] = (String)elements.elementAt(i);
 }
 return result;
}//FileList
  
  public static String[] ArrayList(String[] arr)
  {
    return ArrayList(arr, 0, arr.length);
  }

  public static String[] ArrayList(String[] arr, int start)
  {
    return ArrayList(arr,start, arr.length);
  }

  /**
   * Clamps bounds rather than throwing: an end below 0 or past the array becomes its length, a
   * start below 0 or past it becomes 0, and start after end gives null. With 5 elements, start 2
   * and end 9 copy elements 2 to 4.
   */
  public static String[] ArrayList(String[] arr, int start, int end)
  {

    if(end <= -1 || end > arr.length)
      end = arr.length;
    if(start <= -1 || start > arr.length)
      start = 0;

    if(start > end)
      return null;

    String[] newarr = new String[end-start];
    for(int i=start; i < end; ++i)
    {
      newarr[i-start] = arr[i];
    }
    return newarr;
  }


public String getModuleName()
{
	// Slot 0 holds the first module addMib placed.
	return mib[0].name();
}
public String getModuleSourceName()
{
	return mib[0].sourcename();
}
	
}
