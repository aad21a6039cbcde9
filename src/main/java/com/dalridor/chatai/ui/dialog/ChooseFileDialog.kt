/*
 * A dialog that collects document files, lets the user move them to the top or delete them, and
 * passes the list to `uploadActions` on confirm. The dialog never picks files itself. Both add
 * buttons only call `actions`, and files enter only through addFile, which skips duplicates and
 * then refreshes the list. The adapter renders each FileBean as a row and a String footer as the
 * add button. Confirm does nothing unless okView is selected. updateSelectionState selects it
 * whenever the list is non-empty.
 */
package com.dalridor.chatai.ui.dialog

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.fileName
import com.lihang.ShadowLayout
import com.luck.picture.lib.utils.PictureFileUtils
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseDialog
import com.dalridor.chatai.bean.FileBean
import com.dalridor.chatai.databinding.DialogChooseFileBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.ToastUtils.showNormalToast
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.utils.FilePathUtils
import java.io.File

/**
 * `isTool` only decides whether analytics events are reported on add and confirm.
 */
class ChooseFileDialog(context: Context, var isTool: Boolean = false) : BaseDialog(context) {

    private val binding : DialogChooseFileBinding by lazy {
        DialogChooseFileBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * addFile and the row click handlers change this list and then call notifyDataSetChanged so
     * the rows redraw.
     */
    private val files = ArrayList<FileBean>()
    private val adapter: BindingAdapter by lazy {
        binding.chooseRecyclerView.setup {
            addType<FileBean>(R.layout.item_choose_file)
            addType<String>(R.layout.item_choose_file_btn)

            onBind {
                if (_data is FileBean) {
                    val data = _data as FileBean
                    val numTv = findView<TextView>(R.id.numTv).apply {
                        // The row number is 1-based, so the item at modelPosition 0 shows "1".
                        text = "${modelPosition + 1}"
                        paint.isFakeBoldText = true
                    }
                    val nameTv = findView<TextView>(R.id.nameTv)
                    val fileName = data.uri?.fileName() ?: ""
                    nameTv.text = fileName
                    // The icon is chosen by the name's ending. Anything other than docx, pdf or
                    // txt, including the empty name used when `uri` is null, gets the ppt icon.
                    when {
                        fileName.endsWith("docx") -> {
                            findView<ImageView>(R.id.fileTypeIv).load(R.mipmap.file_word_icon)
                        }

                        fileName.endsWith("pdf") -> {
                            findView<ImageView>(R.id.fileTypeIv).load(R.mipmap.file_pdf_icon)
                        }

                        fileName.endsWith("txt") -> {
                            findView<ImageView>(R.id.fileTypeIv).load(R.mipmap.file_txt_icon)
                        }

                        else -> {
                            findView<ImageView>(R.id.fileTypeIv).load(R.mipmap.file_ppt_icon)
                        }
                    }
                    val sizeTv = findView<TextView>(R.id.sizeTv).apply {
                        // A null file is shown with a size of 0 bytes.
                        text = PictureFileUtils.formatFileSize(data.file?.length()?: 0L)
                    }
                    // The first row is already at the top, so its move-to-top button is hidden.
                    if (modelPosition == 0) {
                        findView<View>(R.id.topIv).gone()
                    } else {
                        findView<View>(R.id.topIv).visible()
                    }
                    // Move the file to the top of the list
                    findView<ImageView>(R.id.topIv).setOnClickListener {
                        // For example, clicking the item at position 2 of [a, b, c] removes c and
                        // reinserts it at index 0, giving [c, a, b].
                        files.removeAt(modelPosition)
                        files.add(0, data)
                        notifyDataSetChanged()
                    }
                    findView<ImageView>(R.id.delIv).setOnClickListener {
                        files.removeAt(modelPosition)
                        notifyDataSetChanged()
                        // Deleting the last file switches back to the empty view and deselects the
                        // confirm button.
                        updateSelectionState(files.isNotEmpty())
                    }
                }
                // The footer row's add button does the same as onAddClick.
                if ((_data as? String) != null) {
                    findView<ShadowLayout>(R.id.addView).setOnClickListener {
                        if (isTool) {
                            AnalyticsTracker.reportEvent("documentsort_add_ck")
                        }
                        actions?.invoke()
                    }
                }
            }
        }
    }

    var actions:(() -> Unit)? = null
    @JvmName("setActionsFn") fun setActions(v: (() -> Unit)?) { actions = v }
    var uploadActions: ((data:List<FileBean>) -> Unit)? = null
    @JvmName("setUploadActionsFn") fun setUploadActions(v: ((data:List<FileBean>) -> Unit)?) { uploadActions = v }
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // okView's selected state serves as its enabled flag, so an empty list cannot be
        // confirmed.
        if (!binding.okView.isSelected) {
            return
        }
        if (isTool) {
            AnalyticsTracker.reportEvent("documentsort_ybtn_ck")
        }
        uploadActions?.invoke(files)
        dismiss()
    }

    private fun onAddClick(view: View) {
        if (isTool) {
            AnalyticsTracker.reportEvent("documentsort_add_ck")
        }
        actions?.invoke()
    }

    private fun updateSelectionState(isSelected:Boolean) {
        if (isSelected) {
            binding.emptyView.gone()
            binding.chooseRecyclerView.visible()
        } else {
            binding.emptyView.visible()
            binding.chooseRecyclerView.gone()
        }
        binding.okView.isSelected = isSelected
        // The hint text shows the current count of files.
        binding.hintTv.text = "已选中 ${files.size}个文档"
    }

    fun addFile(uri:Uri) {
        // Duplicates are found by Uri equality. A repeated Uri shows a toast and leaves the list
        // unchanged.
        val find = files.find { it.uri == uri }
        if (find != null) {
            showNormalToast("已存在相同文档")
            return
        }
        files.add(FileBean().apply {
            // The File is built from a path resolved from the Uri, and it is used only for the
            // size shown in the row.
            file = File(FilePathUtils.getFileAbsolutePath(context, uri))
            this.uri = uri
        })
        adapter.notifyDataSetChanged()
        updateSelectionState(files.isNotEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.closeView.setOnClickListener {
            onCloseClick(it)
        }
        binding.okView.setOnClickListener {
            onConfirmClick(it)
        }
        // The dialog starts in the empty state, with confirm not selected.
        updateSelectionState(false)
        binding.emptyAddView.setOnClickListener {
            onAddClick(it)
        }
        adapter.setModels(files)
        // The empty-string footer is the add-button row, and it always follows the files.
        adapter.addFooter("")
    }
}
