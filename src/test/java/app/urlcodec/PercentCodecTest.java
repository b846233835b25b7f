package app.urlcodec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PercentCodecTest {
    private static final String QUERY_SET = " !\"#$&'(),/:;<=>?@[]\\^`{|}~";
    private static final String FORM_SET = " !\"#$&'()+,/:;<=>?@[\\]^`{|}~";

    private static String encode(String s, String set, boolean alreadyEncoded, boolean strict, boolean plusIsSpace) {
        return PercentCodec.INSTANCE.percentEncode(s, 0, s.length(), set, alreadyEncoded, strict, plusIsSpace, false);
    }

    /** OkHttp's canonicalize/percentDecode: UTF-8 bytes as %XX, form spaces as '+', valid escapes kept, and back. */
    @Test
    public void encodesAndDecodes() {
        assertEquals("d%C3%ADa%201%2B1%3D2", encode("día 1+1=2", QUERY_SET, false, false, true));
        assertEquals("a+b%26c", encode("a b&c", FORM_SET, false, false, false));
        assertEquals("%41%25zz", encode("%41%zz\t", QUERY_SET, true, true, false));
        assertEquals("plain", encode("plain", QUERY_SET, false, false, false));
        String encoded = "d%C3%ADa%201%2B1+x%zz";
        assertEquals("día 1+1 x%zz", PercentCodec.INSTANCE.percentDecode(encoded, 0, encoded.length(), true));
    }
}
