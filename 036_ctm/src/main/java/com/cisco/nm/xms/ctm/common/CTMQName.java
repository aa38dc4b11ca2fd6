package com.cisco.nm.xms.ctm.common;

import java.io.Serializable;

import javax.xml.namespace.QName;

/**
 *     A object class representing the name of the value being marshalled.
 *     Note that the prefix is not part of the data model.
 *@link javax.xml.namespace.QName
 */
public class
CTMQName implements Serializable {

    /**
     * Null after the no-arg constructor. Until a setter runs, toString and hashCode throw
     * NullPointerException, and so does equals, except when compared with itself.
     */
    private QName qname;

    /** No-arg constructor **/
    public CTMQName() {
    }

    /**
     * Class constructor for CTMQName.
     *@param namespace - NameSpace string.
     *@param localpart - LocalPart String.
     */
    public CTMQName(String namespace, String localpart) {
        // QName rejects a null localpart with IllegalArgumentException.
        qname = new QName(namespace, localpart);
    }

    /**
     * getter method.
     *@return qname - QName object set in the constructor.
     */
    public QName getqname() {
        return qname;
    }

    /**
     * setter method.
     *@param namespace - NameSpace string.
     *@param localpart - LocalPart String.
     */
    public void setqname(String namespace, String localpart) {
        qname = new QName(namespace, localpart);
    }



    public void setqname(QName qname) {
        this.qname = qname;
    }

    /**
     * Class constructor for CTMQName.
     * @param qname created and passed externally
     */
    public CTMQName(QName qname) {
        this.qname  = qname;
    }

    /**
     * toString method returns a string which is the combination of namespace and localpart, which 
     * comprise the qualified name of an object.
     * @return qname as string.
     */
    public String toString() {
        return qname.toString();
    }

    /**
     * CTMQName  factory method creates an CTMQName based on parsing the supplied string
     * representation of a qname.
     * @param qNameAsString A String containing a valid "{namespace-name}local-name" 
     * @return CTMQName containing the specified namespace name and local name.
     */
    public static CTMQName valueOf(String qNameAsString) {
        // "{urn:x}Foo" gives namespace "urn:x" and local part "Foo". Text without braces becomes a
        // local part with no namespace.
        return new CTMQName(QName.valueOf(qNameAsString)); 
    }

    /**
     * Equals method checks whether passed object is a CTMQName with an equal qname.
     * @param obj object to compare with.
     * @return true if obj is a CTMQName with an equal qname else false.
     */
    public final boolean equals(Object obj) {
        //Fast reference compare
        if(obj == this) {
            return true;
        }
        //Guards the null reference
        if(!(obj instanceof CTMQName)) {
            return false;
        }
        // Compares namespace and local part only, as QName ignores the prefix. This keeps equals
        // consistent with hashCode.
        if(getqname().equals(((CTMQName)obj).getqname()))
            return true;
        else
            return false;
    }

    /**
    * Class hashCode method.
    * @return hashCode of fully qualified name (namespace + localpart).
    */
    public final int hashCode() {
        // equals and hashCode are final so a subclass cannot make them disagree in hashed
        // collections.
        return qname.hashCode();
    }
}
