// Declaration of a Firebase datatransport internal (renamed): no members called.
package upload;

public class EventUploader {
}
