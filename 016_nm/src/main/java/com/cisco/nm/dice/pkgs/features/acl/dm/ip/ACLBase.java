package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * ACLBase
 * This abstract class is subclassed by ACL class and provides core functions to manage ACL:
 * the contained ACEs, the name or number, the remark and the categories.
 * @see ACL
 */
public abstract class ACLBase implements Cloneable, Serializable{

    public boolean _modified = true;

    /**
     * ACEs of this ACL
     */
    protected Vector _aces = new Vector();

    /**
     *  ACL type. Valid values are defined in this class
     */
    protected int _iACLType;

    /**
     * the name of ACL
     */
    String _strNameOrNumber;

    /**
     *  the associated description of the ACL
     */
    protected String _strRemark = "";

    /**
     * Number or name indicating
     */
    protected boolean _bNameOrNumber;

    /**
     * Standard ACL category indicate a standard ACL type. Only standard
     * ACE can exist in a ACL.
     */
    public static final int STANDARD_ACL = 0;

    /**
     * Extended ACL category indicate a extened ACL type. Only Extended
     * ACE can exist in a ACL.
     */
    public static final int EXTENDED_ACL = 1;

    /**
     * Used to track categories table this ACL belong to.
     * @see ACLCategories
     */
    int _categories = 0;

    ModelController _model;
    /**
     * Notifies the model, if one is set, of a change.
     */
    public void setModified()
    {
        // Without a model this does nothing.
        if(_model != null)
            _model.notifyChange();


    }
    public String getNameOrNumber() {
        return _strNameOrNumber;
    }

    /**
     * Check whether this is a named ACL
     * @return true if named ACL; false otherwise
     * @see #getNameOrNumber
     */
    public boolean isNamedACL() {
        return _bNameOrNumber;
    }

    /**
     * @return all ACEInterface objects in this ACL.
     */
    public Enumeration getACEs() {
        // The enumeration walks the live list, not a copy, so ACEs added or removed meanwhile show
        // through.
        return _aces.elements();
    }

    /**
     * get the description of the ACL
     * @return the description; empty if none was set
     */
    public String getRemark() {
        return _strRemark;
    }

    /**
     * Returns a list of ACEs within this ACL that will be effected
     * if this ACE is added to the ACL.
     *
     * @param  rule an ACE is to be added
     * @return Enumeration of ACEs that could be effected
     */
    public Enumeration getACEsforRule(ACEInterface rule) {
        Vector machedACEs = new Vector();

        // no need to search if ACE type mismatch
        if((this.getACLType() == STANDARD_ACL &&
            rule.getACEType() != 0) ||
           (this.getACLType() == EXTENDED_ACL &&
            rule.getACEType() == 0)) {
            return machedACEs.elements();
        }

        // Scans in list order. Result 3 collects the ACE and continues, 1 stops without
        // collecting, and 0 collects it and stops. Any other result skips that ACE and continues.
        for(int i=0; i < _aces.size(); i++) {
            int compResult = ((ACEInterface)_aces.elementAt(i)).compare(rule);
            // add the matched ACE to the list and go on
            if(compResult == 3) {
               machedACEs.addElement(_aces.elementAt(i));
            }
            // stop the search
            else if(compResult == 1) {
                 break;
            }
            // add the matched ACE to the list and stop the search
            else if(compResult == 0) {
                 machedACEs.addElement(_aces.elementAt(i));
                 break;
            }
        }

        return machedACEs.elements();
    }

    /**
     * get the ACEs that satisfy in filter condition
     * @param aceFilter  Filter object to filter the ACEs
     * @return           filtered list of ACEs
     */
    public Enumeration getFilteredACEs(ACEFilter aceFilter) {
        // Results keep list order and live in a new Vector, so later changes to this ACL do not
        // alter the returned enumeration.
        Vector filteredACEs = new Vector();

        for(int i=0; i < _aces.size(); i++) {
            if(aceFilter.accept((ACEInterface) _aces.elementAt(i))) {
               filteredACEs.addElement(_aces.elementAt(i));
            }
        }

        return filteredACEs.elements();
    }

    /**
     * Changing name of this ACL is allowed.
     */
    public boolean isNameChangeAllowed() {
        return true;
    }

    /**
     * Returns the ACE specified in the parameter position.
     * @param index the position of the ACE to return
     * @return the ACE specified by the position if it exists
     *
     * @throws ArrayIndexOutOfBoundsException if the index is not valid
     */
    public ACEInterface getACE(int index) throws ArrayIndexOutOfBoundsException {
        return (ACEInterface)_aces.elementAt(index);
    }

    /**
     * Locates the position of an specific ACE in the list of ACEs.
     *
     * @param oACE the object to find
     * @return an integer indicating the position of the object in the ACE list or
     * -1 if the object is not found
     */
    public int getIndexOfACE(ACEInterface oACE) {
        // Matches by equals(), not identity, so the first ACE equal to oACE is found. For a
        // DynamicACE, equals ignores addresses.
        return _aces.indexOf(oACE);
    }

