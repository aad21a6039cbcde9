/*
 * Shows a finished work passed in as a UserWork and lets the user save it to the device gallery.
 * initView shows either one image or, for type 3, a list built from the comma-separated detail_pic
 * paths. Both save buttons report analytics and hide overlay views before saving. The plain save
 * and the type-3 VIP save capture pathView from the screen through captureView. Other VIP saves
 * reload the source image through Coil. Every path ends in saveBitmap, which requests storage
 * permissions and writes through saveBitmapToStorage; success closes the screen, and failure shows
 * the hidden views again.
 */
package com.dalridor.chatai.ui.paint

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.PixelCopy
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.drake.brv.utils.setup
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.TrackBean
import com.dalridor.chatai.bean.UserWork
import com.dalridor.chatai.databinding.ActivitySavePaintBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.UiUtils.getScreenSize
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.dialog.OpenPaintDialog
import com.dalridor.chatai.ui.dialog.OpenVipOverTimeDialog
import com.dalridor.chatai.user.UserCenter
import com.dalridor.chatai.utils.AnalyticsTracker
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaintSaveActivity :
    BaseActivity<ActivitySavePaintBinding>({ ActivitySavePaintBinding.inflate(it) }) {
    companion object Launcher {
        /**
         * Stores the work under the "result" key, which initView reads back as a serializable
         * extra under the same key.
         */
        fun startActivity(context: Context, result: UserWork) {
            val intent = Intent(context, PaintSaveActivity::class.java)
            intent.putExtra("result", result)
            context.startActivity(intent)
        }
    }

    // Lazy, so the list setup runs only when the type-3 branch assigns this adapter; the screen
    // width is read once, at setup.
    private val adapter by lazy {
        binding.saveRecyclerView.setup {
            addType<String>(R.layout.item_paint_save_iv)
            val width = getScreenSize()[0]
            onBind {
                val path = _data as? String ?: return@onBind
                val detailIv = findView<ImageView>(R.id.detailIv)
                // Drops the extension and splits the rest on underscores, so "a_512_768.png" gives
                // ["a", "512", "768"]; with fewer than two tokens, getOrNull(-1) is null and the
                // layout height is kept.
                val realUrl = path.substring(0, path.lastIndexOf("."))
                val splitUrl = realUrl.split("_")
                splitUrl.getOrNull(splitUrl.count() - 2)?.let { widthToken ->
                    val heightToken = splitUrl.last()
                    val aspectRatio = widthToken.toFloat() / heightToken.toFloat()
                    // Sets the height to half the screen width times last token over
                    // second-to-last token. For "x_512_768.png" on a 1080-wide screen,
                    // aspectRatio = 512/768 ≈ 0.667 and the height is 540 / 0.667 = 810.
                    detailIv.layoutParams.height = (width / 2 / aspectRatio).toInt()
                }
                // Loads each path straight into its row's ImageView through the shared Coil
                // loader.
                detailIv.context.imageLoader.enqueue(
                    ImageRequest.Builder(detailIv.context)
                        .data(path)
                        .target(detailIv)
                        .build()
                )
            }
        }
    }

    override fun initData() {
    }

    override fun initView() {
        // Marks the window secure, so the system treats its content as secure for screenshots and
        // recents.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        val result = intent.getSerializableExtra("result") as UserWork
        // For a single image, both save buttons are disabled from load start and re-enabled only
        // on success; after a failed load they stay disabled.
        if (result.type != 3) {
            binding.saveIv.visible()
            binding.saveRecyclerView.gone()
            val path = result.detail_pic ?: ""
            binding.saveIv.load(path) {
                listener(
                    onStart = {
                        binding.saveView.isEnabled = false
                        binding.vipSaveView.isEnabled = false
                    },
                    onSuccess = { _, _ ->
                        binding.saveView.isEnabled = true
                        binding.vipSaveView.isEnabled = true
                    })
            }
        } else {
            binding.saveIv.gone()
            binding.saveRecyclerView.visible()
            binding.saveRecyclerView.adapter = adapter
            // Each comma-separated path becomes one row; a null detail_pic leaves models null.
            adapter.models = result.detail_pic?.split(",")
        }
        // One TrackBean is shared by both listeners; download_type is overwritten on each click,
        // so each "pic_download_ck" event carries the button just pressed.
        val trackData = TrackBean().apply {
            result_type = getPaintResult(result.type ?: 0).toString()
            admin_work_id = result.admin_work_id.toString()
            admin_work_name = result.admin_work_name.toString()
            picID = result.id.toString()
        }
        AnalyticsTracker.reportEvent("pic_download_im", trackData)
        binding.backIv.setOnClickListener {
            finish()
        }
        // The plain save leaves markView visible, so it appears in the captured image, unlike in
        // the VIP save; the 50 ms delay gives the hidden views a chance to redraw before pathView
        // is copied.
        binding.saveView.setOnClickListener {
            binding.titleView.gone()
            binding.saveView.gone()
            binding.vipSaveView.gone()
            trackData.download_type = "直接下载"
            AnalyticsTracker.reportEvent("pic_download_ck", trackData)
            launch {
                delay(50)
                captureView(binding.pathView)
            }
        }
        binding.vipSaveView.setOnClickListener {
            trackData.download_type = "高清去水印下载"
            AnalyticsTracker.reportEvent("pic_download_ck", trackData)
            // Non-VIP users only see a purchase dialog; no views are hidden and nothing is saved.
            if (!UserCenter.isVip) {
                showPurchaseDialog()
                return@setOnClickListener
            }
            launch {
                binding.titleView.gone()
                binding.markView.gone()
                binding.saveView.gone()
                binding.vipSaveView.gone()
                // Give the hidden views a moment before saving
                delay(50)
                val type = result.type
                // Type 3 is saved as an on-screen capture of the list; other types save the
                // decoded source image from detail_pic, so the result does not depend on the
                // view's size.
                if (type == 3) {
                    captureView(binding.pathView)
                } else {
                    val loader = imageLoader
                    val request = ImageRequest.Builder(this@PaintSaveActivity)
                        .data(result.detail_pic)
                        .build()
                    val drawable = loader.execute(request).drawable
                    drawable?.let {
                        saveBitmap(it.toBitmap())
                    }
                }
            }
        }
    }

    private fun showPurchaseDialog() {
        // Only a score of exactly 0 opens OpenPaintDialog; a null user or any other score opens
        // OpenVipOverTimeDialog.
        if (UserCenter.user?.score == 0) {
            val fromTrackData =
                TrackBean().apply { buy_entrance = "图片下载页" }
            OpenPaintDialog(this, fromTrackData).show()
        } else {
            val fromTrackData =
                TrackBean().apply { buy_entrance = "图片下载页" }
            OpenVipOverTimeDialog(this, fromTrackData).show()
        }
    }

    // Copies the view's on-screen pixels; the result arrives asynchronously in onPixelCopyFinished
    // on the calling thread's Looper, which must exist or the !! throws.
    private fun captureView(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val locations = IntArray(2)
            view.getLocationInWindow(locations)
            // The rect is the view's bounds in window coordinates: a 1080×1500 view at (0, 120)
            // gives Rect(0, 120, 1080, 1620).
            val startX = locations[0]
            val startY = locations[1]
            val endX = view.width + locations[0]
            val endY = locations[1] + view.height
            val rect =
                Rect(startX, startY, endX, endY)
            PixelCopy.request(
                window,
                rect,
                bitmap,
                { result ->
                    onPixelCopyFinished(bitmap, result)
                },
                Handler(Looper.myLooper()!!)
            )
        } else {
            // Draws the view into a bitmap instead. An immutable copy goes to saveBitmap, since
            // the original is recycled right after that call returns and the save may still run
            // later in a permission callback.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.layout(0, 0, view.width, view.height)
            view.draw(canvas)
            saveBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, false))
            canvas.setBitmap(null)
            bitmap.recycle()
        }
    }

    // Any result other than SUCCESS only shows a toast; nothing is saved.
    private fun onPixelCopyFinished(bitmap: Bitmap, copyResult: Int) {
        if (copyResult == PixelCopy.SUCCESS) {
            saveBitmap(bitmap)
        } else {
            showNormalToast("失败", true)
        }
    }

    // API 33+ asks only for READ_MEDIA_IMAGES; older versions ask for both legacy storage
    // permissions. The lambda after null saves the bitmap; the last lambda only restores the title
    // and buttons.
    private fun saveBitmap(bitmap: Bitmap) {
        invokeWithPermission(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf<String>(
                    READ_MEDIA_IMAGES,
                )
            } else {
                arrayOf<String>(
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE,
                )
            }, null, {
                val result = saveBitmapToStorage(bitmap)
                // On failure the title and both buttons return, but markView stays hidden if the
                // VIP path hid it.
                if (result) {
                    showNormalToast("下载成功", true)
                    finish()
                } else {
                    binding.titleView.visible()
                    binding.saveView.visible()
                    binding.vipSaveView.visible()
                    showNormalToast("未知原因导致下载失败", true)
                }
            }, {
                binding.titleView.visible()
                binding.saveView.visible()
                binding.vipSaveView.visible()
            })
    }

    // Returns true only when the gallery write is done or, before Q, has been handed to the media
    // scanner. Any exception from the file steps is caught and gives false.
    private fun saveBitmapToStorage(bitmap: Bitmap): Boolean {
        try {
            val dir: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The !! throws when app-specific external storage is unavailable; the outer catch
                // turns that into false.
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath + File.separator
            } else {
                Environment.getExternalStorageDirectory().absolutePath + File.separator
                    .toString() + "DCIM" + File.separator
            }
            val path = dir
            // The name is "share_" followed by the current time in milliseconds, with no
            // extension.
            val file = File(path, "share_${System.currentTimeMillis()}")
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            // From Q, the JPEG is first written to app-specific Pictures, then inserted into
            // MediaStore under DCIM and copied byte for byte.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                values.put(
                    MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                )
                val uri = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
                )
                // A null Uri from insert, or an IOException during the copy, falls through to
                // return false.
                uri?.let {
                    try {
                        val outputStream = contentResolver.openOutputStream(uri)
                        val inputStream = FileInputStream(file)
                        FileUtils.copy(inputStream, outputStream!!)
                        inputStream.close()
                        outputStream.close()
                        return true
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                return false
            } else {
                // The scan runs asynchronously, so true is returned before it finishes; when the
                // scan yields a Uri, the callback also sends a scan broadcast for it.
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf<String>(file.absolutePath),
                    arrayOf("image/png")
                ) { path, uri ->
                    uri?.let {
                        broadcastMediaScan(
                            this, it
                        )
                    }
                }
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    // Sends ACTION_MEDIA_SCANNER_SCAN_FILE for the given Uri through the passed Context.
    private fun broadcastMediaScan(context: Context, uri: Uri) {
        val intent =
            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
        context.sendBroadcast(intent)
    }
}
