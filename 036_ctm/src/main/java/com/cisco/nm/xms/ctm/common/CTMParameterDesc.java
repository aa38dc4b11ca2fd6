package com.cisco.nm.xms.ctm.common;

/**
 * Describes one method parameter: its name, direction, XML type name and Java class, plus a slot
 * for the value received for it.
 */
public class CTMParameterDesc
{
       //Private
       private CTMQName                 ctmQname = null;
       /**
        * The no-arg constructor leaves mode at OUT. Meaningful values are IN 1, OUT 2 and INOUT 3,
        * but the other constructor stores any byte unchecked.
        */
       private byte                mode        = CTMParameterDesc.OUT;
       private CTMQName                 ctmTypeQname = null;
       private Class                    javaType    = null;
       /**
        * Both constructors start this at false. Only setreturnFlag changes it.
        */
       private boolean                  returnFlag  = false;
        private Object			valueReturned  = null;


        
        //end of private

        // the constructor
        public CTMParameterDesc(){};
		
		/* the constructor */
		public CTMParameterDesc(CTMQName ctmQname,byte mode,CTMQName ctmTypeQname,Class javaType){
			this.ctmQname = ctmQname;
			this.mode = mode;
			this.ctmTypeQname = ctmTypeQname;
			this.javaType = javaType;
			this.returnFlag = false;
			this.valueReturned = null;
		}
		// end of constructor
		// start of Getter,Setter																	
		/*get the ctmQname*/
		public CTMQName getctmQname(){
			return ctmQname;
		}
		/*get the mode*/
		public byte getmode(){
			return mode;
		}
		/*get the ctmTypeQname*/
		public CTMQName getctmTypeQname(){
			return ctmTypeQname;
		}
		/*get the javaType*/
		public Class getjavaType(){
			return javaType;
		}
		/*get the value*/
		public Object getvalueReturned(){
			return valueReturned;
		}

		/*set the value*/
		public void setvalueReturned(Object returnedValue){
			valueReturned=new Object();
			this.valueReturned = returnedValue;
		}
		/*whether a parameter has returnFlag set or not */
		public boolean isreturnFlagSet(){
			return returnFlag;
		}
		/*set the returnFlag*/
		public void setreturnFlag(boolean value){
			this.returnFlag = value;
		}
		// end of getter setter
		//symbolic values for mode
		public static final byte IN	        = 1;
		public static final byte OUT	 	= 2;
		public static final byte INOUT	 	= 3;
		
}
