/*
 * Runs a two-step picker: first an identity grid filled from the role JSON kept in PrefsStore,
 * then a grade grid built from the chosen identity's sub-roles. A click in either grid keeps at
 * most one item selected, writes PrefsStore.select_role and turns the start button on or off. The
 * fields roles, identityName, selectedIdentityId, subRoleSelected and gradeName carry the first
 * step's choice into onConfirmClick. The first confirm swaps the grids, and the second reports the
 * grade and advances the shared AnswerViewModel.
 */
package com.dalridor.chatai.ui.activity.answerfragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.base.BaseFragment
import com.dalridor.chatai.base.PrefsStore
import com.dalridor.chatai.bean.RoleBean
import com.dalridor.chatai.databinding.ActivityAnswerRoleBinding
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.ui.AnswerViewModel
import com.dalridor.chatai.utils.AnalyticsTracker
import coil.load
import org.json.JSONObject

class AnswerRoleFragment : BaseFragment<ActivityAnswerRoleBinding>() {
    private val viewModel: AnswerViewModel by activityViewModels()
    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ActivityAnswerRoleBinding {
        return ActivityAnswerRoleBinding.inflate(inflater)
    }

    /**
     * The local roles here shadows the field of the same name, so parsing fills only the adapter.
     * If parsing throws, the exception is swallowed and the grid gets no models.
     */
    override fun initData() {
        try {
            val roles =
                JSON.parseArray(PrefsStore.roles_v2,RoleBean::class.java )
            roleAdapter.models = roles
        } catch (e: Exception) {
        }
    }

    override fun initView() {
        binding.jumpTv.setOnClickListener(::onNextClick)
        binding.startView.setOnClickListener(::onConfirmClick)
    }

    /**
     * Holds the subs of the selected identity, not the top-level list. It is set only by a click
     * in the identity grid.
     */
    private var roles: List<RoleBean>? = null
    /**
     * Built lazily on first access, which happens in initData, so the binding must already exist
     * by then.
     */
    private val roleAdapter: BindingAdapter by lazy {
        binding.roleRecyclerView.setup {
            addType<RoleBean>(R.layout.item_role)
            onBind {
                getModelOrNull<RoleBean>()?.run {
                    val bean: RoleBean = this

                    findView<ImageView>(R.id.headIv).apply {
                        val url = bean.avatar
                        load(url)
                    }
                    findView<TextView>(R.id.nameTv).text = bean.name
                    findView<ImageView>(R.id.selectIv).isSelected = bean.isSelect

                    val bodyLayout = findView<ShadowLayout>(R.id.bodyLayout)
                    bodyLayout.isSelected = bean.isSelect
                    // A selected card gets a fully transparent shadow, and an unselected one gets
                    // a faint translucent black shadow.
                    if (bean.isSelect) {
                        bodyLayout.setShadowColor(Color.parseColor("#00000000"))
                    } else {
                        bodyLayout.setShadowColor(Color.parseColor("#08000000"))
                    }

                    bodyLayout.setOnClickListener {
                        // The cast holds because this grid is only given RoleBean models.
                        val items = models as List<RoleBean>
                        // The clicked item flips and every other item is cleared, so at most one
                        // identity is selected. Clicking it again deselects it.
                        items.forEach {
                            if (bean == it) {
                                it.isSelect = !bean.isSelect
                            } else {
                                it.isSelect = false
                            }
                        }
                        // Stores the chosen identity's subs, name and id for the grade step.
                        // PrefsStore.select_role gets the bare id until a grade is picked.
                        items.find { it.isSelect }?.apply {
                            roles=subs
                            identityName=name
                            PrefsStore.select_role = "${id}"
                            selectedIdentityId = "${id}"
                            binding.startView.isSelected = true
                            binding.startView.setShadowColor(Color.parseColor("#2F71EC"))
                        }
                            ?: kotlin.run {
                                binding.startView.isSelected = false
                                binding.startView.setShadowColor(Color.parseColor("#ffffffff"))
                            }
                        // Redraws every card, because a single click can change the selection
                        // state of two items.
                        notifyDataSetChanged()
                    }
                }
            }

        }
    }
    /**
     * Tells onConfirmClick whether it is at the grade step. It becomes true after the first grade
     * pick and is not cleared here.
     */
    private var subRoleSelected: Boolean = false
    private var identityName: String? = null
    private var selectedIdentityId: String? = null
    private var gradeName: String? = null
    /**
     * Mixes String titles and RoleBean items in one list, each with its own layout.
     */
    private val subRoleAdapter: BindingAdapter by lazy {
        binding.subRoleRecyclerView.setup {
            addType<String>(R.layout.item_sub_role_title)
            addType<RoleBean>(R.layout.item_sub_role)
            onBind {
                getModelOrNull<String>()?.run {
                    findView<TextView>(R.id.nameTv).text = this
                }
                getModelOrNull<RoleBean>()?.run {
                    val bean: RoleBean = this
                    findView<TextView>(R.id.nameTv).text = bean.name
                    val bodyLayout = findView<ShadowLayout>(R.id.bodyLayout)
                    bodyLayout.isSelected = bean.isSelect
                    if (bean.isSelect) {
                        bodyLayout.setShadowColor(Color.parseColor("#00000000"))
                    } else {
                        bodyLayout.setShadowColor(Color.parseColor("#08000000"))
                    }

                    bodyLayout.setOnClickListener {
                        // the list also holds group titles (String), only RoleBean items are selectable
                        models?.forEach {
                            if (it is RoleBean) {
                                if (bean == it) {
                                    it.isSelect = !bean.isSelect
                                } else {
                                    it.isSelect = false
                                }
                            }
                        }
                        // The type check skips titles, so item is the selected grade or null.
                        val item = models?.find { it is RoleBean && it.isSelect }
                        if (item is RoleBean) {
                            gradeName = item.name
                            // Joins the grade id to the identity id chosen in the role list, so
                            // identity "3" with grade 12 becomes "3_12".
                            PrefsStore.select_role = "${selectedIdentityId}_${item.id}"
                            binding.startView.isSelected = true
                            // The grade step lights the start button with a translucent form of
                            // the blue used in the identity step.
                            binding.startView.setShadowColor(Color.parseColor("#802F71EC"))
                            subRoleSelected=true
                        }
                        else {
                            binding.startView.isSelected = false
                            binding.startView.setShadowColor(Color.parseColor("#00ffffff"))
                        }
                        notifyDataSetChanged()
                    }
                }

            }

        }
    }

