// Declaration of a play-services-measurement internal (renamed, no public name): an event listener type.
package com.google.android.gms.measurement.internal;

public interface zziu {
}
