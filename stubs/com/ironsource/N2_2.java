// Declaration of an ironSource SDK internal interface (renamed, no public name): the method Dispatcher implements.
package com.ironsource;

public interface N2_2 {
    L2_2 a(boolean isFromVideoInterception);
}
