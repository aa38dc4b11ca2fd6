package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.cvcat.cvcat;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.cvcat.Descriptor;

/* Component HelpComp Definition */
public class Component_HelpComp extends ComponentDD implements GeneratedIf {

    //The descriptor is a reference to the package entity.
    public Component_HelpComp () {
        // Reads the shared cvcat package instance at construction time, so it is null if that
        // Descriptor was not created first.
        _descriptor = Descriptor._Object;
    }
    
    /**
     * This component takes no arguments, so there is nothing to accept here.
     */
    public void _$acceptPArgs() throws Exception {
        
    }
    
    public void _$acceptCArgs() throws Exception {
        
    }
    

    //Used to indicate the type of component, ADP (true) or regular (false)
    private static final boolean isADP = false;
    public int $scBaseIdx;
}
