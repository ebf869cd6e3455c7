// Stands in for the layout accessors that the Kotlin Android Extensions Gradle plugin generates
// for activity_idiom_audio; no Gradle plugin runs in this build, so they are written by hand.
package kotlinx.android.synthetic.main.activity_idiom_audio

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import charge.woefao.chongdian.R

import com.qmuiteam.qmui.widget.QMUITopBarLayout

val Activity.sb_idiom: SeekBar get() = requireViewById<SeekBar>(R.id.sb_idiom)
val Activity.tv_time1: TextView get() = requireViewById<TextView>(R.id.tv_time1)
val Activity.tv_time2: TextView get() = requireViewById<TextView>(R.id.tv_time2)
val Activity.qib_left: ImageButton get() = requireViewById<ImageButton>(R.id.qib_left)
val Activity.qib_right: ImageButton get() = requireViewById<ImageButton>(R.id.qib_right)
val Activity.iv_play: ImageView get() = requireViewById<ImageView>(R.id.iv_play)
val Activity.iv_poster: ImageView get() = requireViewById<ImageView>(R.id.iv_poster)
val Activity.topbar: QMUITopBarLayout get() = requireViewById<QMUITopBarLayout>(R.id.topbar)
val Activity.adContainer: FrameLayout get() = requireViewById<FrameLayout>(R.id.adContainer)
