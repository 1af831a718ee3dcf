package androidx.activity;

import android.app.Activity;

// The base class of the app's activities.
public class n_2 extends Activity {
}
