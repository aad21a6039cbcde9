/*
 * Binds the audio-transcription layout, whose root is a LinearLayout, to typed final fields. These
 * cover an add-file image, a list, a bottom bar holding delete controls, and a select-all row.
 * inflate builds the view tree and passes the root to bind. bind looks up all seven children in
 * turn and throws on the first one absent, so a constructed instance has every field set. Unlike
 * the FrameLayout bindings, none of its fields refers to the root itself.
 */
package com.dalridor.chatai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.dalridor.chatai.R;
import com.dalridor.chatai.view.MediumTextView;

public final class FragmentAudioTranscriptionBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the inflated root, not one of the
   * looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addFileIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MediumTextView delTv;

  @NonNull
  public final ShadowLayout delView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView selectAllTv;

  private FragmentAudioTranscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addFileIv, @NonNull LinearLayout bottomLayout,
      @NonNull MediumTextView delTv, @NonNull ShadowLayout delView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout selectAllLayout,
      @NonNull TextView selectAllTv) {
    this.rootView = rootView;
    this.addFileIv = addFileIv;
    this.bottomLayout = bottomLayout;
    this.delTv = delTv;
    this.delView = delView;
    this.recyclerView = recyclerView;
    this.selectAllLayout = selectAllLayout;
    this.selectAllTv = selectAllTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioTranscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioTranscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes layout params; when attachToParent is true the
    // view is added here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_audio_transcription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioTranscriptionBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns the generic type the result is assigned to, so a view that exists
    // with the right id but a different class throws ClassCastException here rather than yielding
    // null.
    missingId: {
      // Lookup order is addFileIv, bottomLayout, delTv, delView, recyclerView, selectAllLayout,
      // selectAllTv; id is updated before each call, so a break leaves it on the first missing
      // view, e.g. delView when both delView and recyclerView are absent.
      id = R.id.addFileIv;
      ImageView addFileIv = ViewBindings.findChildViewById(rootView, id);
      if (addFileIv == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.delTv;
      MediumTextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.delView;
      ShadowLayout delView = ViewBindings.findChildViewById(rootView, id);
      if (delView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.selectAllTv;
      TextView selectAllTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTv == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing view is reported before a
      // wrong root type would be.
      return new FragmentAudioTranscriptionBinding((LinearLayout) rootView, addFileIv, bottomLayout,
          delTv, delView, recyclerView, selectAllLayout, selectAllTv);
    }
    // The id integer is mapped back to its package:id/name form so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