    /**
     * Skips the role selection and moves straight to the next step through the shared view model.
     */
    private fun onNextClick(view: View) {
        viewModel.nextNum()
    }

    private fun onConfirmClick(view: View) {
        // Nothing happens unless one of the two grids has a current selection.
        if (binding.startView.isSelected) {
            // This is the first confirm, for an identity that has subs. An identity whose subs are
            // null skips to the else branch, so it advances with gradeName still null.
            if (roles != null&&!subRoleSelected){
                AnalyticsTracker.reportEvent(
                    "evaluation_ck",
                    "evaluation_identity",
                    identityName
                )
                AnalyticsTracker.sdk?.user_set(JSONObject().apply {
                    put("assess_identity",identityName)
                })
                binding.titleTv.text="请选择你的年级"
                binding.subTitleTv.text="家长和老师选择孩子/学生年级"
                visible(binding.subRoleRecyclerView)
                gone(binding.roleRecyclerView)
                // Turns the start button off so that a grade must be chosen before the next
                // confirm counts.
                binding.startView.isSelected=false
                binding.startView.setShadowColor(0)
                // Flattens each sub into its name as a title followed by its own subs. For
                // example, a sub "Primary" with three grades gives the list ["Primary", g1, g2,
                // g3].
                val list= mutableListOf<Any>()
                roles?.forEach {
                    it.name?.let { name -> list.add(name) }
                    it.subs?.forEach { sub -> list.add(sub) }
                }
                // The span lookup below reads this same list instance, so its positions match the
                // adapter's.
                subRoleAdapter.models=list
                (binding.subRoleRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // 判断是否是分组的标题
                            if (list[position] is String) {
                                // A title takes three spans and each grade item takes one.
                                return 3
                            }

                            return 1
                        }
                    }

            }else{
                // The grade step, or an identity without subs, records the grade as a user
                // property and as an event.
                AnalyticsTracker.sdk?.user_set(JSONObject().apply {
                    put("assess_grade",gradeName)
                })
                AnalyticsTracker.reportEvent(
                    "evaluation_ck",
                    "evaluation_grade",
                    gradeName
                )
                // Moves on through the same counter that the skip button uses.
                viewModel.nextNum()
            }
        }
    }
}
