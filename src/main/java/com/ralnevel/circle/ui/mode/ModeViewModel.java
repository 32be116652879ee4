/*
 * An empty view model for the mode screen; it holds no state.
 */
package com.ralnevel.circle.ui.mode;

import androidx.lifecycle.ViewModel;

public final class ModeViewModel extends ViewModel {
    public ModeViewModel() {
        super();
    }
}
