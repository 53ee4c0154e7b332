/*
 * Empty activity subclass with no lifecycle overrides, so it uses AppCompatActivity behaviour
 * unchanged.
 */
package lmy.com.utilslib.demo;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
