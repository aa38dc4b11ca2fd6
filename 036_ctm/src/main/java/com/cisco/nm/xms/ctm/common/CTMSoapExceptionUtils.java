/*
 * Turns a CTMException into a small XML-like text, and parses that text back, so the exception can
 * travel inside a message. getCTMExceptionString builds the text by joining strings with the node
 * helpers. getCTMException reads it back with plain indexOf searches rather than an XML parser, so
 * it depends on the exact layout the writer produces. The rebuilt exception keeps the message, id
 * and invocation status. It carries the remote cause only as a plain Exception, whose message
 * joins the cause's class name and message. containsCTMExceptionString lets a caller test a
 * message before parsing it.
 */
package com.cisco.nm.xms.ctm.common;

import org.apache.log4j.Category;

public class CTMSoapExceptionUtils {

	static Category cat=Category.getInstance("CTM.common");

	public static String ctmExceptionTag = "CTMException";
	private static String versionTag = "version";
	private static String classNameTag = "className";
	private static String idTag = "id";
	private static String invocationStatusTag = "invocationStatus";
	private static String detailTag = "detail";
	private static String messageTag ="message";
	private static String startChar = "<";
	private static String endChar = ">";
	private static String space = " ";

	/**
	* Returns the CTMExceptionString from the CTMException object.
	* <PRE>
	* 
	* 	Ex: CTMException Tag
	* 
	* 	<CTMException version=1.1>
	* 
	*	<className>com.cisco.nm.xms.ctm.common.CTMException</className>
	*	<message></message>
	*	<id>0</id>
	*	<invocationStatus>998</invocationStatus>
	*	<detail>
	*		<className>java.io.IOException</className>
	*		<message>Connection reset by peer</message>
	*	</detail>
	*	</CTMException>
	* 
	* </PRE>
	* 
	*/
	public static String getCTMExceptionString(CTMException ctmException){

		// A null exception gives null rather than an empty node.
		if (ctmException==null)
			return null;

		// addPropertyToBeginNode then turns "<CTMException>" into "<CTMException version=1.1>",
		// with the value written without quotes.
		String ctmExceptionBegin = createBeginNode(ctmExceptionTag);

		// add version number
		ctmExceptionBegin = addPropertyToBeginNode(ctmExceptionBegin, versionTag, CTMUtils.GetVersion());

		Throwable th = ctmException.getException();

		String strDetail = createBeginNode(detailTag);

		// With no cause, the detail node is still written and holds the literal text "null". That
		// way the reader finds className and message inside detail.
		if (th!=null){
            strDetail+=createNode(classNameTag,th.getClass().getName ()) + 
						createNode(messageTag,th.getMessage());
		}
		else{
            strDetail+=createNode(classNameTag,"null") + 
						createNode(messageTag,"null");
		}
        strDetail+=createEndNode(detailTag);

		// The outer nodes are written before detail. A null message comes out as the text "null"
		// because of string joining.
		String strException = ctmExceptionBegin 
							+ createNode(classNameTag,ctmException.getClass ().getName ())
							+ createNode(messageTag,ctmException.getMessage ())
							+ createNode(idTag,Integer.toString (ctmException.getID ()))
							+ createNode(invocationStatusTag,Integer.toString (ctmException.getInvocationStatus ()))
							+ strDetail + createEndNode(ctmExceptionTag);
		
		cat.debug ("CTMException string = " + strException);

		return strException;
	}


	public static String createBeginNode(String strNodeName){
		return startChar + strNodeName + endChar;
	}

	public static String createEndNode(String strNodeName){
		return startChar + "/" + strNodeName + endChar;
	}

	/**
	 * Expects the begin node to end in one '>' and drops that last character before adding the
	 * attribute. For example, "<a>" with x and 1 becomes "<a x=1>".
	 */
	public static String addPropertyToBeginNode(String strBeginNode, String strProperty, String strValue){
		String strResult = strBeginNode.substring(0,strBeginNode.length()-1)
							+ space + strProperty + "=" + strValue + endChar;
		return strResult;
	}

	public static String createNode(String strName,String strValue){
		return createBeginNode(strName) + strValue + createEndNode(strName);
	}


