/*
 * Stand-in for the ahzy base library's BaseViewModel (com.ahzy.base.arch), which no registry serves:
 * an AndroidViewModel that the app's view models extend.
 */
package com.ahzy.base.arch;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application app) {
        super(app);
    }
}
