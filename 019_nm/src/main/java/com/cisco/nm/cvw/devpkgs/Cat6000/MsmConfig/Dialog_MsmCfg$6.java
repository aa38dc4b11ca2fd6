/*
 * Builds the group shown inline by DialogMsmCfgClosure5: a single table element whose columns are
 * four properties. Three columns come from the Property_ classes, which report source interface,
 * destination interface and precedence from row indexes. The fourth is an integer property walking
 * one table column for the WRR weight. m$construct creates the table, fills the column array, then
 * lets table.h$set produce the group's only element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmConfig;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_MsmCfg$6 extends GroupDD {
    public Property_c8500QoSMapSrcIfProp c8500QoSMapSrcIfProp;
    public Property_c8500QoSMapDstIfProp c8500QoSMapDstIfProp;
    public Property_c8500QoSMapPrecedenceProp c8500QoSMapPrecedenceProp;
    public IntegerImplPropertyDD c8500QoSMapWrrWeight;
    private final DialogMsmCfgClosure5 owner;
    Dialog_MsmCfg$6(DialogMsmCfgClosure5 owner, ElementDD parent) throws Exception {
        super(parent);
        this.owner = owner;
    }

    protected void m$construct() throws Exception {
        // The table is created first so the finished column array can be attached to it with h$set
        // at the end.
        Dialog_MsmCfg$7 table = new Dialog_MsmCfg$7(this, this._thisElement, new ElmtConstrArg());
        ElementDD[] elementDDArray = new ElementDD[1];
        PropertyDD[] propertyDDArray = new PropertyDD[4];
        // _$acceptCArgs must be chained onto each custom property. It opens the property's shadow
        // object and fills in label and alias defaults, and without it m$read would dereference a
        // null $so0.
        propertyDDArray[0] = this.c8500QoSMapSrcIfProp = new Property_c8500QoSMapSrcIfProp(this._thisElement, new ElmtConstrArg().label("c8500QoSMapSrcIfProp").alias("Source If"))._$acceptCArgs();
        propertyDDArray[1] = this.c8500QoSMapDstIfProp = new Property_c8500QoSMapDstIfProp(this._thisElement, new ElmtConstrArg().label("c8500QoSMapDstIfProp").alias("Destination If"))._$acceptCArgs();
        propertyDDArray[2] = this.c8500QoSMapPrecedenceProp = new Property_c8500QoSMapPrecedenceProp(this._thisElement, new ElmtConstrArg().label("c8500QoSMapPrecedenceProp").alias("Precedence"))._$acceptCArgs();
        propertyDDArray[3] = this.c8500QoSMapWrrWeight = new IntegerImplPropertyDD(this._thisElement, new ElmtConstrArg().label("c8500QoSMapWrrWeight").alias("WRR Weight"), Dsg.walk(".1.3.6.1.4.1.9.10.38.1.2.1.1.4"));
        // Whatever h$set returns becomes the group's single element, so this one-slot array holds
        // the table together with its four columns.
        elementDDArray[0] = table.h$set(propertyDDArray);
        this.h$setElements(elementDDArray);
    }
}