    /**
     * Get the number of ACEs within this ACL
     * @return the number of ACEs
     */
    public int getNumberofACEs() {
        return _aces.size();
    }

    /**
     * Check if this ACL belongs to a specific category.
     * @see ACLCategories
     * @see #addToCategory
     * @see #deleteFromCategory
     */
    public boolean isBelongTo(int category) {
        // Tests the category's bit. For example category 3 maps to mask 4, so _categories 5
        // belongs to categories 1 and 3.
        if((_categories & ACLCategories.getBinaryCategory(category)) == 0)
            return false;
        else
            return true;
    }

    /**
     * Remove this ACL from a specific category.
     * @see ACLCategories
     * @see #addToCategory
     * @see #isBelongTo
     */
    public boolean deleteFromCategory(int category) {
        // ACL must belong to at least one category after deletion
        int cat =  _categories & ~ACLCategories.getBinaryCategory(category);
        // Removal is refused when it would leave no category, except for CVDM_DEFAULTS_RULES,
        // which may leave 0. With _categories 32 (only defaults), removing defaults yields 0 and
        // is allowed. With _categories 1, removing ACCESS_RULES returns false. Removing a category
        // not held still returns true and notifies the model.
        if( (cat == 0) && (category != ACLCategories.CVDM_DEFAULTS_RULES))
            return false;

        _categories = cat;
        setModified();
        return true;
    }

    /**
     * Add this ACL to a specific category.
     * @see ACLCategories
     * @see #deleteFromCategory
     * @see #isBelongTo
     */
    public void addToCategory(int category) {
        // if it is already unsupported, nothing can change
        if(isBelongTo(ACLCategories.UNSUPPORTED_RULES)) {
            // Unsupported is terminal here. Every later add, including a repeat of
            // UNSUPPORTED_RULES, is ignored without notifying the model.
            return;
        }

        // becoming unsupported clears all other categories
        if(category == ACLCategories.UNSUPPORTED_RULES) {
            // After this reset the OR below leaves exactly bit 8.
            _categories = 0;
        }

        // Categories outside 1..6 are ignored and do not mark the ACL modified.
        if(category >= ACLCategories.ACCESS_RULES &&
           category <= ACLCategories.CVDM_DEFAULTS_RULES) {
            _categories |= ACLCategories.getBinaryCategory(category);
            setModified();
        }
    }

    /**
     * This method is used for verifying all ACEs and ACL itself
     */
    public abstract Enumeration verify();

    /**
     * Compare semantics
     * @return true if it has same semantic; false otherwise
     */
    public abstract boolean compare(ACLBase backup_acl);

    /**
     * Build associated ACE according to the ACL type.
     * @param cmdValues holds the set of key/value pairs of the ACE
     * @return an ACEInterface object defined by the key/value set
     * @see ACEInterface
     */
    protected abstract ACEInterface buildACE(CmdValues cmdValues);

    /**
     * Check if the value is within standard range
     *
     * @param iNumber the value going to be checked
     * @return true if the value is within standard range;
     * false otherwise
     */
    public static boolean isStandardNumber(int iNumber)
    {
        // standard ranges are 1-99 and 1300-1999
        if(( iNumber > 0 && iNumber < 100) || (iNumber >= 1300 && iNumber < 2000))
            return true;
        else
            return false;
    }

    /**
     * Check if the value is within extended range
     *
     * @param iNumber the value going to be checked
     * @return true if the value is within extended range;
     * false otherwise
     */
    public static boolean isExtendedNumber(int iNumber)
    {
        // extended ranges are 100-199 and 2000-2699
        if((iNumber >= 100 && iNumber < 200) || (iNumber >= 2000 && iNumber < 2700))
            return true;
        else
            return false;
    }

    /**
     * Validate whether the remark string can be applied to routers
     *
     * @param remark the remark string going to be validated
     * @return true if it is valid; false otherwise
     */
    public static boolean isValidRemark(String remark) {
        // An empty remark is valid; a null remark throws NullPointerException.
        if(remark.indexOf('?') == -1 && remark.indexOf('\t') == -1 ) {
            return true;
        }
        return false;
    }

    /**
     * Validate the ACL name is valid or not. An valid name must follow java identifier rules.
     * With valid starting character, no space and no '?' allowed
     *
     * @param name the name string going to be validated
     * @return true if it is valid; false otherwise
     */
    public static boolean isValidName(String name) {
        // The first character must be a Java identifier start other than '$' or '_'. Later
        // characters only exclude space, '?' and tab. An empty name throws
        // StringIndexOutOfBoundsException and a null name throws NullPointerException.
        if( !Character.isJavaIdentifierStart(name.charAt(0)) ||
              (name.charAt(0) == '$') || (name.charAt(0) == '_' ) ||
              matchesReserved(name) ||
              name.indexOf(' ') != -1 ||
              name.indexOf('?') != -1  ||
              name.indexOf('\t') != -1)
            return false;

        return true;
    }

