// Stand-in for QMUI's arch module base activity (com.qmuiteam.qmui.arch.b, QMUIActivity), not the real library.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. The app only needs an AppCompatActivity here.
 */
public abstract class b extends AppCompatActivity {
}
