// Declaration of a Firebase Remote Config internal (renamed) as StartupTask/TaskCompletionHandler call it: no server here, so a fetch brings nothing new and the defaults file in res serves.
package app.configfetch;

public enum FetchType {
    BASE("BASE");

    private final String value;

    FetchType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
