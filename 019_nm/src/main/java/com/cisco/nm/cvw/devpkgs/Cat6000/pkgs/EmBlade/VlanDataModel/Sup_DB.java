/*
 * Stores SUP_VLAN records in a Hashtable keyed by their vlan_id string. Lookups for an absent id
 * return null from getVlans and empty strings from the name and port helpers. The list methods
 * return ids in numeric order and names aligned to that order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/** This class is a SUP database of all the VLANs,
 * kept in a Hashtable keyed by vlan id.
 */
public class Sup_DB implements Serializable {
    public Hashtable vlans;

    public Sup_DB() {
        vlans=new Hashtable();
    }

    public Hashtable returnVlans(){
        return vlans;
    }

    public void addVlans(SUP_VLAN dev_vlan){
        // The first record added for an id is kept, and later ones with the same id are ignored.
        if(vlans.containsKey(dev_vlan.vlan_id)) return;

        vlans.put(dev_vlan.vlan_id,dev_vlan);
    }
    public SUP_VLAN getVlans(String name){
        return (SUP_VLAN)vlans.get(name);
    }


    public boolean isVlanExists(String vlanid){
            if(vlans.containsKey(vlanid))
                    return true;
            else
                    return false;
    }

    public String[] getVlanIdList(){
        int[] intVlans;
        int t;
        Enumeration t1=vlans.keys();
        String []list=new String[vlans.size()];
        for(int i=0;i<list.length;i++)
        list[i]=(String)t1.nextElement();

        // Every key must parse as an int, or NumberFormatException is thrown.
        intVlans=new int[list.length];
        for(int i=0;i<list.length;i++)
            intVlans[i]=Integer.parseInt(list[i]);

        // Exchange sort into ascending numeric order: ids 20, 3, 100 become 3, 20, 100, whereas a
        // string sort would give 100, 20, 3.
        for(int i=0;i<intVlans.length;i++){
            for (int j=i+1;j<intVlans.length;j++){
                if(intVlans[j]<intVlans[i]){
                    t=intVlans[i];
                    intVlans[i]=intVlans[j];
                    intVlans[j]=t;

                }
            }
        }
          // Ids are rewritten in plain decimal form, so a key such as 007 comes back as 7.
          for(int i=0;i<intVlans.length;i++)
              list[i]=""+intVlans[i];

        return list;

    }

    public String[] getVlanNameList(){
     String[]vIdList=new String[vlans.size()];
     String []list=new String[vlans.size()];
     vIdList=getVlanIdList();
     SUP_VLAN supv=new SUP_VLAN();

     // For each sorted id, every entry is scanned for a record whose vlan_id matches. A key 007
     // sorted as 7 matches no record, so its slot stays null.
     for(int i=0;i<vIdList.length;i++){
        Enumeration t1=vlans.keys();
         for(int j=0;j<list.length;j++){
           supv=(SUP_VLAN)vlans.get((String)t1.nextElement());
            if(vIdList[i].equals(supv.vlan_id)){
                list[i]=supv.vlan_name;
            }
          }
     }

     return list;
    }

 public String[] returnVlanNameList(String[] vlan_id_list){
          String[]vname=new String[vlan_id_list.length];
       // The output lines up with the input ids, with an empty string for each unknown id.
       for(int i=0;i<vlan_id_list.length;i++){
           if(vlans.containsKey(vlan_id_list[i])){
           vname[i]=((SUP_VLAN)vlans.get(vlan_id_list[i])).vlan_name;
           }
           else vname[i]="";

       }
       return vname;

  }

 public String returnVlanName(String ivlan_id){
           String vname = "";
       if(vlans.containsKey(ivlan_id)){
           vname=((SUP_VLAN)vlans.get(ivlan_id)).vlan_name;
       }
    return vname;
  }

 public String getAssociatedPorts(String vlan_id){
    String vports="";

     if(vlans.containsKey(vlan_id)){
         vports=((SUP_VLAN)vlans.get(vlan_id)).vlan_ports;
     }

    return vports;
 }
 public void printDB(){
         SUP_VLAN supvlan=new SUP_VLAN();
        Enumeration t1=vlans.keys();
        for(int i=0;i<vlans.size();i++){
           supvlan=(SUP_VLAN)vlans.get((String)t1.nextElement());
       }
 }

 public int getSupDBsize(){
     int i=0;
     i = vlans.size();
     return i;
 }
}
