/*
 * Keeps three in-memory tables of firewall data and an HTTP server status string. Interface
 * entries are keyed by a string whose part after the first dash is a vlan id. HTTP and route
 * entries are keyed by strings whose middle part is an interface name. Callers add entries, which
 * are ignored when the key is already present, change interface entries through updateFwIFs, and
 * remove entries by vlan id or interface name. The list getters turn the tables into arrays that
 * line up by index: interface attributes follow numeric vlan order from getFwVlanIdList, and HTTP
 * and route attributes follow each table's own key enumeration order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.FwDataModel;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class Fw_DB implements Serializable
{
 /**
  * Interface entries, each stored under its own fw_key. The text after the first dash is read as
  * the vlan id; a key with no dash is a vlan id as a whole, since indexOf gives -1 and substring
  * starts at 0.
  */
 public Hashtable fw_if;
 /**
  * HTTP entries, each stored under its own http_key. The text between the first and the last dash
  * is read as the interface name.
  */
 public Hashtable fw_http;
 /**
  * Route entries, each stored under its own ifroute_key, in the same dash layout as the HTTP keys.
  */
 public Hashtable fw_route;
 /**
  * Starts as an empty string and holds whatever updateHttpServerState last stored.
  */
 public String   http_server_status;

  public Fw_DB()
  {
    fw_if = new Hashtable();
    fw_http = new Hashtable();
    fw_route = new Hashtable();
    http_server_status = "";
  }

  public void updateHttpServerState(String status)
  {
   http_server_status = status;
  }

  public String getHttpServerState()
  {
   return http_server_status;
  }

  /**
   * Returns the live table rather than a copy, so changes made by the caller show up in this
   * object.
   */
  public Hashtable returnFWDB()
  {
    return fw_if;
  }

  public Hashtable returnFWHttpDB()
  {
    return fw_http;
  }

  public Hashtable returnFWrouteDB()
  {
    return fw_route;
  }

  /**
   * The first entry stored under a key wins, and later ones with the same key are dropped. Use
   * updateFwIFs to change an existing entry. Hashtable rejects a null key, so fw_key must be set.
   */
  public void addFwIfs(FWSM_DS fwif)
  {
   if(fw_if.containsKey(fwif.fw_key))
   {
    return;
   }

    fw_if.put(fwif.fw_key,fwif);

  }



  public boolean isExistFw(FWSM_DS fwif)
  {
    if(fw_if.containsKey(fwif.fw_key))
    {

      return true;
    }
    return false;
  }
  
  
  /**
   * Removes every interface entry whose vlan part equals vlan_num, not just the first one. For
   * example, with keys "a-10" and "b-10", removeFw("10") removes both.
   */
  public void removeFw(String vlan_num)
  {
  String fwkeystr;
  FWSM_DS fwdb;
  Enumeration t1 = fw_if.keys();
  fwdb = new FWSM_DS();
  fwkeystr = "";
   while (t1.hasMoreElements())
   {
    fwdb=(FWSM_DS)fw_if.get((String)t1.nextElement());
    fwkeystr = fwdb.fw_key;

     // The comparison is exact string equality, so "10" does not match a vlan part of " 10" or
     // "010".
     if(vlan_num.equals(fwkeystr.substring(fwkeystr.indexOf("-")+1)))
     {
       fw_if.remove(fwkeystr);
     }
   }
  }
  /**
   * Empties all three tables one key at a time, so afterwards isFwEmpty is true and every list
   * getter returns an empty array.
   */
  public void removeAllFwIfs()
  {
   String fwkeystr;
   Enumeration t1 = fw_if.keys();
   fwkeystr = "";
   while (t1.hasMoreElements())
   {
    fwkeystr=(String)t1.nextElement();
    fw_if.remove(fwkeystr);
   }
   Enumeration t2 = fw_http.keys();
   fwkeystr = "";
   while (t2.hasMoreElements())
   {
    fwkeystr=(String)t2.nextElement();
    fw_http.remove(fwkeystr);
   }
   Enumeration t3 = fw_route.keys();
   fwkeystr = "";
   while (t3.hasMoreElements())
   {
    fwkeystr=(String)t3.nextElement();
    fw_route.remove(fwkeystr);
   }
  }

  public boolean isFwEmpty()
  {
    if(fw_if.size()==0)
      return true;
    return false;
  }
/**
 * Removes each HTTP entry whose second dash-separated token, trimmed, equals ifname. For example,
 * "a-inside-1" is removed by removehttp("inside").
 */
