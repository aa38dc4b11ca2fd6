/*
 * Named class map with a feature type, a match type, an optional description and a list of match
 * conditions. printClassMap writes these fields and then each condition's own text. equals
 * compares the scalar fields and then compares the condition lists as collections. Through isEqual
 * and MPCUtil.isEqual, the order of conditions is ignored, but the counts must match.
 */
package com.cisco.nm.dice.pkgs.features.mpc.dm;

public class ClassMap implements java.io.Serializable {
	 public ClassMap (final String name, final FeatureType featureType, final MatchType matchType){
		 _name = name;
		 _featureType = featureType;
		 _matchType = matchType;
		 _matchConditions = new MatchConditions();
	 }
	 
    public FeatureType _featureType;
	public String _name;
	public String _descr;
	/**
	 * This default is replaced by the constructor's argument, so it applies only if a subclass or
	 * serializer skips the constructor.
	 */
	public MatchType _matchType = MatchType.match_all; // default match type.
	public MatchConditions _matchConditions;

    public void printClassMap(final StringBuffer str){
    	str.append("*********************************\n");
    	str.append("Name: "+_name+"\n");
    	str.append("Descr: "+_descr+"\n");
    	str.append("FeatureType: "+_featureType+"\n");
    	str.append("MatchType: "+_matchType+"\n");
		final MatchCondition[] _list = _matchConditions.toArray();
		final int l = _list.length;
		for (int i = 0; i < l; i++) {
			_list[i].printMatchCondition(str);
		}
    	str.append("*********************************\n");
    }    

	/**
	 * Two maps are equal when they have the same class, the same name, feature type, match type
	 * and description, where two null descriptions count as equal. Their conditions must also
	 * match as collections. The feature and match types are compared with != because they are
	 * shared constant objects.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		else if ((obj == null) || (getClass() != obj.getClass())) {
			return false;
		}
		else {
			ClassMap cm = (ClassMap)obj;
			if(_name.equals(cm._name) == false)
				return false;
			
			if(_featureType != cm._featureType)
				return false;
			
			if(_matchType != cm._matchType)
				return false;
			
			if( ((_descr == null) && (cm._descr != null)) ||
					((_descr != null) && !_descr.equals(cm._descr)) )
				return false;
			
		    // Only one side has a MatchConditions list
			if(((_matchConditions == null) && (cm._matchConditions != null)) || 
					((_matchConditions != null) && (cm._matchConditions == null))) {
				return false;
			}

		    // Check for the modified MatchCondition 
			if( (_matchConditions != null)&&(cm._matchConditions != null)) {
			    final MatchCondition[] cList = _matchConditions.toArray();
			    final MatchCondition[] bList = cm._matchConditions.toArray();
		       
			    // The length check comes first. isModified only tests that each element has an
			    // equal in the other array, so without this check [A] and [A, A] would pass.
			    if(cList.length != bList.length) {
			    	return false;
			    }

			    // The other map's list is passed as the old array, and this map's list as the new
			    // one. The test is symmetric, so this order does not change the result.
			    if(isModified(bList, cList)) {
			    	return false;
			    }
			}
			return true;
		}
	}
	
	/**
	 * Checks for the modifications in MatchCondition List
	 * @param oldmc MatchCondition[]
	 * @param newmc MatchCondition[]
	 * @return boolean
	 */
	private boolean isModified(MatchCondition[] oldmc, MatchCondition[] newmc) {

       // Handles a null or empty side before the loops below index into the arrays. Both empty
       // gives false, and exactly one empty gives true.
       if(((oldmc == null) || (oldmc.length == 0)) &&
    		   ((newmc == null) || (newmc.length == 0))) {
    	   return false;   
       }
       if((oldmc != null)&&(oldmc.length > 0)&&
    		   ((newmc == null) || (newmc.length == 0))) {
    	   return true;
       }
       if(((oldmc == null) || (oldmc.length == 0)) &&
              (newmc != null)&&(newmc.length > 0)) {
          return true;
       }

       // Each old condition must have an equal somewhere in the new array, and the next loop
       // checks the reverse. For example, [A, B] against [B, A] finds every match and returns
       // false.
       for (int i = 0; i < oldmc.length; i++) {
    	   boolean hasit = false;
    	   final MatchCondition bmc = oldmc[i];
    	   for (int j = 0; j < newmc.length; j++) {
    		   final MatchCondition cmc = newmc[j];
    		   if(isEqual(cmc, bmc)) {
    			   hasit = true;
    			   break;
    		   }
    	   }
    	   if (hasit == false)
    		   return true;
       }
       
       for (int i = 0; i < newmc.length; i++) {
    	   boolean hasit = false;
    	   final MatchCondition cmc = newmc[i];
    	   for (int j = 0; j < oldmc.length; j++) {
    		   final MatchCondition bmc = oldmc[j];
    		   if(isEqual(cmc, bmc)) {
    			   hasit = true;
    			   break;
    		   }
    	   }
    	   if (hasit == false)
    		   return true;
       }

       return false;
	}
	
	/**
	 * Two nulls are equal and a single null is not. Only when both are non-null is the comparison
	 * passed to MPCUtil.isEqual.
	 */
	private boolean isEqual(MatchCondition cmc, MatchCondition bmc) {
		   if((cmc == null) && (bmc == null))
			   return true;

		   if((cmc != null) && (bmc != null)) {
			   return MPCUtil.isEqual(cmc, bmc);
		   }

		   return false;
	}
	
    private static final boolean objectEqual(Object a, Object b) {
        return((a == null) && (b == null)) ? true :
              ((a != null) && (b != null)) ? a.equals(b) : false;
    }
}
