// Declaration of NewPipe Extractor's TimeAgoParser (renamed): only named as a type by app/mapping (dead extractor roles).
package com.tortatia.mutils.downloads;

public class ItemParser {
}
