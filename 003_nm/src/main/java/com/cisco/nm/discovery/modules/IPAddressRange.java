/*
 * Parses and matches four-part IPv4 patterns in which each part is a number 0-255, an asterisk, or
 * a bracketed range [x-y] with x below y. Validation runs on the first isValid call and caches its
 * verdict and reason. getBounds then turns a valid pattern into per-octet minimum and maximum
 * arrays, which both includes and the enumeration reuse. setString discards every cached result,
 * so the next query parses again. An invalid pattern has no bounds, so includes returns false for
 * every address.
 */
package com.cisco.nm.discovery.modules;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Allows IP address range checking
 */
public class IPAddressRange implements FilterAddressIf {

    /**
     * Pattern text exactly as last passed to setString.
     */
    private String _data = null;
    /**
     * Null means the pattern is not yet validated; otherwise it holds the verdict of the last
     * validate run.
     */
    private Boolean _isValid = null;
    /**
     * Message from the most recent failed check; setValid clears it.
     */
    private String _errorReason = null;
    /**
     * Built on first need as a [2][4] table: row 0 holds each octet's lowest allowed value, row 1
     * its highest.
     */
    private int[][] _bounds = null;
    
    /**
     * Constructs a blank instance.   You'll still have to call setString().
     */
    public IPAddressRange() {
    }
    
    public IPAddressRange(String s) {
        setString(s);
    }
    
    /**
     * Sets the range.
     */
    public void setString(String s) {
        // Clearing the caches forces isValid and getBounds to parse the new text again.
        _isValid = null;
        _errorReason = null;
        _bounds = null;
        _data = s;
    }
    
    /**
     * Retrieves the current range as a String.
     */
    public String getString() {
        return _data;
    }
    
    /**
     * After a call to isValid(), this method will contain a reason.
     */
    public String errorReason() {
        return _errorReason; 
    }
    
    /**
     * Return true if the IPAddress is in the range
     */    
    public boolean includes(String ipaddr) {
        return isInRange(ipaddr);
    }
    
    /**
     * Validates the range, reasons for invalidity can be obtained afterward.
     */
    public boolean isValid() {
        if (_isValid == null) {
            validate();
        }
        return _isValid.booleanValue();
    }
    
    /**
     * Not implemented; always throws.
     */
    public void getAddresses() throws Exception {
        throw new Exception("Not Implemented Yet");    
    }

    /**
     * @return an Enumeration that allows enumeration the ipaddresses in this range
     */
    public Enumeration elements() {
        // Enumeration allows addresses to be enumerated without the useage of large amounts of memory
        return new IPAddressRangeEnumerator(this, getBounds());
    }
    
    /**
     * Tests the enumerator (on this range)
     */
    protected void testEnumerateOn(PrintStream o) {
        // Prints every address, then checks the enumerator contract: a probe before the loop must
        // not consume an address, hasMoreElements stays false after the end, and a further
        // nextElement throws NoSuchElementException.
        Enumeration e = elements();
        int count = 0;
        o.println("\n Enumerating ipaddresses for range "+getString());        
        e.hasMoreElements();
        while(e.hasMoreElements()) {
            o.println("\t"+e.nextElement());
            count++;
        }
        if (e.hasMoreElements()) {
            o.println("\n --Test failed - hasMoreElements returned true after returning false \n");
        }
        boolean thrown = false;
        try {
            e.nextElement();
        } catch(NoSuchElementException ex) {
            thrown = true;
        }
        if (!thrown) {
            o.println("\n --Test failed - Out of bounds exception not thrown after last element was enumerated \n");
        }
        o.println("\n --Enumerated "+count+" addresses------------------------ \n");
    }

    // ---------- Private Methods --------------
    
    private void setValid() {
        _isValid = new Boolean(true);
        _errorReason = null;
    }
    
    private void setInvalid() {
        _isValid = new Boolean(false);
    }
    
    private void setInvalid(String reason) {
        setInvalid();
        _errorReason = reason;
    }

    private void validate() {

        StringTokenizer lexer = null;
        StringTokenizer parser = null;
        String tok = null;

        // Starts valid; each failing check below sets the verdict to invalid and returns at once.
        setValid();

        //  first check for 7 tokens including dots "."                 
        lexer = new StringTokenizer(_data, "." , true);
        // With delimiters returned, four parts and three dots give seven tokens, e.g.
        // 10.*.[1-5].7.
        if(lexer.countTokens() != 7) {
            setInvalid("Bad number of items in address.");
            return;
        }

        //  then split it up by those tokens                            
        parser = new StringTokenizer(_data, "." );
        // Without delimiters, empty parts vanish, so 1..2..3 passes the count above with seven
        // tokens but yields only three parts here.
        if(parser.countTokens() != 4) {
            setInvalid("Bad number of items in address.");
            return;
        }

        //  and validate each one                                       
        while(parser.hasMoreTokens()) {
           tok = parser.nextToken();
           // A space anywhere in a part gets its own reason before the form checks run.
           if(hasBlanks(tok)) {
               //bad we hit a Blank
               setInvalid("Blanks not allowed in address.");
               return;
           }
           //not blank so check those other kind of tokens
           if((isAsterix(tok)) || (isGoodNumber(tok)) || (isGoodRange(tok))) {
               setValid();
           } else {
               setInvalid();
               return;
           }
        }
    }
    
    private boolean hasBlanks(String s) {
        return (s.indexOf(' ') >= 0);
    }

    private boolean isAsterix(String s) {
        if(s.equals("*"))
            return true;
        _errorReason = "Not a valid wildcard.";
        return false;
    }

