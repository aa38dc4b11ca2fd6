package com.cisco.nm.dcm.app.bootstrap;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.rmo.device.util.DalUtil;
import com.cisco.nm.dcm.rmo.device.util.DeviceUtil;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOAdminVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Test helper: LoggedInServer, whose standard input takes "import <module id>" and imports that
 * load-balancer module as "import trinity" does once the device licence check lets it through
 * (the licence check, which refuses the module's import, stays in force for the command):
 * the DAL discovers the module and its contexts into the database, and their objects load them.
 * It answers "imported <module id>" or "import failed: <reason>".
 */
public class ImportBehindLicence
{
    public static void main(String[] args) throws Exception
    {
        LoggedInServer.main(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                importModule(line.substring("import ".length()).trim());
                System.out.println("imported " + line.substring("import ".length()).trim());
            } catch (Exception ex) {
                ex.printStackTrace();
                System.out.println("import failed: " + ex.getMessage());
            }
        }
    }

    /** What RMOTrinity's discovery does after its licence check, with the module's credentials. */
    static void importModule(String id) throws Exception
    {
        SecInfo admin = new SecInfo("admin", "Default");
        RMOBase module = (RMOBase) NamingServices.getInstance().lookup(id);
        DataSet ds = module.getConfig(id, "IpAddress username password", admin);
        DeviceAccessCredential cred = DalUtil.createDeviceCred(ds);
        String ip = (String) ds.get("IpAddress");
        Long bladeId = PojoUtil.getModuleBladeId(id, PojoUtil.getChassisDbKey(id));
        DalUtil.importDeviceConfig(ip, DeviceUtil.getModuleSerialNumber(id), DeviceType.TRINITY_BLADE,
            bladeId, cred, module.getLogger());

        RMOFactory.create(RMOAdminVC.class.getName(), id + "/Admin", null, admin);
        DataSet adminDs = new DataSet();
        adminDs.put("AdminIpAddress", ip);
        adminDs.put("username", ds.get("username"));
        adminDs.put("password", ds.get("password"));
        module.sendMgmtCommand(id + "/Admin", "upload", bladeId.toString(), adminDs, admin);
        DataTable vcs = module.getConfig(id + "/Admin", "Virtualcontext", admin).getTableObject("Virtualcontext");
        for (Object vc : vcs.getRowIndexes()) {
            if (!"Admin".equals(vc)) {
                DalUtil.importDeviceConfig(ip, (String) vc, DeviceType.TRINITY_VIRTUAL_CONTEXT,
                    vcs.getRow((String) vc).getDbPrimaryKey(), cred, module.getLogger());
                RMOFactory.create(RMOVC.class.getName(), id + "/" + vc, null, admin);
                module.sendMgmtCommand(id + "/" + vc, "upload", bladeId.toString(), null, admin);
            }
        }
        DataSet done = new DataSet();
        done.put("DiscoveryStatus", "Done");
        module.setConfigNoDeploy(id, done, admin);
    }
}
