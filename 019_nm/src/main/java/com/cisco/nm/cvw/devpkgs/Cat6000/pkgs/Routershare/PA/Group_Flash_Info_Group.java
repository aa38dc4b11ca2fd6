/*
 * Groups eleven properties describing one flash device, each bound to an agent object suffixed
 * with the same inst. Callers construct the group with a parent and constructor argument, then
 * call _$acceptCArgs(inst), which stores inst and builds the elements; the static create does both
 * and attaches the result to a category. The public fields keep a reference to each element so
 * other code can reach it by name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

//--------------------------------------------------
// GroupDD: Flash Information
//--------------------------------------------------
public class Group_Flash_Info_Group extends GroupDD implements GeneratedIf {
    private static final boolean isADP = false;
    /**
     * Instance suffix applied to every element's agent object; it must be set before m$construct
     * runs, which _$acceptCArgs ensures by assigning it first.
     */
    public int inst;
    public StringImplPropertyDD ciscoFlashDeviceName;
    public StringImplPropertyDD ciscoFlashDeviceDescr;
    public StringImplPropertyDD ciscoFlashDeviceController;
    /**
     * The only element with its own class; it receives inst through its own _$acceptCArgs instead
     * of a Dsg argument.
     */
    public Property_ciscoFlashDeviceInitTimeProp ciscoFlashDeviceInitTimeProp;
    public IntegerImplPropertyDD ciscoFlashDeviceSize;
    public IntegerImplPropertyDD ciscoFlashDeviceMaxPartitions;
    public IntegerImplPropertyDD ciscoFlashDeviceMinPartitionSize;
    public IntegerImplPropertyDD ciscoFlashDevicePartitions;
    public IntegerImplPropertyDD ciscoFlashDeviceChipCount;
    public ChoiceImplPropertyDD ciscoFlashDeviceRemovable;
    public ChoiceImplPropertyDD ciscoFlashDeviceProgrammingJumper;


    /**
     * Passes null as the constructor argument, unlike Dialog_flashconfig, which passes a new
     * ElmtConstrArg; the built group becomes prevDD's named group.
     */
    public static void create(CategoryDD prevDD, int inst) throws Exception {
        prevDD.h$setNamedGroup(new Group_Flash_Info_Group(prevDD, null)._$acceptCArgs(inst));
    }

    /**
     * Only sets descriptor and label; no elements exist until _$acceptCArgs calls m$construct.
     */
    public Group_Flash_Info_Group(ElementDD parent, ElmtConstrArg ca) {
        super(parent,ca);
        _descriptor = Descriptor._Object;
        _label="Flash_Info_Group";
    }

    /**
     * Returns this so creation, configuration and attachment chain in one expression, as both
     * callers do.
     */
    public Group_Flash_Info_Group _$acceptCArgs(int inst) throws Exception {
        this.inst =inst;
        m$construct();
        return this;
    }

    /**
     * The array, not the field order, is what h$setElements receives: the init time comes third
     * and the controller tenth. The description element uses the same agent object that
     * Dialog_flashconfig reads for its title.
     */
    protected void m$construct() throws Exception {
        h$setElements( new ElementDD[] {
	ciscoFlashDeviceName = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoFlashDeviceName"), Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.7").inst(inst)),
	ciscoFlashDeviceDescr = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoFlashDeviceDescr"), Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.8").inst(inst)),
	ciscoFlashDeviceInitTimeProp = new Property_ciscoFlashDeviceInitTimeProp(_thisElement,new ElmtConstrArg().label("ciscoFlashDeviceInitTimeProp"))._$acceptCArgs(inst),
	ciscoFlashDeviceSize = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoFlashDeviceSize"), Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.2").inst(inst)),
	ciscoFlashDeviceMaxPartitions = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoFlashDeviceMaxPartitions"), Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.4").inst(inst)),
	ciscoFlashDeviceMinPartitionSize = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoFlashDeviceMinPartitionSize"), Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.3").inst(inst)),
	ciscoFlashDevicePartitions = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoFlashDevicePartitions"), Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.5").inst(inst)),
	ciscoFlashDeviceChipCount = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoFlashDeviceChipCount"), Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.6").inst(inst)),
	ciscoFlashDeviceRemovable = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoFlashDeviceRemovable"), Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.13").inst(inst)),
	ciscoFlashDeviceController = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoFlashDeviceController"), Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.9").inst(inst)),
	ciscoFlashDeviceProgrammingJumper = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("ciscoFlashDeviceProgrammingJumper"), Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.2.1.11").inst(inst))
    });
    }

}
