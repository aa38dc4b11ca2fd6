package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.CsmDataModel;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Table of CSM entries keyed by csm_key. The text after the first "-" in a key is taken as the
 * VLAN ID, for example "x-100" gives "100".
 */
public class Csm_DB implements Serializable {


  public Hashtable csm;

  /**
   * Class Constructor
   */

  public Csm_DB() {
    csm = new Hashtable();
  }



  /**
   * Method which adds a CSM entry to the table, unless its key is already present
   *
   * @param csms
   *            CSM entry to be added
   *
   */
  public void addCsmVlans(CSM_DS csms) {
    // The first entry for a key wins; a later entry with the same key is dropped, not merged.
    if (csm.containsKey(csms.csm_key)) {
      return;
    } else {
      csm.put(csms.csm_key, csms);
    }
  }

  /**
   *
   * Method that returns the CSM entry for the given Vlan ID.
   *
   */
  public CSM_DS getCSMs(String vlanid) {

    // The loop runs exactly size() times, so nextElement() never runs past the end.
    Enumeration myEnum = csm.keys();
    String csmkeystr="";
    String vlanstr="";

    for (int i = 0; i < csm.size(); i++) {
      csmkeystr = (String)myEnum.nextElement();
      // A key with no "-" gives indexOf of -1, so the whole key is used as the VLAN ID.
      vlanstr = csmkeystr.substring(csmkeystr.indexOf("-")+1);
      if (vlanstr.equals(vlanid))
      return (CSM_DS) csm.get(csmkeystr);
    }
    // If no key matches, or the table is empty, null is returned.
    return null;

  } // end of method

  /**
   * Method which returns the Vlan ID List of CSM entries present in the CSM Table
   */
  public String[] getCsmVlanIdList() {

    Enumeration myEnum = csm.keys();
    String csmkeystr="";
    // The array is filled in hash enumeration order and is only sorted if every ID parses as an
    // int.
    String[] list = new String[csm.size()];


    for (int i = 0; i < list.length; i++) {
      csmkeystr = (String)myEnum.nextElement();
      list[i] = csmkeystr.substring(csmkeystr.indexOf("-")+1);
    } // end of for loop

    // Any non-numeric ID makes parseInt throw. The list is then returned unsorted, in enumeration
    // order, possibly with some slots already overwritten, since the copy-back loop runs only
    // after all parsing succeeds.
    try {
      int[] intVlans = new int[list.length];

      //convert string arr to int arr
      for(int i=0; i<list.length; i++) {
        int temp = Integer.parseInt(list[i]);
        intVlans[i] = temp;
      } // end of for loop

      // Bubble sorting
      for(int i=0; i<intVlans.length; i++) {
        for(int j=i+1; j<intVlans.length; j++) {
          if( intVlans[j] < intVlans[i]) {
            int temp = intVlans[i];
            intVlans[i] = intVlans[j];
            intVlans[j] = temp;
          }
        }
      } // end of for loop

      // copy int arr to string arr
      for(int i=0; i<intVlans.length; i++)
        list[i] = ""+intVlans[i];

    } catch (Exception e) {
      // do nothing, return list
    }
    return list;

  }// end of method

  /**
   * Method which returns the VlanTypes of CSM entries present in the CSM Table
   */
  public String[] getCsmVlanTypes() {
    String vtype="";
    String[] vIdList = new String[csm.size()];
    String[] list = new String[csm.size()];
    // Output slot i follows the sorted ID order from getCsmVlanIdList, not the table order. Each
    // slot is found by a full scan of the keys, O(n^2).
    vIdList = getCsmVlanIdList();
    CSM_DS csmdb = new CSM_DS();
    String csmkey = "";
    for (int i = 0; i < vIdList.length; i++) {
      Enumeration myEnum = csm.keys();
      for (int j = 0; j < list.length; j++) {
        csmdb = (CSM_DS) csm.get((String)myEnum.nextElement());
        csmkey = csmdb.csm_key;
        // Two keys with the same VLAN suffix both match the same ID. The one enumerated last wins,
        // and the other VLAN ID also appears twice in vIdList.
        if (vIdList[i].equals(csmkey.substring(csmkey.indexOf("-") + 1))) {
          vtype = csmdb.vlan_type;
          // Only "client" and "server" are mapped. Any other type leaves the slot null.
          if (vtype.equals("client"))
          list[i]="Client";
          else
          if (vtype.equals("server"))
          list[i]="Server";
        }
      } // end of inner for loop
    } // end of outer for loop
    return list;

  }// end of method

