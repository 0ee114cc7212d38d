/*
 * Drains a stream into a byte array in 1 KB chunks, then closes the stream once it reaches the
 * end.
 */
package com.zalridex.inspection.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class StreamTool {
    /**
     * 读取输入流的全部数据
     */
    public static byte[] readInputStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 only at end of stream; a shorter read copies just len bytes.
        while ((len = inStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        inStream.close();
        return out.toByteArray();
    }
}
