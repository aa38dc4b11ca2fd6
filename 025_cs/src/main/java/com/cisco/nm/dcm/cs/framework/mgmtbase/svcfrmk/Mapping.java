package com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Holds only annotation types; the framework reads them by reflection, so each is kept at runtime
 * unless it has no retention, as FieldEx.
 */
public interface Mapping {


    // OPERATIONS:   "ssa" = "service schema c->db/cli (APPLY)"
    //               "sg"  = "service schema db/cli->c (GET)"
    //               "ds"  = "delete service db/md (c@d, DeletePolicy)"
    //               "da"  = "delete all (c@d, CQ)"
    //               "ssc" = "service schema db->c (DIT, ServiceObjectParent)"
    //               "ssc2"= "service schema db->c (ServiceObjectParent, MO), new version of "ssc"
    //               "sal" = "service schema a->c list (SHOW ALL, MO)"


    // CLASS-LEVEL INFO:

    @Target(ElementType.TYPE)   @Retention(RetentionPolicy.RUNTIME)  // 1 or N x DB
    public @interface Class {
        /**
         * Class-level mapping may span one or several DB tables, one Table entry each.
         */
        public Table[] tables();
    }
    
    @Target(ElementType.TYPE)   @Retention(RetentionPolicy.RUNTIME)  // 1 x DB
    @Deprecated
    public @interface Table {
        /**
         * Rows of the table this class maps to; the same TableRow format as fields use.
         */
        public TableRow[] tableRows();
        public ColVal[] cols();
    }
    
    @SuppressWarnings("all") @Retention(RetentionPolicy.RUNTIME) 
    public @interface ColVal {
        public String col();
        public String val();
    }

    @SuppressWarnings("all") @Retention(RetentionPolicy.RUNTIME) 
    public @interface TableRow {
        public String table();   // single levels "a" or nested levels "a/b" possible
        /**
         * Each entry picks row keys for one level of the table path.
         */
        public String [] keyIndexes();  // "3"="3", "#,2"="2a,b,c", "#"="1a,1b,2a" combos possible
    }

    /**
     * Maps one field to a column in the given table rows.
     */
    @Target(ElementType.FIELD)   @Retention(RetentionPolicy.RUNTIME)
    public @interface Field {
        public TableRow[] tableRows();
        public String col();
    }

    /**
     * Maps a field holding another service object to its own table, many rows to one.
     */
    @Target(ElementType.FIELD)   @Retention(RetentionPolicy.RUNTIME)
    public @interface InnerTable {  // m:1
        public TableRow[] tableRows();
        public String table();  // custom type -> use same table name for SO
    }

    /**
     * A key column; autogen must be true where the key is autoincremented in a non-singleton
     * service.
     */
    @Target(ElementType.FIELD)   @Retention(RetentionPolicy.RUNTIME)   // 1 x DB (DIT)
    public @interface Key {   // --- AUTOINCREMENTED FIELDS OF NON-SINGLETON SVCS MUST HAVE "AUTOGEN" TRUE !!!!!!!
        public TableRow[] tableRows();
        /**
         * Only a single path is given here; nesting comes from tableRows.
         */
        public String table();  // a or b/c, cannot be nested -> recomposed with "tableRows" field inside FieldEx !
        public String col();   
        public boolean autogen() default false; 
        // filterByCols is missing, the column referenced must be also template var (already applied) and not an inner table !!
        // tableRows is needed as the key can belong to non-1st service level !!!
    }
    
    public @interface FieldEx {
        public TableRow[] tableRows();
        public ColVal[] columns() default {};  // getting filter cols out of template vars
        public String col();  // JustGet AND Validator (is shown when the ref fld is required) AND Key
        /**
         * When true, a null field value deletes the column value instead of leaving it.
         */
        public boolean deleteOnNull() default false;   // for single level (a) svcs requires masking
    }

    // OPERATIONS:

    @Target(ElementType.TYPE)   @Retention(RetentionPolicy.RUNTIME)  // 1 or N x DB
    public @interface OpList {
        public TableRow[] tableRows();   // exactly as "Table"  --> def "columns()"
        /**
         * Left empty for the "sg" operation.
         */
        public ColVal[] cols();   // empty for "sg"
        public TableKey[] tableKeys();  // for list of tables to be mod when applying a service
    }

    // new version of "OpList" which foresees filter for joined table(s)
    @Target(ElementType.TYPE)   @Retention(RetentionPolicy.RUNTIME)  // 1 or N x DB
    public @interface OpList2 {
        public TableRow[] tableRows();   // exactly as "Table"  --> def "columns()"
        /**
         * Unlike OpList, the filter may relate columns across the joined tables.
         */
        public ColVal[] filter();  // applied to / between (!) the tables  (+concat)
    }

    @Target(ElementType.TYPE)   @Retention(RetentionPolicy.RUNTIME)  // multitable
    public @interface OpDelete {
        /**
         * The first row set ("a") is taken as the top node.
         */
        public MultiTableRow[] multiTableRows();   // "a" = should be top-node
    }
    
    @Target(ElementType.TYPE)   @Retention(RetentionPolicy.RUNTIME)
    public @interface MultiTableRow {
        public TableRow[] tableRows();
    }
    
    @Target(ElementType.TYPE)   @Retention(RetentionPolicy.RUNTIME) 
    public @interface TableKey {  // used fo fld setting for summarizing all diff rows into single one (always Q), def "a" = top-level svc!!!
        public String table();
        public int key();
    }

    // TYPES:

    @Target(ElementType.TYPE)   @Retention(RetentionPolicy.RUNTIME) // TYPES/CLASS
    public @interface Baikal {  
        public String[] values();
    }
    
    @Target(ElementType.TYPE)   @Retention(RetentionPolicy.RUNTIME) // TYPES/CLASS
    public @interface Trinity {  
        public String[] values();
    }
    
    @Target(ElementType.TYPE)   @Retention(RetentionPolicy.RUNTIME) // TYPES/CLASS
    public @interface Scimitar {  
        public String[] values();
    }

}
