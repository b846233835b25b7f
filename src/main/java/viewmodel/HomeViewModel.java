package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State HomeActivity shares with its pages: whether start-up (remote config, consent) has finished. */
public final class HomeViewModel extends ViewModel {
    public final MutableLiveData<Boolean> initializationDone = new MutableLiveData<>(false);
}
