/*
 * Offers a static debug-log method whose body is empty.
 */
package voiceapp.commandsforchatgpt.utils;

public class Logger {

    public static void logDebug(String tag, String message) {
    }

}
