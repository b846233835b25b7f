package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Whether a sale is running, for the orphan ShareFragment's countdown. */
public class SaleViewModel extends ViewModel {
    public final MutableLiveData<Boolean> saleActive = new MutableLiveData<>();
}
