// Declaration of Firebase datatransport's CCTDestination (renamed): the default instance.
package destinations;

public class CloudDestination {
    public static final CloudDestination DEFAULT = new CloudDestination();
}
