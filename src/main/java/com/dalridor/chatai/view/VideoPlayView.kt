/*
 * Plays a video on a TextureView and keeps an image mask layered above it, shown before playback
 * and after errors and faded out once playback starts. A source given to setDataSource is stored
 * first; if the surface does not exist yet the call returns, and onSurfaceTextureAvailable applies
 * the stored source later. The player is then reset, bound to the surface and prepared
 * asynchronously, and onPrepared starts playback only while shouldPlay is set. The video's
 * width-to-height ratio feeds aspect, which onMeasure combines with fixType to size the view.
 * Destroying the surface releases the player and resets the flags, so the next surface prepares
 * the stored source again.
 */
package com.dalridor.chatai.view

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.startAlphaAnimation
import java.io.IOException

class VideoPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    MediaPlayer.OnPreparedListener,
    TextureView.SurfaceTextureListener,
    MediaPlayer.OnVideoSizeChangedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {

    /**
     * Created by prepareMediaPlayer on the first setDataSource with a surface; set to null by
     * release and by surface destruction, so the next setDataSource builds a new player.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Kept so onSurfaceTextureAvailable can replay it; a non-empty path is chosen over
     * assetDescriptor there, even if the descriptor was set later.
     */
    private var dataSourcePath: String? = null
    private var assetDescriptor: AssetFileDescriptor? = null

    /**
     * True only from onPrepared until the next setDataSource or surface destruction; playWhenReady
     * checks it so start is never called before preparation finishes.
     */
    private var prepared = false

    /**
     * Invoked by onCompletion, which also runs after an error because onError returns false.
     */
    var updateAction: (() -> Unit)? = null

    /**
     * Null until the texture is available; while null, setDataSource only records the source.
     */
    private var surface: Surface? = null
    private var textureView = TextureView(context)
    /**
     * With wrap_content height, adjustViewBounds lets the mask keep its own image ratio.
     */
    private var maskView = ImageView(context).apply {
        adjustViewBounds = true
    }

    /**
     * Applied to both channels in onPrepared; nothing shown changes it from 1.
     */
    private var volume = 1f

    /**
     * Cleared by pause and set again by start or surface destruction; playback needs both this and
     * prepared.
     */
    private var shouldPlay = true

    init {
        addView(textureView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Added after the texture so the mask draws on top of the video.
        addView(maskView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        textureView.surfaceTextureListener = this
    }

    /**
     * prepare mediaPlayer
     */
    private fun prepareMediaPlayer() {
        mediaPlayer = MediaPlayer()
        mediaPlayer?.apply {
            setOnVideoSizeChangedListener(this@VideoPlayView)//视频大小有变化
            setOnPreparedListener(this@VideoPlayView) //准备
            // Overridden by the loop argument of setDataSource before each preparation.
            isLooping = false
            setOnErrorListener(this@VideoPlayView)
            setOnCompletionListener(this@VideoPlayView)
        }
    }

    /**
     * 1 fades the mask out once playback starts; any other state fades it back in.
     */
    private fun showState(state: Int) {
        if (state == 1 && maskView?.isVisible == true) {//播放成功消失
            startAlphaAnimation(maskView, 1F, 0F) {
                fillAfter = false
                setAnimationListener( object : Animation.AnimationListener{
                    override fun onAnimationStart(animation: Animation?) {

                    }
                    override fun onAnimationEnd(animation: Animation?) {
                        maskView.gone()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                } )
            }
        } else if (maskView?.isVisible == false) {//播放前或者播放失败都出现
            startAlphaAnimation(maskView, 0F, 1F) { }
        }
    }

    /**
     * play video when view is ready
     */
    private fun playWhenReady(mediaPlayer: MediaPlayer) {
        if (shouldPlay && prepared) {
            showState(1)
            // Seeking to 0 means start after pause replays from the beginning rather than
            // resuming.
            mediaPlayer.seekTo(0)
            mediaPlayer.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onCompletion(mp: MediaPlayer?) {
        updateAction?.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        showState(2)
        // Returning false makes MediaPlayer call onCompletion as well, so updateAction also fires
        // on failure.
        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        var measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Example with the default aspect 0.5625 and FIX_PARENT_WIDTH: a 1080 px width gives a
        // height of 1080 / 0.5625 = 1920.
        when (fixType) {
            FIX_PARENT_WIDTH ->
                measuredHeight = (measuredWidth / aspect).toInt()
            FIX_PARENT_HEIGHT ->
                measuredWidth = (measuredHeight * aspect).toInt()
            FIX_TYPE_AUTO ->
                if (measuredWidth * 1.0f / measuredHeight > aspect) {
                    measuredHeight = (measuredWidth / aspect).toInt()
                } else {
                    measuredWidth = (measuredHeight * aspect).toInt()
                }
        }

        // EXACTLY specs make the texture and mask children fill the computed size.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onPrepared(mp: MediaPlayer) {
        prepared = true
        mp.setVolume(volume, volume)
        playWhenReady(mp)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        this.surface = Surface(textureView.surfaceTexture)
        when {
            // A non-empty path wins over the asset descriptor when both were set.
            dataSourcePath.isNullOrEmpty().not() -> setDataSource(dataSourcePath)
            assetDescriptor != null -> setDataSource(assetDescriptor!!)
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        this.surface = null
        // Resetting shouldPlay makes the next surface start playback automatically, even after
        // pause.
        shouldPlay = true
        prepared = false
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    override fun onVideoSizeChanged(mp: MediaPlayer, width: Int, height: Int) {
        // Example: a 1920 x 1080 video gives 1.777..., replacing the default 0.5625 and triggering
        // a new layout.
        val newAspect = width * 1f / height
        if (aspect != newAspect) {
            aspect = newAspect
            requestLayout()
        }
    }

    fun pause() {
        // State 0 fades the mask back in if it was hidden.
        showState(0)
        shouldPlay = false
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    /**
     * prepared and surface are left as they are; a later setDataSource creates a new player.
     */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun setDataSource(path: String?, loop: Boolean = false) {
        showState(0)
        dataSourcePath = path
        if (surface == null)
            return
        if (mediaPlayer == null)
            prepareMediaPlayer()
        // Cleared before reset so a start call during preparation does nothing until onPrepared.
        prepared = false
        mediaPlayer?.apply {
            // reset returns a reused player to the idle state, where a new data source may be set.
            reset()
            setSurface(surface)
            isLooping = loop
            try {
                setDataSource(path)
            } catch (e: IOException) {
                e.printStackTrace()
                showState(2)
                return
            }
            if (isPlaying) {
                stop()
                release()
                setDataSource(path)
            }
            // onPrepared is called later, when preparation finishes.
            prepareAsync()
        }
    }

    /**
     * Same flow as the path version, for an asset descriptor; dataSourcePath is not cleared, so a
     * later new surface still prefers a stored path.
     */
    fun setDataSource(url: AssetFileDescriptor, loop: Boolean = false) {
        showState(0)
        assetDescriptor = url
        if (surface == null)
            return
        if (mediaPlayer == null)
            prepareMediaPlayer()
        prepared = false
        mediaPlayer?.apply {
            reset()
            setSurface(surface)
            isLooping = loop
            try {
                setDataSource(url)
            } catch (e: IOException) {
                e.printStackTrace()
                showState(2)
                return
            }
            if (isPlaying) {
                stop()
                release()
                setDataSource(url)
            }
            prepareAsync()
        }
    }

    /**
     * Coil treats Int data as a drawable resource id and crossfades it into the mask.
     */
    fun setMaskUrl(url: Int) {
        maskView.context.imageLoader.enqueue(
            ImageRequest
                .Builder(maskView.context)
                .data(url)
                .target(maskView)
                .apply { crossfade(true) }
                .build()
        )
    }

    fun setMaskUrl(url: String) {
        maskView.context.imageLoader.enqueue(
            ImageRequest
                .Builder(maskView.context)
                .data(url)
                .target(maskView)
                .apply { crossfade(true) }
                .build()
        )
    }

    fun start() {
        shouldPlay = true
        // Without a player nothing happens; if preparation is still running, onPrepared starts
        // playback because shouldPlay is now true.
        mediaPlayer?.apply {
            if (!isPlaying) {
                playWhenReady(this)
            }
        }
    }


    /**
     * 不固定的类型
     */
    companion object {
        /**
         * 根据widthSize调整
         */
        const val FIX_PARENT_WIDTH = 1

        /**
         * 根据heightSize调整
         */
        const val FIX_PARENT_HEIGHT = 2

        /**
         * 其中一种，动态调整
         */
        const val FIX_TYPE_AUTO = 3
    }

    /**
     * 宽高比
     */
    var aspect: Float = 0.5625f
        set(value) {
            // Always requests layout, even when the value is unchanged.
            field = value
            requestLayout()
        }


    /**
     * 调整类型，默认FIX_PARENT_WIDTH
     */
    var fixType: Int = FIX_PARENT_WIDTH
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }


    /**
     * 对齐方式
     */
    var scaneType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
        set(value) {
            if (value == field) {
                return
            }
            field = value
            // Applies only to the mask image; the video's sizing comes from aspect and fixType.
            maskView?.scaleType = value
        }

}