  /**
   * Method which returns VlanIpAddresses of CSM entries present in the CSM Table
   */
  public String[] getCsmVlanIP() {
    String[] vIdList = new String[csm.size()];
    String[] list = new String[csm.size()];
    vIdList = getCsmVlanIdList();
    CSM_DS csmdb = new CSM_DS();
    String csmkey = "";
    // Same matching as getCsmVlanTypes; index i lines up with getCsmVlanIdList()[i].
    for (int i = 0; i < vIdList.length; i++) {
      Enumeration myEnum = csm.keys();
      for (int j = 0; j < list.length; j++) {
        csmdb = (CSM_DS) csm.get((String)myEnum.nextElement());
        csmkey = csmdb.csm_key;
        if (vIdList[i].equals(csmkey.substring(csmkey.indexOf("-") + 1))) {
          list[i] = csmdb.ipadd;
        }
      } // end of inner for loop
    } // end of outer for loop
    return list;

  }// end of method

  /**
   * Method which returns VlanIpMasks of CSM entries present in the CSM Table
   */
  public String[] getCsmVlanIpMask() {
    String[] vIdList = new String[csm.size()];
    String[] list = new String[csm.size()];
    vIdList = getCsmVlanIdList();
    CSM_DS csmdb = new CSM_DS();
    String csmkey = "";
    for (int i = 0; i < vIdList.length; i++) {
      Enumeration myEnum = csm.keys();
      for (int j = 0; j < list.length; j++) {
        csmdb = (CSM_DS) csm.get((String)myEnum.nextElement());
        csmkey = csmdb.csm_key;
        if (vIdList[i].equals(csmkey.substring(csmkey.indexOf("-") + 1))) {
          list[i] = csmdb.netmask;
        }
      } // end of inner for loop
    } // end of outer for loop

    return list;

  }// end of method

  /**
   * Method which fetches the Gate Way Details
   */
  public String[] getCsmGateway() {
    String[] vIdList = new String[csm.size()];
    String[] list = new String[csm.size()];
    vIdList = getCsmVlanIdList();
    CSM_DS csmdb = new CSM_DS();
    String csmkey = "";
    for (int i = 0; i < vIdList.length; i++) {
      Enumeration myEnum = csm.keys();
      for (int j = 0; j < list.length; j++) {
        csmdb = (CSM_DS) csm.get((String)myEnum.nextElement());
        csmkey = csmdb.csm_key;
        if (vIdList[i].equals(csmkey.substring(csmkey.indexOf("-") + 1))) {
          list[i] = csmdb.gateway;
        }
      } // end of inner for loop
    } // end of outer for loop

    return list;

  }// end of method

  /**
   * Method which fetches the slashrep Values
   */
  public String[] getCsmIpslashrep() {
    String[] vIdList = new String[csm.size()];
    String[] list = new String[csm.size()];
    vIdList = getCsmVlanIdList();
    CSM_DS csmdb = new CSM_DS();
    String csmkey = "";
    for (int i = 0; i < vIdList.length; i++) {
      Enumeration myEnum = csm.keys();
      for (int j = 0; j < list.length; j++) {
        csmdb = (CSM_DS) csm.get((String)myEnum.nextElement());
        csmkey = csmdb.csm_key;
        if (vIdList[i].equals(csmkey.substring(csmkey.indexOf("-") + 1))) {
          list[i] = csmdb.slashrep;
        }
      } // end of inner for loop
    } // end of outer for loop

    return list;

  }// end of method

  /**
   * Returns the number of distinct keys in the table.
   */
  public int getCsmSize() {
    return csm.size();
  }
}
