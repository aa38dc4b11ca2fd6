/*
 * Holds the settings of one policy as plain fields. The fields are filled in groups by the
 * overloaded populate methods, or one at a time by setConf using a keyword. They are read back
 * through the getters and reset by the clear methods. String fields start as "" and int fields as
 * 0, and the clear methods restore exactly those defaults. policyName is set only by the
 * one-argument constructor and never changes afterward. clonePolicyData copies the whole object.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;

import java.io.Serializable;

/**
 *
 * This class stores the configuration data of a policy
 *
 **/
public class PolicyData implements Serializable
{
  /**
   * Stays null when the no-argument constructor is used, because no method assigns it later.
   */
  private  String policyName;
  private  String serverFarm="";
  private  String bserverFarm="";
  private  boolean isSticky;
  private  String urlMap="";
  private  String headerMap="";
  private  String cookieMap="";
  private  int stickyGroup=0;
  private  int reverseSticky=0;
  /**
   * setConf("client") stores a numeric value here and any other text in clientGroupSAN, and it
   * clears the other form first.
   */
  private  int clientGroupSAL=0;
  private  String clientGroupSAN="";

  public PolicyData()
  {
  }

  public PolicyData(String polName)
  {
        this.policyName = polName;
  }

  /**
   * Overwrites every field except policyName, storing null arguments as given.
   */
  public void populate(String sFName, String bsFName, boolean isStick,
                String uMap, String hMap, String cMap, int sG, int rS,
                int cGSAL, String cGSAN)
  {
        this.serverFarm = sFName;
        this.bserverFarm = bsFName;
        this.isSticky = isStick;
        this.urlMap = uMap;
        this.headerMap = hMap;
        this.cookieMap = cMap;
        this.stickyGroup = sG;
        this.reverseSticky = rS;
        this.clientGroupSAL = cGSAL;
        this.clientGroupSAN = cGSAN;
  }

  public void populate(String sFName, String bsFName, boolean isStick)
  {
        this.serverFarm = sFName;
        this.bserverFarm = bsFName;
        this.isSticky = isStick;
  }

  public void populate(String uMap, String hMap, String cMap)
  {
        this.urlMap = uMap;
        this.headerMap = hMap;
        this.cookieMap = cMap;
  }

  /**
   * Only stickyGroup changes; reverseSticky keeps whatever it held before.
   */
  public void populate(int sG)
  {
        this.stickyGroup = sG;
  }

  public void populate(int sG, int rS)
  {
        this.stickyGroup = sG;
        this.reverseSticky = rS;
  }

  /**
   * Unlike setConf, this sets both client group forms, so both can be non-default at once.
   */
  public void populate(int cGSAL, String cGSAN)
  {
        this.clientGroupSAL = cGSAL;
        this.clientGroupSAN = cGSAN;
  }


  /**
   * The three maps are always overwritten, even with null, but clientGroupSAN changes only for a
   * non-empty clientgroup. An earlier name therefore survives a null or "" argument, and
   * clientGroupSAL is never touched.
   */
  public void populate(String urlmap, String headermap, String cookiemap,
                       String clientgroup) {

        this.urlMap    = urlmap;
        this.headerMap    = headermap;
        this.cookieMap    = cookiemap;
        if (clientgroup != null && ! clientgroup.equals("")) {
          this.clientGroupSAN = clientgroup;
        }

  }

  public void populate(String serverfarm, String bserverfarm,
                       boolean sticky,
                       String stickygroup,
                       String rstickygroup) {

        this.serverFarm    = serverfarm;
        this.bserverFarm   = bserverfarm;
        this.isSticky      = sticky;
        // Null or "" resets the group to 0; otherwise the text is parsed as a decimal number. For
        // example "12" gives 12, while "abc" throws NumberFormatException out of this method after
        // the server farm fields and isSticky are already set.
        if ((stickygroup != null) && (! stickygroup.equals("")) ) {
          this.stickyGroup = (new Integer(stickygroup)).intValue();
        } else {
          this.stickyGroup = 0;
        }
        if ((rstickygroup != null) && (! rstickygroup.equals("")) ) {
          this.reverseSticky = (new Integer(rstickygroup)).intValue();
        } else {
          this.reverseSticky = 0;
        }
  }


