/*
 * Describes a named group made of one table of eleven columns. Each column is a library property
 * type (integer, choice, octets or long) bound directly to a dotted column identifier through
 * Dsg.walk, so there are no generated Property_ subclasses and no per-column _$acceptCArgs calls.
 * create builds the group, m$construct fills in the table through _$acceptCArgs, and the result is
 * registered with the category. The public fields reference the same column objects that are
 * handed to the table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.LongImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

/**
 * GENERATED CODE - DO NOT MODIFY.
 */
public class Group_QueryResGrp extends GroupDD implements GeneratedIf {

    public static void create(CategoryDD cat)  throws Exception {
        // h$setNamedGroup receives the group only after m$construct has completed, so a registered
        // group has its table and all eleven fields populated. A failure anywhere in construction
        // propagates instead.
        cat.h$setNamedGroup(
            new Group_QueryResGrp(cat, null)._$acceptCArgs());
    }

    private final static boolean isADP = false;
/**
 * Attributes for elements of this type (Property, Table, etc.)
 */
    public IntegerImplPropertyDD                     cnnEouHostResultAssocIf;
    public ChoiceImplPropertyDD                      cnnEouHostResultIpAddrType;
    public ChoiceImplPropertyDD                      cnnEouHostResultAuthType;
    public ChoiceImplPropertyDD                      cnnEouHostResultPostureToken;
    public ChoiceImplPropertyDD                      cnnEouHostResultState;
    public OctetsImplPropertyDD                      cnnEouHostResultIpAddr;
    public OctetsImplPropertyDD                      cnnEouHostResultMacAddr;
    public OctetsImplPropertyDD                      cnnEouHostResultUrlRedir;
    public OctetsImplPropertyDD                      cnnEouHostResultPostureTokenStr;
    public LongImplPropertyDD                        cnnEouHostResultStatusQryPeriod;
    public LongImplPropertyDD                        cnnEouHostResultRevalidatePeriod;

// constructor(s)
    public Group_QueryResGrp(ElementDD parent, ElmtConstrArg args) {
        super(parent, args);
        // These are set after super, so the values replace anything the GroupDD constructor
        // assigned.
        _descriptor = Descriptor._Object;
        _label = "QueryResGrp";
    }

    public Group_QueryResGrp _$acceptCArgs()  throws Exception {
        // Until this runs, every column field is null. It returns this for chaining.
        m$construct();
        return this;
    }

// base methods
    /**
    * add the elements of this component
    */
    protected void m$construct() throws Exception {
        // One element only: the object that h$set returns for an anonymous TableDD with an
        // unlabeled ElmtConstrArg. The column array is evaluated in m$construct's scope, so each
        // column's parent is the group's _thisElement, not the table. Columns appear in a
        // different order from their field declarations and from the numeric suffixes of their
        // identifiers; for example, the column ending in .9 follows the one ending in .13 and
        // precedes the one ending in .14. The array order is what h$set receives.
        h$setElements(new ElementDD[] {
            // Table
            new TableDD(_thisElement, new ElmtConstrArg()) {
                // Gives the table the same Descriptor._Object that the group uses.
                protected void m$init() throws Exception {
                    _descriptor = Descriptor._Object;
                }
            }.h$set(new PropertyDD[] {
                (cnnEouHostResultAssocIf = new IntegerImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cnnEouHostResultAssocIf").alias("Associated Interface"), Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.8.1.2"))),
                (cnnEouHostResultIpAddrType = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cnnEouHostResultIpAddrType").alias("IP Addr Type"), Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.8.1.3"))),
                (cnnEouHostResultIpAddr = new OctetsImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cnnEouHostResultIpAddr").alias("IP Address"), Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.8.1.4"))),
                (cnnEouHostResultMacAddr = new OctetsImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cnnEouHostResultMacAddr").alias("Mac Address"), Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.8.1.5"))),
                (cnnEouHostResultAuthType = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cnnEouHostResultAuthType").alias("Auth Type"), Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.8.1.6"))),
                (cnnEouHostResultPostureToken = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cnnEouHostResultPostureToken").alias("Posture Token"), Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.8.1.7"))),
                (cnnEouHostResultStatusQryPeriod = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cnnEouHostResultStatusQryPeriod").alias("Query Period"), Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.8.1.11"))),
                (cnnEouHostResultRevalidatePeriod = new LongImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cnnEouHostResultRevalidatePeriod").alias("Revalidation Period"), Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.8.1.12"))),
                (cnnEouHostResultState = new ChoiceImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cnnEouHostResultState").alias("Detected Host state"), Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.8.1.13"))),
                (cnnEouHostResultUrlRedir = new OctetsImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cnnEouHostResultUrlRedir").alias("URL String"), Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.8.1.9"))),
                (cnnEouHostResultPostureTokenStr = new OctetsImplPropertyDD(_thisElement, (new ElmtConstrArg()).label("cnnEouHostResultPostureTokenStr").alias("Posture Token String"), Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.8.1.14")))
            }) // end of TableDD h$set(...)
        });
    }
}
