/*
 * Builds the "Physical" property group for the card in slotNo. It reads slotNo and entId through
 * owner.owner from the dialog, which sets both before creating categories. The first eight
 * properties are always present. Slots 8 to 13 are filled only when their SNMP or module-type
 * check passes. Each of those checks opens its own SNMP gets, so constructing this group can issue
 * several requests to the device.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_Wsx6allCfg$13 extends GroupDD
{

    public StringImplPropertyDD moduleName;

    public StringImplPropertyDD moduleHwVersion;

    public StringImplPropertyDD moduleFwVersion;

    public StringImplPropertyDD moduleSwVersion;

    public Property_moduleModelProp moduleModelProp;

    public Property_moduleSerialNumberProp moduleSerialNumberProp;

    public ChoiceImplPropertyDD moduleStatus;

    public ChoiceImplPropertyDD moduleSubType2;

    public Property_moduleTestResultProp moduleTestResultProp;

    public Property_moduleSubTypeProp moduleSubTypeProp;

    public Property_temperatureProp temperatureProp;

    private final Dialog_Wsx6allCfg$12 owner;

    Dialog_Wsx6allCfg$13(Dialog_Wsx6allCfg$12 dialog_wsx6allcfg$12, ElementDD elementdd)
     throws Exception
    {
        super(elementdd);
        owner = dialog_wsx6allcfg$12;
    }

    protected void m$construct()
     throws Exception
    {
        // There are fourteen fixed positions. Slots 8 to 13 hold null whenever their condition
        // fails, so the array length never changes.
        ElementDD dds[] = new ElementDD[14];

        ElementDD edd = null;
        // Each module row is addressed by slotNo, unlike the sc0 group, which uses scidx.
        dds[0] = moduleName = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("moduleName"), Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.13").inst(owner.owner.slotNo));
        dds[1] = moduleModelProp = (new Property_moduleModelProp(_thisElement, new ElmtConstrArg().label("moduleModelProp")))._$acceptCArgs(owner.owner.slotNo);
        dds[2] = moduleSerialNumberProp = (new Property_moduleSerialNumberProp(_thisElement, new ElmtConstrArg().label("moduleSerialNumberProp")))._$acceptCArgs(owner.owner.slotNo);
        dds[3] = moduleHwVersion = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("moduleHwVersion"), Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.18").inst(owner.owner.slotNo));
        dds[4] = moduleFwVersion = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("moduleFwVersion"), Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.19").inst(owner.owner.slotNo));
        dds[5] = moduleSwVersion = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("moduleSwVersion"), Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.20").inst(owner.owner.slotNo));
        dds[6] = moduleStatus = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("moduleStatus"), Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.10").inst(owner.owner.slotNo));
        dds[7] = moduleTestResultProp = (new Property_moduleTestResultProp(_thisElement, new ElmtConstrArg().label("moduleTestResultProp")))._$acceptCArgs(owner.owner.slotNo);
        // doesItHaveADaughterCard returns false on any SNMP error. In that case the sub-type
        // property is left out rather than failing the dialog.
        if(!owner.owner.doesItHaveADaughterCard())
        {
            edd = null;
        } else
        {
            edd = moduleSubTypeProp = ((new Property_moduleSubTypeProp(_thisElement, new ElmtConstrArg().label("moduleSubTypeProp")))
                    ._$acceptCArgs(owner.owner.slotNo));
        }
        dds[8] = edd;
        edd = null;
        // This check uses the module type read at dialog construction. Only supervisor codes or
        // type 252 get the second sub-type choice.
        if(owner.owner.isSupervisor() || owner.owner.isArtemis())
            edd = moduleSubType2 = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("moduleSubType2"), Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.24").inst(owner.owner.slotNo));
        else
            edd = null;
        dds[9] = edd;
        edd = null;
        // The four sensor checks probe the entity IDs entId+1 through entId+4. For example, with
        // entId 1000 they probe 1001, 1002, 1003 and 1004.
        if(!owner.owner.checkForTempSensor(owner.owner.entId + 1))
        {
            edd = null;
        } else
        {
            // Only this first sensor is also stored in the temperatureProp field. The other three
            // exist only in the array. The first two sensors pass true as the third argument, and
            // the last two pass false.
            edd = temperatureProp = ((new Property_temperatureProp(_thisElement, new ElmtConstrArg().label("temperatureProp").alias("Intake Temperature")))
                    ._$acceptCArgs(owner.owner.slotNo, owner.owner.entId + 1, true));
        }
        dds[10] = edd;
        edd = null;
        if(!owner.owner.checkForTempSensor(owner.owner.entId + 2))
        {
            edd = null;
        } else
        {
            // This element sets no label, only an alias, unlike the intake sensor above.
            edd = ((new Property_temperatureProp(_thisElement, new ElmtConstrArg().alias("Exhaust Temperature")))
                    ._$acceptCArgs(owner.owner.slotNo, owner.owner.entId + 2, true));
        }
        dds[11] = edd;
        edd = null;
        if(!owner.owner.checkForTempSensor(owner.owner.entId + 3))
        {
            edd = null;
        } else
        {
            edd = ((new Property_temperatureProp(_thisElement, new ElmtConstrArg().alias("Device Sensor1 Temperature")))
                    ._$acceptCArgs(owner.owner.slotNo, owner.owner.entId + 3, false));
        }
        dds[12] = edd;
        edd = null;
        if(!owner.owner.checkForTempSensor(owner.owner.entId + 4))
        {
            edd = null;
        } else
        {
            edd = ((new Property_temperatureProp(_thisElement, new ElmtConstrArg().alias("Device Sensor2 Temperature")))
                    ._$acceptCArgs(owner.owner.slotNo, owner.owner.entId + 4, false));
        }
        dds[13] = edd;
        // Any slot whose check failed is still passed in as null.
        h$setElements(dds);
    }
}