    private boolean isGoodNumber(String s) {
        boolean retval = true;
        Long num;
        try {
            // Non-numeric text and values outside 0-255 both end in the catch, e.g. abc and 256.
            num = new Long(s);
            if((num < 0) || (num > 255)) {
                throw (new Exception());
            }
        } catch(Exception e) {
            retval=false;
            _errorReason = "Number must be between 0-255.";
        }
        return retval;
    }

    private boolean isGoodRange(String s) {
        boolean retval = true;
        StringTokenizer parser = null;
        String tok = null;
        String tok2 = null;

        // The brackets must wrap the whole part, as in [10-20].
        if( ! s.startsWith("[") || ! s.endsWith("]")) {
            _errorReason = "Must be a number 0-255 or a valid range expression [x-y].";
            return false;
        }

        try {

            //pull the [ ] off of the string
            s = s.replace('[',' ');
            s = s.replace(']',' ');
            //remember to strip the surrounding whitespace
            s=s.trim();

            parser = new StringTokenizer(s,"-");

            // Empty pieces vanish, so [-5] yields one token and fails here.
            if(parser.countTokens() != 2) {
                _errorReason = "Wrong number of items in range.";
                return false;
            }

            //should have two numbers now
            tok = parser.nextToken();
            tok2 = parser.nextToken();

            // The reason a bad bound set is replaced by one that describes the range.
            if(! isGoodNumber(tok) || ! isGoodNumber(tok2)) {
                retval = false;
                _errorReason = "Bad numbers in range.";
                return retval;
            }

            // Equal bounds are rejected too, so [5-5] is invalid and a single value must be
            // written as 5.
            if(new Long(tok) >= new Long(tok2)) {
                retval = false;
                _errorReason = "Range must be from lowest to highest.";
                return retval;
            }
            
        } catch(Exception e) {
            retval = false;
            _errorReason = "Bad Range.";
            return retval;
        }

        return retval;
    }

    private boolean isInRange(String ip) {
        // Each of the first four parts is checked against the cached bounds; fewer parts or a
        // non-numeric part means no match, and parts after the fourth are ignored.
        StringTokenizer toker = new StringTokenizer(ip,".");
        int i = 0;
        String tok = null;

        for(i=0; i <= 3; i++) {
            if(toker.hasMoreTokens()) {
                tok = toker.nextToken();
                try {
                    if(isInRangeForOctet(Integer.valueOf(tok).intValue(),i) == false) {
                        return false;
                    }
                }
                catch (NumberFormatException e) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    private boolean isInRangeForOctet(int ip, int octet) {
        int bounds[][] = getBounds();
        //
        //assume false until we catch a condidtion where we are true
        //
        boolean ret = false;
        // Bounds are null for an invalid pattern, so no octet matches.
        if(bounds != null) {
            if(ip >= bounds[0][octet] && ip <= bounds[1][octet]) {
                ret = true;
            } else {
                ret = false;
            }
        }
        return ret;
    }

    private int[][] getBounds() {
        String tok = null;
        StringTokenizer toker = null;
        int i = 0;

        //parse the string and save the bounds.
        if(_bounds == null && isValid()) {
            _bounds = new int[2][4];
            toker = new StringTokenizer(_data,".");
            i = 0;
            while(toker.hasMoreTokens()) {
                tok = toker.nextToken();
                if(isAsterix(tok)) {
                    _bounds[0][i] = 0;
                    _bounds[1][i] = 255;
                }
                if(isGoodNumber(tok)){
                    int x = new Integer(tok).intValue();
                    _bounds[0][i] = x;
                    _bounds[1][i] = x;
                }
                if(isGoodRange(tok)) {
                    //pull the [ ] off of the string
                    tok = tok.replace('[',' ');
                    tok = tok.replace(']',' ');
                    StringTokenizer range = new StringTokenizer(tok.trim(),"-");
                    // Validation has already proven that there are two hyphen-separated numbers,
                    // so both nextToken calls succeed.
                    String bound1 = range.nextToken();
                    String bound2 = range.nextToken();
                    _bounds[0][i] = new Integer(bound1).intValue();
                    _bounds[1][i] = new Integer(bound2).intValue();
                }
                 i++;
            }
        }
        return _bounds;
    }

    /**
     * Command-line check: the first argument is the pattern and an optional second is an address
     * to test; a valid pattern is also enumerated to standard output.
     */
    public static void main( String args[] ) {
        String range    = null;
        String tester   = null;
        IPAddressRange r = null;

        System.out.print("IPAddressRange:");

        //check the args
        try {
            // Missing arguments leave the variables null; a missing pattern is reported below.
            range   = args[0]; //the range
            tester  = args[1]; //the actual thing to test for
        } catch(Exception e) {
            //nothing here.
        }

        r = new IPAddressRange(range);

        if(range == null) {
            System.out.println("   ERROR: Bad Parameters usage: IPAddressRange <range> <valuetotest>");
            System.exit(1);
        }

        if(!r.isValid()) {
            System.out.println("   Range=\"" + r.getString() + "\" Invalid: " + r.errorReason());
        } else {
            if(tester != null) {
                System.out.println("   Range=\"" + r.getString() + "\"" +
                    " Test=\"" + tester + "\" InRange=" + r.isInRange(tester));
            } else {
                System.out.println("   Range=\"" + r.getString() + "\" Valid");
            }

            // test the enumerator
            r.testEnumerateOn(System.out);
             
        }
        System.exit(0);
    }

    IPAddressRange[] getIPAddressRange(IPAndMask mask) {
        return null;
    }
} // end of IPAddressRange
