// Declaration of a Firebase Sessions internal (renamed): no members called.
package com.google.firebase.sessions;

public class G_2 {
}
