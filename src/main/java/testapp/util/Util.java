package testapp.util;

/**
 * Output helper shared by App1 and App2.
 */
public class Util {

    /**
     * Writes the line to standard output with a line terminator.
     */
    public static void println(String line) {
        System.out.println(line);
    }
}
