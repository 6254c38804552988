package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The theme picker's state: colorsChanged turns true when the previewed wallpaper gives new colours. */
public final class PickerViewModel extends ViewModel {
    private final MutableLiveData<Boolean> colorsChanged = new MutableLiveData<>(Boolean.FALSE);

    public MutableLiveData<Boolean> getColorsChanged() {
        return colorsChanged;
    }
}
