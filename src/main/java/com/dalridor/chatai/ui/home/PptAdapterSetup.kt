/*
 * Sets up a BRV BindingAdapter for the PPT result list and binds each row by the runtime type of
 * its data. Image rows can hold a Bitmap or a path String. They load a blurred copy into image1
 * and a sharp copy into image, and the first one bound starts a single countdown timer stored on
 * the activity. In record mode the blurred layer is hidden instead and the footer is shown. Header
 * and Header1 rows drive progress views from the adapter's header count and the activity's
 * pageNumber, and Footer rows show a count and a click action. Implementing Function2 lets an
 * instance be passed wherever a (BindingAdapter, RecyclerView) -> Unit lambda is expected.
 */
package com.dalridor.chatai.ui.home

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.drake.brv.BindingAdapter
import com.lihang.ShadowLayout
import com.dalridor.chatai.R
import com.dalridor.chatai.bean.Footer
import com.dalridor.chatai.bean.Header
import com.dalridor.chatai.bean.Header1
import com.dalridor.chatai.extension.UiUtils.dp2px
import com.dalridor.chatai.extension.gone
import com.dalridor.chatai.extension.visible
import com.dalridor.chatai.utils.AnalyticsTracker
import com.dalridor.chatai.view.BlurTransformation
import com.dalridor.chatai.view.ChrysanthemumView
import android.widget.ImageView
import android.widget.TextView

@SuppressLint("SetTextI18n", "CheckResult")
internal class PptAdapterSetup(
    private val activity: CreatePptPreResultActivity,
) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {

        // Bitmap and String items share item_ppt_iv, so both image branches below look up the same
        // view ids.
        adapter.addType<Bitmap>(R.layout.item_ppt_iv)
        adapter.addType<String>(R.layout.item_ppt_iv)
        adapter.addType<Header>(R.layout.item_ppt_header)
        adapter.addType<Header1>(R.layout.item_ppt_header1)
        adapter.addType<Footer>(R.layout.item_ppt_result_footer)

        recyclerView.addItemDecoration(PptItemDecoration())

        // Each type check is a separate if rather than else-if, so every branch is tested for
        // every item.
        adapter.onBind {
            if (this._data is Bitmap) {
                val image = findView<ImageView>(R.id.image)
                val logoIv = findView<ImageView>(R.id.logoIv)
                val bitmap = this._data as Bitmap
                // The row height follows the bitmap's aspect ratio across the screen width minus
                // 30dp. For a 1080x1920 bitmap, r is 0.5625. With 990px of usable width, h is 990
                // / 0.5625 = 1760px.
                val r = bitmap.width / bitmap.height.toFloat()
                val h = (activity.screenWidth - dp2px(30F)) / r
                image.layoutParams.height = h.toInt()

                val image1 = findView<ImageView>(R.id.image1)
                // When isIntoRecord is set, no blur or timer is started, and hiding image1 and
                // showing the footer are deferred through activity.post.
                if (activity.isIntoRecord) {
                    activity.post {
                        image1.gone()
                        activity.showFooter()
                    }
                } else {
                    image1.visible()
                    image1.context.imageLoader.enqueue(
                        ImageRequest.Builder(image1.context).data(this._data).target(image1)
                            .apply {
                                transformations(BlurTransformation(activity, 10F, 10F))
                            }.build()
                    )
                    // The null check is made on the activity, not the row, so only the first image
                    // row bound creates a timer. That timer is tied to that row's image1, and
                    // later binds and rebinds reuse it.
                    if (activity.countDownTimer == null) {
                        activity.countDownTimer = BitmapCountDownTimer(image1, activity)
                        activity.countDownTimer?.start()
                    }
                }

                // The sharp image is loaded in both modes, and its listener receives logoIv for
                // both of its view arguments.
                image.context.imageLoader.enqueue(
                    ImageRequest.Builder(image.context).data(this._data)
                        .target(image)
                        .listener(listener = BitmapLoadListener(logoIv, logoIv)).build()
                )

            }

            // The path branch mirrors the Bitmap branch but sets no explicit height. It uses
            // PathCountDownTimer and a listener that also gets the activity and the main image.
            if (this._data is String) {
                val imagePath = this._data as String
                val image = findView<ImageView>(R.id.image)
                val logoIv = findView<ImageView>(R.id.logoIv)
                val image1 = findView<ImageView>(R.id.image1)
                if (activity.isIntoRecord) {
                    activity.post {
                        image1.gone()
                        activity.showFooter()
                    }
                } else {
                    image1.visible()
                    image1.context.imageLoader.enqueue(
                        ImageRequest.Builder(image1.context).data(imagePath).target(image1)
                            .apply {
                                transformations(BlurTransformation(activity, 10F, 10F))
                            }.build()
                    )
                    if (activity.countDownTimer == null) {
                        activity.countDownTimer = PathCountDownTimer(image1, activity)
                        activity.countDownTimer?.start()
                    }
                }

                image.context.imageLoader.enqueue(
                    ImageRequest.Builder(image.context).data(imagePath)
                        .target(image)
                        .listener(
                            PathLoadListener(
                                logoIv, logoIv, activity, image
                            )
                        ).build()
                )
            }

            if (this._data is Header) {
                // detachView is called before startAnimation(1000) on every bind of this row.
                findView<ChrysanthemumView>(R.id.progressView).detachView()
                findView<ChrysanthemumView>(R.id.progressView).startAnimation(1000)
            }

            if (this._data is Header1) {
                // If the adapter has any headers, this row is drawn at half opacity with its
                // progress area hidden; otherwise it is fully opaque.
                if (adapter.headerCount > 0) {
                    itemView.alpha = 0.5F
                    findView<View>(R.id.progressLayout).gone()
                } else {
                    findView<View>(R.id.progressLayout).visible()
                    itemView.alpha = 1F
                    // Page 0 shows the spinner; later pages show the pending image with a hint
                    // icon instead.
                    if (activity.pageNumber == 0) {
                        findView<View>(R.id.progressView).visible()
                        findView<ChrysanthemumView>(R.id.progressView).detachView()
                        findView<ChrysanthemumView>(R.id.progressView).startAnimation(1000)
                        findView<View>(R.id.hintIv).gone()
                    } else {
                        val i = findView<ImageView>(R.id.image)
                        // A null pendingPath becomes an empty string, so a load request is still
                        // enqueued.
                        val p = activity.pendingPath ?: ""
                        i.context.imageLoader.enqueue(
                            ImageRequest.Builder(i.context).data(p).target(i).build()
                        )
                        findView<View>(R.id.progressView).gone()
                        findView<View>(R.id.hintIv).visible()
                    }
                }
            }

            if (this._data is Footer) {
                // The label text is hardcoded, which is why SetTextI18n is suppressed on the
                // class.
                findView<TextView>(R.id.numTv).text = "共 ${(this._data as Footer).number} 张"
                findView<ShadowLayout>(R.id.openVipView).setOnClickListener {
                    // The click reports the analytics event before asking the activity to switch
                    // to the waiting state.
                    AnalyticsTracker.reportEvent("ppting_result_check_ck")
                    activity.changeTryPPTToWaiting()
                }
            }
        }
    }


}
