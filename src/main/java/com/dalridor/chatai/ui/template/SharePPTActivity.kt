/*
 * Shows a presentation's cover, page count and title, then captures the body layout as a bitmap to
 * share it or save it. The entry point is startActivity, which passes a PptDetailBean.DataEntity
 * that initView reads back. Each of the three buttons calls shareBodyLayout with an index. That
 * method captures the view through captureView, then sends the bitmap to a Umeng ShareAction for
 * WeChat friends or Moments, or to saveWithPermission. saveBitmap writes a JPEG-compressed file
 * and registers it with the media scanner or MediaStore depending on API level. onDestroy releases
 * the Umeng share API tied to this activity.
 */
package com.dalridor.chatai.ui.template

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.PixelCopy
import android.view.View
import coil.load
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.bean.PptDetailBean
import com.dalridor.chatai.databinding.ActivitySharePptBinding
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.random.Random

class SharePPTActivity  : BaseActivity<ActivitySharePptBinding>(ActivitySharePptBinding::inflate) {

    companion object {
        /**
         * initView reads the entity back with getSerializableExtra under the same "bean" key, so
         * both sides must keep that key in step.
         */
        fun startActivity(context: Context, entity: PptDetailBean.DataEntity?) {
            val intent = Intent(context, SharePPTActivity::class.java)
            intent.putExtra("bean",entity)
            context.startActivity(intent)
        }
    }
    override fun initData() {

    }

    override fun initView() {
        val bean = intent.getSerializableExtra("bean") as PptDetailBean.DataEntity
        binding.pptIv.load(bean.cover)
        // Falls back to 1 when picList is null; a list of 12 pictures shows "12".
        binding.numberTv.text = "${bean.picList?.size?:1}"
        binding.titleTv.text = bean.title
        // Random.nextInt(5000) yields 0..4999, so the displayed figure is 5000..9999 and changes
        // each time the view is set up.
        binding.personNumberTv.text = "${Random.nextInt(5000) + 5000}"
        //关闭
        binding.closeIv.setOnClickListener { finish() }
        //微信好友
        binding.wechatBtn.setOnClickListener { shareBodyLayout(1) }
        //微信朋友圈
        binding.friendBtn.setOnClickListener { shareBodyLayout(2) }
        //存储到本地
        binding.saveBtn.setOnClickListener { shareBodyLayout(3) }
    }

    override fun statusBarDartFont(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    /**
     * Index 1 targets WeChat friends, 2 targets Moments, and any other value saves locally; a null
     * capture shows a failure toast instead.
     */
    private fun shareBodyLayout(index:Int){
        captureView(binding.bodyLayout){
            if (it != null){
                if (index == 1 || index == 2){
                    val media = UMImage(this, it)
                    val shareAction = ShareAction(this)
                    if (index == 1){
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                    }else{
                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    }
                    shareAction.withMedia(media)
                    shareAction.share()
                    // Success, error and cancel each show their own toast and then close the
                    // activity, while onStart does nothing.
                    shareAction.setCallback(object :UMShareListener{
                        override fun onStart(p0: SHARE_MEDIA?) {
                        }

                        override fun onResult(p0: SHARE_MEDIA?) {
                            showNormalToast("分享成功")
                            finish()
                        }

                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                            showNormalToast("分享失败")
                            finish()
                        }

                        override fun onCancel(p0: SHARE_MEDIA?) {
                            showNormalToast("取消分享")
                            finish()
                        }

                    })
                }else{
                    //保存
                    saveWithPermission(it)
                }
            }else{
                showNormalToast("获取资源失败",true)
            }
        }
    }
    //截图
    private fun captureView(view: View,function:(result:Bitmap?)->Unit){
        // On API 26+ this copies the window pixels under the view's rectangle; a view at window
        // position (40, 200) sized 600x800 copies Rect(40, 200, 640, 1000).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val location = IntArray(2)
            view.getLocationInWindow(location)
            PixelCopy.request(
                window, Rect(location[0], location[1], location[0] + view.width,
                    location[1] + view.height), bitmap,
                { result ->
                    if (result == PixelCopy.SUCCESS) {
                        function(bitmap)
                    }else{
                        function(null)
                    }
                }, Handler(Looper.myLooper()!!)
            )
        } else {
            // 创建位图
            val bitmap =
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // On older devices the view is drawn straight into a canvas backed by the new bitmap.
            val canvas = Canvas(bitmap)
            // This re-lays the view at the origin with its current size before drawing.
            view.layout(0, 0, view.width, view.height)
            view.draw(canvas)
            // Here the callback runs synchronously and receives a copy, so the drawing bitmap can
            // be recycled right after it returns while the copy stays usable.
            function(bitmap.copy(Bitmap.Config.ARGB_8888, false))
            // The canvas is detached from the bitmap before the bitmap is recycled.
            canvas.setBitmap(null) // 清理
            bitmap.recycle()
        }
    }

    // 带权限判断的保存方法
    private fun saveWithPermission(bitmap: Bitmap) {

        // API 33+ asks for READ_MEDIA_IMAGES; older versions ask for both read and write external
        // storage.
        val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // The third argument saves and finishes on success; the last lambda is empty.
        invokeWithPermission(
            storagePermissions,
            null,
            {
                // saveBitmap returns false on any exception, which surfaces here as the generic
                // failure toast.
                val save = saveBitmap(bitmap)
                if (save){
                    showNormalToast("保存成功",true)
                    //保存成功就退出
                    finish()
                }else{
                    showNormalToast("未知原因导致下载失败",true)
                }
            },
            {
            }
        )

    }

    /** 保存图片到相册 */
    private fun saveBitmap(bitmap: Bitmap):Boolean {
        //前两个图片分享不需要以下操作
        try {

            // On API 29+ the file goes to the app-specific pictures directory and is copied into
            // MediaStore below; older versions write straight into DCIM under the external storage
            // root.
            val filePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+：应用私有目录（无需权限）
                val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                "${dir!!.absolutePath}${File.separator}"
            } else {
                // Android 9-：公共目录（需要权限）
                val dir = Environment.getExternalStorageDirectory().absolutePath + "${File.separator}DCIM${File.separator}"
                dir
            }
            // The name is "share_" plus the current time in milliseconds, with no extension.
            val file = File(filePath,"share_${System.currentTimeMillis()}")
            val fileOutputStream = FileOutputStream(file)
            var succeed = false
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            // 确保写入磁盘
            fileOutputStream.flush()
            fileOutputStream.close()
            // 通知系统媒体库更新
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                val path = arrayOf(file.absolutePath)
                MediaScannerConnection.scanFile(this, path, arrayOf("image/png"),) { _, uri ->
                    if (uri != null) {
                        // Once the scanner reports a uri, a scan-file broadcast is also sent for
                        // it.
                        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                    }
                }
                // This is set without waiting for the scan callback.
                succeed = true
            }else{
                // On Q+ a MediaStore row is inserted under DCIM with the file's name, then the
                // private file's bytes are copied into it.
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                }
                val resolver = contentResolver
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If insert returns null, succeed stays false and the method reports failure.
                uri?.let {
                    try {
                        val outputStream = resolver.openOutputStream(it)
                        val inputStream = FileInputStream(file)
                        FileUtils.copy(inputStream, outputStream!!)
                        inputStream.close()
                        outputStream.close()
                        succeed = true
                    }catch (e:IOException){
                        e.printStackTrace()
                    }
                }
            }
            return succeed
        }catch (e:Exception){
            return false
        }

    }
}
