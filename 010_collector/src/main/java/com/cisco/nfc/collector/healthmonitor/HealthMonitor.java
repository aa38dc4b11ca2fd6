package com.cisco.nfc.collector.healthmonitor;

import com.cisco.nfc.collector.snmpagent.SnmpAgent;
import com.cisco.nfc.collector.snmpagent.SnmpAgentInterface;

import java.rmi.Naming;

/**
 * The health monitor of the SNMP agent's process: starts the collector, CPU and disk monitors,
 * which report their readings to the agent through its RMI interface.
 */
public class HealthMonitor {

  private static HealthMonitor instance_ = null;

  private HealthMonitor() {
  }

  public static synchronized HealthMonitor getInstance() {
    if (instance_ == null) {
      instance_ = new HealthMonitor();
    }
    return instance_;
  }

  /**
   * Starts the monitors; a CPU monitor whose settings are invalid is left out.
   */
  public void start() {
    CollectorMonitor.instance().start();
    CpuMonitor cpuMonitor = CpuMonitor.instance();
    if (cpuMonitor != null) {
      cpuMonitor.start();
    }
    DiskMonitor.instance().start();
  }

  /**
   * Looks up the SNMP agent's RMI interface in the registry.
   */
  public SnmpAgentInterface lookupSnmpAgentInterface() throws Exception {
    return (SnmpAgentInterface) Naming.lookup(SnmpAgent.instance().getRmiName());
  }
}