    /**
     * Matched case-sensitively after trimming, so "in" is rejected but "IN" is accepted.
     */
    private static final String[] RESERVED_KEYWORDS =
              {"in", "out"};

    /**
     * Check if input string matches with any reserved keyword.
     *
     * @param name the string to be checked
     * @return true if matching any reserved keyword; false otherwise
     */
    private static boolean matchesReserved(String name) {
        for(int count = 0; count < RESERVED_KEYWORDS.length; count++) {
            if(name.trim().equals(RESERVED_KEYWORDS[count])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if the value is within associated standard/extended range
     *
     * @param iNumber the value going to be checked
     * @return true if the value is within range;
     * false otherwise
     */
    protected abstract boolean isNumberInRange(int iNumber);

    public ACLBase(int iACLType, boolean bNameChangeAllowedIfNamed) {
        _iACLType = iACLType;
    }

    /**
     * Leaves _iACLType at 0, the value of STANDARD_ACL.
     */
    public ACLBase() {
    }

    /**
     * super.clone() is shallow, so the copy would otherwise share the ACE list. A new Vector of
     * cloned ACEs is built, and each one is pointed back at the copy. Every ACE must be a
     * StandardACE and the copy an ACL, or a ClassCastException is thrown. The name, remark and
     * model references are shared, and the int fields are copied.
     */
    public Object clone() {
        StandardACE newAce;
        ACLBase newObj;
        try {
            newObj = (ACLBase)super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }

        // need to clone contained ACEs
        newObj._aces = new Vector();
        for(int i=0; i < _aces.size(); i++) {
            newAce = (StandardACE)((StandardACE)_aces.elementAt(i)).clone();
            newAce._acl = (ACL)newObj;
            newObj._aces.addElement(newAce);
        }

        // if it is CVDM default, need to remove it
        if(newObj.isBelongTo(ACLCategories.CVDM_DEFAULTS_RULES)) {
            // Always succeeds, because removing this category is exempt from the at-least-one
            // rule. It also notifies the model shared with the original.
            newObj.deleteFromCategory(ACLCategories.CVDM_DEFAULTS_RULES);
        }

        return newObj;
    }

    public String stringType() {
        return "ACLBase";
    }

    public String toString() {
        StringBuffer tempString = new StringBuffer();

        tempString.append(stringType()).append("\n");
        tempString.append("Name or Number: ").append(_strNameOrNumber).append("\n");
        tempString.append("Description: ").append(_strRemark).append("\n");
        // convertToString ends each category with its own newline.
        tempString.append(ACLCategories.convertToString(_categories));
        tempString.append("Number of ACEs :").append(String.valueOf(getNumberofACEs())).append("\n");

        Enumeration aces =getACEs();
        while(aces.hasMoreElements()) {
            tempString.append(aces.nextElement().toString());
        }

        return tempString.toString();
    }

    public int getACLType() {
        return _iACLType;
    }

      /**
       * Set this ACL as unsupported
       */
      final void setUnSupported()
      {
          // Clears all other categories unless the ACL is already unsupported.
          addToCategory(ACLCategories.UNSUPPORTED_RULES);
      }

      /**
       * Compares type and ACEs position by position, so the same ACEs in another order are
       * unequal. Name, remark and categories are not compared.
       */
      public boolean isEqual(ACLBase acl) {
          if(acl._iACLType != _iACLType)
              return false;
          if(_aces.size() != acl._aces.size())
              return false;
          for(int i=0; i < _aces.size(); i++) {
              if(!getACE(i).isDuplicateACE(acl.getACE(i)))
                  return false;
          }
          return true;
      }

      /**
       * A helper routine for delivery. Does nothing here; it can be
       * overridden by the subclasses for ACLs.
       *
       * @param backup the backup copy of the ACL for doing difference
       * @param configValues holds the configuration delivered by this routine
       */
      public void generateDelivery(ACLBase backup, ConfigValues configValues)
      {
      }

      /**
       * A helper routine to generate a delete of the ACL. Does nothing here.
       *
       * @param configValues holds the configuration delivered by this routine
       */
      public void generateDelete(ConfigValues configValues)
      {
      }

      public void setModel(ModelController model)
      {

              _model = model;


      }

    /**
     * Points each ACE's back reference at this ACL. Each ACE must be a StandardACE and this object
     * an ACL, or a ClassCastException is thrown.
     */
    public void reinitializeTransients() {
    	Enumeration aces = this.getACEs();
    	while(aces.hasMoreElements()) {
    		StandardACE ace = (StandardACE)aces.nextElement();
    		ace.setACL((ACL)this);
    	}
    }

}
