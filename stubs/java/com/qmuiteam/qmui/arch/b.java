// Stand-in for QMUI's arch module base activity (com.qmuiteam.qmui.arch.b, QMUIActivity), not the real library.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * Base of the app's activities: an AppCompatActivity registered with QMUI's default skin manager while it
 * is started, so that QMUI widgets (the top bar's icons) take their skin colours.
 */
public abstract class b extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        QMUISkinManager.defaultInstance(this).unRegister(this);
    }
}
