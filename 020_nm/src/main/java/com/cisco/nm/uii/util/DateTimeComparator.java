package com.cisco.nm.uii.util;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Orders date strings by the instant they parse to. Nulls and unparseable strings sort low.
 */
public class DateTimeComparator implements Comparator, Serializable {

    /**
     * Default pattern and locale used to parse the date and time strings.
     */
    protected String PATTERN = "HH:mm:ss z ddd MMM yyyy";
    protected Locale LOCALE = new Locale("en", "US");
    protected SimpleDateFormat formatter;

    /**
     * Constructor
     * Uses default PATTERN and LOCALE
     */
    public DateTimeComparator() {

        // SimpleDateFormat is not thread-safe, so one comparator must not be shared across
        // concurrent sorts.
        formatter = new SimpleDateFormat(PATTERN, LOCALE);

    }
    
    /**
     * Constructor, uses user defined PATTERN
     * Only use if you know PATTERN rules very well
     * 
     * @param myPattern String
     */
    public DateTimeComparator(String myPattern) {

        formatter = new SimpleDateFormat(myPattern, LOCALE);

    }
    
    /**
     * Constructor
     * Only use if you know PATTERN & LOCALE rules very well
     * 
     * @param myPattern String
     * @param myLocale Locale
     */
    public DateTimeComparator(String myPattern, Locale myLocale) {
        
        formatter = new SimpleDateFormat(myPattern, myLocale);

    }
    
    /**
     * Compare two Date & Time Strings.
     * 
     * @param o1 String
     * @param o2 String
     * @return int
     */
    public int compare(Object o1, Object o2) {
        
        // null is lowest
        if (o1 == null) return (o2 == null) ? 0 : -1;
        // Two nulls compare equal.
        if (o2 == null) return 1;

        // Non-String arguments throw ClassCastException.
        String s1 = (String)o1;
        String s2 = (String)o2;
        
        // try/catch?  who cares which is greater, one of them doesn't follow the
        // PATTERN
        Date date1 = null;
        Date date2 = null; 
        // An unparseable string is lower than a parseable one. Two bad strings compare
        // equal.
        try {
            date1 = formatter.parse(s1);
        } catch (ParseException e) { }
        try {
            date2 = formatter.parse(s2);
        } catch (ParseException e) { }
        if (date1 == null) return (date2 == null) ? 0 : -1;
        if (date2 == null) return 1;
        
        // Compares instants, so equal times written in different zones return 0.
        if (date1.after(date2)) return 1;
        else if (date1.before(date2)) return -1;
        else return 0;

    } 
    
    /**
     * Standard main method
     * 
     * @param args String[]
     */
    public static void main(String[] args) {

        DateTimeComparator dtComp = new DateTimeComparator();
        // Prints the later date first. With fewer than two arguments it throws
        // ArrayIndexOutOfBoundsException.
        int r = dtComp.compare(args[0], args[1]);
        if (r>0) {
            System.out.println(args[0]);
            System.out.println(args[1]);
        }
        else if (r<0) {
            System.out.println(args[1]);
            System.out.println(args[0]);
        } 
        else if (r==0) { 
             System.out.println(args[0]+" == "+args[1]);
        }

    }
}
