// Stand-in for play-services-basement's Preconditions (argument checks), named CropResult by the first commit.
package checks;

import android.text.TextUtils;

public final class CropResult {
    private CropResult() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
