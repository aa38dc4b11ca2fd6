/*
 * Builds a named dialog group holding one table of eleven properties about visitor registrations,
 * each labelled after a cmiFaRegVisitor column. Construction takes two steps. The constructor
 * fixes only the descriptor and the label, and _$acceptCArgs then runs m$construct, which creates
 * the table and its properties with the group as their parent. create joins both steps and
 * registers the finished group with its category. The public fields are direct handles to the
 * properties, but they stay null until m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;

public class Group_FrAgVsListGrp
    extends GroupDD
    implements GeneratedIf
{

private static final boolean isADP =
    false
    ;

/**
 * Handles to the table's properties, in the order they appear in the table; each is set once
 * inside m$construct, so code that reads them before construction gets null.
 */
public Property_cmiFaRegVisitorIdentifierTypeProp cmiFaRegVisitorIdentifierTypeProp;
public Property_cmiFaRegVisitorIdentifierProp cmiFaRegVisitorIdentifierProp;
public Property_cmiFaRegVisitorHomeAddressProp cmiFaRegVisitorHomeAddressProp;
public Property_cmiFaRegVisitorHomeAgentAddressProp cmiFaRegVisitorHomeAgentAddressProp;
public Property_cmiFaRegVisitorTimeGrantedProp cmiFaRegVisitorTimeGrantedProp;
public Property_cmiFaRegVisitorTimeRemainingProp cmiFaRegVisitorTimeRemainingProp;
public Property_cmiFaRegVisitorRegIDLowProp cmiFaRegVisitorRegIDLowProp;
public Property_cmiFaRegVisitorRegIDHighProp cmiFaRegVisitorRegIDHighProp;
public Property_cmiFaRegVisitorRegIsAcceptedProp cmiFaRegVisitorRegIsAcceptedProp;
public Property_cmiFaRegVisitorRegFlagsRev1Prop cmiFaRegVisitorRegFlagsRev1Prop;
public Property_cmiFaRegVisitorChallengeValueProp cmiFaRegVisitorChallengeValueProp;

/**
 * Builds the group under the given category with no constructor argument, runs the full
 * construction and only then registers it, so the category receives a group whose table and
 * properties already exist; if construction throws, the exception propagates and nothing is
 * registered.
 */
public static void create(CategoryDD c) throws Exception {
    c.h$setNamedGroup(new Group_FrAgVsListGrp(c, null)._$acceptCArgs());
}

/**
 * Sets only the descriptor and display label; no child elements exist yet, so a group made this
 * way stays empty until _$acceptCArgs is called.
 */
public Group_FrAgVsListGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
    super(parent, elmtConstrArg);
    _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
    _label = "FrAgVsListGrp";
}

/**
 * Second construction step; returning this lets creation, construction and registration be chained
 * in one expression, as create does.
 */
public Group_FrAgVsListGrp _$acceptCArgs() throws Exception {
    m$construct();
    return this;
}

/**
 * The table is the group's single element; each property is created with _thisElement as parent
 * and assigned to its field inside the array literal, so the fields and the table's entries are
 * the same objects.
 */
protected void m$construct() throws Exception {
    h$setElements(new ElementDD [] {
        (new TableDD (_thisElement, (new ElmtConstrArg()))
        {
            // This table subclass only sets its descriptor and sets no row creation or deletion
            // flags, unlike the table in Group_HAMNGrp.
            protected void m$init() throws Exception
            {
                _descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
            }
        }).h$set(new PropertyDD [] {
        (cmiFaRegVisitorIdentifierTypeProp = new Property_cmiFaRegVisitorIdentifierTypeProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiFaRegVisitorIdentifierTypeProp")
        )._$acceptCArgs()),
        (cmiFaRegVisitorIdentifierProp = new Property_cmiFaRegVisitorIdentifierProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiFaRegVisitorIdentifierProp")
        )._$acceptCArgs()),
        (cmiFaRegVisitorHomeAddressProp = new Property_cmiFaRegVisitorHomeAddressProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiFaRegVisitorHomeAddressProp")
        )._$acceptCArgs()),
        (cmiFaRegVisitorHomeAgentAddressProp = new Property_cmiFaRegVisitorHomeAgentAddressProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiFaRegVisitorHomeAgentAddressProp")
        )._$acceptCArgs()),
        (cmiFaRegVisitorTimeGrantedProp = new Property_cmiFaRegVisitorTimeGrantedProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiFaRegVisitorTimeGrantedProp")
        )._$acceptCArgs()),
        (cmiFaRegVisitorTimeRemainingProp = new Property_cmiFaRegVisitorTimeRemainingProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiFaRegVisitorTimeRemainingProp")
        )._$acceptCArgs()),
        (cmiFaRegVisitorRegIDLowProp = new Property_cmiFaRegVisitorRegIDLowProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiFaRegVisitorRegIDLowProp")
        )._$acceptCArgs()),
        (cmiFaRegVisitorRegIDHighProp = new Property_cmiFaRegVisitorRegIDHighProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiFaRegVisitorRegIDHighProp")
        )._$acceptCArgs()),
        (cmiFaRegVisitorRegIsAcceptedProp = new Property_cmiFaRegVisitorRegIsAcceptedProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiFaRegVisitorRegIsAcceptedProp")
        )._$acceptCArgs()),
        (cmiFaRegVisitorRegFlagsRev1Prop = new Property_cmiFaRegVisitorRegFlagsRev1Prop(
            _thisElement,
            (new ElmtConstrArg()).label("cmiFaRegVisitorRegFlagsRev1Prop")
        )._$acceptCArgs()),
        (cmiFaRegVisitorChallengeValueProp = new Property_cmiFaRegVisitorChallengeValueProp(
            _thisElement,
            (new ElmtConstrArg()).label("cmiFaRegVisitorChallengeValueProp")
        )._$acceptCArgs())
    })
    });
}
}
