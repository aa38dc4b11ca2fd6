package com.cisco.nm.dice.pkgs.features.model;

import com.cisco.nm.util.Log;
import com.cisco.nm.util.UtilEnv;
import com.cisco.nm.util.collections.ListBase;

import java.util.Vector;

/**
 * ModelUtil: To find the difference between the new objects and
 * old objects.
 */
public class ModelUtil {
    /**
     * True when diff finds no new, deleted or modified entries. Entries that are null or not
     * DataModelIntf are ignored on the current side.
     */
    public static boolean areArrayEqual(Object[] aa, Object[] ba) {
        Vector noChangeVector = new Vector();
        Vector newVector = new Vector();
        Vector deleteVector = new Vector();
        Vector modifiedVector = new Vector();
        diff(aa, ba, noChangeVector, newVector, deleteVector, modifiedVector);
        if (newVector.size() == 0 && deleteVector.size() == 0 &&
            modifiedVector.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Two null lists are equal; exactly one null is not. Otherwise compares the getAll arrays as
     * in areArrayEqual.
     */
    public static boolean areListEqual(ListBase a, ListBase b) {
        // If a and b both null, then they are equal.
        if (a == null && b == null) {
            return true;
        }

        // a is null, then is not equal.
        else if (a == null && b != null) {
            return false;
        }

        else if (a != null && b == null) {
            return false;
        }

        Object[] aa = a.getAll();
        Object[] ba = b.getAll();

        Vector noChangeVector = new Vector();
        Vector newVector = new Vector();
        Vector deleteVector = new Vector();
        Vector modifiedVector = new Vector();
        diff(aa, ba, noChangeVector, newVector, deleteVector, modifiedVector);

        if (newVector.size() == 0 && deleteVector.size() == 0 &&
            modifiedVector.size() == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Null-safe equals: two nulls are equal, and a null against a non-null is not.
     */
    public static final boolean objectEqual(Object a, Object b) {
        if (a == null && b == null) {
            return true;
        }

        else if (a == null) {
            return false;
        }
        return a.equals(b);
    }

    public static final String objectToString(Object a) {
        if (a == null) {
            return null;
        } else {
            return a.toString();
        }
    }

    /**
     * Unlike objectEqual, this returns false when both are null.
     */
    public static final boolean stringEqual(String a, String b) {
        if (a == null && b == null) {
            return false;
        }

        else if (a == null) {
            return false;
        }
        return a.equals(b);
    }

    /**
     * Find out the difference in between two objects' list:
     * the outputs are four vectors.
     */
    public static boolean diff(Object[] currentObjs, Object[] backupObjs,
                               Vector noChangeVector, Vector newVector,
                               Vector deleteVector, Vector modifiedVector) {

        boolean LOG = true;
        if (UtilEnv.debug) {
            LOG = true;
        } else {
            LOG = false;
        }

        // Returns false only here, when an output vector is null; the vectors are appended to and
        // never cleared, so pass empty ones.
        if (null == noChangeVector || null == newVector ||
            null == deleteVector || null == modifiedVector) {
            return false;
        }

        StringBuffer buf = new StringBuffer("\n\n--------- ModelUtil::diff() --------");

        if (LOG) {
            buf.append("\n------- currentObjs -----\n:" +
                       Util.arrayToString(currentObjs));
            buf.append("\n\n--------backupObjs ------\n:" +
                       Util.arrayToString(backupObjs));
        }

        // copy the backup Objects into deleteVector, if current one is equal to an object (i.e. equalByIdentifier is
        // true), 
        // it will be deleted from deleteVector.
        if (backupObjs != null) {
            for (int i = 0; i < backupObjs.length; ++i) {
                deleteVector.addElement(backupObjs[i]);
            }
        }

        if (currentObjs != null) {
            // this flag is used for check, if current object does not have a match in backup objects,
            // then it is a new object added.
            boolean found;
            for (int i = 0; i < currentObjs.length; ++i) {
                Object current = currentObjs[i];

                // Null entries and those that are not DataModelIntf are skipped, so they never
                // appear in any output vector.
                if (current == null || (!(current instanceof DataModelIntf))) {
                        continue;
                    }

                DataModelIntf co = (DataModelIntf)current; // save the casting later on
                    
                    buf.append("\n\t\t" + i +
                               " th from currentObjs:" +
                               co);

                    found = false;
                    if (backupObjs != null) {
                        for (int k = 0; k < backupObjs.length; ++k) {
                            Object back = backupObjs[k];
                            if (back == null) {
                                continue;
                            }

                            buf.append("\n\t" + k + " th from backupObjs:" +
                                       back);
                            

                        // if current equalByIdentifier backup object
                        if (co.eqaulsByIdentifier(back))
                                {
                                    buf.append("\n\ncurrent.equalsByIdentifier(back) is true ");
                                    found = true;
                            // Vector.remove uses equals, so it removes the first equal entry,
                            // which may be a different instance than back.
                            deleteVector.remove(back); // remove it from delete vector
                                    // Same identifier but different content makes a ModifiedObject
                                    // pairing the current object with its backup.
                                    if (!co.equals(back)) {
                                        buf.append("\n\tco.equals(back) is false ");
                                        ModifiedObject mo = new ModifiedObject(co,
                                            back);
                                        modifiedVector.addElement(mo);
                                        break;
                                    } else {
                                        buf.append("\n\tco.equals(back) is true ");
                                        noChangeVector.addElement(co);
                                        break;
                                    }
                                }

                            } // end of for (int k = 0; k < backupObjs.length; ++k) {

                    } // end of if (backupObjs != null) {

                        // if we cannot find on in backup objects, then current is a new object.
                        if (!found) {
                            newVector.addElement(co);
                        }

                } //for (int i = 0; i < currentObjs.length; ++i) 

            } //if (currentObjs != null) 

        buf.append("\n******* end of diff() *****");
        buf.append("\n\nnewVector:\n" + Util.vectorToString(newVector));
        buf.append("\n\ndeleteVector:\n" + Util.vectorToString(deleteVector));
        buf.append("\n\nmodifiedVector:\n" +
                   Util.vectorToString(modifiedVector));
        buf.append("\n\nend of diff() \n\n");


	if (UtilEnv.debug) {
        Log.println(new String(buf));
	}

        return true;
    }

}
