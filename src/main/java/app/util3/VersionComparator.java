package app.util3;

import java.util.Comparator;

import app.imageload.RequestUtils;

/**
 * Elements must be Strings, or the casts throw ClassCastException.
 */
public final class VersionComparator implements Comparator {
    public final String separator; // 分割符

    public VersionComparator(String separator) {  // 构造
        this.separator = separator;
    }

    @Override
    public final int compare(Object o, Object o1) {
        String version1 = (String) o; // 例 4.0,4.3
        String version2 = (String) o1;

        String separator = this.separator;
        String v_1 = version1.replace(separator, "" );
        String v_2 = version2.replace(separator, "" );

        int dotIndex1 = v_1.indexOf(".");
        int dotIndex2 = v_2.indexOf(".");

        // 将版本号，转换为可比较的数字
        int major1 = Integer.parseInt(RequestUtils.substring(0, dotIndex1, v_1));
        int major2 = Integer.parseInt(RequestUtils.substring(0, dotIndex2, v_2));
        // The order is the difference of the two parsed numbers: 3 against 5 gives -2.
        return major1 - major2;
    }
}
