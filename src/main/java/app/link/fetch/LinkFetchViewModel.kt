package app.link.fetch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the Get Link screen: the fetched selection (null on failure), status messages, saving, and events for ActivityMain. */
class LinkFetchViewModel : ViewModel() {
    val resultData = MutableLiveData<DownloadSelection?>()
    val statusData = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean>()
    val eventData = MutableLiveData<String>()
}
