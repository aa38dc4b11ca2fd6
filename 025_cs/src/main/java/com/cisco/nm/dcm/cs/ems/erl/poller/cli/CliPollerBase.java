/*
 * Extends PollOperation with setters for the target device IP, the context name, and the device,
 * platform and module types.
 */
package com.cisco.nm.dcm.cs.ems.erl.poller.cli;

import com.cisco.nm.dcm.cs.ems.erl.poller.PollOperation;

public interface CliPollerBase extends PollOperation {
	
    public void setTargetIp (String ipAddr);

    public void setVcName (String vcName);

    public void setDeviceType (String noun);

    public void setPlatformType (String platform);

    public void setModuleType (String moduleType);
}
