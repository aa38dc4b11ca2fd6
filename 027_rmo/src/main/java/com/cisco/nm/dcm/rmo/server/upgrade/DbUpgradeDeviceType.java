/*
 * Rewrites device type data in the database. Every Virtualcontext gets ostype "ACE1". A
 * Servicemodule of device type "Trinity" or "DCM Template" gets ostype "ACE1", and an "Other
 * module" whose model maps to CSM gets devicetype "Csm". Both passes share one transaction, and
 * main turns the result into the exit code.
 */
package com.cisco.nm.dcm.rmo.server.upgrade;

import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.domain.Servicemodule;
import com.cisco.nm.dcm.domain.Virtualcontext;

import java.util.List;

public class DbUpgradeDeviceType {

    public static void main(String[] args) {
	int rc = upgradeDb();
	// Flush before System.exit so the printed rows are written out.
	System.out.flush();
	System.exit(rc);
    }

    /**
     * Upgrade DeviceType in DB.
     * 
     * @return 0 on success, 1 on failure
     */
    public static int upgradeDb() throws ExceptionInInitializerError {
	// The config file must be set before init.
	PsManager.setDbConfigFile("hibernate.cfg.xml");
	PsManager.init();
	RmoDao dao = PsManager.getRmoDao();
	try {
	    dao.beginTransaction();
	    List<Virtualcontext> vcList = dao.getTableEntries("from Virtualcontext as vc", null);
	    for (Virtualcontext vc : vcList) {
		System.out.println("VC " + vc.getId() + ", name=" + vc.getNaturalKey() +
			", devicetype=" + vc.getDevicetype() + ", ostype=" + vc.getOstype());
		vc.setOstype("ACE1");
		dao.openSession().saveOrUpdate(vc);
	    }

	    List<Servicemodule> smList = dao.getTableEntries("from Servicemodule as sm", null);
	    for (Servicemodule sm : smList) {
		System.out.println("Module " + sm.getId() + ", serial="
			+ sm.getSerialnum() + ", model=" + sm.getModel() +
			", devicetype=" + sm.getDevicetype() + ", ostype=" + sm.getOstype());
		// The constant sits on the left so a null devicetype gives false instead of throwing.
		if ("Trinity".equals(sm.getDevicetype()) ||
			"DCM Template".equals(sm.getDevicetype())) {
		    sm.setOstype("ACE1");
		    dao.openSession().saveOrUpdate(sm);
		} else if ("Other module".equals(sm.getDevicetype()) &&
			DeviceType.CSM.equals(DeviceType.moduleNameToDeviceType(sm.getModel()))) {
		    sm.setDevicetype("Csm");
		    dao.openSession().saveOrUpdate(sm);
		}
	    }

	    // The commit runs only after both passes; any exception skips it and returns 1.
	    dao.commitTransaction();
	} catch (Exception ex) {
	    ex.printStackTrace();
	    return 1;
	} finally {
	    dao.close();
	}
	return 0;
    }
}
