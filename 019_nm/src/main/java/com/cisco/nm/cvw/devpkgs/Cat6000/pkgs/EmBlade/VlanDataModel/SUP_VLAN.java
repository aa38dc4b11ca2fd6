package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.VlanDataModel;

import java.io.Serializable;


/** This represents an element of SUP database. Every element
 * is a VLAN with vlan id, vlan name, type, status and associated ports.
 */

public class SUP_VLAN implements Serializable {
    public String vlan_id;
    public String vlan_name;
    public String vlan_type;
    public String vlan_status;
    public String vlan_ports;

    public SUP_VLAN() {
        vlan_id="";
        vlan_name="";
        vlan_type="";
        vlan_status="";
        vlan_ports="";

    }
    public SUP_VLAN(String vlanid,String name,String type,String status,String ports){
        // Runs the empty-string defaults first; passing null for any argument still stores null.
        this();

        vlan_id=vlanid;
        vlan_name=name;
        vlan_type=type;
        vlan_status=status;
        vlan_ports=ports;

    }

}
