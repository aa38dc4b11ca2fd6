/*
 * Converts an element's text into simple values: strings, numbers, booleans, enum constants and
 * dates. Each Transformer answers whether it can produce a target type and then parses
 * XmlUtilities.getTextNodes of the element into that type. XmlToBeans scans the transformers array
 * in order and uses the first one that accepts the type, both for className on a bean element and
 * for setter parameter types, so the array order settles overlaps.
 */
package com.cisco.nm.util.xmlToBean;

import com.cisco.nm.util.XmlUtilities;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.w3c.dom.Element;

public class XmlToBeansTransformer
{
    /**
     * Default date style in the default locale; DateFormat is not thread-safe, so parses go
     * through the synchronized DateTransformer method.
     */
    private static DateFormat dateformat = DateFormat.getDateInstance(); 
    
    public static abstract class Transformer
    {
        public abstract boolean appropriateFor(Class<?> clas);
        public abstract Object createTypeFromXml(Element memberElement,Class<?> clas) throws XmlToBeansException;
    }
    
    public static class StringTransformer extends Transformer
    {
        @Override
        public boolean appropriateFor(Class<?> clas)
        {
            // The test is whether a String can be assigned to the target, so Object, CharSequence
            // and Serializable targets also take the raw text, and since this transformer is first
            // it wins for them.
            return clas.isAssignableFrom(String.class) ;
        }
        @Override
        public Object createTypeFromXml(Element memberElement,Class<?> clas) throws XmlToBeansException
        {
            String textContent = XmlUtilities.getTextNodes(memberElement);
            return textContent;
        }
    }
    
    public static class FloatTransformer extends Transformer
    {
        @Override
        public boolean appropriateFor(Class<?> clas)
        {
            return clas.isAssignableFrom(float.class) || clas.isAssignableFrom(Float.class);
        }
        @Override
        public Object createTypeFromXml(Element memberElement,Class<?> clas) throws XmlToBeansException
        {
            String value = XmlUtilities.getTextNodes(memberElement);
            // A malformed number throws NumberFormatException, which is left to the caller, as in
            // the other numeric transformers.
            return Float.parseFloat(value); 
        }
    }

    public static class IntegerTransformer extends Transformer
    {
        @Override
        public boolean appropriateFor(Class<?> clas)
        {
            // Accepts int, Integer and any supertype of Integer that StringTransformer does not
            // already claim, such as Number, so a Number setter receives an Integer.
            return clas.isAssignableFrom(int.class) || clas.isAssignableFrom(Integer.class);
        }
        @Override
        public Object createTypeFromXml(Element memberElement,Class<?> clas) throws XmlToBeansException
        {
            String value = XmlUtilities.getTextNodes(memberElement);
            return Integer.parseInt(value); 
        }
    }
    
    public static class ShortTransformer extends Transformer
    {
        @Override
        public boolean appropriateFor(Class<?> clas)
        {
            return clas.isAssignableFrom(short.class) || clas.isAssignableFrom(Short.class);
        }
        @Override
        public Object createTypeFromXml(Element memberElement,Class<?> clas) throws XmlToBeansException
        {
            String value = XmlUtilities.getTextNodes(memberElement);
            return Short.parseShort(value); 
        }
    }
    
    public static class ByteTransformer extends Transformer
    {
        @Override
        public boolean appropriateFor(Class<?> clas)
        {
            return clas.isAssignableFrom(byte.class) || clas.isAssignableFrom(Byte.class);
        }
        @Override
        public Object createTypeFromXml(Element memberElement,Class<?> clas) throws XmlToBeansException
        {
            String value = XmlUtilities.getTextNodes(memberElement);
            return Byte.parseByte(value); 
        }
    }    

