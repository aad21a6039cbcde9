/*
 * Shows a dialog for picking one type string and one language from two lists read from stored
 * JSON, and optionally an audio file, then hands the choices to submitAction. The two adapters
 * share the selected* fields: a tap stores the item and rebinds the list so only matching rows
 * look selected. saveView.isSelected is the submit gate: a non-zero type opens it at once, while
 * type 0 leaves it to setFile, which checks size and duration. The host is expected to answer
 * selectFileAction by picking a file and calling setFile.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.drake.brv.utils.setup
import com.drake.net.utils.fileName
import com.luck.picture.lib.utils.PictureFileUtils
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.LanguageBean
import com.dalridor.chatai.databinding.DialogAudioSettingBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.create.other_function.TimeUtils
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.FilePathUtils
import org.json.JSONObject
import java.io.File

class AudioSettingDialog(context: Context, var type: Int? = 0) : BaseDialog(context) {

    private val binding: DialogAudioSettingBinding by lazy {
        DialogAudioSettingBinding.inflate(LayoutInflater.from(context))
    }

    private val typeAdapter by lazy {
        binding.settingRecyclerView.setup {

            addType<String>(R.layout.item_language)
            onBind {
                val data = _data as? String ?: return@onBind
                findView<TextView>(R.id.languageTv).text = data
                // Rows are matched by string value, so two equal strings in the list would both
                // show as selected.
                itemView.isSelected = data == selectedType
                itemView.setOnClickListener {
                    selectedType = data
                    notifyDataSetChanged()
                }
            }
        }
    }

    private val languageAdapter by lazy {
        binding.languageRecyclerView.setup {

            addType<LanguageBean>(R.layout.item_language)
            onBind {
                val data = _data as? LanguageBean ?: return@onBind
                findView<TextView>(R.id.languageTv).text = data.name
                // Selection is matched by name only, so entries with equal names highlight
                // together and the code comes from whichever was tapped.
                itemView.isSelected = data.name == selectedLanguageName
                itemView.setOnClickListener {
                    selectedLanguageName = data.name
                    selectedLanguageCode = data.code
                    notifyDataSetChanged()
                }
            }
        }
    }

    private var selectedType: String? = null
    private var selectedLanguageName: String? = null
    private var selectedLanguageCode: String? = null
    var submitAction: ((type: String, language: String, file: Uri?) -> Unit)? = null
    /**
     * The JvmName keeps this explicit setter from clashing with the property's own generated
     * setter on the JVM.
     */
    @JvmName("setSubmitActionFn") fun setSubmitAction(v: ((type: String, language: String, file: Uri?) -> Unit)?) { submitAction = v }
    var selectFileAction: (() -> Unit)? = null

    private var selectedFile: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.titleTv.paint.isFakeBoldText = true
        AnalyticsTracker.reportEvent("zzset_im")
        // A null type is also not equal to 0, so it takes the file-hidden path with save enabled.
        if (type != 0) {
            binding.fileLayout.gone()
            binding.saveView.isSelected = true
        } else {
            binding.fileLayout.visible()
        }
        // If parsing throws, the selections stay null and no list is filled, so the save check
        // below always returns early.
        try {
            val list = JSON.parseArray(PrefsStore.voice_text_language, LanguageBean::class.java)
            val typeList = JSON.parseArray(PrefsStore.voice_text_type, String::class.java)
            // The first entry of each list is preselected; an empty list leaves the value null and
            // blocks saving.
            selectedType = typeList.getOrNull(0)
            selectedLanguageName = list.getOrNull(0)?.name
            selectedLanguageCode = list.getOrNull(0)?.code
            typeAdapter.setModels(typeList)
            languageAdapter.setModels(list)

        } catch (e: Exception) {

        }


        binding.closeIv.setOnClickListener {
            dismiss()
        }
        binding.selectView.setOnClickListener {
            selectFileAction?.invoke()
        }
        binding.saveView.setOnClickListener {
            // Saving does nothing while the gate is closed, for example after setFile rejects a
            // file.
            if (!binding.saveView.isSelected) {
                return@setOnClickListener
            }
            if (selectedType.isNullOrBlank() || selectedLanguageCode.isNullOrBlank()) {
                return@setOnClickListener
            }
            // The caller gets the language code, not the shown name, and the callback runs before
            // the dialog closes.
            submitAction?.invoke(selectedType!!, selectedLanguageCode!!, selectedFile)
            val json = JSONObject()
            json.put("types", selectedType)

            json.put("language", selectedLanguageCode)
            AnalyticsTracker.reportEvent("zzset_option", json)
            dismiss()
        }
    }

    fun setFile(uri: Uri) {
        // The Uri is kept even when no path can be resolved below, and in that case the labels and
        // the gate stay as they were.
        this.selectedFile = uri
        Log.e("dd", "urluri=${uri}")
        FilePathUtils.getFileAbsolutePath(context, uri)?.let {
            try {
                val file = File(it)
                binding.titleTv.text = uri.fileName().toString()

                // A duration that cannot be read comes back as 0 and so passes the 60-minute
                // check.
                val duration = getAudioDuration(it).toLong()
                binding.hintSubTv.text =
                    "${TimeUtils.formatMillisToTime(duration)} | ${PictureFileUtils.formatFileSize(file.length())}"
                // 判断文件大小是否大于30MB
                if (file.length() > 30 * 1024 * 1024) {
                    // The size check runs first, so a file over both limits shows only the size
                    // message; 30 * 1024 * 1024 is 31,457,280 bytes, and a file of exactly that
                    // size is accepted.
                    binding.hintTv.visible()
                    binding.hintTv.text = "上传文档大小已超出 30MB 限制"
                    binding.saveView.isSelected = false
                    AnalyticsTracker.reportEvent("zzset_report", "MBsize", true)
                } else if (duration >= 60 * 60 * 1000) {
                    binding.hintTv.visible()
                    binding.hintTv.text = "上传文档时长已超出 60分钟 限制"
                    binding.saveView.isSelected = false
                    AnalyticsTracker.reportEvent("zzset_report", "duration", true)
                } else {
                    binding.hintTv.gone()
                    binding.saveView.isSelected = true
                }


            } catch (e: Exception) {
                Log.e("=========", "pushOss: " + e.message)
            }
        }
    }

    /**
     * Reads the length in milliseconds by preparing a MediaPlayer on the given path, and releases
     * the player on both the success and the failure path.
     */
    private fun getAudioDuration(url: String): Int {
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(url) // 设置音频文件的 URL
            mediaPlayer.prepare() // 准备播放器，即下载和解析音频文件
            val duration = mediaPlayer.duration // 获取音频时长
            mediaPlayer.release() // 释放播放器资源
            return duration // 返回时长（毫秒）
        } catch (e: Exception) {
            mediaPlayer.release() // 释放播放器资源
            return 0 // 出现异常时返回 0
        }
    }
}
