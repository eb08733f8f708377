/*
 * Checks how ParsePushMsg classifies a push payload. The name of every enum constant, sent as type
 * together with a message, must come back as that constant, UNKNOWN included. A type outside the
 * constant names, a missing type, non-JSON text and null must all give UNKNOWN.
 */
package cn.valvoria.niceteeth.push;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParsePushMsgTest {

    private static ParsePushMsg.TYPE typeOf(String input) {
        return new ParsePushMsg(input).getType();
    }

    @Test
    public void getTypeReadsEachKindOfInput() {
        // Looping over values() covers any constant added to the enum without changing the test.
        for (ParsePushMsg.TYPE t : ParsePushMsg.TYPE.values()) {
            assertEquals(t, typeOf("{\"type\":\"" + t.name() + "\",\"message\":\"m\"}"));
        }
        assertEquals(ParsePushMsg.TYPE.UNKNOWN, typeOf("{\"type\":\"order_assign\"}"));
        assertEquals(ParsePushMsg.TYPE.UNKNOWN, typeOf("{\"message\":\"m\"}"));
        assertEquals(ParsePushMsg.TYPE.UNKNOWN, typeOf("not json"));
        assertEquals(ParsePushMsg.TYPE.UNKNOWN, typeOf(null));
    }
}
