package com.cisco.nm.expression.function.runrecord;

import com.cisco.nm.util.properties.PropertyListener;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * This class contains directly nested InvocationRecords.
 * @param <C> inner InvocationRecord class
 */
public class InvocationRecordContainer<C extends InvocationRecord> {

    /**
     * Default constructor.  Must have a non-null parent.
     * @param parent
     */
    public InvocationRecordContainer(InvocationRecord parent) {
        // The parent is fixed here, and every add, remove and move calls notifyListeners on it, so
        // it must not be null.
        this.parent = parent;
    }
    
    /**
     * 
     * @return parent InvocationRecord (non-null) of which this is a child container
     */
    public InvocationRecord getParent() {
        return parent;
    }
    
    /**
     * Adds the given record to this container and sets its parent to
     * this container's parent.  Also notifies listeners in the hierarchy.

     * @param childRecord
     */
    public void addRecord(C childRecord) {
        // The record goes into the list and gets its parent before listeners are notified, so
        // listeners see the updated container.
        childRecords.add(childRecord) ;
        childRecord.setParent(parent);
        parent.notifyListeners();
    }
    
    
    /**
     * Removes the given record from this container, sets its parent to null, 
     * and notifies listeners in the hierarchy.
     * 
     * @param childRecord
     */
    public void removeRecord(C childRecord) {
        childRecords.remove(childRecord);
        // The parent is cleared whether or not the record was found in this container.
        childRecord.setParent(null);
        parent.notifyListeners();
    }
    
    /**
     * Adds the given record in this container at the given index,
     * sets its parent to this cnotainer's parent, and notifies listeners in the hierarchy.
     * @param childRecord
     * @param index
     */
    public void addRecord(C childRecord, int index) {
        childRecords.add(index, childRecord);
        childRecord.setParent(parent);
        parent.notifyListeners();
    }
    
    /**
     * Moves the given record within this container to the given index
     * and notifies listeners in the hierarchy.
     * @param childRecord
     * @param index
     */
    public void moveRecord(C childRecord, int index) {
        // The index counts positions before the move. When the target lies after the current
        // position, removing the record shifts later elements left by one. Example: for [A,B,C,D],
        // moving A to 3 gives index 2, then [B,C,D] becomes [B,C,A,D].
        if (index > indexOf(childRecord)) {
            index--;
        }
        childRecords.remove(childRecord);
        childRecords.add(index, childRecord);
        parent.notifyListeners();
    }
    
    public int indexOf(InvocationRecord invocationRecord) {
        return childRecords.indexOf(invocationRecord);
    }
    
    /**
     * 
     * @return modifiable list of records contained in this container
     */
    public List<C> getChildRecords() {
        // Adding or removing through this live list skips setParent and notifyListeners.
        return childRecords;
    }

    /**
     * Adds the supplied listener to all this container's nested InvocationRecords
     * and their nested PropertyEditors, recursively.
     * 
     * @param listener
     */
    public void recursivelyAddListener(PropertyListener listener) {
        for (C childRecord : getChildRecords()) {
            childRecord.recursivelyAddListener(listener);
        }
    }
    
    /**
     * Removes the supplied listener from all this container's nested InvocationRecords
     * and their nested PropertyEditors, recursively.
     * 
     * @param listener
     */
    public void recursivelyRemoveListener(PropertyListener listener) {
        for (C childRecord : getChildRecords()) {
            childRecord.recursivelyRemoveListener(listener);
        }
    }


    /**
     * 
     * @return true if there are no nested InvocationRecords
     */
    public boolean isEmpty() {
        return childRecords.isEmpty();
    }

    /**
     * 
     * @param key
     * @return first nested record with a matching getKey(), removing it from the list
     *         unless it is a RemovableInvocationRecord not to be removed once used
     */
    public C retrieveRecordForKey(String key) {
        ListIterator<C> itor = childRecords.listIterator();
        while (itor.hasNext()) {
            C record = itor.next();
            // Only the first match is taken. Later records with the same key stay, so duplicates
            // are handed out in list order on later calls.
            if (record.getKey().equals(key)) {
                boolean removeRecord = true;
                if (record instanceof RemovableInvocationRecord) {
                    // Removal is the default. A RemovableInvocationRecord with the flag off stays
                    // in place and can be retrieved again.
                    removeRecord = ((RemovableInvocationRecord) record).getRemoveRecordOnceUsed();
                }
                if (removeRecord) {
                    // Removing through the iterator keeps the iteration valid.
                    itor.remove();
                }
                return record;
            }
        }
        return null;
    }
    
    /**
     * @return first contained record, removing it from the list unless it is
     *         a RemovableInvocationRecord not to be removed once used; null if empty
     */
    public C retrieveFirst() {
        // An empty container yields null.
        if (!childRecords.isEmpty()) {
            C record = childRecords.get(0);
            boolean removeRecord = true;
            if (record instanceof RemovableInvocationRecord) {
                removeRecord = ((RemovableInvocationRecord) record).getRemoveRecordOnceUsed();
            }
            if (removeRecord) {
                childRecords.remove(0);
            }
            return record;
        } else{
            return null;
        }
    }
    

    /**
     * This looks a record up without removing it, whatever its removeRecordOnceUsed flag says.
     */
    public C getRecordForKey(String key) {
        ListIterator<C> itor = childRecords.listIterator();
        while (itor.hasNext()) {
            C record = itor.next();
            if (record.getKey().equals(key)) {
                return record;
            }
        }
        return null;
        
    }
    
    
    /**
     * nested, modifiable list of nested InvocationRecords
     */
    private List<C> childRecords = new LinkedList<C>();
    
    /**
     * non-null, immutable parent InvocationRecord
     */
    private InvocationRecord parent;


}
