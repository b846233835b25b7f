/*
 * Holds a download's fixed label and index, with a size field that can still change after
 * construction.
 */
package com.tortatia.mutils.downloads;

@SuppressWarnings("unused")
final public class DownloadEntry {

    final public String label;
    public long size;
    final public int index;

    public DownloadEntry(String label, int index) {
        this.label = label;
        this.index = index;
    }

}
