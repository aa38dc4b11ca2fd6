/*
 * Component that holds one integer construction argument and nothing more: it builds no visual,
 * reads no device data and accepts no proxy arguments, so its only state is the value given to
 * _$acceptCArgs, kept in dummy.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

public class Component_ExecuteProc extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    public Component_ExecuteProc() {
        _descriptor = Descriptor._Object;
    }
    
    
    /**
     * Regular component constructor
     * @param dummy a dummy argument
     * @throws Exception
     */
    public void _$acceptCArgs(int dummy) throws Exception
    {
        this.dummy = dummy;
    }
    public int dummy;
    
    /**
     * Regular component constructor
     * @throws Exception
     */
    public void _$acceptPArgs() throws Exception
    {
    }
     
}