	/**
	* Gets the CTMException from the CTMException string
	*   - Gets the detail class name and message into a plain Exception
	*   - Gets the message, id and invocation status of the CTMException
	* <PRE>
	* 
	* 	Ex: CTMException Tag
	* 
	* 	<CTMException version=1.1>
	* 
	*	<className>com.cisco.nm.xms.ctm.common.CTMException</className>
	*	<message></message>
	*	<id>0</id>
	*	<invocationStatus>998</invocationStatus>
	*	<detail>
	*		<className>java.io.IOException</className>
	*		<message>Connection reset by peer</message>
	*	</detail>
	*	</CTMException>
	* 
	* </PRE>
	* 
	*/
	public static CTMException getCTMException(String strCTMException){

		if (strCTMException==null)
			return null;

		int iValue = 0;

		// extract detail ( message)
		String strDetail = getNodeValue(strCTMException,detailTag);
		String strDetailClassName = getNodeValue(strDetail,classNameTag);
		// Joins the class name and the message, for example "java.io.IOException; Connection reset
		// by peer", because a plain Exception cannot take on the remote class.
		String strDetailMessage = strDetailClassName + "; " + getNodeValue(strDetail,messageTag);

		Exception ex = new Exception(strDetailMessage);

		// Remove detail message
		strCTMException = removeNode(strCTMException,detailTag);

		// Detail has already been cut out, so this lookup and the className lookup below can only
		// match the outer nodes, not the ones nested in detail.
		String strValue = getNodeValue(strCTMException,messageTag);
		CTMException cx = new CTMException(strValue);

		// The version is read from the begin tag's attribute and is only logged; it does not
		// change how the text is parsed.
		strValue = getNodeAttributeValue(strCTMException, ctmExceptionTag, versionTag);
		cat.debug ("CTMException string verion = " + strValue);

		strValue = getNodeValue(strCTMException,classNameTag);
		cat.debug ("Remote CTMException Classname = " + strValue);

		strValue = getNodeValue(strCTMException,idTag);
		// A missing id node gives null, and Integer.parseInt rejects null with
		// NumberFormatException. So a missing or non-numeric id becomes -1, and the invocation
		// status below works the same way.
		try{
			iValue = Integer.parseInt (strValue);
		}catch(NumberFormatException e){iValue=-1;}

		cx.setID(iValue);

		strValue = getNodeValue(strCTMException,invocationStatusTag);
		try{
			iValue = Integer.parseInt (strValue);
		}catch(NumberFormatException e){iValue=-1;}
		
		cx.setInvocationStatus (iValue);

		cx.setException (ex);

		return cx;
	}

	/**
	 * Returns the text between the first begin tag and the first end tag of that name, or null if
	 * either tag is missing. It does not handle the same name nested inside itself.
	 */
	private static String getNodeValue(String strXML, String strNodeName){
		String strBegin = createBeginNode(strNodeName);
		String strEnd = createEndNode(strNodeName);

		int beginIndex = strXML.indexOf(strBegin);
		if ( beginIndex == -1)
			return null;

		int endIndex = strXML.indexOf(strEnd);
		if (endIndex == -1)
			return null;

		String result=strXML.substring(beginIndex+strBegin.length(),endIndex);
		return result;
	}

	/**
	 * Takes the text between "<name" and the next '>', for example " version=1.1". It then returns
	 * what follows "attr=" up to the next space or the end, here "1.1". It returns null if the
	 * tag, the '>' or the attribute is absent.
	 */
	private static String getNodeAttributeValue(String strXML, String strNodeName, String strAttribute){
		String strBegin = startChar + strNodeName;

		int beginIndex = strXML.indexOf(strBegin);
		if ( beginIndex == -1)
			return null;

		int endIndex = strXML.indexOf(endChar,beginIndex+strBegin.length());
		if (endIndex == -1)
			return null;

		String strProperties=strXML.substring(beginIndex+strBegin.length(),endIndex);
		
		strProperties.trim();
		strAttribute = strAttribute + "=";

		beginIndex = strProperties.indexOf(strAttribute);
		if ( beginIndex == -1 )
			return null;

		endIndex = strProperties.indexOf(space,beginIndex+strAttribute.length());
		if (endIndex == -1){
			endIndex = strProperties.length();
		}

		return strProperties.substring(beginIndex+strAttribute.length(),endIndex);
	}

	/**
	 * Removes everything from the first begin tag through the first end tag. It returns the input
	 * unchanged when the begin tag is absent, but null when only the end tag is missing.
	 */
	private static String removeNode(String strXML, String strNodeName){
		String strBegin = createBeginNode(strNodeName);
		String strEnd = createEndNode(strNodeName);

		int beginIndex = strXML.indexOf(strBegin);
		if ( beginIndex == -1)
			return strXML;

		int endIndex = strXML.indexOf(strEnd);
		if (endIndex == -1)
			return null;

		String result=strXML.substring(0,beginIndex)+strXML.substring(endIndex+strEnd.length(),strXML.length());
		return result;
	}


	/**
	* Returns true if the message contains a CTMException start tag
	* followed by its end tag
	*
	*/
	public static boolean containsCTMExceptionString(String strMessage){

		// Searches for "<CTMException" without the '>' so that a begin tag carrying the version
		// attribute still matches.
		String strIndex = "<" + ctmExceptionTag;

		int beginIndex = strMessage.indexOf(strIndex);
		if (beginIndex == -1)
			return false;

		strIndex = createEndNode(ctmExceptionTag);
		
		int endIndex = strMessage.indexOf(strIndex);
		if(endIndex == -1)
			return false;

		// endIndex should be greater than the beginIndex
		if (beginIndex < endIndex)
			return true;
		else
			return false;
	}


}
