/*
 * Stand-in for androidx.activity.ComponentActivity (activity-compose is not served) under its new
 * name: an android.app.Activity that owns a view model store (kept until the activity finally goes
 * away, not on a configuration change) and names its lifecycle state for the view tree.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class ComposeActivity extends Activity implements TreeLifecycleOwner {
    private ModelStore viewModelStore;
    private String lifecycleState = "INITIALIZED";

    public ModelStore getViewModelStore() {
        if (viewModelStore == null) {
            Object kept = getLastNonConfigurationInstance();
            viewModelStore = kept instanceof ModelStore ? (ModelStore) kept : new ModelStore();
        }
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    @Override
    public String getLifecycleState() {
        return lifecycleState;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleState = "CREATED";
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleState = "STARTED";
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleState = "RESUMED";
    }

    @Override
    protected void onPause() {
        lifecycleState = "STARTED";
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleState = "CREATED";
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleState = "DESTROYED";
        if (viewModelStore != null && !isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }
}