  /**
   * Keys match case-sensitively and an unknown key changes nothing. info must not be null, and
   * parameter must not be null for the "client" key, because equals is called on them.
   */
  public void setConf(String info, String parameter)
  {
        if (info.equals("serverfarm"))
        {
           serverFarm=parameter;
        }
        else if (info.equals("bserverfarm"))
        {
           bserverFarm=parameter;
        }
        else if (info.equals("url"))
        {
           urlMap=parameter;
        }
        else if (info.equals("header"))
        {
           headerMap=parameter;
        }
        else if (info.equals("cookie"))
        {
           cookieMap=parameter;
        }
        else if (info.equals("sticky"))
        {
           // A value that is not an integer is ignored here, leaving stickyGroup unchanged.
           try {
                Integer tmp = new Integer(parameter);
                stickyGroup=tmp.intValue();
           }catch(Exception e) {
                ;
           }
        }
        else if (info.equals("client"))
        {
           // Both forms are cleared first, so after this branch exactly one of them carries the
           // value.
           clearclientGroupSAL();
           clearclientGroupSAN();
           // "0" is kept as text, so it stays distinct from the cleared 0 in clientGroupSAL. For
           // example "5" gives clientGroupSAL 5 and clientGroupSAN "", while "grpA" gives
           // clientGroupSAN "grpA" and clientGroupSAL 0.
           if (parameter.equals("0"))
                clientGroupSAN = parameter;
           else {
	        try {
           	  Integer tmp = new Integer(parameter);
           	  clientGroupSAL=tmp.intValue();
	        }catch(Exception e){
                  clientGroupSAN = parameter;
		}
	   }
        }
        else if (info.equals("reverse"))
        {
           // A non-numeric value is ignored, just as for "sticky".
           try {
                Integer tmp = new Integer(parameter);
                reverseSticky=tmp.intValue();
           }catch(Exception e) {
                ;
           }
        }
        else if (info.equals("issticky"))
        {
           // Boolean(String) is true only for "true" in any letter case; any other text, null
           // included, gives false.
           isSticky = (new Boolean(parameter)).booleanValue();
        }
  }

  public String getpolicyName()
  {
        return policyName;
  }

  public String getserverFarm()
  {
        return serverFarm;
  }

  public String getbserverFarm()
  {
        return bserverFarm;
  }

  public boolean getisSticky()
  {
        return isSticky;
  }

  public String geturlMap()
  {
        return urlMap;
  }

  public String getheaderMap()
  {
        return headerMap;
  }

  public String getcookieMap()
  {
        return cookieMap;
  }

  public int getstickyGroup()
  {
        return stickyGroup;
  }

  public int getreverseSticky()
  {
        return reverseSticky;
  }

  public int getclientGroupSAL()
  {
        return clientGroupSAL;
  }

  public String getclientGroupSAN()
  {
        return clientGroupSAN;
  }

  public void clearserverFarm()
  {
        serverFarm="";
  }

  public void clearbserverFarm()
  {
        bserverFarm="";
  }

  public void clearisSticky()
  {
        isSticky = false;
  }

  public void clearurlMap()
  {
        urlMap="";
  }

  public void clearheaderMap()
  {
        headerMap="";
  }

  public void clearcookieMap()
  {
        cookieMap="";
  }

  public void clearstickyGroup()
  {
        stickyGroup=0;
  }

  public void clearreverseSticky()
  {
        reverseSticky=0;
  }

  public void clearclientGroupSAL()
  {
        clientGroupSAL=0;
  }

  public void clearclientGroupSAN()
  {
        clientGroupSAN="";
  }


  /**
   * Returns a deep copy made by Cloner. If copying throws, the stack trace is logged and null is
   * returned, so callers must check for null.
   */
  public PolicyData clonePolicyData()
  {
    PolicyData clonedPolicyData;
    try {
      clonedPolicyData = (PolicyData) Cloner.deepClone(this);
    } catch( Exception e ) {
      Log.printStackTrace(e);
      clonedPolicyData = null;
    }
    return clonedPolicyData;
  }

}