    public static class LongTransformer extends Transformer
    {
        @Override
        public boolean appropriateFor(Class<?> clas)
        {
            return clas.isAssignableFrom(long.class) || clas.isAssignableFrom(Long.class);
        }
        @Override
        public Object createTypeFromXml(Element memberElement,Class<?> clas) throws XmlToBeansException
        {
            String value = XmlUtilities.getTextNodes(memberElement);
            return Long.parseLong(value); 
        }
    }    
    
    public static class BooleanTransformer extends Transformer
    {
        @Override
        public boolean appropriateFor(Class<?> clas)
        {
            return clas.isAssignableFrom(boolean.class) || clas.isAssignableFrom(Boolean.class);
        }
        @Override
        public Object createTypeFromXml(Element memberElement,Class<?> clas) throws XmlToBeansException
        {
            String value = XmlUtilities.getTextNodes(memberElement);
            // Matching ignores case, so "Yes" and "on" give true; any other text, including empty
            // text, fails.
            if (value.equalsIgnoreCase("ON") || value.equalsIgnoreCase("YES") || value.equalsIgnoreCase("TRUE"))
            {
                Boolean result = new Boolean(true);
                return result;
            }
            
            if (value.equalsIgnoreCase("OFF") || value.equalsIgnoreCase("NO") || value.equalsIgnoreCase("FALSE"))
            {
                Boolean result = new Boolean(false);
                return result;
            }
            
            // No element is passed, so the message carries no path unless a caller rewraps it.
            throw new XmlToBeansException(XmlToBeansException.INVALID_INPUT_DOCUMENT,"Invalid boolean value : " + value,null);                
        }
    }

 
    public static class EnumTransformer extends Transformer
    {
        @Override
        public boolean appropriateFor(Class<?> clas)
        {
            return clas.isEnum();
        }
        @Override
        public Object createTypeFromXml(Element memberElement,Class<?> clas) throws XmlToBeansException
        {
            String value = XmlUtilities.getTextNodes(memberElement);
            
            try
            {
                // Every enum has a static valueOf(String); it matches constant names exactly, case
                // included, so "red" fails for a constant RED.
                Method valueOfMethod = clas.getMethod("valueOf",String.class);
                Object enumValue = valueOfMethod.invoke(null,value);
                return enumValue;
            }
            catch(Exception e)
            {
                // Unknown names and reflection errors both end here, with the cause dropped and no
                // element path.
                throw new XmlToBeansException(XmlToBeansException.INVALID_INPUT_DOCUMENT,"Invalid enum value : " + value,null);                    
            }
        }
    }    
    
    public static class DateTransformer extends Transformer
    {
        @Override
        public boolean appropriateFor(Class<?> clas)
        {
            // Matches java.util.Date and supertypes that are not claimed earlier, such as
            // Cloneable, but not subclasses like java.sql.Date, which are then handled as beans.
            return clas.isAssignableFrom(Date.class);
        }
        @Override
        public synchronized Object createTypeFromXml(Element memberElement,Class<?> clas) throws XmlToBeansException
        {
            String value = XmlUtilities.getTextNodes(memberElement);
            try
            {
                Date date;
                // Only the exact, case-sensitive text NOW yields the current time.
                if (value.equals("NOW")) 
                {
                    date = new Date();
                } 
                else
                {
                    // DateFormat.parse may stop before the end of the text, so trailing characters
                    // after a valid date are accepted.
                    date = dateformat.parse(value);
                }
                return date;
            }
            catch(ParseException e)
            {
                throw new XmlToBeansException(XmlToBeansException.INVALID_INPUT_DOCUMENT,"Invalid date formmt : " + value,memberElement,e);
            }
        }
    }
    
    /**
     * First match wins; with StringTransformer first, Object-typed targets receive text rather
     * than any other type.
     */
    public static Transformer[] transformers = new Transformer[] {
        new StringTransformer(),
        new IntegerTransformer(),
        new LongTransformer(),
        new ShortTransformer(),
        new ByteTransformer(),
        new BooleanTransformer(),
        new EnumTransformer(),
        new FloatTransformer(),
        new DateTransformer()
        };
}
