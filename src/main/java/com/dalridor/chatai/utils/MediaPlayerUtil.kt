/*
 * Wraps one MediaPlayer so callers can load a path, play, pause, seek, change speed and volume,
 * and receive progress callbacks. initMedia must run first, since the playback calls act on the
 * player it creates and do nothing while it is null. The playing flag is set here and by the
 * completion and error listeners, and it gates backOff and the relative seekTo. A lazily created
 * Ticker reads position and duration every 50 ms while playing and hands them to the progress
 * listener; pause and completion pause it, and release cancels it.
 */
package com.dalridor.chatai.utils

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.util.Log

class MediaPlayerUtil {
    private var player: MediaPlayer? = null

    private var playing = false

    /**
     * Built on first use; the Ticker's own elapsed-time argument is not used, because position is
     * read from the player on each tick so seeks and speed changes show up in the reported
     * progress.
     */
    private val ticker by lazy {
        Ticker(50L) {
            val cur = getCurrentPosition()
            val max = getAudioDuration()
            progressListener?.invoke(cur, max)
        }
    }

    private var progressListener: ((Int, Int) -> Unit)? = null

    fun setOnProgressListener(l: ((Int, Int) -> Unit)?) {
        this.progressListener = l
    }

    fun getOnProgressListener(): ((Int, Int) -> Unit)? = progressListener
    /**
     * Rewinds by durationMillis, clamped at 0, only while playing: at 3000 ms a request of 5000
     * goes to 0, and a request of 2000 goes to 1000.
     */
    fun backOff(durationMillis: Int) {
        if (playing.not()) {
            return
        }
        player?.apply {
            val currentPosition = currentPosition
            if (currentPosition < durationMillis) {
                seekTo(0)
            } else {
                seekTo(currentPosition - durationMillis)
            }
        }
    }

    fun getAudioDuration() = player?.duration ?: 0

    fun getCurrentPosition() = player?.currentPosition ?: 0

    /**
     * prepare() is synchronous, so this blocks until the source is ready; any exception is only
     * logged.
     */
    fun initMedia(path: String) {
        try {
            player = MediaPlayer()
            player?.apply {
                setDataSource(path)
                isLooping=false
                prepare()
            }
        } catch (e: Exception) {
            Log.e("=====", "initMedia: ${e.message}", )
        }
    }

    fun isPlaying() = playing

    /**
     * Acts only when the player is really playing, so a second call changes nothing.
     */
    fun pause() {
        player?.let {
            if (it.isPlaying) {
                it.pause()
                ticker.pause()
                playing = false
            }
        }
    }

    fun playMedia() {
        player?.let {
            if (!it.isPlaying) {
                it.start()
                ticker.start()
                playing = true
            }
        }
    }

    fun release() {
        player?.let {
            try {
                it.release()
                ticker.cancel()
            } catch (_: Exception) {
            }
            player = null
            playing = false
        }
    }

    /**
     * Unlike playMedia there is no isPlaying check, and ticker.resume keeps the tick count instead
     * of resetting it.
     */
    fun resume() {
        player?.let {
            it.start()
            ticker.resume()
            playing = true
        }
    }

    /**
     * Moves forward by volume ms while playing; past the end it seeks to the duration and calls
     * end, e.g. at 58000 of 60000 with 5000 it seeks to 60000 and calls end.
     */
    fun seekTo(volume: Int, end: () -> Unit) {
        if (playing.not()) {
            return
        }
        player?.apply {
            val curPos = currentPosition + volume
            //判断当前位置+快进的值是否大于总时长
            if (curPos > duration) {
                //判断播放到底的动作
                seekTo(duration)
                end.invoke()
            } else {
                seekTo(curPos)
            }
        }
    }

    /** Seeks to a position in ms from the start; play also starts playback. */
    fun seekTo(position: Long?, play: Boolean) {
        // A null position seeks to the start.
        player?.seekTo((position ?: 0L).toInt())
        if (play) playMedia()
    }

    /**
     * Only delays scheduled after this call use the new interval.
     */
    fun setProgressUpdateDelay(delay: Int) { ticker.mCountdownInterval = delay.toLong() }

    fun setMediaListener(
        onFinish: () -> Unit,
        onError: () -> Unit
    ) {
        // Registers nothing when initMedia has not created a player yet.
        val p = player ?: return
        p.setOnCompletionListener {
            playing = false
            ticker.pause()
            onFinish.invoke()
        }
        p.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
                playing = false
                onError.invoke()
                // Returning false makes MediaPlayer also call the completion listener, so onFinish
                // can follow onError.
                return false
            }
        })
    }

    /**
     * On Android, setting playback params with a non-zero speed starts a paused player, so the
     * previous state is restored afterwards with resume or pause.
     */
    fun setSpeed(speed: Float) {
        val p = player ?: return
        val params: PlaybackParams = p.playbackParams
        params.speed = speed
        player?.playbackParams = params
        if (playing) {
            resume()
        } else {
            pause()
        }
    }

    /**
     * 设置音量
     * @param value 0-100
     */
    fun setVolume(value: Float) {
        player?.apply {
            // Maps the 0-100 scale to 0.0-1.0 for both channels, e.g. 50 becomes 0.5.
            val v = value.div(100)
            setVolume(v, v)
        }
    }

}
