/*
 * Describes a named group whose content is a single table of seven column properties rather than
 * individual settings. create builds the group, runs m$construct through _$acceptCArgs, and
 * registers the result with the category, after which the public fields reference the table's
 * columns. Five columns are generated Property_ subclasses. The other two are library long
 * properties bound with Dsg.walk rather than the Dsg.get(...).inst(0) form used for single values.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * GENERATED CODE - DO NOT MODIFY.
 */
public class Group_PaeWebGrp extends GroupDD implements GeneratedIf {

    public static void create(CategoryDD cat)  throws Exception {
        // Any exception from construction propagates before h$setNamedGroup is called, which
        // leaves the category without this group.
        cat.h$setNamedGroup(
            new Group_PaeWebGrp(cat, null)._$acceptCArgs());
    }

    private final static boolean isADP = false;
/**
 * Attributes for elements of this type (Property, Table, etc.)
 */
    public Property_dot1xPaePortNumberProp           dot1xPaePortNumberProp;
    public Property_cpaeWebAuthHostAddrTypeProp      cpaeWebAuthHostAddrTypeProp;
    public Property_cpaeWebAuthHostAddressProp       cpaeWebAuthHostAddressProp;
    public LongImplPropertyDD                        cpaeWebAuthAaaSessionPeriod;
    public LongImplPropertyDD                        cpaeWebAuthHostSessionTimeLeft;
    public Property_cpaeWebAuthHostStateProp         cpaeWebAuthHostStateProp;
    public Property_cpaeWebAuthHostInitializeProp    cpaeWebAuthHostInitializeProp;

// constructor(s)
    public Group_PaeWebGrp(ElementDD parent, ElmtConstrArg args) {
        super(parent, args);
        _descriptor = Descriptor._Object;
        _label = "PaeWebGrp";
    }

    public Group_PaeWebGrp _$acceptCArgs()  throws Exception {
        m$construct();
        return this;
    }

// base methods
    /**
    * add the elements of this component
    */
    protected void m$construct() throws Exception {
        // The element list holds exactly one entry, the value returned by h$set on an anonymous
        // TableDD. The table gets an empty ElmtConstrArg, so it carries no label or alias of its
        // own. The column array is evaluated in m$construct's scope, not inside the anonymous
        // class, so each column receives the group's _thisElement as parent; the table is tied to
        // its columns only through h$set.
        h$setElements(new ElementDD[] {
            // Table
            new TableDD(_thisElement, new ElmtConstrArg()) {
                // Overriding m$init gives the table the same Descriptor._Object that the group
                // sets in its constructor.
                protected void m$init() throws Exception {
                    _descriptor = Descriptor._Object;
                }
            }.h$set(new PropertyDD[] {
                (dot1xPaePortNumberProp = new Property_dot1xPaePortNumberProp(_thisElement, (new ElmtConstrArg()).label("dot1xPaePortNumberProp").alias("Pae Port Number"))._$acceptCArgs()),
                (cpaeWebAuthHostAddrTypeProp = new Property_cpaeWebAuthHostAddrTypeProp(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthHostAddrTypeProp").alias("Address Type"))._$acceptCArgs()),
                (cpaeWebAuthHostAddressProp = new Property_cpaeWebAuthHostAddressProp(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthHostAddressProp").alias("Host Address"))._$acceptCArgs()),
                (cpaeWebAuthAaaSessionPeriod = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthAaaSessionPeriod").alias("Session Period"), Dsg.walk(".1.3.6.1.4.1.9.9.220.1.9.8.1.3"))),
                (cpaeWebAuthHostSessionTimeLeft = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthHostSessionTimeLeft").alias("Session Leftover Time"), Dsg.walk(".1.3.6.1.4.1.9.9.220.1.9.8.1.4"))),
                (cpaeWebAuthHostStateProp = new Property_cpaeWebAuthHostStateProp(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthHostStateProp").alias("State"))._$acceptCArgs()),
                (cpaeWebAuthHostInitializeProp = new Property_cpaeWebAuthHostInitializeProp(_thisElement, (new ElmtConstrArg()).label("cpaeWebAuthHostInitializeProp").alias("Host Initialization"))._$acceptCArgs())
            }) // end of TableDD h$set(...)
        });
    }
}
