// Stand-in for the platform's logger factory: writes to stderr.
package kd.bos.logging;

public class LogFactory {

    public static Log getLog(Class<?> type) {
        return new Log() {
            public void info(String message) {
                System.err.println("INFO  " + type.getSimpleName() + ": " + message);
            }

            public void error(String message) {
                System.err.println("ERROR " + type.getSimpleName() + ": " + message);
            }
        };
    }
}
