/*
 * Sets up a BRV BindingAdapter and its RecyclerView to show a list of PPTLevel models as an
 * indented outline. Level 0 rows are titles, level 1 rows are items, and any other level is
 * content. The row layout is picked from the level, and the title text is bound into titleTv. An
 * item decoration reads setup.models on every layout and draw pass. It uses them to indent rows by
 * level and to draw dots and dashed guide lines in the left margin, so model positions must match
 * adapter positions.
 */
package com.dalridor.chatai.ui.home

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.dalridor.chatai.R
import com.dalridor.chatai.extension.UiUtils
import com.dalridor.chatai.ui.dialog.PPTLevel

/**
 * Each call adds another item decoration, so run it once per RecyclerView.
 */
object DialogItemSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        // Level 0 picks the title layout and level 1 the item layout; any other value, including a
        // negative one, falls through to the content layout.
        setup.addType<PPTLevel> {
            if (level == 0) {
                R.layout.item_create_ppt_title
            } else if (level == 1) {
                R.layout.item_create_ppt
            } else {
                R.layout.item_create_ppt_content
            }
        }
        setup.onBind { findView<TextView>(R.id.titleTv).text = getModel<PPTLevel>().title }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            // The paint keeps Paint's default fill style, so drawCircle paints a solid dot whose
            // 2dp radius comes from the call, not from this stroke width.
            val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#FF878787")
                strokeWidth = UiUtils.dp2pxFloat(4f)
            }

            // DashPathEffect intervals are in raw pixels, so the 5-on, 5-off dash pattern does not
            // scale with screen density.
            val mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#FF878787")
                strokeWidth = UiUtils.dp2pxFloat(0.5f)
                pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            }

            // The left inset grows by 20dp per level (30, 50, 70dp), and the right inset is always
            // 20dp. A title gets 20dp above it, but the last row instead gets 20dp below it.
            // Example: outline [title, item, item] gives insets of top 20dp, then top 5dp since
            // the first item follows a title, then bottom 20dp since it is the last row.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // During removal animations the position can be -1; getOrNull then yields null and
                // the next lines return with the offsets left as super set them.
                val position = parent.getChildAdapterPosition(view)
                if (setup.models == null) {
                    return
                }
                // A model of another type or an out-of-range position leaves the offsets unset.
                val level = (setup.models?.getOrNull(position) as? PPTLevel)?.level ?: return
                if (level == 0) {
                    if (position == setup.models!!.size - 1) {
                        outRect.set(
                            UiUtils.dp2px(30f), 0, UiUtils.dp2px(20f),
                            UiUtils.dp2px(20f)
                        )
                    } else {
                        outRect.set(
                            UiUtils.dp2px(30f),
                            UiUtils.dp2px(20f),
                            UiUtils.dp2px(20f),
                            0
                        )
                    }
                } else if (level == 1) {
                    // A previous title marks this item as the first under that title, which gets
                    // the small 5dp gap instead of none.
                    val preLevel = setup.models?.getOrNull(position - 1) as PPTLevel
                    if (preLevel.level == 0) {
                        outRect.set(
                            UiUtils.dp2px(50f),
                            UiUtils.dp2px(5f),
                            UiUtils.dp2px(20f),
                            0
                        )
                    } else {
                        if (position == setup.models!!.size - 1) {
                            outRect.set(
                                UiUtils.dp2px(50f), 0, UiUtils.dp2px(20f),
                                UiUtils.dp2px(20f)
                            )
                        } else {
                            outRect.set(
                                UiUtils.dp2px(50f), 0, UiUtils.dp2px(20f),
                                0
                            )
                        }
                    }
                } else {
                    if (position == setup.models!!.size - 1) {
                        outRect.set(
                            UiUtils.dp2px(70f), 0, UiUtils.dp2px(20f),
                            UiUtils.dp2px(20f)
                        )
                    } else {
                        outRect.set(
                            UiUtils.dp2px(70f), 0, UiUtils.dp2px(20f),
                            0
                        )
                    }
                }
            }

            // Marks are drawn beneath the attached child views at x = 15dp and x = 35dp, which lie
            // inside the 30/50/70dp left insets. The 15dp column holds title dots and the trunk
            // line; the 35dp column holds item dots and content branch lines.
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i) ?: break
                    val position = parent.getChildAdapterPosition(child)
                    // child.bottom - dotHeight / 2 is the vertical centre of the view, not
                    // counting decoration offsets.
                    val dotHeight = child.bottom - child.top
                    val level = (setup.models?.getOrNull(position) as? PPTLevel)?.level ?: continue
                    if (level == 0) {
                        //画点
                        c.drawCircle(
                            UiUtils.dp2pxFloat(15f),
                            child.bottom - dotHeight / 2f,
                            UiUtils.dp2pxFloat(2f),
                            mPaint
                        )
                    } else if (level == 1) {
                        // The i > 0 check needs a child drawn above this one. When that row is a
                        // title, the line starts 5dp higher to cover the 5dp top offset and meet
                        // the title's row.
                        val lLineTop = if (i > 0) {
                            val preLevel = setup.models?.getOrNull(position - 1) as PPTLevel
                            if (preLevel.level == 0)
                                1f * child.top - UiUtils.dp2px(5f)
                            else
                                1f * child.top
                        } else {
                            1f * child.top
                        }

                        //画点
                        c.drawCircle(
                            UiUtils.dp2pxFloat(35f),
                            child.bottom - dotHeight / 2f,
                            UiUtils.dp2pxFloat(2f),
                            mPaint
                        )
                        // The trunk spans the full height of each item row.
                        c.drawLine(
                            UiUtils.dp2pxFloat(15f),
                            lLineTop,
                            UiUtils.dp2pxFloat(15f),
                            1f * child.bottom,
                            mLinePaint
                        )
                    } else {
                        //画线
                        val lLineBottom = if (i < parent.childCount - 1) {
                            // When the next row is a title, the line runs 20dp further down across
                            // that title's 20dp top gap. Example: at 2 px per dp, a bottom of 400
                            // gives a line end of 440.
                            val nextLevel = setup.models?.getOrNull(position + 1) as PPTLevel
                            if (nextLevel.level == 0)
                                1f * child.bottom + UiUtils.dp2pxFloat(20f)
                            else
                                1f * child.bottom
                        } else {
                            1f * child.bottom
                        }

                        // For content rows, the trunk continues through the whole row height.
                        c.drawLine(
                            UiUtils.dp2pxFloat(15f),
                            1f * child.top,
                            UiUtils.dp2pxFloat(15f),
                            lLineBottom,
                            mLinePaint
                        )

                        // The branch line sits under the 35dp item dots, joining content rows to
                        // their item.
                        c.drawLine(
                            UiUtils.dp2pxFloat(35f),
                            1f * child.top,
                            UiUtils.dp2pxFloat(35f),
                            1f * child.bottom,
                            mLinePaint
                        )
                    }
                }
            }
        })
        // A model of another type returns early and leaves the text as it was.
        setup.onBind {
            val model = _data as? PPTLevel ?: return@onBind
            findView<TextView>(R.id.titleTv).text = model.title
        }
    }
}
