package com.cisco.nm.xms.ogs.client.osapplet;

import java.beans.SimpleBeanInfo;

/**
 * BeanInfo class for the ObjectSelectorApplet.
 *
 * <P>This class will be found via the <i>automatic naming
 * convention</i>.  This means that, since this class is named
 * <code>ObjectSelectorAppletBeanInfo</code>, this class will automatically
 * be searched for as the BeanInfo class for the Bean
 * <code>ObjectSelectorApplet.class</code>.</P>
 *
 * <P>Note that there are no methods in this class other than
 * the constructor, which simply calls the superclass'. Since no
 * methods are overridden, instances of this class will behave the
 * same way as the superclass does; namely, it'll provide default
 * implementations of the <b>BeanInfo</b> interface - essentially
 * saying "there is no extra bean information provided for this Bean.
 * Refer to the Bean reflection mechanism for all bean information"
 * </P>
 */
public class ObjectSelectorAppletBeanInfo extends SimpleBeanInfo
{
    /** default constructor */
    public ObjectSelectorAppletBeanInfo()
    {
        // Introspector creates this class by reflection, so it must keep a public no-argument
        // constructor. It is found only while it keeps this exact name in the same package as
        // ObjectSelectorApplet, so renaming or moving either class makes introspection ignore it.
        super();
    }
}
