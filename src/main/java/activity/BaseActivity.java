package activity;

/** androidx.activity's ComponentActivity under the name MainActivity extends. */
public class BaseActivity extends androidx.activity.ComponentActivity {
}
