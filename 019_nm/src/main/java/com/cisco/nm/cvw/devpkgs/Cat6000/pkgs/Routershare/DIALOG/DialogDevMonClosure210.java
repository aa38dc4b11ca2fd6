/*
 * Builds a property group with seven elements when m$construct runs. Each element is a property
 * object parented to _thisElement, built from an ElmtConstrArg that carries a label equal to its
 * field name and chart(0), and then passed in one array to h$setElements. The public fields are
 * assigned inside that same array expression, so they stay null until m$construct has run.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haDeRegRepliesRatioprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haGratuitiousARPsSentprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haPoorlyFormedRequestprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haProxyARPsSentprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haRegRepliesRatioprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haTooManyBindingsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haUnknownHAprop;

/**
 * Group of seven "ha" property elements placed under a DialogDevMonClosure209 element; each field keeps
 * the instance that also sits in the element array, so callers can reach a property by name.
 */
class DialogDevMonClosure210 extends GroupDD {
    /**
     * These fields and the array slots point to the same objects. Reassigning a field later does
     * not change the array already given to h$setElements.
     */
    public Property_haPoorlyFormedRequestprop haPoorlyFormedRequestprop;
    public Property_haTooManyBindingsprop haTooManyBindingsprop;
    public Property_haUnknownHAprop haUnknownHAprop;
    public Property_haGratuitiousARPsSentprop haGratuitiousARPsSentprop;
    public Property_haProxyARPsSentprop haProxyARPsSentprop;
    public Property_haRegRepliesRatioprop haRegRepliesRatioprop;
    public Property_haDeRegRepliesRatioprop haDeRegRepliesRatioprop;
    private final DialogDevMonClosure209 outer;

    /**
     * The outer reference is stored only after super(parent) returns, so anything the superclass
     * constructor triggers cannot rely on outer being set.
     */
    DialogDevMonClosure210(DialogDevMonClosure209 outer, ElementDD parent) throws Exception {
        super(parent);
        this.outer = outer;
    }

    /**
     * Each array entry is an assignment expression, so the field and its slot get one object in a
     * single step, and the array order follows the field order. If a property constructor throws,
     * the exception leaves this method before h$setElements is called, and the fields assigned
     * earlier keep their objects.
     */
    protected void m$construct() throws Exception {
        // The first five entries call _$acceptCArgs(0), while the last two call _$acceptCArgs()
        // with no argument.
        h$setElements(new ElementDD[] {
            (haPoorlyFormedRequestprop 
                = new Property_haPoorlyFormedRequestprop(_thisElement, 
                new ElmtConstrArg().label("haPoorlyFormedRequestprop").chart(0))
                ._$acceptCArgs(0)),
            (haTooManyBindingsprop 
                = new Property_haTooManyBindingsprop(_thisElement, 
                new ElmtConstrArg().label("haTooManyBindingsprop").chart(0))
                ._$acceptCArgs(0)),
            (haUnknownHAprop 
                = new Property_haUnknownHAprop(_thisElement, 
                new ElmtConstrArg().label("haUnknownHAprop").chart(0))
                ._$acceptCArgs(0)),
            (haGratuitiousARPsSentprop 
                = new Property_haGratuitiousARPsSentprop(_thisElement, 
                new ElmtConstrArg().label("haGratuitiousARPsSentprop").chart(0))
                ._$acceptCArgs(0)),
            (haProxyARPsSentprop 
                = new Property_haProxyARPsSentprop(_thisElement, 
                new ElmtConstrArg().label("haProxyARPsSentprop").chart(0))
                ._$acceptCArgs(0)),
            (haRegRepliesRatioprop 
                = new Property_haRegRepliesRatioprop(_thisElement, 
                new ElmtConstrArg().label("haRegRepliesRatioprop").chart(0))
                ._$acceptCArgs()),
            (haDeRegRepliesRatioprop 
                = new Property_haDeRegRepliesRatioprop(_thisElement, 
                new ElmtConstrArg().label("haDeRegRepliesRatioprop").chart(0))
                ._$acceptCArgs()),
        });
    }
}
