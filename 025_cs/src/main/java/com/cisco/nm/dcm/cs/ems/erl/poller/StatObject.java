/*
 * Serializable holder describing one statistic by name, polling protocol string and MonitorType,
 * with plain getters and setters and no validation.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller;

import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;

import java.io.Serializable;

public class StatObject implements Serializable {
    private String       name          = null;
    private String       pollingProtocol = null;
    private MonitorType  monitoringType = null;
    /**
     * Starts true, so every new StatObject reports isVcStat() as true until setVcStat(false) is
     * called.
     */
    private boolean      vcStat = true;  //By default, all the stats are VC base stats

    public String getName() {
	return name;
    }
    
    public String getPollingProtocol() {
	return pollingProtocol;
    }

    public MonitorType getMonitoringType() {
	return monitoringType;
    }

    public boolean isVcStat() {
	return vcStat;
    }
    
    public void setName( String name ) {
	this.name = name;
    }

    public void setPollingProtocol( String protocol ) {
	pollingProtocol = protocol;
    }

    public void setMonitoringType( MonitorType type ) {
	monitoringType = type;
    }

    public void setVcStat( boolean vc ) {
	this.vcStat = vc;
    }
}
