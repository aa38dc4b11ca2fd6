/*
 * Builds a group of six properties, Property_envTestPt1Measureprop through
 * Property_envTestPt6Measureprop, one instance of each class, and keeps every instance in its own
 * public field. The constructor only links the group to its parent element and stores the owning
 * category. m$construct then creates all six and registers them through h$setElements as one
 * array, in numeric order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class DialogDevMonClosure12 extends GroupDD
{
    /**
     * Owning category; it is final and set once, in the constructor.
     */
    private final DialogDevMonClosure11 parentCategory;
    /**
     * Nothing in this class fills these six fields before m$construct runs.
     */
    public Property_envTestPt1Measureprop envTestPt1Measureprop; public Property_envTestPt2Measureprop envTestPt2Measureprop; public Property_envTestPt3Measureprop envTestPt3Measureprop; public Property_envTestPt4Measureprop envTestPt4Measureprop; public Property_envTestPt5Measureprop envTestPt5Measureprop; public Property_envTestPt6Measureprop envTestPt6Measureprop; 

    DialogDevMonClosure12( DialogDevMonClosure11 parentCategory, ElementDD parent) throws Exception { 
        // GroupDD gets the parent element before parentCategory is stored, so code run during the
        // super constructor would see that field as null.
        super(parent);            
        this.parentCategory = parentCategory; 
    } 
    protected void m$construct() throws Exception
    { 
        // Each entry sets a label equal to its field name and uses chart(1), where the PPP counter
        // groups use chart(0), and calls _$acceptCArgs with no arguments. Entries are built and
        // assigned in order, so if one constructor throws, the earlier fields stay set and
        // h$setElements is not reached.
        h$setElements(
        new ElementDD[]{                                        
        envTestPt1Measureprop = new Property_envTestPt1Measureprop(_thisElement,
                new ElmtConstrArg().label("envTestPt1Measureprop").chart(1))._$acceptCArgs()      //specific deviceproperties     
, envTestPt2Measureprop = new Property_envTestPt2Measureprop(_thisElement,
                new ElmtConstrArg().label("envTestPt2Measureprop").chart(1))._$acceptCArgs()      //specific deviceproperties     
, envTestPt3Measureprop = new Property_envTestPt3Measureprop(_thisElement,
                new ElmtConstrArg().label("envTestPt3Measureprop").chart(1))._$acceptCArgs()      //specific deviceproperties     
, envTestPt4Measureprop = new Property_envTestPt4Measureprop(_thisElement,
                new ElmtConstrArg().label("envTestPt4Measureprop").chart(1))._$acceptCArgs()      //specific deviceproperties     
, envTestPt5Measureprop = new Property_envTestPt5Measureprop(_thisElement,
                new ElmtConstrArg().label("envTestPt5Measureprop").chart(1))._$acceptCArgs()      //specific deviceproperties     
, envTestPt6Measureprop = new Property_envTestPt6Measureprop(_thisElement,
                new ElmtConstrArg().label("envTestPt6Measureprop").chart(1))._$acceptCArgs()      //specific deviceproperties     
      }
    );
    } 
}
