/*
 * Management interface that Server implements and registers as "dal:name=dalserver", exposing the
 * start and stop of IP discovery and the diagnostic query to JMX clients.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;

public interface ServerMBean {

	//*** mbean method:
	public DALResponse startIPDiscover(DBHandle configurationSetting)
		throws com.cisco.nm.dcm.dal.common.DALException;

	public DALResponse stopIPDiscover() throws DALException;

        //diagnostic info
        public DALResponse getDiagStatus(String query) throws DALException;
}
