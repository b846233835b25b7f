// Declaration of an unidentified class that only ResultMapper's dead case 4 constructs: the constructor it calls.
package ui;

import com.tortatia.mutils.DownloadYtActivity;

import java.util.List;

public class DownloadItemList {
    public DownloadItemList(List items, DownloadYtActivity activity) {
    }
}
