/*
 * Declares the contract for service objects: they are serializable, and they carry two annotations
 * kept at run time so they can be read by reflection. Service marks a class with a short
 * description, attribute and key names and a singleton flag. Attribute marks a field with a
 * display name, a description, a value type and mandatory/hidden flags.
 */
package com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface ServiceObject extends Serializable {
    // crud operations:
    //  create = apply, read = printSCAll
    //  update =  edit, delete = delete 

    @Target(ElementType.TYPE)   @Retention(RetentionPolicy.RUNTIME)
    public @interface Service { 
        public String descShort();
        public String[] attributes();
        /**
         * Defaults to false, so a service that omits it is non-singleton.
         */
        public boolean isSingleton() default false;
        public String[] keys();
    }
    
    /**
     * Applies to fields only, while Service applies to types.
     */
    @Target(ElementType.FIELD)   @Retention(RetentionPolicy.RUNTIME)
    public @interface Attribute {
        public String dispName();
        public String descShort();
        public ValType valType();
        public boolean isMandatory() default false;
        /**
         * Defaults to false, as does isMandatory, so both flags must be set explicitly.
         */
        public boolean isHidden() default false; // remove from runtime cfg printing (e.g. used internally by some services)
        /**
         * Nested inside Attribute, so code outside refers to it as Attribute.ValType.
         */
        public enum ValType {
            bool, integer, ilong, senum, 
            intRange, 
            ipAddr, ipAddrRange, port, 
            netmask, 
            macAddr, 
            mgmtId, 
            anyId, 
            date, time, dateTime, 
            notepad, string, password, 
            serviceObject, simple, xxx
        }
    }

}
