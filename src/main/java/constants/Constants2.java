/*
 * Declares a single global Integer constant, value, set to 0x0B.
 */
package constants;

/**
 * 全局常量
 */
public final class Constants2{

    public static final Integer value= 0x0B;
}
