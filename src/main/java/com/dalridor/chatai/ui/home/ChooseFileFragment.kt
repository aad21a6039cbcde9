/*
 * Shows the files held by an activity-scoped FileViewModel in a RecyclerView, filtered by a
 * category label passed in the arguments. newInstance stores the label, and initView reads it and
 * observes fileData for the lifetime of the view. Each emitted list is filtered by file-name
 * suffix and set as the adapter's models. Each row shows a file's name and its size formatted by
 * PictureFileUtils.
 */
package com.dalridor.chatai.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.drake.brv.utils.setup
import com.luck.picture.lib.utils.PictureFileUtils
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.databinding.FragmentChooseFileBinding
import com.dalridor.chatai.ui.FileViewModel
import java.io.File

class ChooseFileFragment : BaseFragment<FragmentChooseFileBinding>() {
    companion object {
        /**
         * The label under key "name" selects the filter in initView, so it must equal one of the
         * three labels exactly or the list is never filled.
         */
        fun newInstance(name: String) = ChooseFileFragment().apply {
            arguments = Bundle().apply {
                putString("name", name)
            }
        }
    }

    /**
     * Lazy, so setup runs on first use inside the observer, after binding exists; onBind skips any
     * row whose model is not a File.
     */
    private val adapter by lazy {
        binding.fileRecyclerView.setup {
            addType<File>(R.layout.item_choose_file)
            onBind {
                val item = getModelOrNull<File>() ?: return@onBind
                findView<TextView>(R.id.nameTv).text = item.name
                findView<TextView>(R.id.sizeTv).text = PictureFileUtils.formatFileSize(item.length())
            }
        }
    }

    /**
     * Scoped to the activity, so the file list comes from the instance the host activity and its
     * other fragments share.
     */
    private val viewModel: FileViewModel by activityViewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentChooseFileBinding {
        return FragmentChooseFileBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initView() {
        // Null when the fragment was created without newInstance; no branch then matches.
        val name = arguments?.getString("name")
        // Show only the files whose extension matches the chosen category
        viewModel.fileData.observe(viewLifecycleOwner) { list ->
            when (name) {
                "PDF文件" -> {
                    // A null emission leaves the previously shown models in place.
                    list?.let { data ->
                        val filterList = mutableListOf<File>()
                        data.forEach {
                            // Matches on the name's ending: "a.pdf" is kept, "a.docx" is not.
                            if (it.name.endsWith("pdf")) {
                                filterList.add(it)
                            }
                        }
                        adapter.models = filterList
                    }
                }
                "WORD文件" -> {
                    list?.let { data ->
                        val filterList = mutableListOf<File>()
                        data.forEach {
                            // Only "docx" matches, so "a.doc" is left out.
                            if (it.name.endsWith("docx")) {
                                filterList.add(it)
                            }
                        }
                        adapter.models = filterList
                    }
                }
                "PPT文件" -> {
                    list?.let { data ->
                        val filterList = mutableListOf<File>()
                        data.forEach {
                            // Only "pptx" matches, so "b.ppt" is left out.
                            if (it.name.endsWith("pptx")) {
                                filterList.add(it)
                            }
                        }
                        adapter.models = filterList
                    }
                }
            }
        }
    }
}
