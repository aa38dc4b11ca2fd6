/*
 * Builds the group shown inside DialogDevConClosure92: a single table element, Dialog_DevCon$94,
 * with six labelled property columns. Three columns use dedicated property classes. The type,
 * address-type and severity columns are ChoiceImplPropertyDD instances whose choices come from
 * Dsg.walk on a fixed OID. The public fields are assigned inside the array initializer, so they
 * stay null until m$construct runs and then point at the same objects the table holds.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgAlarmHistAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgAlarmHistIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgAlarmHistInfoprop;

class Dialog_DevCon$93 extends GroupDD
{

    Dialog_DevCon$93(DialogDevConClosure92 owner, ElementDD parent)
        throws Exception
    {
        super(parent);
        this.owner = owner;
    }

    protected void m$construct()
        throws Exception
    {
        // Column order follows the PropertyDD array, not the field declarations, so the address
        // property comes before the severity choice even though the severity field is declared
        // first. Each label string matches the name of the field it is assigned to.
        h$setElements(new ElementDD[] {
            (new Dialog_DevCon$94(this, _thisElement, new ElmtConstrArg())).h$set(new PropertyDD[] {
                cgprsCgAlarmHistIndexprop = (new Property_cgprsCgAlarmHistIndexprop(_thisElement, new ElmtConstrArg().label("cgprsCgAlarmHistIndexprop")))._$acceptCArgs(), cgprsCgAlarmHistType = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgAlarmHistType"),Dsg.walk(".1.3.6.1.4.1.9.9.192.1.4.3.1.2")),
                cgprsCgAlarmHistAddrType = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgAlarmHistAddrType"),Dsg.walk(".1.3.6.1.4.1.9.9.192.1.4.3.1.3")), cgprsCgAlarmHistAddressprop = (new Property_cgprsCgAlarmHistAddressprop(_thisElement, new ElmtConstrArg().label("cgprsCgAlarmHistAddressprop")))._$acceptCArgs(), cgprsCgAlarmHistSeverity = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cgprsCgAlarmHistSeverity"),Dsg.walk(".1.3.6.1.4.1.9.9.192.1.4.3.1.5")),cgprsCgAlarmHistInfoprop = (new Property_cgprsCgAlarmHistInfoprop(_thisElement, new ElmtConstrArg().label("cgprsCgAlarmHistInfoprop")))._$acceptCArgs()
            })
        });
    }

    public Property_cgprsCgAlarmHistIndexprop cgprsCgAlarmHistIndexprop;
    public ChoiceImplPropertyDD cgprsCgAlarmHistType;
    public ChoiceImplPropertyDD cgprsCgAlarmHistAddrType;
    public ChoiceImplPropertyDD cgprsCgAlarmHistSeverity;
    public Property_cgprsCgAlarmHistAddressprop cgprsCgAlarmHistAddressprop;
    public Property_cgprsCgAlarmHistInfoprop cgprsCgAlarmHistInfoprop;
    private final DialogDevConClosure92 owner;
}
