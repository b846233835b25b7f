// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package com.tortatia.mutils.downloads;

public class DownloadStore {
}
