/*
 * Holds one named zone: its description, security level and service policies, plus a link back to
 * the ZoneModel that made it. print writes these fields, one per line, to Log under a separator.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli.ZoneModel;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class Zone implements Serializable
{
    /**
     * No-argument constructor leaves name, description and model null and the security level 0;
     * only the policy list is created.
     */
    public Zone(){
    }

    public Zone(String name, ZoneModel zm){
        _name = name;
        _zm = zm;
    }

    public void print() {
        Log.println("--------------------------------------------------");
        // Null fields print as the text "null" because StringBuffer.append accepts null.
        Log.println(new StringBuffer().append("Zone Name : ").append(_name).toString());
        Log.println(new StringBuffer().append("Descr : ").append(_description).toString());
        Log.println(new StringBuffer().append("Security level : ").append(_securityLevel).toString());
        Log.println(new StringBuffer().append("Service Policy Name : ").append(_servicePoliciesList).toString());
    }


    /**
     * Transient, so the model link is null after the zone is deserialized, while the other fields
     * are kept.
     */
    public transient ZoneModel _zm;
    public String _name;
    public String _description;
    public int _securityLevel;
    public ServicePoliciesList _servicePoliciesList = new ServicePoliciesList();
}
