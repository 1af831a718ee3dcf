package androidx.activity;

import android.app.Activity;

// The base class of the app's activities.
public class ComponentActivity extends Activity {
}