public void removehttp(String ifname)
{
    String htkeystr;
    FWSM_HTTP_DS htdb;
    Enumeration t1 = fw_http.keys();
    htdb = new FWSM_HTTP_DS();
    htkeystr = "";
    String tkval="";
    while (t1.hasMoreElements())
    {
      htdb=(FWSM_HTTP_DS)fw_http.get((String)t1.nextElement());
      htkeystr = htdb.http_key;
      // StringTokenizer skips empty tokens, so "a--inside" still yields "inside" as its second
      // token. A key with only one token leaves tkval as that token.
      StringTokenizer st = new StringTokenizer(htkeystr,"-");
      int cnt = 0;
      while (st.hasMoreTokens())
      {
          tkval=st.nextToken();
          if(cnt==1)
          {
              break;
          }
          cnt++;
      }
      if(ifname.equals(tkval.trim()))
      {
       fw_http.remove(htkeystr);
      }
      // Reset so that a key with no tokens leaves tkval empty instead of carrying over the
      // previous key's token.
      tkval="";
    }
}
  public void addFwHttps(FWSM_HTTP_DS fwhttp)
  {
   if(fw_http.containsKey(fwhttp.http_key))
   {
    return;
   }

    fw_http.put(fwhttp.http_key,fwhttp);

  }
  public void addFwrouts(FWSM_ROUTE_DS fwroute)
  {
   if(fw_route.containsKey(fwroute.ifroute_key))
   {

    return;
   }

    fw_route.put(fwroute.ifroute_key,fwroute);

  }
  /**
   * Does nothing when fw_key is not in the table. Otherwise it builds a new entry that takes the
   * new key, vlan name and interface name, and keeps is_secure from the stored entry.
   */
  public void updateFwIFs(FWSM_DS fwif)
  {

   String nfw_key = "";
   String nvlan_name = "";
   String nif_name = "";
   String nsecurity_level = "";
   String nif_ipaddress = "";
   String nif_mask = "";
   String nslashrep = "";
   boolean nis_secure = false;

   if(fw_if.containsKey(fwif.fw_key))
   {
    FWSM_DS ofw = (FWSM_DS)fw_if.get(fwif.fw_key);

    /* selectively update the modified contents of secondary firewall DS */
     nfw_key = fwif.fw_key;
     nvlan_name = fwif.vlan_name;
     nif_name = fwif.if_name;
     // Both branches give the same string as fwif.security_level. fwif.security_level must be
     // non-null for equals to run.
     if(!fwif.security_level.equals(ofw.security_level))
        nsecurity_level = fwif.security_level;
     else
        nsecurity_level = ofw.security_level;

     // Holds when the addresses differ, with two nulls counted as equal. When they are equal, the
     // old address, mask and slash form are kept.
     if(fwif.if_ipaddress==null ? ofw.if_ipaddress!=null : !fwif.if_ipaddress.equals(ofw.if_ipaddress))
     {
       if( (ofw.if_ipaddress!=null && fwif.if_ipaddress==null) ||
          (ofw.if_ipaddress!=null && ofw.if_ipaddress.length()>0 && fwif.if_ipaddress.length()==0))
       {
           nif_ipaddress = ofw.if_ipaddress;
           nif_mask = ofw.if_mask;
           nslashrep = ofw.slashrep;
       }
       else
       {
        nif_ipaddress = fwif.if_ipaddress;
        nif_mask = fwif.if_mask;
        nslashrep = fwif.slashrep;
       }
     }
     else
     {
      nif_ipaddress = ofw.if_ipaddress;
      nif_mask = ofw.if_mask;
      nslashrep = ofw.slashrep;
     }
     nis_secure = ofw.is_secure;

        FWSM_DS lfwds = new FWSM_DS(nfw_key,nvlan_name,nif_name,
        nsecurity_level,nif_ipaddress,nif_mask,nslashrep,nis_secure);
        fw_if.put(fwif.fw_key,lfwds);
   }

  }

   /**
    * Looks up by the vlan part of the key. If nothing matches, or the table is empty, null is
    * returned.
    */
   public FWSM_DS getFwIfs(String vlanid)
   {
   String fwkeystr;
   String vlanstr;
   Enumeration t1 = fw_if.keys();

    fwkeystr = "";
    vlanstr = "";
   // The loop runs size() times over a single enumeration and returns the first key whose vlan
   // part matches. An empty table skips the loop and returns null.
   for (int i = 0 ; i<fw_if.size();i++)
   {
    fwkeystr=(String)t1.nextElement();
     vlanstr = fwkeystr.substring(fwkeystr.indexOf("-")+1);
     if(vlanstr.equals(vlanid))
     {
      return (FWSM_DS)fw_if.get(fwkeystr);
     }
   }

       return null;
  }

  public FWSM_DS getFwsmIfs(String Fkey)
   {
     return (FWSM_DS)fw_if.get(Fkey);

   }


   /**
    * Returns the keys of entries whose is_secure flag is set, sorted by the numeric value of their
    * trimmed vlan part. Sorting by number puts "b-3" before "a-20", which a string sort would
    * reverse. A vlan part that is not a number makes parseInt throw NumberFormatException.
    */
   public String[] getFwFilteredKeyList()
  {
    String fwkeystr;
    FWSM_DS fwdb;
    Enumeration t1 = fw_if.keys();
    fwdb = new FWSM_DS();
    String list[] = new String[fw_if.size()];
    int cnt = 0;
    String flist[];

    for (int j = 0 ; j<list.length;j++)
    {
      fwdb=(FWSM_DS)fw_if.get((String)t1.nextElement());
      // if it is Secure get the key and store it in list[]
      if(fwdb.is_secure)
      {
        list[cnt] = fwdb.fw_key;
        cnt++;
      }
    }
    // Copies only the cnt filled slots, so the result has no trailing nulls.
    flist = new String[cnt];

    /* the size of list[] is equal to or more than the secondary vlanid count*/
    for(int k = 0;k<cnt;k++)
    {
        flist[k]= list[k];
    }
    int int1;
    int int2;
    String temp;
    // An exchange sort: after pass i, slot i holds the smallest remaining vlan number. Entries
    // with equal numbers are not swapped.
    for(int i = 0;i<cnt;i++)
    {
     for(int j= i+1;j<cnt;j++)
     {
        String s1 = flist[i];

        int1 = Integer.parseInt(s1.substring(s1.indexOf("-")+1).trim());

        String s2 = flist[j];

        int2 = Integer.parseInt(s2.substring(s2.indexOf("-")+1).trim());


        if(int2<int1)
        {
            temp = flist[i];
            flist[i] = flist[j];
            flist[j] = temp;
        }
     }
    }
    return flist;
  }

  /**
   * Returns every key, sorted the same numeric way as getFwFilteredKeyList. The vlan part is not
   * trimmed here, so surrounding spaces make parseInt throw.
   */
  public String[] getFwKeyList()
  {
    String fwkeystr;
    Enumeration t1 = fw_if.keys();
    fwkeystr = "";
    String list[] = new String[fw_if.size()];
   for (int j = 0 ; j<list.length;j++)
   {
    fwkeystr=(String)t1.nextElement();
    list[j] = fwkeystr;
   }

     int int1;
     int int2;
     String temp;
    for(int i = 0;i<list.length;i++)
    {
     for(int j= i+1;j<list.length;j++)
     {
        String s1 = list[i];

        int1 = Integer.parseInt(s1.substring(s1.indexOf("-")+1));

        String s2 = list[j];

        int2 = Integer.parseInt(s2.substring(s2.indexOf("-")+1));


        if(int2<int1)
        {
            temp = list[i];
            list[i] = list[j];
            list[j] = temp;
        }
     }
    }
    return list;
  }

  /**
   * Returns the vlan ids of entries whose is_secure flag is set, in ascending numeric order. They
   * are rebuilt from int, so " 007" comes back as "7".
   */
  public String[] getFwVlanFilteredIdList()
  {
    String fwkeystr;
    FWSM_DS fwdb;
    Enumeration t1 = fw_if.keys();
    fwkeystr = "";
    fwdb = new FWSM_DS();
    String list[] = new String[fw_if.size()];
    int cnt = 0;
    String flist[];

   for (int j = 0 ; j<list.length;j++)
   {
    fwdb=(FWSM_DS)fw_if.get((String)t1.nextElement());
    /* if this is secureVlan extract only the vlanID else dont store it*/
    if(fwdb.is_secure)
    {
      fwkeystr = fwdb.fw_key;
       list[cnt]= fwkeystr.substring(fwkeystr.indexOf("-")+1);
        cnt++;
    }

   }

    flist = new String[cnt];

    /* the size of list[] is equal to or more than the secondary vlanid count*/
    for(int k = 0;k<cnt;k++)
    {
        flist[k]= list[k];
    }

   int intVlans [] = new int [cnt];

   for (int i = 0; i < cnt; i++)
   {
        if ( flist[i] != null )
          intVlans[i] = Integer.parseInt(flist[i].trim());

   }

   for (int i = 0; i < intVlans.length; i++)
   {
        for (int j = i+1; j < intVlans.length; j++)
        {
                if (intVlans[j] < intVlans[i])
                {
                        int t = intVlans[i];
                        intVlans[i] = intVlans[j];
                        intVlans[j] = t;
                }
        }
   }
   // flist has length cnt, the same as intVlans, so every slot is overwritten with the sorted
   // value.
   for (int i = 0; i < intVlans.length; i++)
   {
          flist[i] = intVlans[i] + "";
   }

    return flist;
  }


  /**
   * Returns the vlan id of each key in ascending numeric order. The other interface getters use
   * this order for their arrays. Two keys with the same vlan part give that id twice.
   */
  public String[] getFwVlanIdList()
  {
    String fwkeystr;
    Enumeration t1 = fw_if.keys();
    fwkeystr = "";
    String list[] = new String[fw_if.size()];
   for (int j = 0 ; j<list.length;j++)
   {
    fwkeystr=(String)t1.nextElement();
     list[j]= fwkeystr.substring(fwkeystr.indexOf("-")+1);
   }

   int intVlans [] = new int [list.length];

   for (int i = 0; i < list.length; i++)
   {
        intVlans[i] = Integer.parseInt(list[i]);
   }
 for (int i = 0; i < intVlans.length; i++)
   {
        for (int j = i+1; j < intVlans.length; j++)
        {
                if (intVlans[j] < intVlans[i])
                {
                        int t = intVlans[i];
                        intVlans[i] = intVlans[j];
                        intVlans[j] = t;
                }
        }
   }

   for (int i = 0; i < intVlans.length; i++)
   {
          list[i] = intVlans[i] + "";
   }

   return list;
  }

 /**
  * Slot i holds the vlan name of the entry whose vlan part equals id i. If several entries match,
  * the last one enumerated wins. An id only matches a vlan part written exactly as the
  * int-to-string conversion gives it, so "05" leaves its slot null.
  */
 public String[] getFwVlanNames()
 {
    String[] vIdList = new String[fw_if.size()];
    String list[] = new String[fw_if.size()];

    // This replaces the array allocated just above; only its length, equal to fw_if.size(), is
    // used.
    vIdList = getFwVlanIdList();

    FWSM_DS fwdb;
    fwdb = new FWSM_DS();

    String fwkeystr;
    fwkeystr = "";


   for (int i =0; i<vIdList.length; i++)
   {
        Enumeration t1 = fw_if.keys();
    for (int j = 0 ; j<fw_if.size();j++)
    {
        fwdb=(FWSM_DS)fw_if.get((String)t1.nextElement());
        fwkeystr = fwdb.fw_key;

         if(vIdList[i].equals(fwkeystr.substring(fwkeystr.indexOf("-")+1)))
        {
          list[i]= fwdb.vlan_name;
        }
    }
   }
  return list;
 }

 /**
  * Same matching as getFwVlanNames, but returns the interface name of each entry.
  */
 public String[] getFwIfName()
 {
     String[] vIdList = new String[fw_if.size()];
     String list[] = new String[fw_if.size()];

     vIdList = getFwVlanIdList();

     FWSM_DS fwdb;
     fwdb = new FWSM_DS();

     String fwkeystr;
     fwkeystr = "";

   for (int i =0; i<vIdList.length; i++)
   {
    Enumeration t1 = fw_if.keys();
    for (int j = 0 ; j<fw_if.size();j++)
    {
        fwdb=(FWSM_DS)fw_if.get((String)t1.nextElement());
        fwkeystr = fwdb.fw_key;

         if(vIdList[i].equals(fwkeystr.substring(fwkeystr.indexOf("-")+1)))
        {
          list[i]= fwdb.if_name;
        }
    }
   }
  return list;
 }

 /**
  * Same matching as getFwVlanNames, but returns the security level with its first eight characters
  * removed. For example, "security50" becomes "50".
  */
 public String[] getFwIfSecLevel()
 {
    String[] vIdList = new String[fw_if.size()];
    String list[] = new String[fw_if.size()];

    vIdList = getFwVlanIdList();

    FWSM_DS fwdb;
    fwdb = new FWSM_DS();

    String fwkeystr;
    fwkeystr = "";
    String seclvl = "";
 try
 {

   for (int i =0; i<vIdList.length; i++)
   {
    Enumeration t1 = fw_if.keys();
    for (int j = 0 ; j<fw_if.size();j++)
    {
        fwdb=(FWSM_DS)fw_if.get((String)t1.nextElement());
        fwkeystr = fwdb.fw_key;

         if(vIdList[i].equals(fwkeystr.substring(fwkeystr.indexOf("-")+1)))
         {
            /* get the numeric part and lose the word "security" in it*/
            seclvl = fwdb.security_level;
            // An empty level leaves the slot null. A non-empty level shorter than eight characters
            // throws, the catch below stops the whole scan, and all slots not yet filled stay
            // null.
            if(seclvl.length()>0)
                list[i]= seclvl.substring(8);
         }
    }
   }
  }
  catch(Exception x) {}
  return list;

 }
 /**
  * Same matching as getFwVlanNames, but returns the interface IP address, which may be null or
  * empty.
  */
 public String[] getFwIfIPaddress()
 {
     String[] vIdList = new String[fw_if.size()];
     String list[] = new String[fw_if.size()];

     vIdList = getFwVlanIdList();

     FWSM_DS fwdb;
     fwdb = new FWSM_DS();

     String fwkeystr;
     fwkeystr = "";

   for (int i =0; i<vIdList.length; i++)
   {
    Enumeration t1 = fw_if.keys();
    for (int j = 0 ; j<fw_if.size();j++)
    {
        fwdb=(FWSM_DS)fw_if.get((String)t1.nextElement());
        fwkeystr = fwdb.fw_key;

         if(vIdList[i].equals(fwkeystr.substring(fwkeystr.indexOf("-")+1)))
        {
          list[i]= fwdb.if_ipaddress;
        }
    }
   }
  return list;
 }
  /**
   * Same matching as getFwVlanNames, but returns the mask of each interface.
   */
  public String[] getFwIfNetMask()
 {
     String[] vIdList = new String[fw_if.size()];
     String list[] = new String[fw_if.size()];

     vIdList = getFwVlanIdList();

     FWSM_DS fwdb;
     fwdb = new FWSM_DS();

     String fwkeystr;
     fwkeystr = "";

   for (int i =0; i<vIdList.length; i++)
   {
    Enumeration t1 = fw_if.keys();
    for (int j = 0 ; j<fw_if.size();j++)
    {
        fwdb=(FWSM_DS)fw_if.get((String)t1.nextElement());
        fwkeystr = fwdb.fw_key;

         if(vIdList[i].equals(fwkeystr.substring(fwkeystr.indexOf("-")+1)))
        {
          list[i]= fwdb.if_mask;
        }
    }
   }
  return list;
 }
  /**
   * Same matching as getFwVlanNames, but returns the slash form of each interface address.
   */
  public String[] getFwIfIpslashRep()
 {
     String[] vIdList = new String[fw_if.size()];
     String list[] = new String[fw_if.size()];

     vIdList = getFwVlanIdList();

     FWSM_DS fwdb;
     fwdb = new FWSM_DS();

     String fwkeystr;
     fwkeystr = "";

   for (int i =0; i<vIdList.length; i++)
   {
    Enumeration t1 = fw_if.keys();
    for (int j = 0 ; j<fw_if.size();j++)
    {
        fwdb=(FWSM_DS)fw_if.get((String)t1.nextElement());
        fwkeystr = fwdb.fw_key;

         if(vIdList[i].equals(fwkeystr.substring(fwkeystr.indexOf("-")+1)))
        {
          list[i]= fwdb.slashrep;
        }
    }
   }
  return list;
 }

 public int getFwDBsize()
 {
     return fw_if.size();
 }
 /**
  * Returns the text between the first and the last dash of each HTTP key. For example,
  * "a-inside-1" gives "inside". A key with only one dash throws StringIndexOutOfBoundsException,
  * because the start index passes the end index.
  */
 public String[] getFwHttpIfList()
  {
    String fwkeystr;
    Enumeration t1 = fw_http.keys();
    fwkeystr = "";
    String list[] = new String[fw_http.size()];
   for (int i = 0 ; i<list.length;i++)
   {
    fwkeystr=(String)t1.nextElement();
     list[i]= fwkeystr.substring(fwkeystr.indexOf("-")+1,fwkeystr.lastIndexOf("-"));
   }
    return list;
  }
  /**
   * The HTTP getters all walk keys() of the same table. So when the table is not changed between
   * calls, slot i refers to the same entry in each array.
   */
  public String[] getFwHttpIPaddress()
  {
  Enumeration t1 = fw_http.keys();
   FWSM_HTTP_DS httpds;

   String list[] = new String[fw_http.size()];
   String fwkeystr = "";

     for (int i =0; i<list.length ;i++)
       {
         httpds = (FWSM_HTTP_DS)fw_http.get((String)t1.nextElement());
         fwkeystr = httpds.http_ipaddress;
         list [i] = fwkeystr;
       }
     return list;
  }
  public String[] getFwHttpNetMask()
  {
   Enumeration t1 = fw_http.keys();
   FWSM_HTTP_DS httpds;

   String list[] = new String[fw_http.size()];
   String fwkeystr = "";

     for (int i =0; i<list.length ;i++)
       {
         httpds = (FWSM_HTTP_DS)fw_http.get((String)t1.nextElement());
         fwkeystr = httpds.http_mask;
         list [i] = fwkeystr;

       }
     return list;
  }
  /**
   * Returns the middle part of each route key, with the same layout and exception rule as
   * getFwHttpIfList. The slots line up with getFwRouteIPaddress, getFwRouteMask and
   * getFwRouteGateway.
   */
  public String[] getFwRouteIfList()
  {
    String fwkeystr;
    Enumeration t1 = fw_route.keys();
    fwkeystr = "";
    String list[] = new String[fw_route.size()];
   for (int i = 0 ; i<list.length;i++)
   {
    fwkeystr=(String)t1.nextElement();
     list[i]= fwkeystr.substring(fwkeystr.indexOf("-")+1,fwkeystr.lastIndexOf("-"));
   }
    return list;
  }
  /**
   * Removes each route entry whose second dash-separated token, trimmed, equals ifname, using the
   * same token rules as removehttp.
   */
  public void removeroute(String ifname)
{
    String rtkeystr;
    FWSM_ROUTE_DS rtdb;
    Enumeration t1 = fw_route.keys();
    rtdb = new FWSM_ROUTE_DS();
    rtkeystr = "";
    String tkval="";
    while (t1.hasMoreElements())
    {
      rtdb=(FWSM_ROUTE_DS)fw_route.get((String)t1.nextElement());
      rtkeystr = rtdb.ifroute_key;
      StringTokenizer st = new StringTokenizer(rtkeystr,"-");
      int cnt = 0;
      while (st.hasMoreTokens())
      {
          tkval=st.nextToken();
          if(cnt==1)
          {
              break;
          }
          cnt++;
      }
      if(ifname.equals(tkval.trim()))
      {
       fw_route.remove(rtkeystr);
      }
      tkval="";
    }
}

  public String[] getFwRouteIPaddress()
  {
  Enumeration t1 = fw_route.keys();
   FWSM_ROUTE_DS routeds;

   String list[] = new String[fw_route.size()];
   String fwkeystr = "";

     for (int i =0; i<list.length ;i++)
       {
         routeds = (FWSM_ROUTE_DS)fw_route.get((String)t1.nextElement());
         fwkeystr = routeds.ifipadd;
         list [i] = fwkeystr;
       }
     return list;
  }
  public String[] getFwRouteMask()
  {
  Enumeration t1 = fw_route.keys();
   FWSM_ROUTE_DS routeds;

   String list[] = new String[fw_route.size()];
   String fwkeystr = "";

     for (int i =0; i<list.length ;i++)
       {
         routeds = (FWSM_ROUTE_DS)fw_route.get((String)t1.nextElement());
         fwkeystr = routeds.ifmask;
         list [i] = fwkeystr;
       }
     return list;
  }

 /**
  * Gives the gateway of each route entry, in the same enumeration order as the other route
  * getters.
  */
 public String[] getFwRouteGateway()
  {
  Enumeration t1 = fw_route.keys();
   FWSM_ROUTE_DS routeds;

   String list[] = new String[fw_route.size()];
   String fwkeystr = "";

     for (int i =0; i<list.length ;i++)
       {
         routeds = (FWSM_ROUTE_DS)fw_route.get((String)t1.nextElement());
         fwkeystr = routeds.ifgateway;
         list [i] = fwkeystr;
       }
     return list;
  }


}
