/*
 * Decides whether a string is rejected by two lists of regular expressions. A string that matches
 * any exclude pattern is rejected, and if include patterns exist, a string that matches none of
 * them is rejected too. The constructor compiles the raw filter strings once into the two Pattern
 * arrays, and isFiltered only reads them afterwards, so one instance can check many strings. A
 * main method lets one include and one exclude pattern be tried from the command line.
 */
package com.cisco.nm.discovery.util;

import com.cisco.nm.discovery.exception.DiscoveryException;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExpFilter {
    
    /**
     * include filters.  
     * If there are include filters, an input string that is matched by none 
     * of them is filtered (isFiltered returns true). 
     *  
     */
    private Pattern[] includes = null;
    
    /**
     * exclude filters.  
     * An input string that is matched by any pattern in excludes is 
     * filtered (isFiltered returns true). 
     * 
     * Excludes are checked before includes.
     */
    private Pattern[] excludes = null;
    
    /**
     * Null or empty entries are skipped rather than compiled. The first entry that fails to
     * compile stops construction with a DiscoveryException that carries the failing text. A null
     * or zero-length array leaves the matching field null.
     */
    public RegExpFilter(String[] includeFilters, String[] excludeFilters) 
						throws DiscoveryException {
            Vector v;
            int i=0;
            
            if( includeFilters != null && includeFilters.length > 0 ){
                v = new Vector();
                for( i = 0; i < includeFilters.length; i++){
                    try {
                        //we don't want to add empty filters.
                        if( ( includeFilters[i] != null ) && ( includeFilters[i].length() > 0 ) )
                            v.add( Pattern.compile( includeFilters[i] ) );
                    } catch (Exception e) {
                        throw new DiscoveryException( 
										e, "Ilegal include filter: " 
											+ includeFilters[i]);
                    }
                }
                // If every entry was null or empty, this gives a zero-length array, which
                // isFiltered treats as having no include filters.
                includes = new Pattern[ v.size() ];
                for( i = 0; i < v.size(); i++){
                    includes[i] = (Pattern) v.get( i );
                }
            }
            
            if ( excludeFilters != null && excludeFilters.length > 0 ){
                v = new Vector();
                for( i = 0; i < excludeFilters.length; i++){
                    try {
                        //we don't want to add empty filters.
                        if( ( excludeFilters[i] != null ) && ( excludeFilters[i].length() > 0 ) )
                            v.add( Pattern.compile( excludeFilters[i] ) );
                    } catch (Exception e) {
						throw new DiscoveryException( 
										e, "Ilegal exclude filter: " 
										+ excludeFilters[i]);
					}
                }
                excludes = new Pattern[ v.size() ];
                for( i = 0; i < v.size(); i++){
                    excludes[i] = (Pattern) v.get( i );
                }
            }
    }
    
    public boolean isFiltered( String s ) {
        boolean ret = false;
        
        if ( excludes != null && excludes.length > 0) {
        	for(int i = 0; i < excludes.length && excludes[i] != null; i++){
        		Matcher m = excludes[i].matcher( s );
        		if ( m.matches() )
        			return true;
        	}
        }
        
        if ( includes != null && includes.length > 0){
            
           ret = true; // assume it is filtered if we don't see a match
           for(int i = 0; includes != null && i < includes.length && includes[i] != null; i++){
            	Matcher m = includes[i].matcher( s );
            	
            	if ( m.matches() ) {
                	ret = false;
                	break; 
            	}
            }
           
        }
        
        return ret;
    }
    
	/**
	 * The literal argument "null" becomes a null entry, which the constructor skips, so that side
	 * has no filter. The exit status is 1 when construction or matching throws.
	 */
	public static void main(String[] argv)  {
		if ( argv.length < 3 ) {
			System.out.println("Usage: java -classpath ... <Includes> <Exclude> <String>");
			System.exit(0);
		}
		
		String[] includes = new String[1];
		if ( argv[0].equals("null") )
			includes[0] = null;
		else
			includes[0] = argv[0];
		String[] excludes = new String[1];
		if ( argv[1].equals("null") )
			excludes[0] = null;
		else
			excludes[0] = argv[1];
		
		RegExpFilter f;
		try {
			f = new RegExpFilter(includes, excludes);
			System.out.println("Filter (Include: " + includes[0] + "\n"
					+ "        Exclude: " + excludes[0] + ")\n" 
					+ "is created");
			if ( f.isFiltered( argv[2] ) ) 
				System.out.println( argv[2] + " is filtered");
			else
				System.out.println( argv[2] + " is NOT filtered");
		} catch (Throwable e) {
			e.printStackTrace();
			System.exit(1);
		}
		
		System.exit(0);
	}
}
