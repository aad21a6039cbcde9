/*
 * Binds the views of the activity_ppt_detail layout to final, typed fields. The two inflate
 * overloads build the view tree and hand it to bind, and bind can also be called on a tree that
 * already exists. bind searches for eleven children by id in a fixed order and builds the binding
 * only if every one is present. Otherwise it throws and names the first id it could not find.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class ActivityPptDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It must be a FrameLayout because bind casts to that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout backView;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final MediumTextView positionTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rotaIv;

  @NonNull
  public final ShadowLayout rotaLayout;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Only the reference is kept here. No adapter is set on this pager or on recyclerView by the
   * binding.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees no argument is
   * null.
   */
  private ActivityPptDetailBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout backView,
      @NonNull ImageView collectIv, @NonNull LinearLayout numberLayout,
      @NonNull TextView numberTv, @NonNull MediumTextView positionTv,
      @NonNull RecyclerView recyclerView, @NonNull ImageView rotaIv,
      @NonNull ShadowLayout rotaLayout, @NonNull ImageView shareIv,
      @NonNull FrameLayout titleLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.collectIv = collectIv;
    this.numberLayout = numberLayout;
    this.numberTv = numberTv;
    this.positionTv = positionTv;
    this.recyclerView = recyclerView;
    this.rotaIv = rotaIv;
    this.rotaLayout = rotaLayout;
    this.shareIv = shareIv;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent and no layout parameters taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and attaching is left to
    // addView. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ppt_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPptDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a single exit for failures. Before each search, id is set to the view
    // being sought, so after a break it still names the view that was missing. For example, if
    // backView and collectIv are found but numberLayout is not, the block ends with id equal to
    // R.id.numberLayout.
    missingId: {
      id = R.id.backView;
      ShadowLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.collectIv;
      ImageView collectIv = ViewBindings.findChildViewById(rootView, id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.numberTv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.positionTv;
      MediumTextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rotaIv;
      ImageView rotaIv = ViewBindings.findChildViewById(rootView, id);
      if (rotaIv == null) {
        break missingId;
      }

      id = R.id.rotaLayout;
      ShadowLayout rotaLayout = ViewBindings.findChildViewById(rootView, id);
      if (rotaLayout == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all eleven lookups return non-null views.
      return new ActivityPptDetailBinding((FrameLayout) rootView, backView, collectIv, numberLayout,
          numberTv, positionTv, recyclerView, rotaIv, rotaLayout, shareIv, titleLayout, viewPager);
    }
    // Resolves the id to a readable name such as package:id/numberLayout for the exception
    // message. getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
