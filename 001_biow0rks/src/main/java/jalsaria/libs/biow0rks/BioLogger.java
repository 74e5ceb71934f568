package jalsaria.libs.biow0rks;

/**
 * Writes messages, tagged with the logger's name, to standard error.
 */
public final class BioLogger {
    private final String name;

    public BioLogger(String name) {
        this.name = name;
    }

    public void error(String message) {
        System.err.println("[" + this.name + "] " + message);
    }
}
