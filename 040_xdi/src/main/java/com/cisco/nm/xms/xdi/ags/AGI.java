package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.dapi.DescriptorBD;

/**
 * Base class of all AG Instantiations.
 * 
 */
public abstract class AGI
{
    /** 
     * The Device Driver that is used for implementation 
     * of this AG.
     */
    public DeviceContext $dc;


    /** 
     * The Driver Descriptor which uses $dc to implement an AG.
     * If specific implementation information is available, it
     * helps driver with its operations.
     */
    public DescriptorBD $descr;

    /** 
     * (optionally) re-implement to initialize an Archetype Group Instantiation.
     * <p/>
     * By default, does nothing.
     */
    public void g$init() throws Exception { }

    /** 
     * implement to assign values to an DevState
     */
    abstract public void g$eval(DevRepr devState) throws Exception;

    /** 
     * Returns the fully qualified class name.
     */
    public String toString()
    {
	// Gives the concrete implementation class name, not the archetype name from AG.getName().
	return getClass().getName();
    }

}
