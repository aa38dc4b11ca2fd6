/*
 * Builds a home page of three stacked sections: a tabbed blade/licence panel, a tabbed CPU/memory
 * panel and a SysLog list. The constructor only stores the device and frame; nothing appears until
 * init is called, which adds the three sections in that order. The tab contents are fixed label
 * text, and the SysLog list holds ten generated lines stamped with the time they were built, not
 * entries read from the device.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.homepage;

import com.cisco.nm.dice.Device;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.ListBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomePageScreen extends ContentGroupBD {
    
    Device _device;
    FrameBD _frame;
    
    public HomePageScreen(Device device, FrameBD frame) {
        _device = device;
        _frame = frame;

    }    
    
    /**
     * Each call adds another copy of the three sections, so it should run once per screen.
     */
    public void init() {
        // construct a blade info.
        add(getBladeGrp());
        // construct a CPU info.
        add(getCPUGrp());
        // construct a SysLog table.
        add(getSysLogTable());
        
    }

    public GroupBD getBladeGrp() {
        GroupBD bladeGrp = new GroupBD();
        
        VariantBD bladeVar = new VariantBD();
        // The TAB variant shows the two groups passed to setGroups as separate tabs under their
        // labels.
        bladeVar._type = VariantType.TAB;
        // blade related info.
        GroupBD blade1Grp = new GroupBD();
        blade1Grp.setLabel("Blade");
        blade1Grp.add(LabelBD.create("Some blade related details", null));
        
        // licence info
        GroupBD licenceGrp = new GroupBD();
        licenceGrp.add(LabelBD.create("Licence related details", null));
        licenceGrp.setLabel("Licence");
        
        // set the blade and licence info to the group.
        bladeVar.setGroups(new GroupBD[]{blade1Grp, licenceGrp});
        
        bladeGrp.add(bladeVar);
        return bladeGrp;
     }
     
     public GroupBD getCPUGrp() {
        GroupBD cpuGrp = new GroupBD();
        
        VariantBD cpuVar = new VariantBD();
        cpuVar._type = VariantType.TAB;
        // CPU related info.
        GroupBD cpu1Grp = new GroupBD();
        cpu1Grp.setLabel("CPU");
        cpu1Grp.add(LabelBD.create("Some CPU related details", null));
        
        // Memory info
        GroupBD memGrp = new GroupBD();
        memGrp.add(LabelBD.create("Some memory related details", null));
        memGrp.setLabel("Memory");
        
        // set the cpu and memory info to the group.
        cpuVar.setGroups(new GroupBD[]{cpu1Grp, memGrp});
        
        cpuGrp.add(cpuVar);
        return cpuGrp;
     }
     
    public GroupBD getSysLogTable() {
        GroupBD sysLogGrp = new GroupBD();
        sysLogGrp.setLabel("SysLog");
        
        // The anonymous subclass overrides adjustConstraints so the list stretches to take all
        // spare width and height in its group.
        ListBD sysLogTable = new ListBD() {
            public void adjustConstraints() {
                _layoutConstraints.setWeightx(1.0)
                                  .setWeighty(1.0)
                                  .setFill(FillType.BOTH);
            }
        };
        
        // Ten sample rows, numbered 0 to 9.
        for(int i=0;i<10;i++) {
            sysLogTable.add(getSysMsg(i));
        }
        
        sysLogGrp.add(sysLogTable);
        return sysLogGrp;
    }
    
    /**
     * Builds one line from the number, four spaces, the current time, four spaces and a label
     * repeating the number; for i = 3 this is 3, the formatted time, then Syslog msg === 3. A new
     * formatter and Date are made per call, so the ten lines may show different seconds.
     */
    private String getSysMsg(int i) {
        String s = Integer.toString(i);
        
        SimpleDateFormat formatter = new SimpleDateFormat("MMM d yyyy hh:mm:ss");
        Date currentTime = new Date();
        s+="    "+formatter.format(currentTime);
        
        s+="    Syslog msg === "+i;
        return s;
    }
}
