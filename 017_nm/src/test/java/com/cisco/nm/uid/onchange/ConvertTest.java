package com.cisco.nm.uid.onchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.cisco.nm.uid.base.ExprPairList;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import org.junit.Test;

public class ConvertTest {

    @Test
    public void onChangeCodeBecomesJavaScriptOnTheComponentIds() throws Exception {
        HashMap map = new HashMap();
        map.put("myGroupA.b.c.d", "ID1");
        map.put("myGroupA.g1.h", "ID2");
        map.put("paramA", "5");
        map.put("paramB", "10");
        String js = Convert.toJavaScript(
            "{if( myGroupA.b.c.d.getValue() > paramB && !(paramA == 3) ){ myGroupA.g1.h.setValue(paramA); } else ;}", map);
        assertEquals("{if((getValue('ID1')>'10')&&(!('5'==3))){setValue('5','ID2');}else;}", js.replaceAll("\\s", ""));
    }

    @Test
    public void aCallInTheArgumentsLeavesTheOuterCallItsOwnId() throws Exception {
        HashMap map = new HashMap();
        map.put("myGroupA.b.c.d", "ID1");
        map.put("myGroupA.g1.h", "ID2");
        map.put("paramA", "5");
        String js = Convert.toJavaScript("{ myGroupA.g1.h.setValue(myGroupA.b.c.d.getValue(), paramA); }", map);
        assertEquals("{setValue(getValue('ID1'),'5','ID2');}", js.replaceAll("\\s", ""));
    }

    @Test
    public void codeThatIsNoJavaBlockIsRefused() throws Exception {
        try {
            Convert.toJavaScript("{ if (a > ) b(); }", new HashMap());
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("line 1 column 11: expression expected"));
        }
    }

    /** The converter's list of condition and statement pairs can be written out with its pairs. */
    @Test
    public void aListOfExpressionPairsIsWritten() throws Exception {
        ExprPairList list = new ExprPairList();
        list.add("lanButton.getVisible() == true", "field1.setEnabled(true)");
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(list);
    }
}
