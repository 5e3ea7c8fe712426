/*
 * Reads a byte stream fully into a string in the given charset and keeps the result for toString.
 * It stops before reading anything if the request is already aborted.
 */
package app.render3;

import http.RequestState;

import streams.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class StreamTextReader {


    public String text;

    public final String readText(RequestState requestState, ByteArrayInputStream stream, String charsetName) throws IOException {
        if (requestState != null && requestState.isAborted()) {
            throw new com.huawei.hms.videoeditor.common.network.http.ability.component.exception.a_2();
        }
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream output = null;
        String result;
        try {
            output = new ByteArrayOutputStream();
            int read;
            // Copies in 1024-byte chunks until read returns -1. Decoding with an unknown charset
            // name throws an IOException.
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            result = output.toString(charsetName);
        } finally {
            // Both streams close even when reading or decoding fails, and in that case text keeps
            // its previous value.
            StreamUtils.closeQuietly(stream);
            StreamUtils.closeQuietly(output);
        }
        this.text = result;
        return result;
    }

    @Override
    public final String toString() {
        String ret;
        if (this.text == null) {
            // Before any successful read, toString gives "0".
            ret = String.valueOf(0);
        } else {
            ret = this.text;
        }
        return ret;
    }
}
