// Declaration of an ironSource SDK internal (renamed, no public name): only named as a type by Dispatcher.
package com.ironsource;

public class C_2 {
}
