/*
 * Holds the configuration changes for one object: a list of attribute name/value pairs and three
 * lists of table rows, kept separate as deleted, created and updated. Each list stays null until
 * it is set or a row is added through addTableRow, which calls getTableEntryList to create the
 * list on demand. The array getters and setters copy between arrays and internal lists.
 * cloneForDeploy clones the holder and reverses the deleted rows. The reload-flag methods scan all
 * three row lists. The object is Serializable, and main prints stored instances read from files.
 */
package com.cisco.nm.dcm.cs.platform.config;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * All configuration entries
 * 
 */
public class ConfigEntries
implements Cloneable, Serializable
{
	/**
	 * These flag values choose one of the three row lists in getTableEntryList. Any other value is
	 * rejected there.
	 */
	public static final int DELETED_ENTRIES 	= 1;
	public static final int CREATED_ENTRIES		= 2;
	public static final int UPDATED_ENTRIES		= 3;

	private String objectId = null;
    private ArrayList<ConfigNameValue> attrs = null;
    private ArrayList<ConfigTableEntry> deletedEntries = null;
    private ArrayList<ConfigTableEntry> createdEntries = null;
    private ArrayList<ConfigTableEntry> updatedEntries = null;
    
    /**
     * Fixed so that stored instances still deserialize as long as the class stays compatible. A
     * changed value would make reading older files fail.
     */
    private static final long serialVersionUID = 3275593997095234064L;

    public ConfigEntries(String objId) {
        objectId = objId;
	}

    /**
     * The size getters report 0 for a list that was never created, while the array getters return
     * null for it, so callers must handle both.
     */
    public int getAttrEntrySize() {
        if (attrs == null) {
            return 0;
        }
        else {
            return attrs.size();
        }
    }

    public int getDeletedTableEntrySize() {
        if (deletedEntries == null) {
            return 0;
        }
        else {
            return deletedEntries.size();
        }
    }

    public int getCreatedTableEntrySize() {
        if (createdEntries == null) {
            return 0;
        }
        else {
            return createdEntries.size();
        }
    }

    public int getUpdatedTableEntrySize() {
        if (updatedEntries == null) {
            return 0;
        }
        else {
            return updatedEntries.size();
        }
    }

    public ConfigNameValue[] getAttrs() {
    	if (attrs == null) {
    		return null;
    	}
    	// Returns a new array, so changes to the array's slots do not alter this object's list,
    	// but its elements are the same objects.
    	return attrs.toArray(new ConfigNameValue[attrs.size()]);
    }
    
    public void setAttrs(ConfigNameValue[] attrs) {
        if (attrs == null) {
            this.attrs = null;
        }
        else {
            // The array is copied into a new ArrayList so later adds do not touch the caller's
            // array. A null array clears the list back to null.
            this.attrs = new ArrayList<ConfigNameValue>(Arrays.asList(attrs));
        }
    }

    public ConfigTableEntry[] getCreatedEntries() {
    	if (createdEntries == null) {
    		return null;
    	}
    	else {
    		return createdEntries.toArray(new ConfigTableEntry[createdEntries.size()]);
    	}
    }
    
    public void setCreatedEntries(ConfigTableEntry[] entries) {
        if (entries == null) {
            createdEntries = null;
        }
        else {
            createdEntries = new ArrayList<ConfigTableEntry>(Arrays.asList(entries));
        }
    }

    public ConfigTableEntry[] getDeletedEntries() {
    	if (deletedEntries == null) {
    		return null;
    	}
    	else {
    		return deletedEntries.toArray(new ConfigTableEntry[deletedEntries.size()]);
    	}
    }
    
    public void setDeletedEntries(ConfigTableEntry[] entries) {
        if (entries == null) {
        	deletedEntries = null;
        }
        else {
        	deletedEntries = new ArrayList<ConfigTableEntry>(Arrays.asList(entries));
        }
    }

    public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	
    public ConfigTableEntry[] getUpdatedEntries() {
    	if (updatedEntries == null) {
    		return null;
    	}
    	else {
    		return updatedEntries.toArray(new ConfigTableEntry[updatedEntries.size()]);
    	}
    }
    
    public void setUpdatedEntries(ConfigTableEntry[] entries) {
        if (entries == null) {
        	updatedEntries = null;
        }
        else {
        	updatedEntries = new ArrayList<ConfigTableEntry>(Arrays.asList(entries));
        }
    }
    
	/**
	 * Add ConfigTableEntry
	 * @param flag one of DELETED_ENTRIES, CREATED_ENTRIES, UPDATED_ENTRIES
	 * @param tableEntry entry to add
	 */
	public void addTableRow(int flag, ConfigTableEntry tableEntry) {
		// A flag outside the three constants, for example 0, makes getTableEntryList throw, and
		// nothing is added.
		ArrayList<ConfigTableEntry> list = getTableEntryList(flag);
		list.add(tableEntry);
	}

	/**
	 * Return the list holding the pointed entries
	 * @param flag one of DELETED_ENTRIES, CREATED_ENTRIES, UPDATED_ENTRIES
	 * @return the list for the flag, created if absent
	 */
	public ArrayList<ConfigTableEntry> getTableEntryList(int flag) {
		// Creates the chosen list when it is still null, so once this returns, that list's getter
		// no longer gives null.
		ArrayList<ConfigTableEntry> list = null;
		if (flag == CREATED_ENTRIES) {
			if (createdEntries == null) {
				createdEntries = new ArrayList<ConfigTableEntry>();
			}
			list = createdEntries;
		}
		else if (flag == DELETED_ENTRIES) {
			if (deletedEntries == null) {
				deletedEntries = new ArrayList<ConfigTableEntry>();
			}
			list = deletedEntries;
		}
		else if (flag == UPDATED_ENTRIES) {
			if (updatedEntries == null) {
				updatedEntries = new ArrayList<ConfigTableEntry>();
			}
			list = updatedEntries;
		}
		else {
			throw new RuntimeException("Invalid config row flag " + flag);
		}
		return list;
	}

	public Object clone() 
	{
		try {
			// super.clone copies every field, and the lists are then replaced by shallow ArrayList
			// copies. The two objects can add and remove rows independently but share the same row
			// and attribute objects.
			ConfigEntries entries = (ConfigEntries)super.clone();
			entries.objectId = objectId;
			if (this.attrs != null) {
				entries.attrs = (ArrayList)attrs.clone();
			}
			if (this.createdEntries != null) {
				entries.createdEntries = (ArrayList)createdEntries.clone();
			}
			if (this.deletedEntries != null) {
				entries.deletedEntries = (ArrayList)deletedEntries.clone();
			}
			if (this.updatedEntries != null) {
				entries.updatedEntries = (ArrayList)updatedEntries.clone();
			}
			return entries;
		} catch (CloneNotSupportedException e) {
			throw new InternalError();
		}
	}
	
	/**
	 * Reverses only the deleted rows, since each element is inserted at index 0: deleted [a, b, c]
	 * becomes [c, b, a]. Created and updated rows keep their order.
	 */
	public ConfigEntries cloneForDeploy()
	{
		ConfigEntries newEntries = (ConfigEntries)clone();
		if (newEntries.getDeletedTableEntrySize() > 0) {
			ArrayList<ConfigTableEntry> newDeletedEntries = new ArrayList<ConfigTableEntry>();
			// The loop reads this object's own list, which holds the same rows in the same order
			// as the clone's copy.
			for (ConfigTableEntry e : this.deletedEntries) {
				// Reverse the list
				newDeletedEntries.add(0, e);
			}
			newEntries.deletedEntries = newDeletedEntries;
		}
		return newEntries;
	}

	/**
	 * Checks the deleted, created and updated rows in that order and returns true at the first row
	 * with the reload flag set. Attributes are not checked.
	 */
	public boolean needReload()
	{
		if (this.deletedEntries != null) {
			// Reload table if any row need reload
			for (int i = 0; i < this.deletedEntries.size(); i++) {
				ConfigTableEntry entry = this.deletedEntries.get(i);
				if (entry.isNeedReload() == true) {
					return true;
				}
			}
		}
		
		if (this.createdEntries != null) {
			// Reload table if any row need reload
			for (int i = 0; i < this.createdEntries.size(); i++) {
				ConfigTableEntry entry = this.createdEntries.get(i);
				if (entry.isNeedReload() == true) {
					return true;
				}
			}
		}
		
		if (this.updatedEntries != null) {
			// Reload table if any row need reload
			for (int i = 0; i < this.updatedEntries.size(); i++) {
				ConfigTableEntry entry = this.updatedEntries.get(i);
				if (entry.isNeedReload() == true) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Clears the reload flag on every row of the three lists. Since clones share row objects, this
	 * also clears the flags seen through any clone.
	 */
	public void resetReloadFlag()
	{
		if (this.deletedEntries != null) {
			// Clear the reload flag of every row
			for (int i = 0; i < this.deletedEntries.size(); i++) {
				ConfigTableEntry entry = this.deletedEntries.get(i);
				if (entry.isNeedReload() == true) {
					entry.setNeedReload(false);
				}
			}
		}
		
		if (this.createdEntries != null) {
			// Clear the reload flag of every row
			for (int i = 0; i < this.createdEntries.size(); i++) {
				ConfigTableEntry entry = this.createdEntries.get(i);
				if (entry.isNeedReload() == true) {
					entry.setNeedReload(false);
				}
			}
		}
		
		if (this.updatedEntries != null) {
			// Clear the reload flag of every row
			for (int i = 0; i < this.updatedEntries.size(); i++) {
				ConfigTableEntry entry = this.updatedEntries.get(i);
				if (entry.isNeedReload() == true) {
					entry.setNeedReload(false);
				}
			}
		}
	}

	public String toString()
	{
		return toString(false);
	}
	
	/**
	 * With detail false only the object id and the four counts are printed. With detail true, each
	 * element's own toString follows its count, indented by two spaces.
	 */
	public String toString(boolean detail)
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append("ConfigEntries: objId=").append(objectId);
			
		int n = getAttrEntrySize();
		buf.append("\nAttr entry size=").append(n);
		if (detail == true) {
			if (n > 0) {
				for (int i = 0; i < n; i++) {
					buf.append("\n  ").append(attrs.get(i));
				}
			}
		}
		
		n = getDeletedTableEntrySize();
		buf.append("\nDeleted table entry size=").append(n);
		if (detail == true) {
			if (n > 0) {
				for (int i = 0; i < n; i++) {
					buf.append("\n  ").append(deletedEntries.get(i));
				}
			}
		}
		
		n = getCreatedTableEntrySize();
		buf.append("\nCreated table entry size=").append(n);
		if (detail == true) {
			if (n > 0) {
				for (int i = 0; i < n; i++) {
					buf.append("\n  ").append(createdEntries.get(i));
				}
			}
		}
		
		n = getUpdatedTableEntrySize();
		buf.append("\nUpdated table entry size=").append(n);
		if (detail == true) {
			if (n > 0) {
				for (int i = 0; i < n; i++) {
					buf.append("\n  ").append(updatedEntries.get(i));
				}
			}
		}

		return buf.toString();
	}
	
	/**
	 * Each argument is a file holding one serialized ConfigEntries, printed in full detail. With
	 * no arguments it prints usage and exits with status 1.
	 */
	public static void main(String[] args)
	{
		if (args.length == 0) {
			// Print usage only
			System.out.println("Usage: ConfigEntries <list of files>");
			System.exit(1);
		}
		else {
			for (int i = 0; i < args.length; i++) {
				dumpConfigEntries(args[i]);
			}
		}
	}

	static void dumpConfigEntries(String filename)
	{
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		
		try {
			System.out.println("\n----- " + filename + " -----");
			fis = new FileInputStream(filename);
			ois = new ObjectInputStream(fis);
			// A file that cannot be read or does not hold a ConfigEntries has its stack trace
			// printed, and the loop in main goes on to the next file.
			ConfigEntries ce = (ConfigEntries)ois.readObject();
			System.out.println(ce.toString(true));
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		catch (ClassCastException e) {
			e.printStackTrace();
		}
		finally {
			// If opening the file failed, fis is still null, and the resulting exception is
			// swallowed here along with any close failure.
			try { fis.close(); } catch (Exception ex) {};
		}
	}
}
