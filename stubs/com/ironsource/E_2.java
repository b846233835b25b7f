// Declaration of an ironSource SDK internal interface (renamed, no public name): the method Dispatcher implements.
package com.ironsource;

public interface E_2 {
    B_2 a(C_2 event, I_2 profileId);
}
