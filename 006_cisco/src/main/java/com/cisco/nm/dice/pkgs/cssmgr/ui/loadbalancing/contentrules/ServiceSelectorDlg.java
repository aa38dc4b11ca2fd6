/*
 * Wraps a SvcListTableGroup in a dialog with OK and Cancel buttons so the user can pick one or
 * more services of a device. Each constructor chooses a different SvcListTableGroup constructor,
 * or in the type-based one a table update method, and then adds the group. Each one also sets the
 * two buttons, a title that follows the multi-selection flag, and a 580 by 450 size. save() copies
 * the group's current selection into fields, and the two getters return those copies, so they
 * report null until save() has run.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;

public class ServiceSelectorDlg extends DialogBD {

    Device device;
    /**
     * These values match the case labels of the switch in the type-based constructor; any other
     * value, DEFAULT's 0 included, reaches its default branch and calls updateAllSvcsInTable.
     */
    public static int DEFAULT = 0;
    public static int FOR_ASR = 1;
    public static int FOR_SOURCE_GROUPS = 2;
    public static int FOR_RULES = 3;
    public static int FOR_SORRY_SERVERS = 4;
    /**
     * Snapshots written only by save(); both stay null until it runs.
     */
    String[] services;
    String service;
    SvcListTableGroup grp;

    public ServiceSelectorDlg(Device deviceInfo, String[] svcList, boolean multiSelection) {
        device = deviceInfo;
        grp = new SvcListTableGroup(device, svcList, multiSelection);
        add(grp);
        _buttons = new ButtonBD[2];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        if (multiSelection) {
            _title = "Select Services";
        } else {
            _title = "Select Service";
        }
        setSize(580, 450);
    }

    /**
     * Like the first constructor, except the group is built from the forGroups flag and the list,
     * so multiSelection only changes the title here.
     */
    public ServiceSelectorDlg(Device deviceInfo, String[] svcList, boolean multiSelection, boolean forGroups) {
        device = deviceInfo;
        grp = new SvcListTableGroup(device, forGroups, svcList);
        add(grp);
        _buttons = new ButtonBD[2];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        if (multiSelection) {
            _title = "Select Services";
        } else {
            _title = "Select Service";
        }
        setSize(580, 450);
    }

    public ServiceSelectorDlg(Device deviceInfo, String[] svcList) {
        device = deviceInfo;
        grp = new SvcListTableGroup(device, svcList);
        add(grp);
        _buttons = new ButtonBD[2];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        _title = "Select Service";
        setSize(580, 450);
    }

    public ServiceSelectorDlg(Device deviceInfo, boolean multipleSelection, String[] svcList, int type) {
        device = deviceInfo;
        grp = new SvcListTableGroup(device, svcList, multipleSelection);
            // The table is filled before the group is added to the dialog. For type 2 a null list
            // selects the no-argument source-group update, so the list overload never receives
            // null there.
            switch(type) {
                case 1:
                    grp.updateSvcTableForASR();
                    break;
                case 2:
                    if (svcList != null)
                        grp.updateSvcTableForSourceGroup(svcList);
                    else
                        grp.updateSvcTableForSourceGroup();
                    break;
                case 3:
                    grp.updateSvcTableForRules(svcList);
                    break;
                case 4:
                    grp.updateSvcTableForSorryServices(svcList);
                    break;
                default:
                    grp.updateAllSvcsInTable();
            }

        add(grp);
        _buttons = new ButtonBD[2];
        _buttons[0] = new StdButtonBD(ButtonType.OK);
        _buttons[1] = new StdButtonBD(ButtonType.CANCEL);
        if (multipleSelection) {
            _title = "Select Services";
        } else {
            _title = "Select Service";
        }
        setSize(580, 450);
    }

    public String[] getSelectedServices() {
        return services;
    }

    public String getSelectedService() {
        return service;
    }

    /**
     * Reads both the multi and the single selection from the group in one call, overwriting any
     * earlier snapshot.
     */
    public void save() throws UIDException {
        services = grp.getSelectedServices();
        service = grp.getSelectedService();
    }

}
