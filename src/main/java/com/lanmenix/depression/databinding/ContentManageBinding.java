/*
 * Wraps the content_manage layout and gives typed access to its nine section buttons, its two
 * LinearLayout containers and its included header. inflate builds the layout without attaching it,
 * adds it to a parent only on request, and hands the root to bind. bind looks up twelve children
 * in a fixed order and stops at the first one that is absent. The header is found as a plain View
 * and wrapped in its own HeaderBinding, so its inner views are reached through headerTitle. A
 * constructed instance therefore has every field set; otherwise bind throws a NullPointerException
 * naming the missing id.
 */
package com.lanmenix.depression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanmenix.depression.R;
import com.lanmenix.depression.views.ButtonAccentMain;
import com.lanmenix.depression.views.ButtonView;

public final class ContentManageBinding implements ViewBinding {
  /**
   * Private, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView btnAbout;

  @NonNull
  public final ButtonView btnActivityLog;

  @NonNull
  public final ButtonView btnArticles;

  /**
   * Unlike the other buttons this one is typed ButtonAccentMain, so the view with id btn_audio
   * must be of that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ButtonAccentMain btnAudio;

  @NonNull
  public final ButtonView btnDiary;

  @NonNull
  public final ButtonView btnGoals;

  @NonNull
  public final ButtonView btnHistory;

  @NonNull
  public final ButtonView btnTests;

  @NonNull
  public final ButtonView btnVideos;

  /**
   * Holds a nested binding rather than a view; its root is the view found under header_title.
   */
  @NonNull
  public final HeaderBinding headerTitle;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTop;

  private ContentManageBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonView btnAbout,
      @NonNull ButtonView btnActivityLog, @NonNull ButtonView btnArticles,
      @NonNull ButtonAccentMain btnAudio, @NonNull ButtonView btnDiary,
      @NonNull ButtonView btnGoals, @NonNull ButtonView btnHistory, @NonNull ButtonView btnTests,
      @NonNull ButtonView btnVideos, @NonNull HeaderBinding headerTitle, @NonNull LinearLayout ll,
      @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnActivityLog = btnActivityLog;
    this.btnArticles = btnArticles;
    this.btnAudio = btnAudio;
    this.btnDiary = btnDiary;
    this.btnGoals = btnGoals;
    this.btnHistory = btnHistory;
    this.btnTests = btnTests;
    this.btnVideos = btnVideos;
    this.headerTitle = headerTitle;
    this.ll = ll;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind requires, while the parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.content_manage, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentManageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id set.
    int id;
    // The order of lookups decides which id gets reported: if both btn_goals and ll are absent,
    // the block exits at btn_goals and only that name appears in the message.
    missingId: {
      id = R.id.btn_about;
      ButtonView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_activity_log;
      ButtonView btnActivityLog = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityLog == null) {
        break missingId;
      }

      id = R.id.btn_articles;
      ButtonView btnArticles = ViewBindings.findChildViewById(rootView, id);
      if (btnArticles == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      ButtonAccentMain btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_diary;
      ButtonView btnDiary = ViewBindings.findChildViewById(rootView, id);
      if (btnDiary == null) {
        break missingId;
      }

      id = R.id.btn_goals;
      ButtonView btnGoals = ViewBindings.findChildViewById(rootView, id);
      if (btnGoals == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ButtonView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_tests;
      ButtonView btnTests = ViewBindings.findChildViewById(rootView, id);
      if (btnTests == null) {
        break missingId;
      }

      id = R.id.btn_videos;
      ButtonView btnVideos = ViewBindings.findChildViewById(rootView, id);
      if (btnVideos == null) {
        break missingId;
      }

      id = R.id.header_title;
      // Looked up as a plain View because the id marks an included layout; HeaderBinding.bind
      // below does the typed lookups inside it.
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      HeaderBinding binding_headerTitle = HeaderBinding.bind(headerTitle);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws a
      // ClassCastException.
      return new ContentManageBinding((ConstraintLayout) rootView, btnAbout, btnActivityLog,
          btnArticles, btnAudio, btnDiary, btnGoals, btnHistory, btnTests, btnVideos,
          binding_headerTitle, ll, llTop);
    }
    // getResourceName expands the int id into its package, type and entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
