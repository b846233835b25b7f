// Declaration of Firebase datatransport's ClientMetrics message (renamed): no members called.
package messages;

public class MetricsMessage {
}
