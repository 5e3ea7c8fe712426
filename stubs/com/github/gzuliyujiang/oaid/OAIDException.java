/*
 * Stand-in for the OAID library's exception (com.github.gzuliyujiang.oaid), which no registry serves:
 * what a device id source throws when the id can't be read.
 */
package com.github.gzuliyujiang.oaid;

public class OAIDException extends RuntimeException {
    public OAIDException(String message) {
        super(message);
    }
}
