/*
 * Placeholder component that takes no construction arguments and builds no visual. Its only state
 * is the integer given to _$acceptPArgs, which it stores in change; nothing in this class reads
 * that field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_NullComp extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    public Component_NullComp() {
        _descriptor = Descriptor._Object;
    }
    
    
    /**
     * Regular component constructor
     * @throws Exception
     */
    public void _$acceptCArgs() throws Exception
    {
    }
    
    /**
     * Regular component constructor
     * @param change change value
     * @throws Exception
     */
    public void _$acceptPArgs(int change) throws Exception
    {
        this.change = change;
    }
    public int change;
    
}
