/*
 * A static factory that builds a JDK StringJoiner from a delimiter, prefix and suffix.
 */
package util;

import java.util.StringJoiner;

public abstract class Joiners {
    /**
     * A null argument makes the StringJoiner constructor throw NullPointerException.
     */
    public static StringJoiner newJoiner(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        return new StringJoiner(delimiter, prefix, suffix);
    }
}
