package app.imageload.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The member of app.imageload.RequestUtils that the chipset detector calls, same body, while that class
 * waits for the animation library's parser internals (README, issue 7).
 */
public final class RequestUtils {
    /**
     * Null items are skipped. A null list, an empty list or an empty keyword gives false.
     */
    public static boolean containsIgnoreCase(ArrayList<String> list, String keyword) {
        if (list != null && !TextUtils.isEmpty(keyword)) {
            if (list.size() > 0) {
                Iterator<String> iterator = list.iterator();

                String item;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    item = iterator.next();
                } while (item == null || !item.equalsIgnoreCase(keyword));

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
