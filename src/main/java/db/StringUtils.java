package db;

/**
 * Splits text at the LAST occurrence of a separator, e.g. before("Sat Mar 02 20:00:00", " ") is
 * "Sat Mar 02" and after(...) is "20:00:00".
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The text before the last separator, or the whole text when there is none.
     */
    public static String before(String value, String separator) {
        int index = value.lastIndexOf(separator);
        return index < 0 ? value : value.substring(0, index);
    }

    /**
     * The text after the last separator, or "" when there is none.
     */
    public static String after(String value, String separator) {
        int index = value.lastIndexOf(separator);
        return index < 0 ? "" : value.substring(index + separator.length());
    }
}
