package com.cisco.nm.dcm.rmo.server.virtualcontext.hautil;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.DcmCommonConstants;
import com.cisco.nm.dcm.rmo.device.util.DeviceUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;

import java.util.HashMap;

/**
 * HA syslog event handling code
 */
public class HaSyslogHandler implements DcmCommonConstants {

    /**
     * Handles an HA state change syslog message and sets the "ha-state" runtime state of the matching VC.
     *
     * @param adminRmoId Admin context RMO id
     * @param timeStamp when the event is generated, not used
     * @param message syslog msg for HA, e.g. {@code HA: FT Group <num> changed state to <state>. ...}
     */
    public static void updateHaState(String adminRmoId, String timeStamp, String message) {
        if (StringUtil.isEmptyString(adminRmoId) || StringUtil.isEmptyString(message)) {
            System.out.println("### Empty adminRmoId or empty syslog message.");
            return;
        }

        HaUtil.log(Level.Info, adminRmoId, "Received syslog message for HA event: " + message);

        // Module serial number, used with the group number to find the VC
        String trinitySn = DeviceUtil.getModuleSerialNumber(adminRmoId);
        String groupNum = null;
        String haState = null;

        // Parse message like {@code FT Group <num> changed state to <state>.}
        int ftGroupPos = message.indexOf("FT Group");
        int statePos = message.indexOf("changed state to");
        // Requires a match after position 0, so a message that starts exactly with "FT Group" is
        // treated as unparsed. The state must be followed by a period, or substring throws.
        if (ftGroupPos > 0 && statePos > 0) {
            groupNum = message.substring(ftGroupPos + "FT Group".length(), statePos).trim();
            int periodPos = message.indexOf('.', statePos);
            haState = message.substring(statePos + "changed state to".length(), periodPos).trim();
        }

        if (groupNum != null && haState != null) {
            String vcRmoId = HaVcInfo.getVcRmoId(trinitySn, groupNum);
            if (vcRmoId != null) {
                // An unknown FSM state maps to null, and that null is stored as the ha-state.
                HaUtil.log(Level.Info, vcRmoId, "VC HA state changed to " + mapFtState(haState));
                RMOVC.setRuntimeState(vcRmoId, "ha-state", mapFtState(haState));
            } else {
                HaUtil.log(Level.Warning, adminRmoId, "### Can't find VC with FT group " + groupNum);
            }
        } else {
            HaUtil.log(Level.Warning, adminRmoId, "### Failed to extract group number and HA state from " + message);
        }
    }

    /**
     * Callback when HA replication is done for a VC.
     *   Mark state of the peer VC as "out of sync"
     *
     * @param adminRmoId Admin context RMO id, used to find the HA peer
     * @param timeStamp event time, not used
     * @param message syslog message naming the replicated context
     */
    static public void handleReplicationDone(String adminRmoId, String timeStamp, String message) {
        if (StringUtil.isEmptyString(adminRmoId) || StringUtil.isEmptyString(message)) {
            System.out.println("### Empty vcRmoId or message.");
            return;
        }

        String vcRmoId = null;
        // Context name is between "context" and the next period
        String vcName = null;
        int contextPos = message.indexOf("context");
        // The search is case-sensitive and finds the first "context"; a period must follow the
        // name, or substring throws.
        if (contextPos > 0) {
            vcName = message.substring(contextPos + "context".length(), message.indexOf('.', contextPos)).trim();
            // HA peer Admin id from the runtime state
            String peerAdminRmoId = RMOVC.getRuntimeState(adminRmoId, "ha-peer");
            if (peerAdminRmoId != null) {
                // Switch rmo from admin to VC
                vcRmoId = MgmtTreeUtil.getParentId(peerAdminRmoId) + "/" + vcName;
            }
        }

        if (vcRmoId == null) {
            HaUtil.log(Level.Warning, adminRmoId, "Cannot find peer VC id to set state.");
            return;
        }

        try {
            HaUtil.log(Level.Info, vcRmoId, "The VC HA replication to peer is done, mark VC as out-of-sync");
            // The command runs as the system login user. A failure is logged, and the peer state
            // is left unchanged.
            NsUtil.sendMgmtCommand(vcRmoId, "set-device-state", "OutOfSync", null, new SecInfo(SystemUser.getLoginName()));
        } catch (Exception ex) {
            ex.printStackTrace();
            HaUtil.log(Level.Warning, vcRmoId, "Failed to set VC state: " + ex);
        }
    }

    /* Map FT FSM state name to its display name, null if unknown */
    public static String mapFtState(String ftState) {
        return ftStateMap.get(ftState);
    }
    static HashMap<String, String> ftStateMap = new HashMap<String, String>();

    static {
        ftStateMap.put("FSM_FT_STATE_NONE", "None");
        ftStateMap.put("FSM_FT_STATE_INIT", "Init");
        ftStateMap.put("FSM_FT_STATE_ELECT", "Elect");
        ftStateMap.put("FSM_FT_STATE_ACTIVE", "Active");

        ftStateMap.put("FSM_FT_STATE_STANDBY_COLD", "StandbyCold");
        ftStateMap.put("FSM_FT_STATE_STANDBY_CONFIG", "StandbyConfig");
        ftStateMap.put("FSM_FT_STATE_STANDBY_BULK", "StandbyBulk");
        ftStateMap.put("FSM_FT_STATE_STANDBY_HOT", "StandbyHot");
    }

    /**
     * Manual driver that feeds sample state-change messages for FT group 2 through updateHaState.
     */
    public static void main(String[] args) {
        updateHaState("/device/c1/module/trinity-123/Admin", "112233", "HA: FT Group 2 changed state to FSM_FT_STATE_ACTIVE. Event: FSM_FT_EV_STATE");
        updateHaState("/device/c1/module/trinity-123/Admin", "112233", "HA: FT Group 2 changed state to FSM_FT_STATE_ELECT. Event: FSM_FT_EV_ENABLE_INSERVICE");
        updateHaState("/device/c1/module/trinity-123/Admin", "112233", "HA: FT Group 2 changed state to FSM_FT_STATE_INIT. Event: FSM_FT_EV_DISABLE_INSERVICE");
    }
}
