/*
 * Orders version strings. compare removes every occurrence of the separator from both strings and
 * compares the numbers before the first dot. On a tie it hands the remainders to compareParts,
 * which walks their dot-separated parts in order. compareVersions is a separate static ordering
 * that compares whole-number strings as numbers and anything else as text.
 */
package app.util3;

import java.math.BigInteger;
import java.util.Comparator;

import app.imageload.RequestUtils;

public final class VersionComparator implements Comparator {
    public final String separator; // 分割符

    public VersionComparator(String separator) {  // 构造
        this.separator = separator;
    }

    @Override
    public final int compare(Object o, Object o1) {
        // Both arguments must be Strings; any other type fails this cast.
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
        // The order is the difference of the two parsed major numbers: 3 against 5 gives -2.
        if (major1 != major2) {
            return major1 - major2;
        }
        // 主版本号相同时，比较后续部分
        String rest1 = dotIndex1 < 0 ? "" : v_1.substring(dotIndex1 + 1);
        String rest2 = dotIndex2 < 0 ? "" : v_2.substring(dotIndex2 + 1);
        return compareParts(rest1, rest2);
    }

    /**
     * Orders a model version against another: as numbers when both are whole numbers, otherwise
     * as strings; a missing version comes first.
     */
    public static int compareVersions(String a, String b) {
        if (a == null) {
            return -1;
        }
        // Comparing as numbers keeps "10" after "9", which string order would put first.
        if (a.matches("-?\\d+") && b.matches("-?\\d+")) {
            return new BigInteger(a).compareTo(new BigInteger(b));
        }
        return a.compareTo(b);
    }

    private static int compareParts(String rest1, String rest2) {
        String[] parts1 = rest1.split("\\.");
        String[] parts2 = rest2.split("\\.");
        // Missing or empty parts count as 0, so the remainders "" and "0" compare equal, while
        // "10" against "3" returns 7.
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            String p1 = i < parts1.length ? parts1[i] : "";
            String p2 = i < parts2.length ? parts2[i] : "";
            int result;
            try {
                int n1 = p1.isEmpty() ? 0 : Integer.parseInt(p1);
                int n2 = p2.isEmpty() ? 0 : Integer.parseInt(p2);
                result = n1 - n2;
            } catch (NumberFormatException e) {
                result = p1.compareTo(p2);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
