// Declaration of NewPipe Extractor's Info (renamed): only named as a type by Dispatcher's dead InfoCache role.
package q6;

public class c_2 {
}
