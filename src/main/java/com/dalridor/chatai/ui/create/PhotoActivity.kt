/*
 * Lets the user take a photo with CameraX or pick one image from the gallery. Either way, the
 * image is cropped square with UCrop, and the cropped Uri is posted over EventBus as a
 * FileUriHolder. Permissions run first: on Android 11+ without all-files access, the user is sent
 * to system settings, and onResume retries once access is granted. The runtime permission request
 * comes next, and only its grant path builds the camera. The name extra is shown in nameTv and
 * also passed to UCrop.
 */
package com.dalridor.chatai.ui.create

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.drake.net.utils.scopeNetLife
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.dalridor.chatai.base.BaseActivity
import com.dalridor.chatai.databinding.ActivityPhotoBinding
import com.dalridor.chatai.utils.AppUtils
import com.dalridor.chatai.utils.GlideImageEngine
import com.yalantis.ucrop.UCrop
import app.event.FileUriHolder
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList

class PhotoActivity :
    BaseActivity<ActivityPhotoBinding>(ActivityPhotoBinding::inflate) {

    /**
     * cameraProvider, preview and imageCapture are assigned only inside initCamera's listener.
     * Until then they are null, and a capture click does nothing through the safe call.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null

    /**
     * Set just before opening the settings screen, so that onResume can tell a return from
     * settings apart from any other resume.
     */
    private var awaitingFilesAccess = false

    /**
     * getInstance returns a future. Its listener runs on the main executor once the provider is
     * ready, then builds the preview and capture use cases. unbindAll comes before bindToLifecycle
     * so that calling this again does not leave earlier use cases bound. The camera is tied to
     * this activity's lifecycle, using the back camera.
     */
    private fun initCamera() {
        scopeNetLife {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this@PhotoActivity)
            cameraProviderFuture.addListener({
                cameraProvider = cameraProviderFuture.get()

                preview = Preview.Builder().build()
                preview?.setSurfaceProvider(binding.previewView.surfaceProvider)

                imageCapture = ImageCapture.Builder().build()

                cameraProvider?.unbindAll()
                cameraProvider?.bindToLifecycle(
                    this@PhotoActivity,
                    CameraSelector.DEFAULT_BACK_CAMERA,
                    preview,
                    imageCapture
                )
            }, ContextCompat.getMainExecutor(this@PhotoActivity))
        }

    }


    private fun onBackClick(view: View) {
        finish()
    }

    private fun onGalleryClick(view: View) {
        openGallery2()

    }

    private fun onCaptureClick(view: View) {
        takePhoto()

    }

    private fun requestPermissions() {
        // 针对 Android 11+，需跳转到系统设置手动开启“所有文件访问权限”
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Returns right after opening settings, so the runtime permission request waits until
            // onResume calls this method again.
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                awaitingFilesAccess = true
                startActivity(intent)
                return
            }
        }
        // 相册与相机权限申请
        val permissions = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA
            )

            else -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }

        invokeWithPermission(permissions, null, {
            onCameraPermissionGranted()


        }, {
            onCameraPermissionDenied()
        })
    }

    private fun onCameraPermissionDenied() {

    }

    /**
     * This is the only caller of initCamera, so the preview and capture exist only after the
     * permissions are granted.
     */
    private fun onCameraPermissionGranted() {
        initCamera()
    }

    /**
     * Allows a single image with no camera tile. The first result's realPath becomes a Uri, and
     * the crop output goes to a new timestamped jpg in cacheDir. The crop result comes back
     * through onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun openGallery2() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine())
            .setMaxSelectNum(1)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    val localMedia = result?.get(0)

                    val path = localMedia?.realPath?: ""

                    val uri = AppUtils.getSafeFileUriPath(this@PhotoActivity, File(path))
                    UCrop.of(
                        uri,
                        AppUtils.getSafeFileUriPath(
                            this@PhotoActivity,
                            File(cacheDir, "${System.currentTimeMillis()}.jpg")
                        )
                    )
                        .withAspectRatio(9f, 9f)
                        .withName(binding.nameTv.text.toString())
                        .start(this@PhotoActivity)

                }

                override fun onCancel() {

                }
            })


    }


    /**
     * Saves the shot to cacheDir as "<millis>.jpg". Once it is saved, a second file named from the
     * time at save is used as the crop destination, so the capture is not overwritten. Callbacks
     * run on the main thread.
     */
    private fun takePhoto() {
        val file = File(cacheDir, "${System.currentTimeMillis()}.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        imageCapture?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {

                    val uri = AppUtils.getSafeFileUriPath(this@PhotoActivity, file)

                    UCrop.of(
                        uri,
                        AppUtils.getSafeFileUriPath(
                            this@PhotoActivity,
                            File(cacheDir, "${System.currentTimeMillis()}.jpg")
                        )
                    )
                        .withAspectRatio(9f, 9f)
                        .withName(binding.nameTv.text.toString())
                        .start(this@PhotoActivity)

                }

                override fun onError(exc: ImageCaptureException) {
                }
            })
    }


    companion object {
        /**
         * The name extra fills nameTv and becomes the UCrop withName value for both the gallery
         * and the camera paths.
         */
        public fun startActivity(context: Context, name: String) {
            val intent = Intent(context, PhotoActivity::class.java)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }


    override fun initData() {

    }

    override fun initView() {
        val name = intent.getStringExtra("name")
        binding.nameTv.text = name
        binding.backIv.setOnClickListener {
            onBackClick(it)
        }
        binding.selectIv.setOnClickListener {
            onGalleryClick(it)
        }

        binding.takePhotoIv.setOnClickListener {
            onCaptureClick(it)
        }


        // Runs on every initView, so each time the screen opens it checks file access and camera
        // permissions again.
        requestPermissions()


    }

    /**
     * The flag is cleared before retrying, so the retry runs once per trip to settings. If access
     * is still denied, the flag stays set and nothing happens until the user grants it.
     */
    override fun onResume() {
        super.onResume()
        if (awaitingFilesAccess && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            Environment.isExternalStorageManager()
        ) {
            awaitingFilesAccess = false
            requestPermissions()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The cropped URI is posted through EventBus before the screen closes. A null output keeps the screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = data?.let { result -> UCrop.getOutput(result) }
            if (resultUri != null) {

                EventBus.getDefault()
                    .post(FileUriHolder(resultUri))

                finish()
            }

        } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
            val cropError = UCrop.getError(data)

            Log.e(TAG, "onActivityResult:" + cropError + " ")
        }
    }
}
