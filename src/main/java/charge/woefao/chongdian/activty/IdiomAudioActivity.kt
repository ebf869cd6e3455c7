/*
 * Plays one audio entry picked from a built-in list or from a media item passed in the intent,
 * with a seek bar, 5-second skip buttons and a play/pause toggle. initViews chooses the list and
 * the current entry, wires the controls, then calls preparePlayer. preparePlayer prepares a
 * MediaPlayer asynchronously and starts playback once it is ready. A background executor posts a
 * message every 50 ms to a main-thread handler, which updates the bar unless the user is dragging
 * it (the shared seeking flag). For built-in lists, a download button shows an ad, and onAdClosed
 * then downloads the current entry's audio.
 */
package charge.woefao.chongdian.activty

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import charge.woefao.chongdian.App
import charge.woefao.chongdian.R
import charge.woefao.chongdian.ad.AdActivity
import charge.woefao.chongdian.d.AudioDownloader
import charge.woefao.chongdian.d.DownloadListener
import charge.woefao.chongdian.entity.DataModel

import com.bumptech.glide.Glide
import com.quexin.pickmedialib.MediaModel
import com.quexin.pickmedialib.MediaUtils

import kotlinx.android.synthetic.main.activity_idiom_audio.*

import java.util.ArrayList
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class IdiomAudioActivity : AdActivity() {
    /**
     * Holds either the built-in list chosen by the intent type, or a one-entry list wrapping the
     * picked media file.
     */
    lateinit var listData: ArrayList<DataModel>
    private var pos: Int = 1

    private lateinit var currentModel: DataModel
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set while the user drags the seek bar, so the polling handler leaves the thumb alone until
     * release.
     */
    private var seeking = false
    /**
     * Its tasks only send messages, so all view updates stay on the main looper through
     * progressHandler.
     */
    private val executor = ScheduledThreadPoolExecutor(2)
    /**
     * Position and progress share millisecond units because the bar's max is set to the duration;
     * at 65,000 ms the bar reads 65000 and the label shows the formatted time.
     */
    private var progressHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mediaPlayer ?: return
            if (seeking) return
            val current = mediaPlayer?.currentPosition ?: 0
            sb_idiom.progress=current
            tv_time1.text = MediaUtils.formatTime(current)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_idiom_audio

    override fun initViews() {
        // Must be a valid index into listData, or the lookup below throws.
        pos = intent.getIntExtra("Position", 0)
        // Types 0 to 3 pick a built-in list; -1 means a single picked file supplied in the "model"
        // extra.
        val type: Int = intent.getIntExtra("type", -1)
        val model = intent.getParcelableExtra<MediaModel?>("model")
        when (type) {
            0 -> {
                listData = DataModel.getTab3()
            }
            1 -> {
                listData = DataModel.getIncomingCall()
            }
            2 -> {
                listData = DataModel.getWakeUp()
            }
            3 -> {
                listData = DataModel.getMsg()
            }
            -1 -> {
                if (null != model) {
                    listData = ArrayList<DataModel>()
                    val dataModel = DataModel()
                    dataModel.title = model.name
                    dataModel.url = model.path
                    listData.add(dataModel)
                    // The 5-second skip buttons are hidden for a picked file.
                    qib_left.visibility=View.GONE
                    qib_right.visibility=View.GONE
                }
            }
        }
        // Only built-in entries get a download button; it shows an ad, and the download starts in
        // onAdClosed.
        if (type != -1) {
            topbar.addRightTextButton("下载", R.id.topbar_right_btn).setOnClickListener {
                showAd()
            }
        }
        currentModel = listData[pos]
        loadAds(adContainer)
        showLoadingDialog("加载中")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        initPlayerControls()
        preparePlayer()
    }

    private fun initPlayerControls() {
        sb_idiom.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) { }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                // Seeking waits until release, so dragging makes no seek calls until the user lets
                // go.
                mediaPlayer?.seekTo(sb_idiom.progress)
                tv_time1.text = MediaUtils.formatTime(sb_idiom.progress)
            }
        })
        qib_left.setOnClickListener {
            // At 12,000 ms this seeks to 7,000; at 3,000 ms the result is -2,000, which is not
            // above zero, so nothing happens.
            var current = mediaPlayer?.currentPosition ?: 0
            current -= 5000
            if (current > 0) {
                mediaPlayer?.seekTo(current)
                if (mediaPlayer?.isPlaying == false) {
                    sb_idiom.progress=current
                }
            }
        }
        iv_play.setOnClickListener {

            // Sets the icon to ls_bf when pausing and to ls_zt when starting; start is ignored
            // while the player is null.
            if (mediaPlayer != null && mediaPlayer?.isPlaying == true) {
                iv_play.setImageResource(R.mipmap.ls_bf)
                mediaPlayer?.pause()
            } else {
                iv_play.setImageResource(R.mipmap.ls_zt)
                mediaPlayer?.start()
            }
        }
        qib_right.setOnClickListener {
            // With a 60,000 ms duration at 57,000 ms, the target is 62,000, which is not below the
            // duration, so the skip is ignored.
            var  current = mediaPlayer?.currentPosition ?: 0
            current += 5000
            if (current < (mediaPlayer?.duration ?: 0)) {
                mediaPlayer?.seekTo(current)
                if (mediaPlayer?.isPlaying == false) {
                    sb_idiom.progress=current
                }
            }
        }
    }

    private fun preparePlayer() {
        topbar.setTitle(currentModel.title)
        if (!TextUtils.isEmpty(currentModel.img)) {
            Glide.with(activityRef).load(currentModel.img).into(iv_poster)
        }
        // An existing player is stopped and dropped before a new one is built for the current
        // entry.
        if (null != mediaPlayer) {
            mediaPlayer?.stop()
            mediaPlayer = null
        }
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.setDataSource(currentModel.url)
            mediaPlayer?.prepareAsync()
            // The loading dialog shown in initViews stays up until this prepared callback
            // dismisses it.
            mediaPlayer?.setOnPreparedListener { mp ->
                dismissLoadingDialog()
                val duration = mp.duration
                // Matching the bar's max to the duration lets player positions be used directly as
                // progress values.
                sb_idiom.max = duration
                tv_time2.text = MediaUtils.formatTime(duration)
                iv_play.setImageResource(R.mipmap.ls_zt)
                mp.start()
            }

            // Completion only restores the play icon; the position and bar are left where playback
            // ended.
            mediaPlayer?.setOnCompletionListener {
                iv_play.setImageResource(R.mipmap.ls_bf)

            }
            // Polls the playback position every 50 ms to refresh the seek bar and time label
            executor.scheduleAtFixedRate(object : Runnable {
                override fun run() {
                    progressHandler.sendEmptyMessage(0)
                }
            }, 0, 50, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            // Only exceptions thrown synchronously by setDataSource or prepareAsync reach here, so
            // the dialog is dismissed and a failure toast is shown.
            dismissLoadingDialog()
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
            iv_play.setImageResource(R.mipmap.ls_bf)
        }
    }

    override fun onAdClosed() {
        // Posting to topbar runs the download request from the main thread's queue after the ad
        // closes.
        topbar.post {
            AudioDownloader.downloadAudio(activityRef, currentModel.url, currentModel.name,
                    object : DownloadListener {
                        override fun onDownloaded(targetPath: String) {
                            dismissLoadingDialog()
                            // On success the toast points the user to the app's download folder.
                            Toast.makeText(this@IdiomAudioActivity, "可在文件夹" + App.getContext().downloadPath + "中查看", Toast.LENGTH_SHORT).show()
                        }

                        override fun onError() {
                            dismissLoadingDialog()
                        }
                    })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the native player resources and the position polling when the screen is
        // destroyed.
        executor.shutdownNow()
        // This runs after the executor stops, so no queued poll can touch the released player or
        // the destroyed views.
        progressHandler.removeCallbacksAndMessages(null)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
