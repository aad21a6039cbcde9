/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to public fields for thirty-seven
 * child views plus the drawer itself. inflate inflates the layout, optionally attaches it to a
 * parent, and hands the root to bind. bind searches the children by id in a fixed order and builds
 * the instance only when every search succeeds; the first absent child ends the sequence with a
 * NullPointerException naming its id. The drawer is not searched for: the root is cast and stored
 * both as rootView and as drawerLayout, so those two references are the same object.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

/**
 * Constructed only by bind. getRoot returns the same DrawerLayout that is also exposed as the
 * drawerLayout field.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final ImageView closeDrawerIv;

  @NonNull
  public final TextView countTimeTv;

  @NonNull
  public final ImageView createIv;

  @NonNull
  public final LinearLayout createLayout;

  @NonNull
  public final TextView createTv;

  /**
   * Not filled by a child lookup: this is the public counterpart of rootView, and both hold the
   * same DrawerLayout instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final TextView homeTv;

  @NonNull
  public final LinearLayout interestLayout;

  @NonNull
  public final RecyclerView interestRecyclerView;

  /**
   * Declared beside the other interest views but supplied as the constructor's last parameter, so
   * its place in the field list does not match its argument position.
   */
  @NonNull
  public final TextView interestConfirmTv;

  @NonNull
  public final StateLayout mainStateLayout;

  @NonNull
  public final ImageView meIv;

  @NonNull
  public final LinearLayout meLayout;

  @NonNull
  public final TextView meTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final ShadowLayout minView;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final ShadowLayout minuteView;

  @NonNull
  public final MediumTextView nextTv;

  @NonNull
  public final ImageView roundIv;

  @NonNull
  public final ImageView roundIv1;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final ShadowLayout secondView;

  @NonNull
  public final ShadowLayout startView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView templateIv;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final TextView templateTv;

  @NonNull
  public final MediumTextView unReadTv;

  @NonNull
  public final LinearLayout wealBannerLayout;

  @NonNull
  public final ImageView wealIv;

  @NonNull
  public final ImageView wealIv1;

  @NonNull
  public final FrameLayout wealLayout;

  @NonNull
  public final FrameLayout wealLayout1;

  /**
   * Parameters follow the bind call, not the field order, and interestConfirmTv comes last. Many
   * parameters share a type, so swapping two LinearLayout or TextView arguments would still
   * compile and quietly bind the wrong views.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout channelLayout,
      @NonNull ImageView closeDrawerIv, @NonNull TextView countTimeTv, @NonNull ImageView createIv,
      @NonNull LinearLayout createLayout, @NonNull TextView createTv,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView homeIv, @NonNull LinearLayout homeLayout, @NonNull TextView homeTv,
      @NonNull LinearLayout interestLayout, @NonNull RecyclerView interestRecyclerView,
      @NonNull StateLayout mainStateLayout, @NonNull ImageView meIv,
      @NonNull LinearLayout meLayout, @NonNull TextView meTv, @NonNull TextView minTv,
      @NonNull ShadowLayout minView, @NonNull TextView minuteTv, @NonNull ShadowLayout minuteView,
      @NonNull MediumTextView nextTv, @NonNull ImageView roundIv, @NonNull ImageView roundIv1,
      @NonNull TextView secondTv, @NonNull ShadowLayout secondView,
      @NonNull ShadowLayout startView, @NonNull LinearLayout tabLayout, @NonNull ImageView templateIv,
      @NonNull LinearLayout templateLayout, @NonNull TextView templateTv,
      @NonNull MediumTextView unReadTv, @NonNull LinearLayout wealBannerLayout,
      @NonNull ImageView wealIv, @NonNull ImageView wealIv1, @NonNull FrameLayout wealLayout,
      @NonNull FrameLayout wealLayout1, @NonNull TextView interestConfirmTv) {
    this.rootView = rootView;
    this.interestConfirmTv = interestConfirmTv;
    this.channelLayout = channelLayout;
    this.closeDrawerIv = closeDrawerIv;
    this.countTimeTv = countTimeTv;
    this.createIv = createIv;
    this.createLayout = createLayout;
    this.createTv = createTv;
    this.drawerLayout = drawerLayout;
    this.frameLayout = frameLayout;
    this.homeIv = homeIv;
    this.homeLayout = homeLayout;
    this.homeTv = homeTv;
    this.interestLayout = interestLayout;
    this.interestRecyclerView = interestRecyclerView;
    this.mainStateLayout = mainStateLayout;
    this.meIv = meIv;
    this.meLayout = meLayout;
    this.meTv = meTv;
    this.minTv = minTv;
    this.minView = minView;
    this.minuteTv = minuteTv;
    this.minuteView = minuteView;
    this.nextTv = nextTv;
    this.roundIv = roundIv;
    this.roundIv1 = roundIv1;
    this.secondTv = secondTv;
    this.secondView = secondView;
    this.startView = startView;
    this.tabLayout = tabLayout;
    this.templateIv = templateIv;
    this.templateLayout = templateLayout;
    this.templateTv = templateTv;
    this.unReadTv = unReadTv;
    this.wealBannerLayout = wealBannerLayout;
    this.wealIv = wealIv;
    this.wealIv1 = wealIv1;
    this.wealLayout = wealLayout;
    this.wealLayout1 = wealLayout1;
  }

  /**
   * Narrows getRoot to DrawerLayout, the type rootView was cast to in bind.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. The returned root is unattached and gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned View is the DrawerLayout itself, which bind
    // needs. Inflating with attachment would return the parent instead, and the drawer cast in
    // bind would fail.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Adding after inflation keeps the parent's layout params on the root. parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource id.
    int id;
    // The labeled block acts as a forward jump: every break lands on the error path below, and
    // success returns from inside the block. The code after the block therefore runs only on
    // failure.
    missingId: {
      // id is set before every lookup so the failure path knows which one failed. For example, if
      // channelLayout through createTv exist but frameLayout is absent, id ends as
      // R.id.frameLayout.
      id = R.id.channelLayout;
      LinearLayout channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.closeDrawerIv;
      ImageView closeDrawerIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDrawerIv == null) {
        break missingId;
      }

      id = R.id.countTimeTv;
      TextView countTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (countTimeTv == null) {
        break missingId;
      }

      id = R.id.createIv;
      ImageView createIv = ViewBindings.findChildViewById(rootView, id);
      if (createIv == null) {
        break missingId;
      }

      id = R.id.createLayout;
      LinearLayout createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.createTv;
      TextView createTv = ViewBindings.findChildViewById(rootView, id);
      if (createTv == null) {
        break missingId;
      }

      // The drawer is the root itself, and findChildViewById searches only the root's descendants,
      // so the root is cast here instead of looked up. If the root is not a DrawerLayout, this
      // throws ClassCastException before any later lookup, but only once channelLayout through
      // createTv have been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.homeIv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.homeLayout;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.homeTv;
      TextView homeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTv == null) {
        break missingId;
      }

      id = R.id.interestLayout;
      LinearLayout interestLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestLayout == null) {
        break missingId;
      }

      id = R.id.interestRecyclerView;
      RecyclerView interestRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (interestRecyclerView == null) {
        break missingId;
      }

      // interestConfirmTv is checked right after interestRecyclerView, so a missing one is
      // reported before mainStateLayout or any later view is checked, even though it is passed
      // last to the constructor.
      id = R.id.interestConfirmTv;
      TextView interestConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (interestConfirmTv == null) {
        break missingId;
      }

      id = R.id.mainStateLayout;
      StateLayout mainStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainStateLayout == null) {
        break missingId;
      }

      id = R.id.meIv;
      ImageView meIv = ViewBindings.findChildViewById(rootView, id);
      if (meIv == null) {
        break missingId;
      }

      id = R.id.meLayout;
      LinearLayout meLayout = ViewBindings.findChildViewById(rootView, id);
      if (meLayout == null) {
        break missingId;
      }

      id = R.id.meTv;
      TextView meTv = ViewBindings.findChildViewById(rootView, id);
      if (meTv == null) {
        break missingId;
      }

      id = R.id.minTv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.minView;
      ShadowLayout minView = ViewBindings.findChildViewById(rootView, id);
      if (minView == null) {
        break missingId;
      }

      id = R.id.minuteTv;
      TextView minuteTv = ViewBindings.findChildViewById(rootView, id);
      if (minuteTv == null) {
        break missingId;
      }

      id = R.id.minuteView;
      ShadowLayout minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.nextTv;
      // findChildViewById returns a generic type, so assigning the result to MediumTextView casts
      // it. A view of another class under this id fails with ClassCastException rather than the
      // missing-view error; the same holds for unReadTv and every other typed lookup.
      MediumTextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.roundIv;
      ImageView roundIv = ViewBindings.findChildViewById(rootView, id);
      if (roundIv == null) {
        break missingId;
      }

      id = R.id.roundIv1;
      ImageView roundIv1 = ViewBindings.findChildViewById(rootView, id);
      if (roundIv1 == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.secondView;
      ShadowLayout secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.startView;
      ShadowLayout startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.templateIv;
      ImageView templateIv = ViewBindings.findChildViewById(rootView, id);
      if (templateIv == null) {
        break missingId;
      }

      id = R.id.templateLayout;
      LinearLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateLayout == null) {
        break missingId;
      }

      id = R.id.templateTv;
      TextView templateTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTv == null) {
        break missingId;
      }

      id = R.id.unReadTv;
      MediumTextView unReadTv = ViewBindings.findChildViewById(rootView, id);
      if (unReadTv == null) {
        break missingId;
      }

      id = R.id.wealBannerLayout;
      LinearLayout wealBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (wealBannerLayout == null) {
        break missingId;
      }

      id = R.id.wealIv;
      ImageView wealIv = ViewBindings.findChildViewById(rootView, id);
      if (wealIv == null) {
        break missingId;
      }

      id = R.id.wealIv1;
      ImageView wealIv1 = ViewBindings.findChildViewById(rootView, id);
      if (wealIv1 == null) {
        break missingId;
      }

      id = R.id.wealLayout;
      FrameLayout wealLayout = ViewBindings.findChildViewById(rootView, id);
      if (wealLayout == null) {
        break missingId;
      }

      id = R.id.wealLayout1;
      FrameLayout wealLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (wealLayout1 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again and passed as the root,
      // and through drawerLayout also as a field, with interestConfirmTv moved to the end to match
      // the constructor.
      return new ActivityMainBinding((DrawerLayout) rootView, channelLayout, closeDrawerIv,
          countTimeTv, createIv, createLayout, createTv, drawerLayout, frameLayout, homeIv,
          homeLayout, homeTv, interestLayout, interestRecyclerView, mainStateLayout, meIv, meLayout,
          meTv, minTv, minView, minuteTv, minuteView, nextTv, roundIv, roundIv1, secondTv,
          secondView, startView, tabLayout, templateIv, templateLayout, templateTv, unReadTv,
          wealBannerLayout, wealIv, wealIv1, wealLayout, wealLayout1, interestConfirmTv);
    }
    // Runs only after a break left the block. getResourceName maps the last assigned id to its
    // package-qualified name, e.g. one ending in id/wealLayout1 if that final lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name. As a NullPointerException it propagates
    // unchecked out of bind and out of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
