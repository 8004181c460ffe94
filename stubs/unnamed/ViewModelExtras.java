/*
 * Stand-in for androidx.lifecycle's CreationExtras under its new name: what a factory gets to create a
 * view model, here the Application.
 */
package unnamed;

import android.app.Application;

public class ViewModelExtras {
    public final Application application;

    public ViewModelExtras(Application application) {
        this.application = application;
    }
}
