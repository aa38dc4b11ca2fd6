/*
 * A group of seven GGSN message counter properties: total messages plus setup, modify and remove
 * counts for contexts and for paths. m$construct builds each property against the inherited
 * _thisElement with a label equal to its field name and chart(0), then calls the no-argument
 * _$acceptCArgs. The result goes both into the element array and into the matching public field,
 * so every element here is also reachable by name.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnContextModifyMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnContextRemoveMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnContextSetupMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnPathModifyMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnPathRemoveMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnPathSetupMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnTotalMessagesprop;

class Dialog_DevMon$49 extends GroupDD {

    private final DialogDevMonClosure48 parent;

    Dialog_DevMon$49( final DialogDevMonClosure48 parent, final com.cisco.nm.cvw.cddbase.dlg.ElementDD elementDD ) throws java.lang.Exception {
        super(elementDD);
        this.parent = parent;
    }

    protected void m$construct() throws Exception {
        {
            // The array is passed to h$setElements with the total first, then context setup,
            // modify and remove, then path setup, modify and remove. Adding a counter takes a new
            // array entry and, to reach it by name, a new field assigned inside the same
            // expression.
            h$setElements(new ElementDD[] { cGgsnTotalMessagesprop = new Property_cGgsnTotalMessagesprop(_thisElement, new ElmtConstrArg().label("cGgsnTotalMessagesprop").chart(0))._$acceptCArgs(), cGgsnContextSetupMessagesprop = new Property_cGgsnContextSetupMessagesprop(_thisElement, new ElmtConstrArg().label("cGgsnContextSetupMessagesprop").chart(0))._$acceptCArgs(), cGgsnContextModifyMessagesprop = new Property_cGgsnContextModifyMessagesprop(_thisElement, new ElmtConstrArg().label("cGgsnContextModifyMessagesprop").chart(0))._$acceptCArgs(), cGgsnContextRemoveMessagesprop = new Property_cGgsnContextRemoveMessagesprop(_thisElement, new ElmtConstrArg().label("cGgsnContextRemoveMessagesprop").chart(0))._$acceptCArgs(), cGgsnPathSetupMessagesprop = new Property_cGgsnPathSetupMessagesprop(_thisElement, new ElmtConstrArg().label("cGgsnPathSetupMessagesprop").chart(0))._$acceptCArgs(), cGgsnPathModifyMessagesprop = new Property_cGgsnPathModifyMessagesprop(_thisElement, new ElmtConstrArg().label("cGgsnPathModifyMessagesprop").chart(0))._$acceptCArgs(), cGgsnPathRemoveMessagesprop = new Property_cGgsnPathRemoveMessagesprop(_thisElement, new ElmtConstrArg().label("cGgsnPathRemoveMessagesprop").chart(0))._$acceptCArgs() });
        }
    }

    /**
     * All seven fields are assigned inside the array expression, so they are set together when
     * m$construct runs and stay null before that.
     */
    public Property_cGgsnTotalMessagesprop cGgsnTotalMessagesprop;

    public Property_cGgsnContextSetupMessagesprop cGgsnContextSetupMessagesprop;

    public Property_cGgsnContextModifyMessagesprop cGgsnContextModifyMessagesprop;

    public Property_cGgsnContextRemoveMessagesprop cGgsnContextRemoveMessagesprop;

    public Property_cGgsnPathSetupMessagesprop cGgsnPathSetupMessagesprop;

    public Property_cGgsnPathModifyMessagesprop cGgsnPathModifyMessagesprop;

    public Property_cGgsnPathRemoveMessagesprop cGgsnPathRemoveMessagesprop;
}
