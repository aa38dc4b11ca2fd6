/*
 * Managed object for a virtual context that ties its lifecycle to stored Virtualcontext records
 * and HA runtime information. postInit links the object to its database key and platform, and
 * onPrepareDelete and onDelete clear the HA entry and orphan records. The synchronized static
 * methods pass runtime-state queries to HaVcInfo, holding the class lock so they run one at a
 * time.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.hautil.HaVcInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class RMOVC extends RMOVCBase
{
    public RMOVC(String id, String cfgActionAttr) {
        // Pass null for cfgActionAttr parameter to disable auto config action.
        super(id, null);
    }

    @Override
    public void onPrepareDelete()
    {
        // Clears any HA runtime entry kept for this id before it is deleted.
        if (HaVcInfo.exists(getId())) {
            HaVcInfo.removeVc(getId());
        }
    }

    @Override
    public void onDelete(SecInfo secInfo)
    {
        // If this VC is rediscovered, delete the previous orphan dbkey(virtualcontext)
        // associated with this VC.
        Long prevDbkey = (Long)getMgmtData().getCurrentData("rediscover-dbkey");
        // Set only when the VC was rediscovered. The earlier Virtualcontext record under that key
        // is deleted so it is not left behind.
        if (prevDbkey != null) {
            PojoUtil.deletePojo(Virtualcontext.class, prevDbkey);
        }

        // Continue with regular delete operation.
        super.onDelete(secInfo);

        // Leave transaction flushed.
        try {
            // A failure here is only logged, so the delete and the status message below still go
            // ahead.
            sendConfigEvent(new ConfigEvent.Request(getId(), 10), secInfo);
        } catch (Exception ex) {
            warning("RMOVC:onDelete: failed to flush transaction: " + ex);
        }

        sendStatusUpdateMsg(secInfo, "Unmanaged VC " + MgmtTreeUtil.getLeafId(getId()));
    }

    public MgmtCmdHandler getClassCmdHandler() {
        return new RMOVCCmdHandler(this);
    }

    protected void postInit() throws ModelException
    {
        // With no stored key for this id, nothing is set. Otherwise the element id and
        // DevicePlatform come from the stored record, and a platform lookup error is only printed.
        Long dbKey = PojoUtil.getVcDbKey(getId());
        if (dbKey != null) {
            po.setElemid(dbKey);
            // Set default platform to correct one.
            try {
                getMgmtData().setCurrentData("DevicePlatform", PojoUtil.getVcAttr(dbKey, "Ostype"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns the attribute names in vcFilteredAttr, one set shared by every instance.
     */
    @Override
    protected HashSet getDupFilterList() { return vcFilteredAttr; }

    static HashSet vcFilteredAttr = new HashSet();

    static
    {
        vcFilteredAttr.add("description");
        vcFilteredAttr.add("template-name");
        vcFilteredAttr.add("folder");
        vcFilteredAttr.add("version");
        vcFilteredAttr.add("finalized");
    }

    public synchronized static String getRuntimeState(String vcId, String vcName) {
        return HaVcInfo.getRuntimeState(vcId, vcName);
    }

    public synchronized static void setRuntimeState(String vcId, String vcName, String state) {
        HaVcInfo.setRuntimeState(vcId, vcName, state);
    }

    public synchronized static DataSet getRuntimeStats(String vcId) {
        return HaVcInfo.getRuntimeStats(vcId);
    }

    public synchronized static void resetHaRuntimeState(String vcId) {
        HaVcInfo.resetHaRuntimeState(vcId);
    }

    /**
     * Maps each VC of the module's blade to a text such as Context Id:3, Config Count:12, built
     * from Contextid and Configseqno. It then adds the module's HA runtime dump after these
     * entries. Errors are rethrown unchecked with only the message.
     */
    public synchronized static DataSet dumpRuntimeStates(String moduleId)
    {
        DataSet ds = new DataSet();
        try {
            HashMap<String, String[]> vcIdAndCount = PojoUtil.getModuleVcAttr(
                                            PojoUtil.getModuleBladeId(moduleId),
                                            new String[]{ "Contextid", "Configseqno" });
            for (Map.Entry<String, String[]> e: vcIdAndCount.entrySet()) {
                String vcInfo = "";
                vcInfo += "Context Id:" + vcIdAndCount.get(e.getKey())[0] + ", ";
                vcInfo += "Config Count:" + vcIdAndCount.get(e.getKey())[1] + ", ";
                ds.put(e.getKey(), vcInfo);
            }
            // A null HA dump adds nothing.
            DataSet ds1 = HaVcInfo.dumpRuntimeStates(moduleId);
            if (ds1 != null) ds.putAll(ds1);
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
        return ds;
    }

    public static boolean inHaAutoSyncMode(String vcId) {
        return HaVcInfo.inHaAutoSyncMode(vcId);
    }
}
